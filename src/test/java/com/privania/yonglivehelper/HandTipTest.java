/*
 * Tests the tab reached through R.id.id_menu_tan and the MarqueeShowActivity it launches, under
 * Robolectric. The tests check that edits to the text, speed, size and colours are stored in
 * DataUtil, and that the marquee screen draws and scrolls with stored values. openTanTab builds
 * MainActivity and switches to the tab, and pick drives the colour dialog. State is shared through
 * DataUtil and the app context: one step writes a value and the next assertion reads it back.
 */
package com.privania.yonglivehelper;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privania.yonglivehelper.Activity.MainActivity;
import com.privania.yonglivehelper.Activity.MarqueeShowActivity;
import com.privania.yonglivehelper.MarqueeView.HandTipEnum;
import com.privania.yonglivehelper.Util.DataUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes drawing into a real Bitmap produce actual pixels, which the marquee
 * test counts; without it the lit-pixel count would not reflect what the view draws.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HandTipTest extends AppTestBase {

    /**
     * The order matters: agreed() runs before the activity is built, and the looper is idled after
     * setup and again after the tab switch, so pending fragment work has run before any view
     * lookup.
     */
    private ActivityController<MainActivity> openTanTab() {
        agreed();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        showTanTab(controller.get());
        return controller;
    }

    /**
     * Selecting the menu item fires the navigation listener, and idle() flushes the fragment
     * change it causes, so the tab's views can then be found through the activity.
     */
    private static void showTanTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_tan);
        idle();
    }

    /**
     * Assumes a plain ColorDrawable background; any other drawable throws ClassCastException, so a
     * changed background type fails the test rather than comparing wrong colours.
     */
    private static int colorOf(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Opens the picker from a swatch, taps swatch i, and closes it with the given button. */
    private static void pick(View swatch, int i, int button) {
        swatch.performClick();
        AlertDialog picker = latestAlert();
        // The dialog's custom view holds the swatch grid as its first child; indexes follow the
        // adapter order, for example 0 gives "#FFFFFF" and 3 gives "#4169E1" in tanTab.
        GridView swatches = (GridView) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        assertEquals(26, swatches.getAdapter().getCount());
        row(swatches, i).performClick();
        // BUTTON_POSITIVE commits the tapped swatch, and BUTTON_NEGATIVE leaves the stored colour
        // as it was, as tanTabBranches checks.
        picker.getButton(button).performClick();
        idle();
    }

    @Test
    public void tanTab() {
        MainActivity main = openTanTab().get();
        EditText text = main.findViewById(R.id.id_edit_view);
        // Defaults on a fresh install: this text, speed 8, size 150, black background, red text.
        assertEquals("欢迎来到直播间", text.getText().toString());
        text.setText("今晚八点开播");
        // No save action is needed: changing the text stores it, so the tab writes on every edit.
        assertEquals("今晚八点开播", DataUtil.getTanTextVluae(app));

        SeekBar speed = main.findViewById(R.id.seekbar_seed);
        SeekBar size = main.findViewById(R.id.seekbar_text);
        assertEquals(8, speed.getProgress());
        assertEquals(150, size.getProgress());
        speed.setProgress(12);
        size.setProgress(90);
        assertEquals(12, DataUtil.getTanSeed(app));
        assertEquals(90, DataUtil.getTanSize(app));

        View background = main.findViewById(R.id.id_bg_color);
        View foreground = main.findViewById(R.id.id_text_color);
        assertEquals(Color.BLACK, colorOf(background));
        assertEquals(Color.RED, colorOf(foreground));
        // Swatch 3 is stored as "#4169E1" and the swatch view repaints to that colour at once.
        pick(background, 3, AlertDialog.BUTTON_POSITIVE);
        assertEquals("#4169E1", DataUtil.getTanBgColor(app));
        assertEquals(Color.parseColor("#4169E1"), colorOf(background));
        pick(foreground, 0, AlertDialog.BUTTON_POSITIVE);
        assertEquals("#FFFFFF", DataUtil.getTanTextColor(app));

        GridView styles = main.findViewById(R.id.id_gridview);
        // One style row per HandTipEnum constant; row 0 is the LED style, named "LED跑马灯" and shown
        // with the tipborder5dp background.
        assertEquals(HandTipEnum.values().length, styles.getAdapter().getCount());
        View style = row(styles, 0);
        assertEquals("LED跑马灯", ((TextView) style.findViewById(R.id.id_name)).getText().toString());
        // Drawables have no value equality, so both sides are compared by the resource id they
        // were inflated from.
        assertEquals(shadowOf(app.getDrawable(R.drawable.tipborder5dp)).getCreatedFromResId(),
                shadowOf(style.findViewById(R.id.id_main_img).getBackground()).getCreatedFromResId());

        // The add button starts the marquee screen and records row 0's style, LED, in the static
        // DataUtil.mMarquee.
        click(main.getWindow().getDecorView(), R.id.bt_add);
        assertEquals(MarqueeShowActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(HandTipEnum.LED, DataUtil.mMarquee);
    }

    @Test
    public void tanTabAfterRecreation() {
        ActivityController<MainActivity> controller = openTanTab();
        // The system rebuilds the shown fragment with its no-argument constructor.
        controller.recreate();
        idle();
        // After recreation the tab is selected again. The test passes only if the rebuilt
        // fragment's add button still launches the marquee.
        showTanTab(controller.get());
        click(controller.get().getWindow().getDecorView(), R.id.bt_add);
        assertEquals(MarqueeShowActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tanTabBranches() {
        MainActivity main = openTanTab().get();
        View background = main.findViewById(R.id.id_bg_color);
        // Cancelling the picker keeps the old colour.
        pick(background, 5, AlertDialog.BUTTON_NEGATIVE);
        // "#000000" is the stored form of the default Color.BLACK, so cancelling after tapping
        // swatch 5 changed nothing.
        assertEquals("#000000", DataUtil.getTanBgColor(app));
        assertEquals(Color.BLACK, colorOf(background));

        // Clearing the text keeps the last one.
        EditText text = main.findViewById(R.id.id_edit_view);
        text.setText("上一条");
        text.setText("");
        assertEquals("上一条", DataUtil.getTanTextVluae(app));
    }

    @Test
    public void marqueeShowsTheStoredText() {
        agreed();
        DataUtil.setTanTextVluae(app, "LIVE");
        DataUtil.setTanBgColor(app, "#4169E1");
        DataUtil.setTanTextColor(app, "#ff9700");
        DataUtil.setTanSize(app, 60);
        DataUtil.setTanSeed(app, 5);
        // All values are stored before setup, so the screen sees them when it is created.
        MarqueeShowActivity marquee = Robolectric.buildActivity(MarqueeShowActivity.class).setup().get();

        assertEquals(Color.parseColor("#4169E1"), colorOf(marquee.findViewById(R.id.id_super_view)));
        View led = marquee.findViewById(R.id.id_led_view);
        // The height is 60 dp in pixels; for example, density 1.0 gives 60 px and 2.0 gives 120
        // px. The delta of 1 absorbs rounding.
        assertEquals(Math.round(60 * app.getResources().getDisplayMetrics().density), led.getMeasuredHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(led.getMeasuredWidth(), led.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        led.draw(new Canvas(bitmap));
        // Counts pixels exactly equal to the text colour; any hit shows the text was drawn in
        // "#ff9700" over the "#4169E1" board.
        int lit = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == Color.parseColor("#ff9700")) {
                    lit++;
                }
            }
        }
        assertTrue(lit > 0);

        // It scrolls left, 5 pixels a frame.
        float before = led.getTranslationX();
        // Ten 16 ms looper steps at 5 px each should move the view 10 × 5 = 50 px to the left.
        for (int frame = 0; frame < 10; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        assertEquals(before - 50, led.getTranslationX(), 0.01);

        // Back on the title bar closes it.
        ((ViewGroup) marquee.findViewById(R.id.id_title_bar)).getChildAt(0).performClick();
        assertTrue(marquee.isFinishing());
    }

    @Test
    public void marqueeClosesOnDoubleTap() {
        agreed();
        MarqueeShowActivity marquee = Robolectric.buildActivity(MarqueeShowActivity.class).setup().get();
        View board = marquee.findViewById(R.id.id_super_view);
        // The first tap only warns with a toast. The second tap lands on the LED view, not the
        // board, and still finishes, so both views share one double-tap state.
        board.performClick();
        assertEquals("再点击一次即可退出！", ShadowToast.getTextOfLatestToast());
        assertFalse(marquee.isFinishing());
        marquee.findViewById(R.id.id_led_view).performClick();
        assertTrue(marquee.isFinishing());
    }
}
