package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

/** Views of activity_player_rec.xml, read by PlayerRecActivity. */
public abstract class ActivityPlayerRecBinding extends ViewDataBinding {
    public final CameraView cameraView;
    public final ImageView ivBack;
    public final ImageView ivPlayerRecCapture;
    public final ImageView ivPlayerRecRecord;
    public final ImageView ivPlay;
    public final RelativeLayout rlPreview;
    public final TextView tvRecordTime;
    public final VideoView videoView;
    public ActivityPlayerRecBinding(DataBindingComponent bindingComponent, View root
        , CameraView cameraView, ImageView ivBack, ImageView ivPlayerRecCapture
        , ImageView ivPlayerRecRecord, ImageView ivPlay, RelativeLayout rlPreview
        , TextView tvRecordTime, VideoView videoView
    ) {
        // The trailing 0 is the count of observed local fields.
        super(bindingComponent, root, 0);
        this.cameraView = cameraView;
        this.ivBack = ivBack;
        this.ivPlayerRecCapture = ivPlayerRecCapture;
        this.ivPlayerRecRecord = ivPlayerRecRecord;
        this.ivPlay = ivPlay;
        this.rlPreview = rlPreview;
        this.tvRecordTime = tvRecordTime;
        this.videoView = videoView;
    }
}
