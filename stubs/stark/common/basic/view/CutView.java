// Stand-in for the SDK's crop box view: a movable, resizable box over the picture, the rest dimmed.
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The view stands for the whole frame; the box is the part to keep. Drag a corner or an edge to
 * resize it, inside it to move it.
 */
public class CutView extends View {
    private static final int LEFT = 1;
    private static final int TOP = 2;
    private static final int RIGHT = 4;
    private static final int BOTTOM = 8;
    private static final int MOVE = 16;

    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final RectF box = new RectF();
    private final int[] margins = new int[4];
    private int dragging;
    private float lastX;
    private float lastY;

    public CutView(Context context) {
        this(context, null);
    }

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        dimPaint.setColor(0x99000000);
        linePaint.setColor(0xFFFFFFFF);
    }

    /**
     * Places the box at these distances (px) from the view's edges; kept for later sizes too.
     */
    public void setMargin(int left, int top, int right, int bottom) {
        margins[0] = left;
        margins[1] = top;
        margins[2] = right;
        margins[3] = bottom;
        resetBox();
    }

    /**
     * @return the box as {left, top, right, bottom} in view pixels.
     */
    public float[] getCutArr() {
        return new float[]{box.left, box.top, box.right, box.bottom};
    }

    /** The width that getCutArr's x values are measured against: the view's width. */
    public int getRectWidth() {
        return getWidth();
    }

    /** The height that getCutArr's y values are measured against: the view's height. */
    public int getRectHeight() {
        return getHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetBox();
    }

    private void resetBox() {
        int w = getWidth();
        int h = getHeight();
        float min = minSize();
        float left = Math.max(0, Math.min(margins[0], w - min));
        float top = Math.max(0, Math.min(margins[1], h - min));
        box.set(left, top, Math.min(w, Math.max(left + min, w - margins[2])),
                Math.min(h, Math.max(top + min, h - margins[3])));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, box.top, dimPaint);
        canvas.drawRect(0, box.bottom, w, h, dimPaint);
        canvas.drawRect(0, box.top, box.left, box.bottom, dimPaint);
        canvas.drawRect(box.right, box.top, w, box.bottom, dimPaint);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1.5f * density);
        canvas.drawRect(box, linePaint);
        // Short thick marks at the corners show where to grab.
        float mark = 16 * density;
        linePaint.setStrokeWidth(4 * density);
        float[] xs = {box.left, box.right};
        float[] ys = {box.top, box.bottom};
        for (float x : xs) {
            for (float y : ys) {
                float dx = x == box.left ? mark : -mark;
                float dy = y == box.top ? mark : -mark;
                canvas.drawLine(x, y, x + dx, y, linePaint);
                canvas.drawLine(x, y, x, y + dy, linePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = hitTest(x, y);
                if (dragging == 0) {
                    return false;
                }
                lastX = x;
                lastY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Which edges a touch grabs: those within reach of the finger, else the whole box when inside
     * it, else nothing. The reach shrinks with the box so that its middle always moves it.
     */
    private int hitTest(float x, float y) {
        float reach = Math.min(24 * density, Math.min(box.width(), box.height()) / 3);
        boolean alongX = y > box.top - reach && y < box.bottom + reach;
        boolean alongY = x > box.left - reach && x < box.right + reach;
        int edges = 0;
        if (alongX && Math.abs(x - box.left) < reach) {
            edges |= LEFT;
        } else if (alongX && Math.abs(x - box.right) < reach) {
            edges |= RIGHT;
        }
        if (alongY && Math.abs(y - box.top) < reach) {
            edges |= TOP;
        } else if (alongY && Math.abs(y - box.bottom) < reach) {
            edges |= BOTTOM;
        }
        if (edges == 0 && box.contains(x, y)) {
            edges = MOVE;
        }
        return edges;
    }

    private void drag(float dx, float dy) {
        if (dragging == MOVE) {
            box.offset(Math.max(-box.left, Math.min(dx, getWidth() - box.right)),
                    Math.max(-box.top, Math.min(dy, getHeight() - box.bottom)));
        } else {
            float min = minSize();
            if ((dragging & LEFT) != 0) {
                box.left = Math.max(0, Math.min(box.left + dx, box.right - min));
            }
            if ((dragging & RIGHT) != 0) {
                box.right = Math.min(getWidth(), Math.max(box.right + dx, box.left + min));
            }
            if ((dragging & TOP) != 0) {
                box.top = Math.max(0, Math.min(box.top + dy, box.bottom - min));
            }
            if ((dragging & BOTTOM) != 0) {
                box.bottom = Math.min(getHeight(), Math.max(box.bottom + dy, box.top + min));
            }
        }
        invalidate();
    }

    /** The smallest box side: 48 dp, or the view's smaller side if that is less. */
    private float minSize() {
        return Math.min(48 * density, Math.min(getWidth(), getHeight()));
    }
}
