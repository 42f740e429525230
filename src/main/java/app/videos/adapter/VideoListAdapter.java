/*
 * Feeds a RecyclerView of video rows. Positions 0, 3, 6 and so on become ad rows, which load a
 * native ad when their holder is created, and every row shows a randomly chosen title. Tapping a
 * row builds an intent for Videoactivity carrying the item at that position. The intent is either
 * started directly or routed through an interstitial, as AppConfig selects. The listener field
 * must hold the VideolistActivity, because clicks cast it to that class and read its adapter.
 */
package app.videos.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.dengeplay.R;
import com.ralvolia.dengeplay.videosactivity.Videoactivity;
import com.ralvolia.dengeplay.videosactivity.VideolistActivity;

import app.ads.AdManager;
import app.ads.AppConfig;
import common.util.PathUtils;

import java.util.List;
import java.util.Random;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public LayoutInflater inflater;
    public List<String> items;
    public OnVideoSelectedListener listener;

    // Row holder that also loads a native ad into the row's containers
    public class AdViewHolder extends VideoViewHolder {
        public AdViewHolder(View view) {
            super(view);
            // The AppConfig flags are compared as strings: "1" enables ads, and nativeAdType picks
            // showNative for "1" or showNativeAlt for "2", while any other value loads no ad. Both
            // flags must be non-null, since equals is called on them.
            String adsEnabled = AppConfig.adsEnabled;
            String nativeAdType = AppConfig.nativeAdType;
            if (adsEnabled.equals("1")) {
                // A new AdManager is made for each ad holder, and the ad is requested only here,
                // so binding the holder to another position requests no new ad.
                AdManager adManager = new AdManager();
                if (nativeAdType.equals("1")) {
                    adManager.showNative(VideoListAdapter.this.activity, view, R.id.fbnativead_container, R.id.admobnativead_container, R.id.startappnative);
                } else if (nativeAdType.equals("2")) {
                    adManager.showNativeAlt(VideoListAdapter.this.activity, view, R.id.fbnativead_container, R.id.admobnativead_container, R.id.startappnative);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        // Ad rows show cardLayout and other rows hide it. Setting both cases stops a recycled
        // holder from keeping the wrong state.
        if (getItemViewType(position) == 1) {
            videoViewHolder.cardLayout.setVisibility(View.VISIBLE);
        } else {
            videoViewHolder.cardLayout.setVisibility(View.GONE);
        }
        // The title is a random pick from R.array.nomes, not from items, so it changes each time a
        // row is rebound; an empty array makes nextInt throw.
        String[] titles = this.activity.getResources().getStringArray(R.array.nomes);
        videoViewHolder.titleView.setText(titles[new Random().nextInt(titles.length)]);
    }

    // Every third row is an ad row
    @Override
    public int getItemViewType(int position) {
        // Example: positions 0 and 3 give a remainder of 0, so they are type 1 (ad rows), and
        // position 4 gives 1, so it is type 2. Ad rows take item positions rather than being
        // inserted between them, so getItemCount still equals items.size().
        return position % 3 == 0 ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Ad rows use the same item_listvideos layout, inflated through PathUtils.inflate instead
        // of the adapter's inflater.
        if (viewType == 1) {
            return new AdViewHolder(PathUtils.inflate(viewGroup, R.layout.item_listvideos, viewGroup, false));
        }
        return new VideoViewHolder(this.inflater.inflate(R.layout.item_listvideos, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public interface OnVideoSelectedListener {
    }

    public VideoListAdapter(Activity activity, List<String> list) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = list;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleView;
        public LinearLayout cardLayout;

        public VideoViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.onlionview);
            this.cardLayout = view.findViewById(R.id.lencard);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            OnVideoSelectedListener onVideoSelectedListener = VideoListAdapter.this.listener;
            if (onVideoSelectedListener != null) {
                int position = getAdapterPosition();
                // Click handling assumes the listener is the VideolistActivity itself; while
                // listener is null, taps do nothing.
                VideolistActivity videolistActivity = (VideolistActivity) onVideoSelectedListener;
                Intent intent = new Intent(videolistActivity, Videoactivity.class);
                // The "videoposition" extra carries the item string at this position from the
                // activity's adapter, not the position number.
                intent.putExtra("videoposition", videolistActivity.adapter.items.get(position));
                String adsEnabled = AppConfig.adsEnabled;
                String interstitialAdType = AppConfig.interstitialAdType;
                if (adsEnabled.equals("1")) {
                    AdManager adManager = new AdManager();
                    // Type "1" and type "2" pick the two interstitial routes, which receive the
                    // intent to start; any other type, or ads being disabled, starts Videoactivity
                    // at once.
                    if (interstitialAdType.equals("1")) {
                        adManager.showInterstitial(videolistActivity, intent);
                    } else if (interstitialAdType.equals("2")) {
                        adManager.showInterstitialAlt(videolistActivity, intent);
                    } else {
                        videolistActivity.startActivity(intent);
                    }
                } else {
                    videolistActivity.startActivity(intent);
                }
            }
        }
    }
}
