// Stand-in for the track library's trim track view: a bar with two sliders that pick the kept range.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import track.ClipVideoListener;

/**
 * The whole video is the bar; the part between the left and right slider is kept. Dragging a
 * slider reports the new range to the ClipVideoListener.
 */
public class ScrollClipVideoTrackView extends View {
    private static final long MIN_RANGE_MS = 100;
    private static final int NONE = 0;
    private static final int LEFT = 1;
    private static final int RIGHT = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float handleWidth;
    private long videoLength;
    private long leftTime;
    private long rightTime;
    private int dragging = NONE;
    private ClipVideoListener listener;

    public ScrollClipVideoTrackView(Context context) {
        this(context, null);
    }

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        handleWidth = 16 * density;
    }

    /** Only the editing mode exists, so there is nothing to switch. */
    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
    }

    /** Only trimming exists, so there is nothing to switch. */
    public void setMode(TrackModel.ClipMode mode) {
    }

    /**
     * Sets the video's duration (ms) and path; the kept range becomes the whole video. The plain
     * bar shows no frames, so the second length and the path are not needed.
     */
    public void setVideo(long videoLength, long ignored, String path) {
        this.videoLength = Math.max(0, videoLength);
        leftTime = 0;
        rightTime = this.videoLength;
        invalidate();
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (56 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float left = xOf(leftTime);
        float right = xOf(rightTime);
        float border = 3 * density;
        paint.setColor(0xFF555555);
        canvas.drawRect(handleWidth, 0, handleWidth + trackWidth(), height, paint);
        paint.setColor(0xFF9E9E9E);
        canvas.drawRect(left, 0, right, height, paint);
        paint.setColor(0xFFFFC107);
        canvas.drawRect(left, 0, right, border, paint);
        canvas.drawRect(left, height - border, right, height, paint);
        canvas.drawRect(left - handleWidth, 0, left, height, paint);
        canvas.drawRect(right, 0, right + handleWidth, height, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || videoLength <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer slider follows the finger; on a tie the side of the range decides.
                float toLeft = Math.abs(x - (xOf(leftTime) - handleWidth / 2));
                float toRight = Math.abs(x - (xOf(rightTime) + handleWidth / 2));
                dragging = toLeft < toRight || (toLeft == toRight && x < xOf(leftTime)) ? LEFT : RIGHT;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveSlider(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveSlider(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Puts the dragged slider's inner edge under the finger's handle and reports a changed range.
     */
    private void moveSlider(float x) {
        long minRange = Math.min(MIN_RANGE_MS, videoLength);
        if (dragging == LEFT) {
            long time = Math.max(0, Math.min(timeAt(x + handleWidth / 2), rightTime - minRange));
            if (time != leftTime) {
                leftTime = time;
                invalidate();
                if (listener != null) {
                    listener.clipLeftSliderChange(videoLength, leftTime, rightTime, leftTime, rightTime);
                }
            }
        } else if (dragging == RIGHT) {
            long time = Math.min(videoLength, Math.max(timeAt(x - handleWidth / 2), leftTime + minRange));
            if (time != rightTime) {
                rightTime = time;
                invalidate();
                if (listener != null) {
                    listener.clipRightSliderChange(videoLength, leftTime, rightTime, leftTime, rightTime);
                }
            }
        }
    }

    private float trackWidth() {
        return Math.max(1, getWidth() - 2 * handleWidth);
    }

    private float xOf(long time) {
        return videoLength <= 0 ? handleWidth : handleWidth + trackWidth() * time / videoLength;
    }

    private long timeAt(float x) {
        float fraction = Math.max(0, Math.min(1, (x - handleWidth) / trackWidth()));
        return Math.round(fraction * videoLength);
    }
}
