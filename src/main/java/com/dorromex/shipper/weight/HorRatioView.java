/*
 * Draws a pill-shaped horizontal bar: first the whole view in bgColor, then, from the left, a part
 * progress × width wide in fgColor. setRatio stores the target and colours and resets progress to
 * 0, so only the background shows. startAni then animates progress from 0 to ratio, invalidating
 * on every frame. Call setRatio before startAni, since the animator reads ratio when it starts.
 */
package com.dorromex.shipper.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向占比条：底色铺满，前景按 ratio（0–1）的宽度画出，startAni 时从 0 长到该宽度。
 */
public class HorRatioView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float ratio;
    /**
     * The fraction currently drawn. It stays 0 until startAni runs.
     */
    private float progress;
    private int bgColor;
    private int fgColor;

    public HorRatioView(Context context) {
        super(context);
    }

    public HorRatioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This only prepares the bar and does not animate. The foreground stays hidden until startAni
     * is called.
     */
    public void setRatio(float ratio, int bgColor, int fgColor) {
        this.ratio = ratio;
        this.bgColor = bgColor;
        this.fgColor = fgColor;
        progress = 0;
        invalidate();
    }

    /**
     * Example: with ratio 0.4 and a 300 px wide view, the foreground grows from 0 to 120 px over
     * the given duration.
     */
    public void startAni(long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, ratio);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives both the background and the foreground semicircular
        // ends.
        float r = getHeight() / 2f;
        paint.setColor(bgColor);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(fgColor);
        rect.set(0, 0, getWidth() * progress, getHeight());
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
