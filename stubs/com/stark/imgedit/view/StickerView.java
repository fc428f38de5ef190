// Stand-in for the SDK's sticker view: pictures added over the video, each dragged into place.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stickers are drawn in the order they were added (the last on top). The one touched last is
 * framed while the help tool is shown; draw the view into a bitmap to get the overlay.
 */
public class StickerView extends View {
    /** The added stickers by id, in drawing order. */
    public final LinkedHashMap<Integer, Sticker> stickerMap = new LinkedHashMap<>();

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showHelpTool = true;
    private Sticker selected;
    private float lastX;
    private float lastY;

    /** One picture and where it is drawn, in view pixels. */
    public static final class Sticker {
        public final Bitmap bitmap;
        public final RectF bounds;

        Sticker(Bitmap bitmap, RectF bounds) {
            this.bitmap = bitmap;
            this.bounds = bounds;
        }
    }

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(0xFFFFFFFF);
    }

    /**
     * Adds the picture in the middle of the view, shrunk to at most half the view's smaller side.
     */
    public void addSticker(Bitmap bitmap) {
        float maxSide = Math.min(getWidth(), getHeight()) / 2f;
        float side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        float scale = maxSide > 0 && side > maxSide ? maxSide / side : 1f;
        float halfW = bitmap.getWidth() * scale / 2;
        float halfH = bitmap.getHeight() * scale / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        selected = new Sticker(bitmap, new RectF(cx - halfW, cy - halfH, cx + halfW, cy + halfH));
        stickerMap.put(stickerMap.size(), selected);
        invalidate();
    }

    /** Shows or hides the frame around the selected sticker. */
    public void setShowHelpToolFlag(boolean show) {
        showHelpTool = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickerMap.values()) {
            canvas.drawBitmap(sticker.bitmap, null, sticker.bounds, bitmapPaint);
        }
        if (showHelpTool && selected != null) {
            canvas.drawRect(selected.bounds, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected = stickerAt(x, y);
                invalidate();
                if (selected == null) {
                    return false;
                }
                lastX = x;
                lastY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selected != null) {
                    selected.bounds.offset(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The topmost sticker under the point, or null. */
    private Sticker stickerAt(float x, float y) {
        List<Sticker> stickers = new ArrayList<>(stickerMap.values());
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).bounds.contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
