/*
 * An ImageView that clips its drawing to a rounded rectangle. The constructor fixes the
 * density-scaled radius, onSizeChanged rebuilds the clip path for each new size, and onDraw clips
 * the canvas with that path around the normal image drawing.
 */
package com.easy.clean.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆角图片: 按圆角矩形裁剪后再画图片
 */
public class RoundImageView extends AppCompatImageView {

    // 圆角半径 8dp
    private static final float RADIUS_DP = 8f;

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converted to pixels once, so at density 3.0 the radius is 24px.
        mRadius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        mRect.set(0, 0, w, h);
        // 半径不超过短边的一半
        float radius = Math.min(mRadius, Math.min(w, h) / 2f);
        mClipPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first size change the path is empty, so the image draws unclipped.
        if (mClipPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // restoreToCount undoes the clip after this draw, so later drawing on the same canvas is
        // not clipped.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
