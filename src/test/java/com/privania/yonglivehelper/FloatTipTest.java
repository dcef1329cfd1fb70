/*
 * Tests the floating tip launched from the tip list on the main screen. With overlay permission,
 * tapping a row's float button adds the shared tip view to the window manager once and shows that
 * row's text; its inner box can be dragged and resized, and close hides it. Floating a second row
 * reuses the same window. Without permission, the tap shows a toast and opens the system overlay
 * settings for this package, and the tip view stays detached.
 */
package com.privania.yonglivehelper;

import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.yydrapviewlibrary.YYDrapView;
import com.privania.yonglivehelper.Activity.MainActivity;
import com.privania.yonglivehelper.App.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FloatTipTest extends AppTestBase {

    /**
     * agreed() runs before the activity starts so the libraries are set up; idle lets the
     * activity's posted work finish.
     */
    private GridView openTiCiTab() {
        agreed();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main.findViewById(R.id.id_gridview);
    }

    /**
     * Both events use the same time; the move's offset from the down point at (10, 10) is what
     * matters.
     */
    private static void drag(View view, int dx, int dy) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        idle();
    }

    /**
     * Counts how often tipView is in the window manager's views, so adding it twice would show as
     * 2.
     */
    private static int overlays(WindowManager windowManager, View tipView) {
        return Collections.frequency(((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews(), tipView);
    }

    private static String text(View tipView, int id) {
        return ((TextView) tipView.findViewById(id)).getText().toString();
    }

    @Test
    public void floatsTheTip() {
        // Set before the click, since the permission is checked when the float button is tapped.
        ShadowSettings.setCanDrawOverlays(true);
        GridView grid = openTiCiTab();
        click(row(grid, 0), R.id.bt_float);
        idle();

        WindowManager windowManager = (WindowManager) app.getSystemService(WindowManager.class);
        // The view MyApp builds once, the same object that was added to the window.
        View tipView = MyApp.getInstance().getTipView();
        assertEquals(1, overlays(windowManager, tipView));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) tipView.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(View.VISIBLE, tipView.getVisibility());
        assertEquals("提词示例1", text(tipView, R.id.id_title));

        // A drag moves the box, and the screen's edge holds it.
        View box = tipView.findViewById(R.id.id_drap_view);
        drag(box, 5, 7);
        // Example: a drag of (5, 7) from (10, 10) sets the margins to 5 and 7.
        assertEquals(5, ((RelativeLayout.LayoutParams) box.getLayoutParams()).leftMargin);
        assertEquals(7, ((RelativeLayout.LayoutParams) box.getLayoutParams()).topMargin);
        drag(box, -500, 0);
        // This move would take the left margin from 5 to -495; the screen edge holds it at 0.
        assertEquals(0, ((RelativeLayout.LayoutParams) box.getLayoutParams()).leftMargin);

        // In resize mode the box grows by the finger's travel from where it went down.
        ((YYDrapView) box).enAbleScale(true);
        int height = box.getHeight();
        long now = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Moves to y 30 and then 50 from a down at y 10 add 40 in all, not 20 plus 40, because
        // growth is measured from the down point.
        for (int y : new int[] {30, 50}) {
            box.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y, 0));
            idle();
        }
        assertEquals(height + 40, box.getHeight());

        click(tipView, R.id.id_close);
        // Close hides the view with GONE rather than removing it from the window.
        assertEquals(View.GONE, tipView.getVisibility());

        // Floating another tip shows it in the same window.
        click(row(grid, 1), R.id.bt_float);
        idle();
        // Still one entry: the view is not added a second time.
        assertEquals(1, overlays(windowManager, tipView));
        assertEquals(View.VISIBLE, tipView.getVisibility());
        assertEquals("提词示例2", text(tipView, R.id.id_title));
        assertTrue(text(tipView, R.id.id_detail).startsWith("这是一款专为直播创作者"));
    }

    @Test
    public void refusedPermissionOpensSettings() {
        ShadowSettings.setCanDrawOverlays(false);
        click(row(openTiCiTab(), 0), R.id.bt_float);

        assertEquals("请先打开悬浮权限！", ShadowToast.getTextOfLatestToast());
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The settings Intent targets this package through a package: URI.
        assertEquals("package:com.privania.yonglivehelper", settings.getDataString());
        // The tip view exists but was never added to a window.
        assertFalse(MyApp.getInstance().getTipView().isAttachedToWindow());
    }
}
