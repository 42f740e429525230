/*
 * Shows a vertical list of video URLs fetched from a JSON endpoint, under a toolbar with a drawer
 * and bottom tab buttons that open other screens. The two small overrides answer BaseActivity
 * hooks for the layout and the highlighted tab. onCreate wires the views, then queues one Volley
 * string request. Its success callback fills a list, builds the adapter and hides the loading
 * view, so the list stays empty until a response is parsed.
 */
package com.ralvolia.dengeplay.videosactivity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.UI.Bottombar.BaseActivity;

import app.ads.AppConfig;
import app.videos.adapter.VideoListAdapter;
import common.util.AppUtils;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideolistActivity extends BaseActivity implements VideoListAdapter.OnVideoSelectedListener {
    public RecyclerView recyclerView;
    public VideoListAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_videoliat;
    }

    @Override
    public int getSelectedMenuId() {
        return R.id.nav_random_tab;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        recyclerView = findViewById(R.id.rv_videolist);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Videos");
        setupToolbar();
        setupDrawerToggle();
        setupNavigationListener();
        toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp);


        // Each bottom tab passes "Bottom Tab" as the first argument to its AppUtils opener.
        // nav_random_tab, this screen's own tab, gets no handler here.
        findViewById(R.id.nav_video_folder_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openVideoFolders("Bottom Tab", VideolistActivity.this);
            }
        });

        findViewById(R.id.nav_allvideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openAllVideos("Bottom Tab", VideolistActivity.this);

            }
        });


        findViewById(R.id.nav_gallery_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openGallery("Bottom Tab", VideolistActivity.this);

            }
        });


        findViewById(R.id.nav_whatsstatus_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.openWhatsAppStatus("Bottom Tab", VideolistActivity.this);
            }
        });


        // Declared final so the anonymous response listener can add to it. It is filled only
        // inside onResponse.
        final ArrayList<String> videoUrls = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        StringRequest videoRequest = new StringRequest(AppConfig.videoListUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Expects {"videolist":[{"videourl":"..."},...]}. For example, two entries
                    // with "a" and "b" give the list ["a", "b"], in that order.
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray videoArray = jsonObject.getJSONArray("videolist");
                    // A missing "videolist" or "videourl" key throws JSONException, which skips
                    // the rest of this block. In that case no adapter is set and the loader stays
                    // visible.
                    for (int i = 0; i < videoArray.length(); i++) {
                        JSONObject entry = videoArray.getJSONObject(i);
                        String video = entry.getString("videourl");
                        videoUrls.add(video);
                    }

                    adapter = new VideoListAdapter(VideolistActivity.this, videoUrls);
                    adapter.listener = VideolistActivity.this;
                    recyclerView.setAdapter(adapter);
                    // The loader is hidden after any successful parse. An empty "videolist" array
                    // therefore still hides it and shows an empty list.
                    findViewById(R.id.loadervideolist).setVisibility(View.GONE);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network and HTTP errors end here with nothing shown, so the loader stays on screen.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });

        // The request is sent only once this line adds it to the queue. The listeners above run
        // when it completes.
        AppUtils.createRequestQueue(VideolistActivity.this).add(videoRequest);
    }


}
