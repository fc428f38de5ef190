/*
 * Listens to a video view's layout and acts by id, casting the activity to match. Id 0 re-applies
 * the crop box through VideoCropActivity; 1 and any other id fit the sticker or text overlay to
 * the video's recorded size.
 */
package flc.ast.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The video view was laid out: the overlay over it follows. Which screen is given by id: 0 crop
 * (the crop box takes the selected ratio again), 1 sticker and 2 text (the sticker view is fitted
 * to the video as shown, so that what is drawn on it lands on the same spot of the frame).
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Activity activity;
    public final int id;

    public LayoutChangeListener(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        if (id == 0) {
            VideoCropActivity crop = (VideoCropActivity) activity;
            VideoCropActivity.requestSetView(crop, VideoCropActivity.getOldPosition(crop));
        } else if (id == 1) {
            VideoStickerActivity sticker = (VideoStickerActivity) activity;
            fit(v, sticker.mDataBinding.stickerView, VideoStickerActivity.getVideoWidth(sticker),
                    VideoStickerActivity.getVideoHeight(sticker));
        } else {
            VideoTextActivity text = (VideoTextActivity) activity;
            fit(v, text.mDataBinding.textStickerView, VideoTextActivity.getVideoWidth(text),
                    VideoTextActivity.getVideoHeight(text));
        }
    }

    /**
     * Gives the overlay (a child of the video's FrameLayout) the largest box of the video's shape
     * that fits in the video view, centred on it; nothing while a size is unknown.
     */
    private static void fit(View video, View overlay, int videoWidth, int videoHeight) {
        // A zero size means the video size or the view layout is not known yet; returning early
        // also avoids dividing by zero.
        if (videoWidth <= 0 || videoHeight <= 0 || video.getWidth() <= 0 || video.getHeight() <= 0) {
            return;
        }
        // The smaller scale makes the box fit both ways; e.g. a 1920x1080 video in a 1000x1000
        // view gives min(0.52, 0.93) = 0.52, so a 1000x563 box.
        float scale = Math.min((float) video.getWidth() / videoWidth, (float) video.getHeight() / videoHeight);
        int width = Math.round(videoWidth * scale);
        int height = Math.round(videoHeight * scale);
        // The view's own position is added because margins count from the FrameLayout; e.g. with
        // the view at 0,0 the top is (1000 - 563) / 2 = 218.
        int left = video.getLeft() + (video.getWidth() - width) / 2;
        int top = video.getTop() + (video.getHeight() - height) / 2;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) overlay.getLayoutParams();
        // setLayoutParams triggers a new layout that can call this listener again, so params are
        // set only when something changed.
        if (params.width != width || params.height != height || params.leftMargin != left || params.topMargin != top) {
            params.width = width;
            params.height = height;
            // TOP | START gravity makes the margins place the overlay from the FrameLayout's
            // top-left corner.
            params.gravity = Gravity.TOP | Gravity.START;
            params.setMargins(left, top, 0, 0);
            overlay.setLayoutParams(params);
        }
    }
}
