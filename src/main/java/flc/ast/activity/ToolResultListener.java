/*
 * A single type implements two library callbacks. The editor methods apply only to the rotate
 * screen, and onResult from the picker applies only to the split screen. The id field is never
 * read here, so the casts alone tie each callback to its screen.
 */
package flc.ast.activity;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.VideoView;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

import flc.ast.R;
import listener.EditorResultCallback;
import pickconfig.OnSelectResultListener;

/**
 * A result handed back to a tool screen; which is given by id: 3 the rotated or flipped video of
 * VideoRotateActivity (kept as the result to save and played), 4 the video picked for
 * VideoSplitActivity (added after the last clip and played).
 */
public final class ToolResultListener implements EditorResultCallback, OnSelectResultListener {
    public final Activity activity;
    public final int id;

    public ToolResultListener(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onSuccess(String outPath) {
        VideoRotateActivity rotate = (VideoRotateActivity) activity;
        VideoRotateActivity.setResultPath(rotate, outPath);
        VideoView videoView = rotate.mDataBinding.videoView;
        videoView.setVideoPath(outPath);
        videoView.seekTo(1);
        // The playing image is set because playback starts on the next line, and the ticker is
        // restarted to follow the new video.
        rotate.mDataBinding.ivPlay.setImageResource(R.drawable.bofang2_icon);
        videoView.start();
        VideoRotateActivity.requestStartTime(rotate);
    }

    @Override
    public void onFailure() {
        ToastUtils.showShort(R.string.video_edit_failed);
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onResult(List<SelectMediaEntity> selected) {
        VideoSplitActivity split = (VideoSplitActivity) activity;
        for (SelectMediaEntity entity : selected) {
            // Every picked path is appended in pick order, and the last one picked is the one
            // played.
            VideoSplitActivity.getListShow(split).add(entity.getPath());
        }
        VideoSplitActivity.requestUpdate(split);
        // selected must not be empty, since get(size - 1) on an empty list throws.
        VideoSplitActivity.requestSetPlayer(split, selected.get(selected.size() - 1).getPath());
    }
}
