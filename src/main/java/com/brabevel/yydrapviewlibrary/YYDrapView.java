/*
 * Lets the user move or resize this layout with one finger, depending on the flag set through
 * enAbleScale. Moving shifts its RelativeLayout margins by the finger's raw screen movement and
 * keeps the view inside the screen area below the status bar. Resizing changes width and height by
 * the finger's offset from the down point, never going below the minimums read from XML. Each move
 * reports the new values to the listener, and the public setters apply the same limits from code.
 */
package com.brabevel.yydrapviewlibrary;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class YYDrapView extends RelativeLayout {
    private float mDownX;
    private float mDownY;
    private int mDownWidth;
    private int mDownHeight;
    private boolean mIsScale;
    /**
     * Raw screen position of the previous event. The drag branch moves by the difference, and
     * every event refreshes it, the down event included, so the first move is measured from the
     * down point.
     */
    private int mLastX;
    private int mLastY;
    private OnDrapListener mOnDrapListener;
    /**
     * Screen size in pixels and status bar height are set only in the attribute constructor and
     * bound the margins. The single-argument constructor leaves them at 0.
     */
    private int mScreenHeight;
    private int mScreenWidth;
    private int mStatusBarHeight;
    /**
     * Smallest width and height in pixels that a resize or setSize may produce; they stay 0 unless
     * the attribute constructor reads them.
     */
    private int mMinWidth = 0;
    private int mMinHeight = 0;

    /**
     * Receives the left and top margins and the layout-param width and height as they were set, so
     * a width never changed by a resize may still be a layout constant such as MATCH_PARENT.
     */
    public interface OnDrapListener {
        void result(int left, int top, int width, int height);
    }

    public YYDrapView(Context context) {
        super(context);
    }

    public YYDrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.mScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
        this.mStatusBarHeight = getStatusBarHeight(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.YYDrapView);
        // Read as plain integers with a default of 100 and used as pixels, with no unit
        // conversion.
        this.mMinWidth = typedArray.getInteger(R.styleable.YYDrapView_drap_min_width, 100);
        this.mMinHeight = typedArray.getInteger(R.styleable.YYDrapView_drap_min_height, 100);
        typedArray.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        // Other actions only update the last raw position.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stores the touch point in view coordinates and the size, which the resize
                // branch measures from.
                this.mDownX = event.getX();
                this.mDownY = event.getY();
                this.mDownWidth = getWidth();
                this.mDownHeight = getHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d("YYDrapView", "mIsScale:" + this.mIsScale);
                if (!this.mIsScale) {
                    int dx = rawX - this.mLastX;
                    int dy = rawY - this.mLastY;
                    // Requires the parent to be a RelativeLayout, because any other params type
                    // makes this cast throw.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                    // The new margin starts from the current laid-out position plus the raw finger
                    // movement, not from the old margin.
                    layoutParams.leftMargin = getLeft() + dx;
                    layoutParams.topMargin = getTop() + dy;
                    if (layoutParams.leftMargin <= 0) {
                        layoutParams.leftMargin = 0;
                    }
                    // Keeps the right edge on screen: with a screen width of 1080 and a view width
                    // of 300, the left margin stops at 780.
                    if (layoutParams.leftMargin >= this.mScreenWidth - getWidth()) {
                        layoutParams.leftMargin = this.mScreenWidth - getWidth();
                    }
                    if (layoutParams.topMargin <= 0) {
                        layoutParams.topMargin = 0;
                    }
                    // The usable height excludes the status bar: with a height of 1920, a status
                    // bar of 72 and a view of 200, the top margin stops at 1648.
                    if (layoutParams.topMargin >= (this.mScreenHeight - this.mStatusBarHeight) - getHeight()) {
                        layoutParams.topMargin = (this.mScreenHeight - this.mStatusBarHeight) - getHeight();
                    }
                    if (this.mOnDrapListener != null) {
                        this.mOnDrapListener.result(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.width, layoutParams.height);
                    }
                    // The params object was changed in place, so a layout request is enough to
                    // apply it.
                    requestLayout();
                    break;
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                    // Widens the view at the down event by the finger's offset from the down
                    // point. For example, width 300, down at x 250, now at x 270 gives 320.
                    layoutParams.width = (int) (this.mDownWidth + (event.getX() - this.mDownX));
                    layoutParams.height = (int) (this.mDownHeight + (event.getY() - this.mDownY));
                    // A shrink stops at the minimum: with a minimum of 100, a down width of 300
                    // and a 250-pixel pull to the left, the width comes out at 50 and is raised to
                    // 100.
                    if (layoutParams.width <= this.mMinWidth) {
                        layoutParams.width = this.mMinWidth;
                    }
                    if (layoutParams.height <= this.mMinHeight) {
                        layoutParams.height = this.mMinHeight;
                    }
                    if (this.mOnDrapListener != null) {
                        this.mOnDrapListener.result(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.width, layoutParams.height);
                    }
                    // Margins are left as they were, so the top-left corner stays put and only the
                    // size changes.
                    setLayoutParams(layoutParams);
                    break;
                }
            default:
                break;
        }
        this.mLastX = rawX;
        this.mLastY = rawY;
        return true;
    }

    public void setOnDrapListener(OnDrapListener onDrapListener) {
        this.mOnDrapListener = onDrapListener;
    }

    /**
     * Looks up the platform's status bar dimension by name. If the id is not found, it falls back
     * to 24dp converted with the system display density.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Sets width and height from code under the same minimums as a resize; the position is not
     * touched and the listener is not called.
     */
    public void setSize(int width, int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        if (layoutParams.width <= this.mMinWidth) {
            layoutParams.width = this.mMinWidth;
        }
        if (layoutParams.height <= this.mMinHeight) {
            layoutParams.height = this.mMinHeight;
        }
        setLayoutParams(layoutParams);
    }

    /**
     * Clamps the margins the same way a drag does, against the view's current laid-out width and
     * height.
     */
    public void setLocation(int leftMargin, int topMargin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        if (layoutParams.leftMargin <= 0) {
            layoutParams.leftMargin = 0;
        }
        if (layoutParams.leftMargin >= this.mScreenWidth - getWidth()) {
            layoutParams.leftMargin = this.mScreenWidth - getWidth();
        }
        if (layoutParams.topMargin <= 0) {
            layoutParams.topMargin = 0;
        }
        if (layoutParams.topMargin >= (this.mScreenHeight - this.mStatusBarHeight) - getHeight()) {
            layoutParams.topMargin = (this.mScreenHeight - this.mStatusBarHeight) - getHeight();
        }
        requestLayout();
    }

    /**
     * Applies size and position now and again after 10 ms. The first pass clamps the margins with
     * getWidth and getHeight, which still hold the old size until layout runs, and the repeat
     * clamps them with the new size.
     */
    public void setLocationAndSize(final int leftMargin, final int topMargin, final int widht, final int height) {
        setMethod(leftMargin, topMargin, widht, height);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                YYDrapView.this.setMethod(leftMargin, topMargin, widht, height);
            }
        }, 10L);
    }

    private void setMethod(int leftMargin, int topMargin, int width, int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        if (layoutParams.width <= this.mMinWidth) {
            layoutParams.width = this.mMinWidth;
        }
        if (layoutParams.height <= this.mMinHeight) {
            layoutParams.height = this.mMinHeight;
        }
        setLayoutParams(layoutParams);
        // The margins are written onto the same params object already passed to setLayoutParams,
        // and the requestLayout below applies them.
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        if (layoutParams.leftMargin <= 0) {
            layoutParams.leftMargin = 0;
        }
        if (layoutParams.leftMargin >= this.mScreenWidth - getWidth()) {
            layoutParams.leftMargin = this.mScreenWidth - getWidth();
        }
        if (layoutParams.topMargin <= 0) {
            layoutParams.topMargin = 0;
        }
        if (layoutParams.topMargin >= (this.mScreenHeight - this.mStatusBarHeight) - getHeight()) {
            layoutParams.topMargin = (this.mScreenHeight - this.mStatusBarHeight) - getHeight();
        }
        requestLayout();
    }

    /**
     * True selects resizing and false selects dragging. The flag is read on every move, so a
     * change takes effect in the middle of a gesture.
     */
    public void enAbleScale(boolean isScale) {
        this.mIsScale = isScale;
    }
}
