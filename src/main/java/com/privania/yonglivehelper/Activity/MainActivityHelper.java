/*
 * Holds one static helper that sets up a BottomNavigationView so all item labels always show and
 * the selected item does not slide sideways.
 */
package com.privania.yonglivehelper.Activity;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

public class MainActivityHelper {
    /**
     * Every item keeps its label and none shifts.
     */
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
