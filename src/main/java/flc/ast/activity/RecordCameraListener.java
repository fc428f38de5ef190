/*
 * Receives CameraView video events for PlayerRecActivity: a start resets and shows the counter and
 * starts the timer, an end stops the timer, and the taken video's file path goes first to the
 * history and then to the player.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.VideoResult;

/**
 * The recording screen's camera events: the mm:ss counter runs while a video is recorded; the
 * finished video is added to the play history and played back.
 */
public final class RecordCameraListener extends CameraListener {
    public final PlayerRecActivity activity;

    public RecordCameraListener(PlayerRecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoRecordingStart() {
        // Reset before the timer starts, so a second recording does not briefly show the previous
        // time.
        activity.mDataBinding.tvRecordTime.setText("00:00");
        activity.mDataBinding.tvRecordTime.setVisibility(View.VISIBLE);
        PlayerRecActivity.requestStartRecordTime(activity);
    }

    @Override
    public void onVideoRecordingEnd() {
        PlayerRecActivity.requestStopRecordTime(activity);
    }

    @Override
    public void onVideoTaken(@NonNull VideoResult result) {
        // The same path is used for both the history entry and playback.
        String path = result.getFile().getPath();
        PlayerRecActivity.requestSaveRecord(activity, path);
        PlayerRecActivity.requestSetPlayer(activity, path);
    }
}
