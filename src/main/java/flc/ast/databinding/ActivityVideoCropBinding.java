package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.CutView;
import stark.common.basic.view.container.StkRecycleView;

/** Views of activity_video_crop.xml, read by VideoCropActivity. */
public abstract class ActivityVideoCropBinding extends ViewDataBinding {
    public final CutView cutView;
    public final ImageView ivVideoCropSave;
    public final ImageView ivPlay;
    public final StkRecycleView rvCrop;
    public final TextView ivBack;
    public final TextView tvTime;
    public final MyFullScreen videoView;
    public ActivityVideoCropBinding(DataBindingComponent bindingComponent, View root
        , CutView cutView, ImageView ivVideoCropSave, ImageView ivPlay, StkRecycleView rvCrop
        , TextView ivBack, TextView tvTime, MyFullScreen videoView
    ) {
        // The trailing 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        this.cutView = cutView;
        this.ivVideoCropSave = ivVideoCropSave;
        this.ivPlay = ivPlay;
        this.rvCrop = rvCrop;
        this.ivBack = ivBack;
        this.tvTime = tvTime;
        this.videoView = videoView;
    }
}
