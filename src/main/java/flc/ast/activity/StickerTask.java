package flc.ast.activity;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import flc.ast.R;
import flc.ast.databinding.ActivityVideoStickerBinding;

import stark.common.basic.utils.TimeUtil;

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
                if (tick(binding.videoView, binding.tvTime, binding.ivPlay, VideoStickerActivity.getVideoLength(activity))) {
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

    /**
     * One tick of the sticker and text screens' ticker: shows the position as mm:ss; once it
     * reaches length (ms) pauses with the paused image. Returns whether to tick again.
     */
    static boolean tick(VideoView video, TextView time, ImageView play, long length) {
        long position = video.getCurrentPosition();
        time.setText(TimeUtil.getMmss(position));
        if (position >= length) {
            play.setImageResource(R.drawable.ic_paused);
            video.pause();
            return false;
        }
        return true;
    }
}
