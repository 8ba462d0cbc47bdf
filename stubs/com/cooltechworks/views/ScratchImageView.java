/*
 * Stand-in for the scratch-card view of com.cooltechworks.views, which no registry here serves.
 * An ImageView whose picture lies under a plain scratch layer: a finger dragged over it clears the
 * layer where it passes, and the share cleared so far (0 to 100) is reported to the listener.
 * The share is worked out from the finger's path over a grid of cells, not from pixels.
 */
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ScratchImageView extends ImageView {

    public interface IRevealListener {
        void onRevealed(ScratchImageView iv);

        void onRevealPercentChangedListener(ScratchImageView siv, float percent);
    }

    private static final int GRID = 20;
    private static final int LAYER_COLOR = Color.rgb(192, 192, 192);

    private final Path path = new Path();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean[] cleared = new boolean[GRID * GRID];
    private int clearedCount;
    private float lastX;
    private float lastY;
    private boolean revealed;
    private IRevealListener revealListener;

    public ScratchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setStrokeCap(Paint.Cap.ROUND);
        clearPaint.setStrokeJoin(Paint.Join.ROUND);
        clearPaint.setStrokeWidth(30 * getResources().getDisplayMetrics().density);
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    public void reveal() {
        if (revealed) {
            return;
        }
        revealed = true;
        invalidate();
        if (revealListener != null) {
            revealListener.onRevealed(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (revealed) {
            return;
        }
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(LAYER_COLOR);
        canvas.drawPath(path, clearPaint);
        canvas.restoreToCount(saved);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                scratch(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                scratch(lastX, lastY, x, y);
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** Clears the cells whose centres lie within half a stroke of the finger's move from (x0, y0) to (x1, y1). */
    private void scratch(float x0, float y0, float x1, float y1) {
        float radius = clearPaint.getStrokeWidth() / 2;
        float cellWidth = getWidth() / (float) GRID;
        float cellHeight = getHeight() / (float) GRID;
        float dx = x1 - x0;
        float dy = y1 - y0;
        float lengthSquared = dx * dx + dy * dy;
        int before = clearedCount;
        for (int cell = 0; cell < cleared.length; cell++) {
            float cx = (cell % GRID + 0.5f) * cellWidth;
            float cy = (cell / GRID + 0.5f) * cellHeight;
            float t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, ((cx - x0) * dx + (cy - y0) * dy) / lengthSquared));
            if (!cleared[cell] && Math.hypot(cx - (x0 + t * dx), cy - (y0 + t * dy)) <= radius) {
                cleared[cell] = true;
                clearedCount++;
            }
        }
        if (clearedCount != before && revealListener != null) {
            revealListener.onRevealPercentChangedListener(this, 100f * clearedCount / cleared.length);
        }
    }
}
