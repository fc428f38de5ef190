package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/** Views of activity_video_sticker.xml, read by VideoStickerActivity. */
public abstract class ActivityVideoStickerBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final StickerView stickerView;
    public final ImageView ivPlay;
    public final ImageView ivFail;
    public final StkRecycleView rvSticker;
    public final TextView ivBack;
    public final TextView tvTime;
    public final VideoView videoView;
    public ActivityVideoStickerBinding(DataBindingComponent bindingComponent, View root
        , StkEvent1Container event1Container, StickerView stickerView, ImageView ivPlay
        , ImageView ivFail, StkRecycleView rvSticker, TextView ivBack, TextView tvTime
        , VideoView videoView
    ) {
        // The trailing 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.stickerView = stickerView;
        this.ivPlay = ivPlay;
        this.ivFail = ivFail;
        this.rvSticker = rvSticker;
        this.ivBack = ivBack;
        this.tvTime = tvTime;
        this.videoView = videoView;
    }
}
