package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkRecycleView;

/** Views of activity_video_text.xml, read by VideoTextActivity. */
public abstract class ActivityVideoTextBinding extends ViewDataBinding {
    public final EditText etText;
    public final ImageView ivPlay;
    public final ImageView ivFinish;
    public final ImageView ivEnsure;
    public final StkRecycleView rvColor;
    public final TextStickerView textStickerView;
    public final TextView ivBack;
    public final TextView tvTime;
    public final VideoView videoView;
    public ActivityVideoTextBinding(DataBindingComponent bindingComponent, View root
        , EditText etText, ImageView ivPlay, ImageView ivFinish, ImageView ivEnsure
        , StkRecycleView rvColor, TextStickerView textStickerView, TextView ivBack, TextView tvTime
        , VideoView videoView
    ) {
        // The trailing 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        this.etText = etText;
        this.ivPlay = ivPlay;
        this.ivFinish = ivFinish;
        this.ivEnsure = ivEnsure;
        this.rvColor = rvColor;
        this.textStickerView = textStickerView;
        this.ivBack = ivBack;
        this.tvTime = tvTime;
        this.videoView = videoView;
    }
}
