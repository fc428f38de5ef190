/*
 * One Runnable type serves four tool screens. run picks the screen's handler and video length by
 * id, clears its own pending post, then calls tick and re-posts itself after 1000 ms while
 * playback is short of the length. tick is static, so the sticker and text screens' tasks share
 * the same display and end handling. The views are found by the shared ids videoView, tvTime and
 * ivPlay, so each of these screens' layouts must use those ids.
 */
package flc.ast.activity;

import android.app.Activity;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import flc.ast.R;
import stark.common.basic.utils.TimeUtil;

/**
 * The position ticker of a tool screen: every second it writes the playback position as mm:ss to
 * the time label; at the video's length it shows the "play" image, pauses and stops. Which screen
 * is given by id: 5 cut, 10 music, 13 rotate, 15 merge.
 */
public final class TimeUpdateTask implements Runnable {
    public final Activity activity;
    public final int id;

    public TimeUpdateTask(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void run() {
        Handler handler;
        long videoLength;
        switch (id) {
            case 5:
                handler = VideoCutActivity.getHandler((VideoCutActivity) activity);
                videoLength = VideoCutActivity.getVideoLength((VideoCutActivity) activity);
                break;
            case 10:
                handler = VideoMusicActivity.getHandler((VideoMusicActivity) activity);
                videoLength = VideoMusicActivity.getVideoLength((VideoMusicActivity) activity);
                break;
            case 13:
                handler = VideoRotateActivity.getHandler((VideoRotateActivity) activity);
                videoLength = VideoRotateActivity.getVideoLength((VideoRotateActivity) activity);
                break;
            // Every id other than 5, 10 and 13 is treated as the merge screen.
            default:
                handler = VideoSplitActivity.getHandler((VideoSplitActivity) activity);
                videoLength = VideoSplitActivity.getVideoLength((VideoSplitActivity) activity);
                break;
        }
        // The screens post this again when a new video starts: one pending run is enough.
        handler.removeCallbacks(this);
        if (tick(activity.findViewById(R.id.videoView), activity.findViewById(R.id.tvTime),
                activity.findViewById(R.id.ivPlay), videoLength, R.drawable.bofang_icon)) {
            handler.postDelayed(this, 1000);
        }
    }

    /**
     * One tick of a tool screen's ticker: shows the position as mm:ss; once it reaches length (ms)
     * pauses with the given paused image. Returns whether to tick again.
     */
    static boolean tick(VideoView video, TextView time, ImageView play, long length, int pausedImage) {
        // The position and the length are both in milliseconds; for example, with a length of
        // 65000 a position of 65000 shows 01:05 and stops the ticker.
        long position = video.getCurrentPosition();
        time.setText(TimeUtil.getMmss(position));
        // The check uses >= rather than == because the position moves in steps and can pass the
        // length between ticks.
        if (position >= length) {
            play.setImageResource(pausedImage);
            video.pause();
            return false;
        }
        return true;
    }
}
