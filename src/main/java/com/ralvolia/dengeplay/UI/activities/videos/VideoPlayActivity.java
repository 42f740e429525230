/*
 * Plays a playlist full screen and lets the user control it. onCreate reads the saved JSON
 * playlist, builds one concatenated ExoPlayer source, seeks to the starting entry and sends every
 * control to one click handler. The player, source, index, adapter and a few views sit in static
 * fields. playIndex and refreshCurrentVideo keep the player window, the title, the highlighted row
 * and the saved recent video in step. Subtitles come from a file dialog or from an online search,
 * whose download goes to the public download folder before it loads. Pausing stores the position;
 * destroying releases the player.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.ralvolia.dengeplay.R;

import app.settings.SubtitleRecord;
import app.storage.AppPreferences;
import app.video.player.HideLockViewRunnable;
import app.video.player.RestoreTouchRunnable;
import app.video.player.ShowErrorRunnable;
import app.video.player.SubtitleCallback;
import app.video.player.SubtitleDownloadTask;
import app.video.player.VideoAlbum;
import app.video.player.VideoBrowseAdapter;
import app.video.player.VideoTemplate;
import app.video.player.overlay.PlayerGestureController;
import app.video.player.overlay.VideoGestureListener;
import common.util.AppUtils;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import androidx.fragment.app.DialogFragment;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Player screen. It plays the playlist the video lists saved (AppUtils.savePlaylist) from item
 * key_current, with gestures over the video, a lock, the playlist panel, subtitles from a file or
 * online, speed, loop, orientation, fit/fill, a network stream, and the popup player.
 */
