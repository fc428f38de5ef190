// Stand-in for the SDK's text sticker view: one text over the video, dragged into place.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the text (lines split at '\n') centred on a point that starts in the middle of the view,
 * with a box around it while the help box is shown; draw the view into a bitmap to get the
 * overlay.
 */
public class TextStickerView extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float padding;
    private String[] lines = new String[0];
    private boolean showHelpBox = true;
    private float offsetX;
    private float offsetY;
    private float lastX;
    private float lastY;

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        padding = 8 * density;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFFFFFFFF);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(1.5f * density);
        boxPaint.setColor(0xFFFFFFFF);
    }

    public void setText(String text) {
        lines = text == null || text.isEmpty() ? new String[0] : text.split("\n", -1);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        showHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (lines.length == 0) {
            return;
        }
        RectF box = textBox();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], box.centerX(), box.top + padding + i * lineHeight - metrics.ascent, textPaint);
        }
        if (showHelpBox) {
            canvas.drawRect(box, boxPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (lines.length == 0 || !textBox().contains(x, y)) {
                    return false;
                }
                lastX = x;
                lastY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The text's centre stays inside the view.
                offsetX = Math.max(-getWidth() / 2f, Math.min(getWidth() / 2f, offsetX + x - lastX));
                offsetY = Math.max(-getHeight() / 2f, Math.min(getHeight() / 2f, offsetY + y - lastY));
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The text's area with padding, in view pixels. */
    private RectF textBox() {
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, textPaint.measureText(line));
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float height = lines.length * (metrics.descent - metrics.ascent);
        float cx = getWidth() / 2f + offsetX;
        float cy = getHeight() / 2f + offsetY;
        return new RectF(cx - width / 2 - padding, cy - height / 2 - padding,
                cx + width / 2 + padding, cy + height / 2 + padding);
    }
}
