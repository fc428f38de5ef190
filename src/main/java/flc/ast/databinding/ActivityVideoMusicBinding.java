package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/** Views of activity_video_music.xml, read by VideoMusicActivity. */
public abstract class ActivityVideoMusicBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final ImageView ivSure;
    public final ImageView ivPlay;
    public final StkRecycleView rvMusic;
    public final TextView ivBack;
    public final TextView tvTotalTime;
    public final VideoView videoView;
    public ActivityVideoMusicBinding(DataBindingComponent bindingComponent, View root
        , StkEvent1Container event1Container, ImageView ivSure, ImageView ivPlay
        , StkRecycleView rvMusic, TextView ivBack, TextView tvTotalTime, VideoView videoView
    ) {
        // The trailing 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.ivSure = ivSure;
        this.ivPlay = ivPlay;
        this.rvMusic = rvMusic;
        this.ivBack = ivBack;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}
