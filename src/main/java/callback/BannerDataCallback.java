package callback;

import VideoHandle.OnEditorListener;

import android.widget.VideoView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.VideoMusicActivity;

/**
 * A pair of values handed on together: first and second (e.g. a picker request's config and
 * builder). With id 19 it is also the end of a music mix: first the VideoMusicActivity, second the
 * mixed video, which is then kept as the result to save and played.
 */
public final class BannerDataCallback implements OnEditorListener {
    public final int id;
    public final Object first;
    public final Object second;

    public BannerDataCallback(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onSuccess() {
        if (id != 19) {
            return;
        }
        VideoMusicActivity activity = (VideoMusicActivity) first;
        String dest = (String) second;
        VideoMusicActivity.setResultPath(activity, dest);
        VideoView videoView = activity.mDataBinding.videoView;
        videoView.setVideoPath(dest);
        videoView.seekTo(1);
        activity.mDataBinding.ivPlay.setImageResource(R.drawable.bofang2_icon);
        videoView.start();
        VideoMusicActivity.requestStartTime(activity);
    }

    @Override
    public void onFailure() {
        if (id == 19) {
            ToastUtils.showShort(R.string.video_edit_failed);
        }
    }

    @Override
    public void onProgress(float progress) {
    }
}
