/*
 * Runnable posted on VideoStickerActivity's handler. Id 0 re-posts itself every 1000 ms while tick
 * reports that playback is still short of the video's length, and otherwise asks the screen to
 * stop its timer. Id 1 runs the save once, and any other id does nothing.
 */
package flc.ast.activity;

import flc.ast.R;
import flc.ast.databinding.ActivityVideoStickerBinding;

/**
 * Timed work of the sticker screen; which is given by id: 0 the position ticker (every second
 * while playing), 1 the save once the help tool is hidden.
 */
public final class StickerTask implements Runnable {
    public final VideoStickerActivity activity;
    public final int id;

    public StickerTask(VideoStickerActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 0:
                ActivityVideoStickerBinding binding = activity.mDataBinding;
                // Unlike the tool screens, which use bofang_icon, this screen shows ic_paused when
                // playback reaches the end.
                if (TimeUpdateTask.tick(binding.videoView, binding.tvTime, binding.ivPlay,
                        VideoStickerActivity.getVideoLength(activity), R.drawable.ic_paused)) {
                    VideoStickerActivity.getHandler(activity).postDelayed(this, 1000);
                } else {
                    VideoStickerActivity.requestStopTime(activity);
                }
                break;
            case 1:
                VideoStickerActivity.requestSaveVideo(activity);
                break;
        }
    }
}
