// Stand-in for the ad network's SDK, which is not rebuilt here: it shows no ad and reports the
// end at once. HOST is where the agreement pages are: the app ships them as assets.
package com.privania.yonglivehelper.AD;

import android.app.Activity;

public class ADSDK {
    public static final String HOST = "file:///android_asset";
    private static final ADSDK ourInstance = new ADSDK();

    public interface OnADFinishListener {
        void result(boolean skip);
    }

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public void showAD(Activity activity, boolean isSplash, OnADFinishListener listener) {
        listener.result(true);
    }
}
