/*
 * Checks MainActivity on startup: the two seeded sample tips, the three-tab bottom navigation with
 * its fragments, and the grid screen reached by long-pressing the navigation bar. open builds the
 * activity and idles the looper. Whether the process is killed and whether the long-press starts
 * anything both depend on the FLAG_DEBUGGABLE bit, which debugGrid sets before opening.
 */
package com.privania.yonglivehelper;

import android.content.pm.ApplicationInfo;
import android.os.Process;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.privania.yonglivehelper.Activity.MainActivity;
import com.privania.yonglivehelper.Activity.yzliveMenuActivity001;
import com.privania.yonglivehelper.Bean.TipBean;
import com.privania.yonglivehelper.Bean.TipBeanSqlUtil;
import com.privania.yonglivehelper.Fragment.AboutActivity;
import com.privania.yonglivehelper.Fragment.HandTipFragment;
import com.privania.yonglivehelper.TiCi.TiCiFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.util.concurrent.TimeUnit;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends AppTestBase {

    private MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * The fragment now in the main frame layout shows which tab is live.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
    }

    @Test
    public void samplesAndTabs() {
        agreed();
        MainActivity main = open();
        // A release build fails the signature check and ends the process; the screen is tried
        // behind it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        open();

        // The samples come back in sort order, 1 then 2.
        List<TipBean> tips = TipBeanSqlUtil.getInstance().searchAll();
        assertEquals(2, tips.size());
        assertEquals("提词示例1", tips.get(0).getTipTitle());
        assertEquals(1, tips.get(0).getSortNum());
        assertEquals("提词示例2", tips.get(1).getTipTitle());
        assertEquals(2, tips.get(1).getSortNum());

        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        Menu menu = navigation.getMenu();
        assertEquals("提词", menu.getItem(0).getTitle());
        assertEquals("弹幕", menu.getItem(1).getTitle());
        assertEquals("设置", menu.getItem(2).getTitle());
        assertEquals(LabelVisibilityMode.LABEL_VISIBILITY_LABELED, navigation.getLabelVisibilityMode());
        // The first tab, 提词, is selected on start and shows TiCiFragment.
        assertEquals(R.id.id_menu_tici, navigation.getSelectedItemId());
        assertTrue(shown(main) instanceof TiCiFragment);

        navigation.setSelectedItemId(R.id.id_menu_tan);
        idle();
        assertTrue(shown(main) instanceof HandTipFragment);

        navigation.setSelectedItemId(R.id.id_menu_setting);
        idle();
        assertTrue(shown(main) instanceof AboutActivity);
        assertEquals("版本 1.0", ((TextView) main.findViewById(R.id.id_version)).getText().toString());

        // A release build has no debug grid behind the bottom bar.
        navigation.performLongClick();
        // A null from nextStarted means the long-press started no activity.
        assertNull(nextStarted());
    }

    @Test
    public void debugGrid() {
        agreed();
        // Setting the flag before open makes the app behave as a debug build: the process is not
        // killed and the long-press opens the grid.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        MainActivity main = open();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        main.findViewById(R.id.navigation).performLongClick();
        assertEquals(yzliveMenuActivity001.class.getName(), nextStarted().getComponent().getClassName());

        yzliveMenuActivity001 grid = Robolectric.buildActivity(yzliveMenuActivity001.class).setup().get();
        GridView cells = grid.findViewById(R.id.id_gridview);
        // 233 cells with one-based labels: position 32 reads "这是当前第33个", and a click rewrites the
        // same label to "点击当前33个".
        assertEquals(233, cells.getAdapter().getCount());
        View cell = row(cells, 32);
        TextView label = cell.findViewById(R.id.id_title);
        assertEquals("这是当前第33个", label.getText().toString());
        cell.performClick();
        assertEquals("点击当前33个", label.getText().toString());

        // The menu button finishes only after a delay: the screen is still open right after the
        // click and finishing once the looper advances 200 ms.
        click(grid.getWindow().getDecorView(), R.id.id_menu);
        assertFalse(grid.isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(grid.isFinishing());

        yzliveMenuActivity001 again = Robolectric.buildActivity(yzliveMenuActivity001.class).setup().get();
        click(again.getWindow().getDecorView(), R.id.id_back);
        assertTrue(again.isFinishing());
    }
}
