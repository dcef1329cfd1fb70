/*
 * Tests FirstActivity and its consent dialog. On first launch the dialog shows. Agreeing with the
 * box ticked clears DataUtil's first-launch flag, gives YYSDK the application context and starts
 * MainActivity. Agreeing without the tick only toasts, and cancel finishes with nothing started.
 * Once the flag is false, a launch skips the dialog and goes straight on.
 */
package com.privania.yonglivehelper;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.YYSDK;
import com.privania.yonglivehelper.AD.FirstActivity;
import com.privania.yonglivehelper.Activity.MainActivity;
import com.privania.yonglivehelper.Activity.WebViewActivity;
import com.privania.yonglivehelper.Util.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTestBase {

    private FirstActivity launch() {
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    @Test
    public void consentLeadsToMainScreen() {
        FirstActivity splash = launch();
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());

        ((CheckBox) dialog.findViewById(R.id.id_checkbox)).setChecked(true);
        click(dialog.getWindow().getDecorView(), R.id.tv_sure);

        // The first-launch flag is now false, so the next launch skips the dialog, as
        // laterLaunchGoesStraightOn checks.
        assertFalse(DataUtil.getFisrtTip(splash));
        // assertSame shows YYSDK holds the application object itself, not the splash activity.
        assertSame(app, YYSDK.getInstance().getContext());
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreementBranches() {
        FirstActivity splash = launch();
        Dialog dialog = latestDialog();

        // Back does nothing on the splash.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // The pages open titled, from the app's assets.
        click(dialog.getWindow().getDecorView(), R.id.tv_private);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The intent carries the page in extras "title" and "url". WebViewActivity shows the title
        // in title-bar child 1, loads the url into its WebView, and its child 0 goes back.
        assertEquals("《隐私政策》", page.getStringExtra("title"));
        assertEquals("file:///android_asset/private.html", page.getStringExtra("url"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        ViewGroup titleBar = web.findViewById(R.id.id_title_bar);
        assertEquals("《隐私政策》", ((TextView) titleBar.getChildAt(1)).getText().toString());
        assertEquals("file:///android_asset/private.html", shadowOf((WebView) web.findViewById(R.id.id_webview)).getLastLoadedUrl());
        titleBar.getChildAt(0).performClick();
        assertTrue(web.isFinishing());

        // Agreeing without the tick: a toast, and the dialog stays.
        click(dialog.getWindow().getDecorView(), R.id.tv_sure);
        assertEquals("请先勾选同意按钮才可继续！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The flag stays true, so the dialog will appear again on the next launch.
        assertTrue(DataUtil.getFisrtTip(splash));

        // Cancel closes the splash with nothing initialised.
        click(dialog.getWindow().getDecorView(), R.id.tv_cancel);
        assertTrue(splash.isFinishing());
        // A null context shows YYSDK was never given one on this path.
        assertNull(YYSDK.getInstance().getContext());
        assertNull(nextStarted());
    }

    @Test
    public void laterLaunchGoesStraightOn() {
        // Storing false before launch stands for a user who agreed on an earlier run.
        DataUtil.setFisrtTip(app, false);
        FirstActivity splash = launch();

        assertNull(latestDialog());
        assertSame(app, YYSDK.getInstance().getContext());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
