/*
 * Base for Robolectric tests that clears app-wide singletons through reflection before each test,
 * so one test's database, floating window or library state does not carry into the next. It also
 * offers shared helpers to run the main looper, read the next started Intent, build a list row
 * through its adapter, fetch the latest dialog and click a view by id.
 */
package com.privania.yonglivehelper;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.privania.yonglivehelper.App.MyApp;
import com.privania.yonglivehelper.Bean.TipBeanSqlUtil;
import com.privania.yonglivehelper.MarqueeView.FloatTipView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test starts as a new install would: the app's singletons, which live as long as the
 * process, are cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;

    @Before
    public void newInstall() throws Exception {
        // Static fields outlive a single test in the same process, which is why they are cleared
        // below.
        app = RuntimeEnvironment.getApplication();
        // The owner is null because sInstance is static; the next getInstance opens the database
        // again.
        clear(TipBeanSqlUtil.class, null, "sInstance");
        // FloatTipView's instance is kept, but its window manager and view are cleared.
        clear(FloatTipView.class, FloatTipView.getInstance(), "mWindowManager");
        clear(FloatTipView.class, FloatTipView.getInstance(), "mView");
        clear(YYSDK.class, YYSDK.getInstance(), "mApplication");
        clear(YYPerUtils.class, null, "sContext");
    }

    /**
     * getDeclaredField finds only fields declared on that exact class; a renamed field makes every
     * test fail here with NoSuchFieldException.
     */
    private static void clear(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, null);
    }

    /** The app after consent, as the splash leaves it. */
    protected void agreed() {
        // Runs the library setup that follows consent; it needs MyApp's instance, which
        // Robolectric's application creation sets.
        MyApp.getInstance().init();
    }

    protected static void idle() {
        // Runs every task already queued on the main looper, such as posted UI work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Row i of a list, built by its adapter as the list would build it. */
    protected static View row(AdapterView<?> list, int i) {
        // A null convertView makes the adapter build a fresh row.
        return list.getAdapter().getView(i, null, list);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static AlertDialog latestAlert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
    }
}
