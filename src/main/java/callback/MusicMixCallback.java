/*
 * Editor listener for the music screen that acts only when built with id 19. On success it
 * switches the activity's video view to dest, resets its play button image and starts playback;
 * progress is ignored.
 */
package callback;

import VideoHandle.OnEditorListener;

import android.widget.VideoView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.VideoMusicActivity;

/**
 * The end of a music mix (id 19): the mixed video dest is kept as VideoMusicActivity's result to
 * save and played.
 */
public final class MusicMixCallback implements OnEditorListener {
    public final int id;
    public final VideoMusicActivity activity;
    public final String dest;

    public MusicMixCallback(int id, VideoMusicActivity activity, String dest) {
        this.id = id;
        this.activity = activity;
        this.dest = dest;
    }

    @Override
    public void onSuccess() {
        // Any other id makes success and failure do nothing.
        if (id != 19) {
            return;
        }
        VideoMusicActivity.setResultPath(activity, dest);
        VideoView videoView = activity.mDataBinding.videoView;
        videoView.setVideoPath(dest);
        // Seeks to the start of the newly set file before playback begins.
        videoView.seekTo(1);
        activity.mDataBinding.ivPlay.setImageResource(R.drawable.bofang2_icon);
        videoView.start();
        // Called after start(), once the mixed file is playing.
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
