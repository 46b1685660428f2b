/*
 * Draws a row of dots as an indeterminate progress indicator, with one highlighted dot that
 * bounces back and forth. A Runnable on the view's Handler moves the highlighted index every 300
 * ms and invalidates, so onDraw repaints with the new index. The cycle starts as soon as the view
 * is constructed and stops when the view leaves its window. onMeasure takes the full offered width
 * and fixes the height to one dot plus padding.
 */
package com.veldalin.galaxyturtlelivewallpaper.free;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class DotsProgressBar extends View {
    private int viewWidth;
    private int viewHeight;
    private float dotRadius;
    private Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Handler handler = new Handler();
    /**
     * Index of the highlighted dot. step is +1 or -1 and gives the direction of the next move.
     */
    private int currentDot = 0;
    private int dotSpacing = 7;
    private int dotsCount = 6;
    private int step = 1;

    public DotsProgressBar(Context context) {
        super(context);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        dotRadius = 8f;
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(Color.parseColor("#d3d3d3"));
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(0x66ffffff);
        start();
    }

    public void start() {
        // Set to -1 so the next run, with step 1, lands on dot 0; if step is -1, the index becomes
        // -2 and the reset sends it to dot 1. Removing first keeps only one pending callback
        // instead of two chained loops.
        currentDot = -1;
        handler.removeCallbacks(animator);
        handler.post(animator);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(animator);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float currentDotX = 0f;
        // Half the width left over after all dots and gaps. With width 300, radius 8, six dots and
        // spacing 7, the row takes 96 + 35 = 131, giving 84.5.
        currentDotX = (viewWidth - dotRadius * 2f * dotsCount -
                (dotsCount - 1) * dotSpacing) / 2f;
        float currentDotY = viewHeight / 2;
        for (int i = 0; i < dotsCount; i++) {
            // Only the paint marks the current dot.
            canvas.drawCircle(currentDotX, currentDotY, dotRadius,
                    (i == currentDot) ? activePaint : inactivePaint);
            if (i < dotsCount - 1) {
                // Each move is one diameter plus one gap: 16 + 7 = 23 with the defaults.
                currentDotX += dotRadius * 2 + dotSpacing;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The cast applies to dotRadius alone, so radius 8 gives 16 plus top and bottom padding.
        // The parent's height spec is not used.
        viewHeight = (int) dotRadius * 2 + getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Read on the next tick and draw. If the count shrinks below the highlighted index, the next
     * tick bounces the index back to dotsCount - 2.
     */
    public void setDotsCount(int count) {
        dotsCount = count;
    }

    private Runnable animator = new Runnable() {
        @Override
        public void run() {
            // Bounces at both ends. With six dots the index runs 0 to 5; the step to 6 sends it
            // back to 4 going down, and the step to -1 at the bottom sends it to 1 going up. With
            // one dot, dotsCount - 2 is negative, so the index stays at 0.
            currentDot += step;
            if (currentDot < 0) {
                step = 1;
                currentDot = 1;
            } else if (currentDot > dotsCount - 1) {
                if (dotsCount - 2 >= 0) {
                    step = -1;
                    currentDot = dotsCount - 2;
                } else {
                    step = 1;
                    currentDot = 0;
                }
            }
            invalidate();
            // Reschedules itself, so the loop runs until start or onDetachedFromWindow removes it.
            handler.postDelayed(animator, 300);
        }
    };
}
