package com.privania.yonglivehelper.MarqueeView;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.privania.yonglivehelper.App.MyApp;

public class FloatTipView {
    private static final FloatTipView ourInstance = new FloatTipView();
    private Handler mHandler;
    private WindowManager.LayoutParams mParams;
    private Runnable mR;
    private View mView;
    private WindowManager mWindowManager;

    public static FloatTipView getInstance() {
        return ourInstance;
    }

    private FloatTipView() {
    }

    /**
     * Adds the shared tip view as a full-screen overlay, at most once. mWindowManager is set
     * before addView, so later calls return early even if the add failed.
     */
    public void initView(Context act) {
        try {
            if (this.mWindowManager != null) {
                return;
            }
            this.mWindowManager = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
            this.mView = MyApp.getInstance().getTipView();
            this.mParams = new WindowManager.LayoutParams();
            // The overlay does not take key focus, and it keeps the screen on while shown.
            this.mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            // Translucent, so the view can have see-through areas.
            this.mParams.format = PixelFormat.TRANSLUCENT;
            // API 26+ needs TYPE_APPLICATION_OVERLAY for overlays. Older versions use
            // TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                this.mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            // With x and y at 0, the overlay is anchored at the top-left corner.
            this.mParams.gravity = Gravity.TOP | Gravity.START;
            this.mParams.x = 0;
            this.mParams.y = 0;
            // The overlay covers the whole screen.
            this.mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            this.mParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            this.mWindowManager.addView(this.mView, this.mParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the view visible and refreshes its content. This does nothing until initView has
     * succeeded.
     */
    public void show(Context activity) {
        try {
            if (this.mView != null) {
                this.mView.setVisibility(View.VISIBLE);
                MyApp.getInstance().updateDetail();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the view to GONE instead of removing it, so show can reuse it.
     */
    public void hide() {
        try {
            if (this.mView != null) {
                this.mView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isScreenPortrait(Context context) {
        // Undefined orientation counts as portrait.
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Falls back to 24dp in pixels when the system resource is missing. For example, at density
     * 3.0 this gives 72 px.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, Resources.getSystem().getDisplayMetrics());
    }
}
