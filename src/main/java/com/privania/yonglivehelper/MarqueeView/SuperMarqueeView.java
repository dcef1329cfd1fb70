/*
 * A FrameLayout that moves its first child sideways by setting its translation from a repeating
 * main-thread task about every 16 ms. The task is posted when the view is attached and removed
 * when it is detached, so scrolling runs only while the view is in a window. The offset wraps, so
 * the child comes back in from the opposite edge.
 */
package com.privania.yonglivehelper.MarqueeView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Scrolls its child without end: speed pixels a frame in the set direction, 0 standing still.
 * Once the child has left one side it comes in again from the other.
 */
public class SuperMarqueeView extends FrameLayout {
    private static final long FRAME = 16;
    private DirectEnum mDirect = DirectEnum.Left;
    private int mSpeed;
    /**
     * Child's current translation in pixels, kept between frames and wrapped between minus the
     * child's width and this view's width.
     */
    private float mOffset;

    public enum DirectEnum {
        Left, Right
    }

    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            scroll();
            // Re-posts itself, so a single post keeps the loop running until removeCallbacks.
            postDelayed(this, FRAME);
        }
    };

    public SuperMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirect(DirectEnum direct) {
        mDirect = direct;
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    private void scroll() {
        // Expects at least one child; only the first is moved.
        View child = getChildAt(0);
        mOffset += mDirect == DirectEnum.Left ? -mSpeed : mSpeed;
        // Example: a 300 px child in a 1080 px view jumps to 1080 once moving left takes it past
        // -300, and to -300 once moving right takes it past 1080.
        if (mOffset < -child.getWidth()) {
            mOffset = getWidth();
        } else if (mOffset > getWidth()) {
            mOffset = -child.getWidth();
        }
        child.setTranslationX(mOffset);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(mStep, FRAME);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super so that no step runs after the view leaves its window.
        removeCallbacks(mStep);
        super.onDetachedFromWindow();
    }
}
