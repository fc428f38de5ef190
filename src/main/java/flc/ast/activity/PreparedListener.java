/*
 * Runs once the video's media is prepared: it stores the frame size on the screen that id names,
 * then calls LayoutChangeListener directly with the view's current bounds as both the new and the
 * old bounds. The overlay is therefore sized against the frame size just stored, without waiting
 * for a layout pass.
 */
package flc.ast.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

import flc.ast.R;

/**
 * The video is ready: its frame size is kept for the overlay and the save. Which screen is given
 * by id: 0 sticker, 1 text. The overlay is fitted at once, as the video view may not be laid out
 * again.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final Activity activity;
    public final int id;

    public PreparedListener(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Any id other than 0 is treated as the text screen, so activity must be of that screen's
        // type.
        if (id == 0) {
            VideoStickerActivity.setVideoWidth((VideoStickerActivity) activity, mp.getVideoWidth());
            VideoStickerActivity.setVideoHeight((VideoStickerActivity) activity, mp.getVideoHeight());
        } else {
            VideoTextActivity.setVideoWidth((VideoTextActivity) activity, mp.getVideoWidth());
            VideoTextActivity.setVideoHeight((VideoTextActivity) activity, mp.getVideoHeight());
        }
        View video = activity.findViewById(R.id.videoView);
        // Passes id + 1 as LayoutChangeListener's id, so sticker 0 becomes 1 and text 1 becomes 2.
        new LayoutChangeListener(activity, id + 1).onLayoutChange(video, video.getLeft(), video.getTop(),
                video.getRight(), video.getBottom(), video.getLeft(), video.getTop(), video.getRight(),
                video.getBottom());
    }
}
