package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import stark.common.basic.view.container.StkEvent1Container;

/** Views of activity_video_cut.xml, read by VideoCutActivity. */
public abstract class ActivityVideoCutBinding extends ViewDataBinding {
    public final ScrollClipVideoTrackView trackView;
    public final StkEvent1Container event1Container;
    public final ImageView ivCutSave;
    public final ImageView ivPlay;
    public final TextView ivBack;
    public final TextView tvStartTime;
    public final TextView tvEndTime;
    public final TextView tvTotalTime;
    public final VideoView videoView;
    public ActivityVideoCutBinding(DataBindingComponent bindingComponent, View root
        , ScrollClipVideoTrackView trackView, StkEvent1Container event1Container
        , ImageView ivCutSave, ImageView ivPlay, TextView ivBack, TextView tvStartTime
        , TextView tvEndTime, TextView tvTotalTime, VideoView videoView
    ) {
        // The trailing 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        this.trackView = trackView;
        this.event1Container = event1Container;
        this.ivCutSave = ivCutSave;
        this.ivPlay = ivPlay;
        this.ivBack = ivBack;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}