public class VideoPlayActivity extends AppCompatActivity implements CaptionsView.CaptionsLoadListener,
        SubtiteDialogFragment.PlayerCallback, View.OnClickListener {
    public AppCompatCheckBox cbLoopOne;
    public ViewGroup browseHeader;
    public EditText edNetworkSource;
    public ImageButton exoForwardNew;
    public ImageButton exoNext;
    public ImageButton exoPre;
    public ImageButton exoRewindNew;
    public ImageButton ibBackgroundPlay;
    public ImageButton ivBrowse;
    public TextView browseTitle;
    public AppCompatImageView ivClose;
    public ImageButton ivCrop;
    public ImageButton ivOrientation;
    public ImageButton ivPip;
    public ImageButton ivSettings;
    public ImageButton ivVolume;
    public View networkStreamView;
    public ViewGroup browsePanel;
    public PlayerView playerView;
    public ProgressBar progressBar;
    public RelativeLayout rlSpeed;
    public View settingsView;
    public View subTitleOnline;
    public CaptionsView subTitleView;
    public TextView tvCancel;
    public TextView tvNetwork;
    public TextView tvOk;
    public TextView tvSpeed;
    public ImageButton fastrun;
    public TextView tvSubtitle;

    /**
     * Static, as the playlist rows (VideoBrowseViewHolder) and the gesture listener reach them
     * without the activity.
     */
    public static SimpleExoPlayer player;
    public static MediaSource mediaSource;
    public static int currentIndex;
    public static VideoBrowseAdapter videoAdapter;
    public static ArrayList<VideoTemplate> videos;
    public static View lockView;
    public static View tapIndicator;
    public static TextView videoTitle;

    public boolean locked;
    public View.OnTouchListener playerTouchListener;
    public PlayerGestureController gestureController;
    public VideoAlbum videoAlbum;
    public SubtiteDialogFragment subtitleDialog;
    public DialogFragment progressDialog;
    /**
     * 101 while a subtitle chosen online is downloaded into the download folder.
     */
    public int actionCode;
    /** The speeds the speed row steps through; speedIndex is the one in use. */
    public static final float[] SPEEDS = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
    public int speedIndex = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        View root = findViewById(R.id.player_root);
        ButterKnife.bind(this, root);
        // These static views must be found before refreshCurrentVideo runs at the end of onCreate,
        // because it writes to videoTitle.
        lockView = findViewById(R.id.iv_unlock);
        tapIndicator = findViewById(R.id.iv_tap_indicator);
        videoTitle = findViewById(R.id.tv_video_name);

        videoAlbum = getIntent().getParcelableExtra("intent_video_album");
        // The same index is the player window to start in, because the concatenated source has one
        // window per playlist entry.
        currentIndex = getIntent().getIntExtra("key_current", 0);
        // Read before the media source and the adapter are built, because both take this list.
        videos = readPlaylist(this);

        player = AppUtils.createPlayer(this, new DefaultRenderersFactory(this), new DefaultTrackSelector(), new DefaultLoadControl());
        playerView.setPlayer(player);
        mediaSource = buildMediaSource(this, videos);
        player.prepare(mediaSource);
        // Seeking after prepare chooses the window: key_current 3 starts the fourth entry at
        // position 0.
        player.seekTo(currentIndex, 0L);
        player.setPlayWhenReady(true);
        subTitleView.setPlayer(player);

        gestureController = new PlayerGestureController(this, root, findViewById(R.id.tv_overlay_text),
                player, playerView, ivVolume, findViewById(R.id.exo_progress));
        // The volume and brightness bars run from 0 to 100; the gestures divide by this scale.
        gestureController.progressScale = 100;
        // Integer percentage of the stream volume: a current volume of 7 out of 15 gives 700 / 15
        // = 46.
        gestureController.volumeProgress.setProgress(gestureController.currentVolume * 100 / gestureController.maxVolume);
        float brightness = AppPreferences.getInstance(this).preferences.getFloat("last_brightness", 0.5f);
        // The stored brightness is a 0 to 1 fraction, so the 0.5 default shows as 50 on the bar.
        gestureController.brightnessProgress.setProgress((int) (brightness * 100));
        gestureController.setScreenBrightness(brightness);
        playerTouchListener = new VideoGestureListener(this, gestureController);
        // lock() replaces this listener, and unlocking puts the gesture handling back.
        playerView.setOnTouchListener(playerTouchListener);

        videoAdapter = new VideoBrowseAdapter(videos);
        RecyclerView browseList = findViewById(R.id.rv_video_browse);
        browseList.setLayoutManager(new LinearLayoutManager(this));
        browseList.setAdapter(videoAdapter);

        // Every listed control goes to onClick, which picks the action by view id.
        for (View view : new View[]{exoNext, exoPre, exoForwardNew, exoRewindNew, ivPip, ibBackgroundPlay, ivBrowse,
                ivClose, ivSettings, tvSubtitle, subTitleOnline, lockView, findViewById(R.id.iv_lock), rlSpeed, cbLoopOne,
                ivOrientation, ivCrop, tvNetwork, tvOk, tvCancel}) {
            view.setOnClickListener(this);
        }
        // speedIndex 2 is 1f, which matches the player's normal speed before any tap.
        tvSpeed.setText(getString(R.string.player_speed, SPEEDS[speedIndex]));
        refreshCurrentVideo();
    }

    /**
     * The playlist saved by the list that opened the player.
     */
    public static ArrayList<VideoTemplate> readPlaylist(Context context) {
        // Wrapped in an ArrayList so the network-stream option can append to it; with no saved
        // playlist the "[]" default gives an empty list.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(AppUtils.getPlaylist(context), VideoTemplate[].class)));
    }

    /**
     * One window per video, in playlist order, so a window index is a playlist index.
     */
    public static MediaSource buildMediaSource(Context context, ArrayList<VideoTemplate> videos) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, "ExoPlayerLib/2.10.3", null);
        MediaSource[] sources = new MediaSource[videos.size()];
        for (int i = 0; i < sources.length; i++) {
            // Each videoUri is parsed as is, so a local file path and a network URL are handled by
            // the same progressive source.
            sources[i] = new ProgressiveMediaSource(Uri.parse(videos.get(i).videoUri), dataSourceFactory,
                    new DefaultExtractorsFactory(), new DefaultLoadErrorHandlingPolicy(), null, 1048576, null);
        }
        // Children keep array order, so window i plays videos.get(i).
        return new ConcatenatingMediaSource(sources);
    }

    /**
     * Shows the current video as playing: its title, its row in the playlist panel, and the
     * recent-video card of the folder screen.
     */
    public static void refreshCurrentVideo() {
        // currentIndex must already be a valid playlist index; the next and previous handlers
        // bounds-check it before they call playIndex.
        VideoTemplate video = videos.get(currentIndex);
        videoTitle.setText(video.videoName);
        videoAdapter.setPlayingIndex(currentIndex);
        // The method is static, so it takes a Context from the title view.
        AppPreferences.getInstance(videoTitle.getContext()).saveVideo(video);
    }

    public void playIndex(int index) {
        // The index is set before the refresh so the title and the highlighted row show the new
        // entry.
        currentIndex = index;
        player.seekTo(index, 0L);
        refreshCurrentVideo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exo_next:
                // No wraparound: with five videos, next at index 4 does nothing.
                if (currentIndex < videos.size() - 1) {
                    playIndex(currentIndex + 1);
                }
                break;
            case R.id.exo_prev:
                if (currentIndex > 0) {
                    playIndex(currentIndex - 1);
                }
                break;
            case R.id.exo_ffwd_new:
                gestureController.seekForward();
                gestureController.hideOverlayDelayed();
                break;
            case R.id.exo_rew_new:
                gestureController.seekBackward();
                gestureController.hideOverlayDelayed();
                break;
            case R.id.iv_browse:
                browsePanel.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close:
                browsePanel.setVisibility(View.GONE);
                break;
            case R.id.iv_settings:
                settingsView.setVisibility(settingsView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_subtitle:
                settingsView.setVisibility(View.GONE);
                // Playback waits while the dialog is open; onDialogDismissed starts it again.
                player.setPlayWhenReady(false);
                // Set before the dialog is shown, because the file dialog reads its callback from
                // a static field.
                SubtiteDialogFragment.playerCallback = this;
                subtitleDialog = new SubtiteDialogFragment();
                subtitleDialog.show(getSupportFragmentManager(), "subtitle_file");
                break;
            case R.id.tv_subtitle_online:
                settingsView.setVisibility(View.GONE);
                player.setPlayWhenReady(false);
                SubtitleOnlineFragment onlineDialog = new SubtitleOnlineFragment();
                onlineDialog.playerCallback = this;
                String name = videos.get(currentIndex).videoName;
                onlineDialog.mArguments = new Bundle();
                // Searches by the name without its last extension: "clip.final.mp4" becomes
                // "clip.final". A name with no dot, or whose only dot is the first character, is
                // used whole.
                onlineDialog.mArguments.putString("intent_data_key", name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name);
                onlineDialog.show(getSupportFragmentManager(), "subtitle_online");
                progressDialog = onlineDialog;
                break;
            case R.id.rl_speed:
                // Steps through SPEEDS in a cycle: from 2f at index 5, (5 + 1) % 6 = 0 gives 0.5f.
                speedIndex = (speedIndex + 1) % SPEEDS.length;
                player.setPlaybackParameters(new PlaybackParameters(SPEEDS[speedIndex]));
                tvSpeed.setText(getString(R.string.player_speed, SPEEDS[speedIndex]));
                break;
            case R.id.cb_loop_one:
                // Player.REPEAT_MODE_ONE repeats the current video; REPEAT_MODE_OFF plays the list on.
                player.setRepeatMode(cbLoopOne.isChecked() ? 1 : 0);
                break;
            case R.id.iv_orientation:
                // Any orientation other than landscape, including an undefined one, switches to
                // landscape.
                setRequestedOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.iv_crop_strech:
                // AspectRatioFrameLayout.RESIZE_MODE_FIT (0) and RESIZE_MODE_FILL (3).
                playerView.setResizeMode(playerView.getResizeMode() == 0 ? 3 : 0);
                break;
            case R.id.tv_network:
                settingsView.setVisibility(View.GONE);
                // Paused while the URL is typed; OK and Cancel each resume playback.
                player.setPlayWhenReady(false);
                networkStreamView.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_ok:
                // The stream joins the playlist, so the panel, next/previous, the popup player and the
                // recent card go on working.
                VideoTemplate stream = new VideoTemplate();
                // The trimmed text serves as both the title and the URI of the new entry.
                stream.videoName = stream.videoUri = edNetworkSource.getText().toString().trim();
                videos.add(stream);
                // Saved so that later reads of the playlist also include the stream.
                AppUtils.savePlaylist(this, new Gson().toJson(videos));
                mediaSource = buildMediaSource(this, videos);
                // Preparing with a new source starts again from the first window, so the seek in
                // playIndex below is what moves playback to the stream.
                player.prepare(mediaSource);
                playIndex(videos.size() - 1);
                player.setPlayWhenReady(true);
                networkStreamView.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
                networkStreamView.setVisibility(View.GONE);
                // Resumes through the same path as a closed dialog.
                onDialogDismissed();
                break;
            case R.id.iv_pip:
            case R.id.iv_background_play:
                openPopupPlayer();
                break;
            case R.id.iv_lock:
                lock();
                break;
            case R.id.iv_unlock:
                locked = false;
                // locked is cleared first, then RestoreTouchRunnable runs on this thread.
                new RestoreTouchRunnable(this).run();
                break;
            default:
        }
    }

    /**
     * Hides the controls and ignores touches on the video; a touch only shows the unlock button
     * for two seconds.
     */
    public void lock() {
        locked = true;
        playerView.hideController();
        playerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the first touch of a gesture shows the button, not each move event.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lockView.setVisibility(View.VISIBLE);
                    lockView.postDelayed(new HideLockViewRunnable(VideoPlayActivity.this), 2000);
                }
                return true;
            }
        });
        lockView.setVisibility(View.VISIBLE);
        // The unlock button also shows once when locking starts, and hides after the same two
        // seconds.
        lockView.postDelayed(new HideLockViewRunnable(this), 2000);
    }

    /**
     * Hands the playlist to the floating player: at once when drawing over other apps is allowed,
     * else through GetPermission.
     */
    public void openPopupPlayer() {
        // canDrawOverlays exists from API 23; below that no runtime grant is checked.
        boolean canDraw = Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this);
        Intent intent = new Intent(this, canDraw ? PlayerService.class : GetPermission.class);
        // Read from the player rather than currentIndex, since playback may have moved on by
        // itself when a video ended.
        intent.putExtra("key_current", player.getCurrentWindowIndex());
        intent.putExtra("intent_video_album", videoAlbum);
        if (canDraw) {
            startService(intent);
        } else {
            startActivity(intent);
        }
        // Finishing lets onPause save the position and onDestroy release this player.
        finish();
    }

    /**
     * Loads a subtitle file (from the file dialog or the download folder) into the captions view
     * and closes the file dialog.
     */
    public void loadSubtitleFile(String path, CaptionsView.SubtitleFormat format) {
        // The listener is set before loading so the captions view reports back to this activity.
        subTitleView.setCaptionsViewLoadListener(this);
        subTitleView.loadSubtitles(Uri.parse(path), format, null);
        // subtitleDialog is only set by the file option, so it is still null if only the online
        // path has been used.
        if (subtitleDialog != null) {
            subtitleDialog.dismissInternal(false, false);
        }
    }

    /**
     * Downloads the subtitle chosen online into the download folder, then loads it.
     */
    public void downloadSubtitle(final SubtitleRecord subtitle) {
        new SubtitleDownloadTask(new SubtitleCallback() {
            @Override
            public void onSubtitleReady(String content) {
                try {
                    if (content == null) {
                        // A null download is turned into an exception so it shares the error
                        // handling below.
                        throw new IOException("download failed");
                    }
                    File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    folder.mkdirs();
                    // A file with the same name in the download folder is overwritten, since the
                    // output stream truncates it.
                    File file = new File(folder, subtitle.SubFileName);
                    FileOutputStream out = new FileOutputStream(file);
                    out.write(content.getBytes("UTF-8"));
                    out.close();
                    // Chosen by extension without regard to case: "Movie.EN.VTT" loads as WebVTT,
                    // and any other name loads as SubRip.
                    loadSubtitleFile(file.getPath(), subtitle.SubFileName.toLowerCase().endsWith(".vtt")
                            ? CaptionsView.SubtitleFormat.WEBVTT : CaptionsView.SubtitleFormat.SUBRIP);
                } catch (IOException e) {
                    // The download is finished, so the code goes back to 0 before the error is
                    // shown.
                    actionCode = 0;
                    new ShowErrorRunnable(VideoPlayActivity.this, e).run();
                }
            }
        }, null).execute(subtitle.SubDownloadLink);
    }

    public void onSubtitleReady() {
        actionCode = 0;
        subTitleView.setVisibility(View.VISIBLE);
    }

    /**
     * A dialog over the player closed: playback goes on.
     */
    public void onDialogDismissed() {
        player.setPlayWhenReady(true);
    }

    public void onDialogButtonClick(MaterialDialog dialog) {
        // A dialog button press resumes playback just as dismissing the dialog does.
        onDialogDismissed();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps where the current video stopped for the recent-video card.
     */
    @Override
    public void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
        // The window index is read again, because the player may have moved past the last index
        // playIndex set.
        currentIndex = player.getCurrentWindowIndex();
        VideoTemplate video = videos.get(currentIndex);
        // Position and duration come straight from the player, in milliseconds.
        video.currentProgress = player.getCurrentPosition();
        video.durationLong = player.getDuration();
        AppPreferences.getInstance(this).saveVideo(video);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
