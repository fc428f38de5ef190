package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/** Views of activity_video_split.xml, read by VideoSplitActivity. */
public abstract class ActivityVideoSplitBinding extends ViewDataBinding {
    public final ImageView ivPlay;
    public final ImageView ivSave;
    public final StkRecycleView rvVideo;
    public final TextView ivBack;
    public final TextView tvTotalTime;
    public final VideoView videoView;
    public ActivityVideoSplitBinding(DataBindingComponent bindingComponent, View root
        , ImageView ivPlay, ImageView ivSave, StkRecycleView rvVideo, TextView ivBack
        , TextView tvTotalTime, VideoView videoView
    ) {
        // The trailing 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        this.ivPlay = ivPlay;
        this.ivSave = ivSave;
        this.rvVideo = rvVideo;
        this.ivBack = ivBack;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}
