/*
 * Fits the drawable with a hand-built matrix rather than a stock scale type. The matrix is rebuilt
 * when the view's bounds change and when a new image is set, but only once a first layout has
 * given the view a size.
 */
package com.gallerix.customer.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that scales its drawable so that it covers the whole view, and keeps the point one third
 * across the image at the point one third across the view instead of centering it.
 */
public class RightAlignedImageView extends AppCompatImageView {
    private Matrix mMatrix;
    /**
     * Becomes true the first time setFrame reports changed bounds.
     */
    private boolean mHasFrame;

    public RightAlignedImageView(Context context) {
        this(context, null, 0);
    }

    public RightAlignedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public RightAlignedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mHasFrame = false;
        mMatrix = new Matrix();
        // The image matrix is used only with the matrix scale type.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(final int frameLeft, final int frameTop, final int frameRight, final int frameBottom) {
        final boolean changed = super.setFrame(frameLeft, frameTop, frameRight, frameBottom);

        if (changed) {
            mHasFrame = true;
            setupScaleMatrix(frameRight - frameLeft, frameBottom - frameTop);
        }

        return changed;
    }

    private void setupScaleMatrix(final int frameWidth, final int frameHeight) {
        // Drawable setters can run before the first layout; they return here, and setFrame redoes
        // the fit once bounds exist.
        if (!mHasFrame) {
            return;
        }

        final Drawable drawable = this.getDrawable();

        if (drawable == null) {
            return;
        }

        final Matrix m = mMatrix;

        final int drawableWidth = drawable.getIntrinsicWidth();
        final int drawableHeight = drawable.getIntrinsicHeight();
        // Taking the larger ratio makes the image cover the view and crop one axis. Example: a
        // 300x600 view with a 200x200 drawable gives max(3, 1.5) = 3.
        float scale = Math.max((float) frameHeight / (float) drawableHeight, (float) frameWidth / (float) drawableWidth);

        // Tracing the example: drawable x = 200/3 moves to 0, stays 0 after scaling, then shifts
        // to 300/3 = 100, one third across the view, so the image spans -100 to 500. The vertical
        // offset stays 0, so the top edge is pinned and any extra height is cut at the bottom.
        m.setTranslate(-(drawableWidth) / 3.f, 0);  // sets
        m.postScale(scale, scale, 0, 0);            // postconcats
        m.postTranslate((frameWidth) / 3.f, 0);     // postconcats

        setImageMatrix(m);
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        super.setImageDrawable(drawable);
        setupScaleMatrix(getWidth(), getHeight());
    }

    @Override
    public void setImageResource(final int resId) {
        super.setImageResource(resId);
        setupScaleMatrix(getWidth(), getHeight());
    }

    @Override
    public void setImageURI(final Uri uri) {
        super.setImageURI(uri);
        setupScaleMatrix(getWidth(), getHeight());
    }
}
