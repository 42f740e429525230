/*
 * Binds the views of VideoPlayActivity by id from its layout. These cover the player and its seek
 * and skip buttons, the browse panel, the network-stream input, settings, speed and loop controls,
 * subtitle views, and dialog buttons. Every lookup is required, so the layout must supply each id
 * with a matching view type, or binding fails and names the field. Three ids are looked up into
 * locals instead of fields, so they are still checked for existence but not kept.
 */
package com.ralvolia.dengeplay.UI.activities.videos;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolia.dengeplay.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
        target.cbLoopOne = Utils.findRequiredViewAsType(source, R.id.cb_loop_one,
                "field 'cbLoopOne'", AppCompatCheckBox.class);
        // Several field names differ from their ids: browseHeader is linear_close, browsePanel is
        // pip_orientation, browseTitle is browswrtxt and ivCrop is iv_crop_strech. Search by id
        // when editing the layout.
        target.browseHeader = Utils.findRequiredViewAsType(source, R.id.linear_close,
                "field 'browseHeader'", ViewGroup.class);
        target.edNetworkSource = Utils.findRequiredViewAsType(source, R.id.ed_network_stream,
                "field 'edNetworkSource'", EditText.class);
        target.exoForwardNew = Utils.findRequiredViewAsType(source, R.id.exo_ffwd_new,
                "field 'exoForwardNew'", ImageButton.class);
        target.exoNext = Utils.findRequiredViewAsType(source, R.id.exo_next,
                "field 'exoNext'", ImageButton.class);
        target.exoPre = Utils.findRequiredViewAsType(source, R.id.exo_prev,
                "field 'exoPre'", ImageButton.class);
        target.exoRewindNew = Utils.findRequiredViewAsType(source, R.id.exo_rew_new,
                "field 'exoRewindNew'", ImageButton.class);
        target.ibBackgroundPlay = Utils.findRequiredViewAsType(source, R.id.iv_background_play,
                "field 'ibBackgroundPlay'", ImageButton.class);
        // A local, not a field: the view must exist in the layout, but the activity keeps no
        // reference to it.
        ImageView ivAnimate = Utils.findRequiredViewAsType(source, R.id.iv_animate,
                "field 'ivAnimate'", ImageView.class);
        target.ivBrowse = Utils.findRequiredViewAsType(source, R.id.iv_browse,
                "field 'ivBrowse'", ImageButton.class);
        target.browseTitle = Utils.findRequiredViewAsType(source, R.id.browswrtxt,
                "field 'browseTitle'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close,
                "field 'ivClose'", AppCompatImageView.class);
        target.ivCrop = Utils.findRequiredViewAsType(source, R.id.iv_crop_strech,
                "field 'ivCrop'", ImageButton.class);
        target.ivOrientation = Utils.findRequiredViewAsType(source, R.id.iv_orientation,
                "field 'ivOrientation'", ImageButton.class);
        target.ivPip = Utils.findRequiredViewAsType(source, R.id.iv_pip,
                "field 'ivPip'", ImageButton.class);
        target.ivSettings = Utils.findRequiredViewAsType(source, R.id.iv_settings,
                "field 'ivSettings'", ImageButton.class);
        target.ivVolume = Utils.findRequiredViewAsType(source, R.id.iv_volume,
                "field 'ivVolume'", ImageButton.class);
        // networkStreamView, settingsView and subTitleOnline use findRequiredView without a type,
        // so any View class satisfies them.
        target.networkStreamView = Utils.findRequiredView(source, R.id.rl_network,
                "field 'networkStreamView'");
        target.browsePanel = Utils.findRequiredViewAsType(source, R.id.pip_orientation,
                "field 'browsePanel'", ViewGroup.class);
        target.playerView = Utils.findRequiredViewAsType(source, R.id.player,
                "field 'playerView'", PlayerView.class);
        // The same progress bar SubtitleOnlineFragment shows before it starts a subtitle download.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar,
                "field 'progressBar'", ProgressBar.class);
        target.rlSpeed = Utils.findRequiredViewAsType(source, R.id.rl_speed,
                "field 'rlSpeed'", RelativeLayout.class);
        target.settingsView = Utils.findRequiredView(source, R.id.menu_video_play,
                "field 'settingsView'");
        target.subTitleOnline = Utils.findRequiredView(source, R.id.tv_subtitle_online,
                "field 'subTitleOnline'");
        // CaptionsView comes from this package. SubtitleOnlineFragment registers the activity as
        // its load listener before downloading a subtitle.
        target.subTitleView = Utils.findRequiredViewAsType(source, R.id.subtile_view,
                "field 'subTitleView'", CaptionsView.class);
        // tvCancel and tvOk are found in the activity's own view, so they are separate from the
        // same-id buttons inside SubtitleOnlineFragment's dialog.
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel,
                "field 'tvCancel'", TextView.class);
        // tvDialogTitle and tvPercent are locals: they are required to exist but are not stored on
        // the activity.
        TextView tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title,
                "field 'tvDialogTitle'", TextView.class);
        target.tvNetwork = Utils.findRequiredViewAsType(source, R.id.tv_network,
                "field 'tvNetwork'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok,
                "field 'tvOk'", TextView.class);
        TextView tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent,
                "field 'tvPercent'", TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed,
                "field 'tvSpeed'", TextView.class);
        target.fastrun = Utils.findRequiredViewAsType(source, R.id.fastrun,
                "field 'fastrun'", ImageButton.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle,
                "field 'tvSubtitle'", TextView.class);
    }
}
