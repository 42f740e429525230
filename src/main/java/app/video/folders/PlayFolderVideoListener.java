/*
 * Starts playback for a tapped video in VideoAdapter unless PlayerService is both listed as
 * running and has a live instance. It saves the adapter's full videoItems list as a Gson playlist,
 * then launches VideoPlayActivity with a VideoAlbum holding the title and the video's index in
 * that saved list. The launch goes through an AdManager interstitial or starts directly, as the
 * play-folder AppConfig flags decide.
 */
package app.video.folders;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvolia.dengeplay.Main_application;
import com.ralvolia.dengeplay.UI.activities.videos.PlayerService;
import com.ralvolia.dengeplay.UI.activities.videos.VideoPlayActivity;

import common.util.AppUtils;
import app.ads.AdManager;
import app.ads.AppConfig;
import app.video.player.VideoAlbum;

public class PlayFolderVideoListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final String path;
    public final int position;

    public PlayFolderVideoListener(VideoAdapter adapter, String path, int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        VideoAlbum videoAlbum = new VideoAlbum();

        videoAlbum.title = adapter.folderInfo.titles.get(path);
        ActivityManager manager = (ActivityManager) adapter.activity.getSystemService(Context.ACTIVITY_SERVICE);
        boolean serviceRunning = false;
        // The service is found by comparing class names against what getRunningServices returns.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (PlayerService.class.getName().equals(service.service.getClassName())) {
                serviceRunning = true;
            }
        }
        // nothing to do while the player service is already playing
        if (!serviceRunning || PlayerService.instance == null) {

            // The whole list is saved, duplicates included, which is why the index below is looked
            // up in this same list.
            AppUtils.savePlaylist(Main_application.instance.getApplicationContext(), new com.google.gson.Gson().toJson(adapter.videoItems));
            Intent intent = new Intent(adapter.activity, VideoPlayActivity.class);
            intent.putExtra("intent_video_album", videoAlbum);
            // Rows add their video to videoItems as they bind, so key_current is the index of
            // this row's video there (its latest entry), not the row position.
            int current = 0;
            for (int j = 0; j < adapter.videoItems.size(); j++) {
                // With videoItems A, B, A and this row A, current ends at 2; a path not in the
                // list leaves 0.
                if (path.equals(adapter.videoItems.get(j).videoUri)) current = j;
            }
            intent.putExtra("key_current", current);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            String videoAdsActive = AppConfig.playFolderAdsEnabled;
            String videoAdType = AppConfig.playFolderAdType;

            // Type "1" uses showInterstitial and "2" showInterstitialAlt; any other type, or ads
            // off, starts the player directly.
            if (videoAdsActive.equals("1")) {

                AdManager adManager = new AdManager();

                if (videoAdType.equals("1")) {
                    adManager.showInterstitial(adapter.activity, intent);
                } else if (videoAdType.equals("2")) {
                    adManager.showInterstitialAlt(adapter.activity, intent);
                } else {
                    adapter.activity.startActivity(intent);
                }

            } else {
                adapter.activity.startActivity(intent);
            }

        }

    }
}
