/*
 * Runnable posted on VideoTextActivity's handler, matching the sticker screen's task: id 0 shows
 * the position and re-posts itself every 1000 ms until tick reports the end, then asks the screen
 * to stop its timer; id 1 triggers the save, and any other id does nothing.
 */
package flc.ast.activity;

import flc.ast.R;
import flc.ast.databinding.ActivityVideoTextBinding;

/**
 * Timed work of the text screen; which is given by id: 0 the position ticker (every second while
 * playing), 1 the save once the help box is hidden.
 */
public final class TextTask implements Runnable {
    public final VideoTextActivity activity;
    public final int id;

    public TextTask(VideoTextActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 0:
                ActivityVideoTextBinding binding = activity.mDataBinding;
                // At the end, tick pauses the video and shows ic_paused.
                if (TimeUpdateTask.tick(binding.videoView, binding.tvTime, binding.ivPlay,
                        VideoTextActivity.getVideoLength(activity), R.drawable.ic_paused)) {
                    VideoTextActivity.getHandler(activity).postDelayed(this, 1000);
                } else {
                    VideoTextActivity.requestStopTime(activity);
                }
                break;
            case 1:
                VideoTextActivity.requestSaveVideo(activity);
                break;
        }
    }
}
