package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/** Views of activity_video_bg.xml, read by VideoBgActivity. */
public abstract class ActivityVideoBgBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivVideoBgSave;
    public final ImageView ivPlay;
    public final StkRecycleView rvColor;
    public final TextView ivBack;
    public final TextView viewBg;
    public final TextView tvTime;
    public final VideoView videoView;
    public ActivityVideoBgBinding(DataBindingComponent bindingComponent, View root
        , StkEvent1Container container, ImageView ivVideoBgSave, ImageView ivPlay
        , StkRecycleView rvColor, TextView ivBack, TextView viewBg, TextView tvTime
        , VideoView videoView
    ) {
        // The trailing 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        this.container = container;
        this.ivVideoBgSave = ivVideoBgSave;
        this.ivPlay = ivPlay;
        this.rvColor = rvColor;
        this.ivBack = ivBack;
        this.viewBg = viewBg;
        this.tvTime = tvTime;
        this.videoView = videoView;
    }
}
