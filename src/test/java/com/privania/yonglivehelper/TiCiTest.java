/*
 * Tests the prompter tab that MainActivity shows first: the tip grid backed by TipBeanSqlUtil,
 * search with highlighting, the add dialog, delete confirmation, the edit screen, and the portrait
 * and landscape prompter screens. openTiCiTab runs before each test, so every test starts with the
 * two seeded samples on screen. The helpers read the live grid through mMain. Adds and deletes
 * from the tab show at once, while database changes made elsewhere show only after the activity
 * resumes.
 */
package com.privania.yonglivehelper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.privania.yonglivehelper.Activity.EditActivity;
import com.privania.yonglivehelper.Activity.MainActivity;
import com.privania.yonglivehelper.Bean.TipBean;
import com.privania.yonglivehelper.Bean.TipBeanSqlUtil;
import com.privania.yonglivehelper.TiCi.LanTiCiActivity;
import com.privania.yonglivehelper.TiCi.ProTiCiActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TiCiTest extends AppTestBase {
    /**
     * Kept so tests can pause and resume the activity, which reloads the list from the database.
     */
    private ActivityController<MainActivity> mController;
    private MainActivity mMain;

    @Before
    public void openTiCiTab() {
        agreed();
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mMain = mController.get();
        idle();
    }

    private GridView grid() {
        return mMain.findViewById(R.id.id_gridview);
    }

    /**
     * Reads the rendered title text of grid row i.
     */
    private String title(int i) {
        return ((TextView) row(grid(), i).findViewById(R.id.id_title)).getText().toString();
    }

    /**
     * Filtering follows each text change, so no submit action is needed.
     */
    private void search(String text) {
        ((EditText) mMain.findViewById(R.id.id_search_view)).setText(text);
    }

    /**
     * Submits whatever is given, including an empty title, and returns the dialog for assertions
     * made after the confirm click.
     */
    private Dialog addDialog(String title, String text) {
        click(mMain.getWindow().getDecorView(), R.id.bt_add);
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.editText_name)).setText(title);
        ((EditText) dialog.findViewById(R.id.editText_detail)).setText(text);
        click(dialog.getWindow().getDecorView(), R.id.tv_sure);
        return dialog;
    }

    @Test
    public void listSearchAddDelete() {
        assertEquals(2, grid().getAdapter().getCount());
        assertEquals("提词示例1", title(0));
        assertEquals(View.GONE, mMain.findViewById(R.id.id_empty).getVisibility());

        search("示例2");
        assertEquals(1, grid().getAdapter().getCount());
        // A matched title is Spanned with one opaque red ForegroundColorSpan starting at the
        // match; "示例2" sits at index 2 of "提词示例2".
        Spanned shown = (Spanned) ((TextView) row(grid(), 0).findViewById(R.id.id_title)).getText();
        assertEquals("提词示例2", shown.toString());
        ForegroundColorSpan red = shown.getSpans(0, shown.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFFFF0000, red.getForegroundColor());
        assertEquals(2, shown.getSpanStart(red));
        search("尊敬");
        assertEquals("提词示例1", title(0));
        search("");

        Dialog dialog = addDialog("新提词", "新内容");
        assertEquals("添加提词", ((TextView) dialog.findViewById(R.id.id_title)).getText().toString());
        assertFalse(dialog.isShowing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, grid().getAdapter().getCount());
        assertEquals("新提词", title(2));
        // A new tip gets the next sort number, 3, and appears after the two samples.
        assertEquals(3, TipBeanSqlUtil.getInstance().searchAll().get(2).getSortNum());

        // Delete asks first; only the positive button removes the tip from the database and the
        // grid.
        click(row(grid(), 0), R.id.bt_del);
        AlertDialog ask = latestAlert();
        assertEquals("删除提词", shadowOf(ask).getTitle().toString());
        assertEquals("确定要删除这条提词吗？", shadowOf(ask).getMessage().toString());
        assertEquals("取消", ask.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, grid().getAdapter().getCount());
        assertEquals("提词示例2", title(0));
        assertEquals(2, TipBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void listBranches() {
        // An empty title adds nothing.
        addDialog("", "只有内容");
        assertEquals(2, TipBeanSqlUtil.getInstance().searchAll().size());
        assertEquals(2, grid().getAdapter().getCount());

        // Clearing the search restores the whole list, without highlight.
        search("示例1");
        assertEquals(1, grid().getAdapter().getCount());
        search("");
        assertEquals(2, grid().getAdapter().getCount());
        // Once the search is cleared, titles are plain text again, not Spanned.
        assertFalse(((TextView) row(grid(), 0).findViewById(R.id.id_title)).getText() instanceof Spanned);

        // Cancelling a delete keeps the tip.
        click(row(grid(), 0), R.id.bt_del);
        latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, grid().getAdapter().getCount());

        // With no tips the empty view shows.
        for (TipBean tip : TipBeanSqlUtil.getInstance().searchAll()) {
            TipBeanSqlUtil.getInstance().delByID(tip.getTipID());
        }
        // Tips deleted straight from the database stay on screen until pause and resume reload the
        // list.
        mController.pause().resume();
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.id_empty).getVisibility());
    }

    @Test
    public void editTip() {
        click(row(grid(), 1), R.id.bt_more);
        Intent intent = nextStarted();
        TipBean before = TipBeanSqlUtil.getInstance().searchAll().get(1);
        // The edit intent carries the tip's id as the string extra "tipID".
        assertEquals(before.getTipID(), intent.getStringExtra("tipID"));

        EditActivity cancelled = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        assertEquals("提词示例2", ((EditText) cancelled.findViewById(R.id.editText_name)).getText().toString());
        ((EditText) cancelled.findViewById(R.id.editText_name)).setText("不保存");
        // Cancel finishes without writing, so the typed title is discarded.
        click(cancelled.getWindow().getDecorView(), R.id.tv_cancel);
        assertTrue(cancelled.isFinishing());
        assertEquals("提词示例2", TipBeanSqlUtil.getInstance().searchByID(before.getTipID()).getTipTitle());

        // Main is paused first so its later resume reloads the list; saving keeps the tip's sort
        // number.
        mController.pause();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.editText_name)).setText("改过的标题");
        ((EditText) edit.findViewById(R.id.editText_detail)).setText("改过的内容");
        click(edit.getWindow().getDecorView(), R.id.tv_sure);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        TipBean after = TipBeanSqlUtil.getInstance().searchByID(before.getTipID());
        assertEquals("改过的内容", after.getTipDetail());
        assertEquals(before.getSortNum(), after.getSortNum());
        mController.resume();
        assertEquals("改过的标题", title(1));

        // Without an id the screen creates a new tip.
        EditActivity create = Robolectric.buildActivity(EditActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.editText_name)).setText("另一个");
        click(create.getWindow().getDecorView(), R.id.tv_sure);
        List<TipBean> tips = TipBeanSqlUtil.getInstance().searchAll();
        assertEquals(3, tips.size());
        assertEquals("另一个", tips.get(2).getTipTitle());
    }

    /**
     * Reads the screen orientation the manifest declares for that activity.
     */
    private int orientation(Class<?> screen) throws Exception {
        return app.getPackageManager().getActivityInfo(new ComponentName(app, screen), 0).screenOrientation;
    }

    @Test
    public void prompterScreens() throws Exception {
        TipBean tip = TipBeanSqlUtil.getInstance().searchAll().get(0);
        // A plain row click opens the portrait screen, while the row's bt_lan button opens the
        // landscape one for that row.
        row(grid(), 0).performClick();
        Intent portrait = nextStarted();
        assertEquals(ProTiCiActivity.class.getName(), portrait.getComponent().getClassName());
        ProTiCiActivity pro = Robolectric.buildActivity(ProTiCiActivity.class, portrait).setup().get();
        assertEquals(tip.getTipTitle(), ((TextView) pro.findViewById(R.id.id_title)).getText().toString());
        assertEquals(tip.getTipDetail(), ((TextView) pro.findViewById(R.id.id_detail)).getText().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, orientation(ProTiCiActivity.class));

        click(row(grid(), 1), R.id.bt_lan);
        Intent landscape = nextStarted();
        assertEquals(LanTiCiActivity.class.getName(), landscape.getComponent().getClassName());
        LanTiCiActivity lan = Robolectric.buildActivity(LanTiCiActivity.class, landscape).setup().get();
        assertEquals("提词示例2", ((TextView) lan.findViewById(R.id.id_title)).getText().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, orientation(LanTiCiActivity.class));
        // Each action started exactly one activity; none is left queued.
        assertNull(nextStarted());
    }
}
