package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/** Views of activity_video_rotate.xml, read by VideoRotateActivity. */
public abstract class ActivityVideoRotateBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final ImageView ivPlay;
    public final ImageView ivRotateSave;
    public final TextView ivBack;
    public final TextView ivHorizontal;
    public final TextView ivLeftRight;
    public final TextView ivRightLeft;
    public final TextView ivTopBottom;
    public final TextView tvTotalTime;
    public final VideoView videoView;
    public ActivityVideoRotateBinding(DataBindingComponent bindingComponent, View root
        , StkEvent1Container event1Container, ImageView ivPlay, ImageView ivRotateSave
        , TextView ivBack, TextView ivHorizontal, TextView ivLeftRight, TextView ivRightLeft
        , TextView ivTopBottom, TextView tvTotalTime, VideoView videoView
    ) {
        // The trailing 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.ivPlay = ivPlay;
        this.ivRotateSave = ivRotateSave;
        this.ivBack = ivBack;
        this.ivHorizontal = ivHorizontal;
        this.ivLeftRight = ivLeftRight;
        this.ivRightLeft = ivRightLeft;
        this.ivTopBottom = ivTopBottom;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}
