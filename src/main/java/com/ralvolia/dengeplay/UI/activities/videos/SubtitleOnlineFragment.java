/*
 * Dialog that searches an online subtitle service for the query passed in its arguments and lets
 * the user pick one English result to load into the player. onCreateView starts SubtitleLoadTask.
 * That task fetches the list off the main thread through a Retrofit SubtitleService, then on the
 * main thread either fills the static subtitleAdapter or shows "Subtitle not found". Row taps set
 * the static selectedSubtitle. OK passes it to VideoPlayActivity.downloadSubtitle, and Cancel
 * closes the dialog. playerCallback must be the VideoPlayActivity, because the button and dismiss
 * paths cast it.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.fragment.app.DialogFragment;

import com.ralvolia.dengeplay.Main_application;

import app.theme.util.ThemeUtils;
import app.video.ComponentHolder;
import app.video.player.api.SubtitleService;
import app.settings.SubtitleRecord;
import app.network.RetrofitClient;
import app.video.player.ClickHandler;
import app.video.player.ErrorToastRunnable;
import app.video.player.SubtitleAdapter;

import java.util.Collections;
import java.util.List;

public class SubtitleOnlineFragment extends DialogFragment implements View.OnClickListener {

    @BindView(com.ralvolia.dengeplay.R.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(com.ralvolia.dengeplay.R.id.rv_directory_path)
    public RecyclerView rvDirectory;

    @BindView(com.ralvolia.dengeplay.R.id.tv_cancel)
    public TextView tvCancel;

    @BindView(com.ralvolia.dengeplay.R.id.tv_ok)
    public TextView tvOk;

    /**
     * Set on the background thread when the request throws. onPostExecute then leaves the list
     * untouched, and the only feedback is the error toast posted from doInBackground.
     */
    public Exception loadError;

    public String searchQuery;

    /**
     * Static so SubitleInfoViewHolder rows can reach the result list; each non-empty search result
     * replaces it.
     */
    public static SubtitleAdapter subtitleAdapter;

    /**
     * Static selection read by the OK button; it is cleared whenever a new result list is shown.
     */
    public static SubtitleRecord selectedSubtitle;

    public SubtiteDialogFragment.PlayerCallback playerCallback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.ralvolia.dengeplay.R.layout.subtitle_online_view, container);
        // The search text comes from the "intent_data_key" argument and becomes the task's first
        // parameter.
        searchQuery = mArguments.getString("intent_data_key");
        ButterKnife.bind(this, view);

        tvOk.setOnClickListener(new ClickHandler(this));
        tvCancel.setOnClickListener(new ClickHandler(this));

        // setIndeterminateTintList exists only from API 21, so older devices keep the default
        // spinner colour.
        if (Build.VERSION.SDK_INT >= 21) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(ThemeUtils.getThemeColor(getContext())));
        }
        progressBar.setVisibility(View.VISIBLE);
        // If the task cannot be started, the dialog closes and the stack trace is printed.
        try {
            new SubtitleLoadTask().execute(searchQuery);
        } catch (Exception e) {
            dismissInternal(false, false);
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.ralvolia.dengeplay.R.id.tv_cancel:
                dismissInternal(false, false);
                ((VideoPlayActivity)playerCallback).onDialogDismissed();
                return;
            case com.ralvolia.dengeplay.R.id.tv_ok:
                // Without a selection the dialog stays open and only a toast is shown.
                if (selectedSubtitle != null) {
                    dismissInternal(false, false);
                    VideoPlayActivity activity = (VideoPlayActivity) playerCallback;
                    // The activity is set up before the download: actionCode becomes 101, the
                    // activity becomes the caption view's load listener, and its progress bar is
                    // shown. Only then is downloadSubtitle called with the chosen record.
                    activity.actionCode = 101;
                    activity.subTitleView.setCaptionsViewLoadListener(activity);
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.downloadSubtitle(selectedSubtitle);
                } else {
                    Toast.makeText(getContext(), "Please select the subtitle file", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((VideoPlayActivity)playerCallback).onDialogDismissed();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Rect rect = new Rect();
        ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
    }

    /**
     * Runs the search off the main thread and returns the parsed list, the response body as is
     * (which may be null), or an empty list when the request throws.
     */
    public class SubtitleLoadTask extends AsyncTask < String, Void, List < SubtitleRecord >> {

        @Override
        public @Nullable List < SubtitleRecord > doInBackground(String... params) {
            try {
                // The Retrofit client is created on first use and kept in the application
                // component, so later searches reuse it.
                ComponentHolder component = ((Main_application) Main_application.appContext).appComponent;
                if (component.networkClient == null) {
                    component.networkClient = new RetrofitClient();
                }
                // Example: query "matrix" requests the subtitle_search_url string followed by
                // "/search/query-matrix/sublanguageid-eng", so only English subtitles are asked
                // for.
                return ((RetrofitClient) component.networkClient).retrofit.create(SubtitleService.class).getSubtitles(Main_application.appContext.getString(com.ralvolia.dengeplay.R.string.subtitle_search_url) + "/search/query-" + params[0] + "/sublanguageid-eng").execute().body();

            } catch (final Exception e) {
                Log.e("ffffffffffffffffff", "videoBrowse:::::eeeeeeeee:::::::" + e);
                loadError = e;
                // The error toast is posted only while the activity exists and is not finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new ErrorToastRunnable(this, e));
                    e.printStackTrace();
                }
            }
            return Collections.EMPTY_LIST;
        }

        @Override
        public void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(List < SubtitleRecord > subtitles) {
            // The spinner is hidden on every outcome, including errors.
            progressBar.setVisibility(View.GONE);
            if (loadError == null) {
                if (subtitles != null) {
                    if (!subtitles.isEmpty()) {
                        // OK and Cancel appear only once there are results to pick from.
                        tvOk.setVisibility(View.VISIBLE);
                        tvCancel.setVisibility(View.VISIBLE);
                        subtitleAdapter = new SubtitleAdapter(subtitles);
                        // A new result list starts with nothing picked.
                        selectedSubtitle = null;
                        rvDirectory.setLayoutManager(new LinearLayoutManager(getContext()));
                        rvDirectory.setAdapter(subtitleAdapter);
                    } else {
                        // With no hits, the dialog is closed and the activity notified only if
                        // playerCallback is set. The toast shows whenever getContext() is non-null.
                        if (playerCallback != null) {
                            dismissInternal(false, false);
                            ((VideoPlayActivity)playerCallback).onDialogDismissed();
                        }
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "Subtitle not found", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (getContext() != null) {
                    // A null response body shows the same toast but leaves the dialog open.
                    Toast.makeText(getContext(), "Subtitle not found", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
