/*
 * Reads and writes app settings in one private SharedPreferences file, each under its own key with
 * a default returned when nothing is stored, and holds static fields for the tip now shown. Every
 * setter writes with apply, so the next read sees the change at once while the disk write happens
 * later. The ScreenEnum overloads ignore their screen argument and return the same value as the
 * plain getter. nowTitle and nowDetail are not stored, so they are lost when the process ends.
 */
package com.privania.yonglivehelper.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.privania.yonglivehelper.MarqueeView.HandTipEnum;
import com.privania.yonglivehelper.MarqueeView.ScreenEnum;

/**
 * The app's settings in SharedPreferences, and the tip that the prompter screens show. The getters
 * that take a ScreenEnum read what the plain setters write.
 */
public class DataUtil {
    private static final String NAME = "DataUtil";
    /**
     * These key strings are the names under which values are saved; changing one would lose values
     * already stored under it.
     */
    private static final String FIRST_TIP = "fisrtTip";
    private static final String FIRST = "fisrt";
    private static final String TAN_TEXT = "tanTextVluae";
    private static final String TAN_BG_COLOR = "tanBgColor";
    private static final String TAN_TEXT_COLOR = "tanTextColor";
    private static final String TAN_SIZE = "tanSize";
    private static final String TAN_SEED = "tanSeed";
    private static final String CHOSE_TIP_ENUM = "choseTipEnum";
    private static final String KEY_VIBRATE = "keyVibrate";
    private static final String KEY_SOUND = "keySound";

    /**
     * The tip that MyApp.updateDetail and ProTiCiActivity display; set in memory only.
     */
    public static String nowTitle;
    public static String nowDetail;
    public static HandTipEnum mMarquee;

    /**
     * Every accessor goes through this one file named by NAME.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory copy at once and writes to disk in the background.
        sp(context).edit().putBoolean(key, value).apply();
    }

    private static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    private static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * True until the user agrees to the terms.
     */
    public static boolean getFisrtTip(Context context) {
        return sp(context).getBoolean(FIRST_TIP, true);
    }

    public static void setFisrtTip(Context context, boolean value) {
        putBoolean(context, FIRST_TIP, value);
    }

    /**
     * True until the sample tips have been added.
     */
    public static boolean getFisrt(Context context) {
        return sp(context).getBoolean(FIRST, true);
    }

    public static void setFisrt(Context context, boolean value) {
        putBoolean(context, FIRST, value);
    }

    public static String getTanTextVluae(Context context) {
        return sp(context).getString(TAN_TEXT, "欢迎来到直播间");
    }

    /**
     * The screen argument is unused; every screen shares one stored value.
     */
    public static String getTanTextVluae(Context context, ScreenEnum screenEnum) {
        return getTanTextVluae(context);
    }

    public static void setTanTextVluae(Context context, String value) {
        putString(context, TAN_TEXT, value);
    }

    public static String getTanBgColor(Context context) {
        return sp(context).getString(TAN_BG_COLOR, "#000000");
    }

    public static String getTanBgColor(Context context, ScreenEnum screenEnum) {
        return getTanBgColor(context);
    }

    public static void setTanBgColor(Context context, String value) {
        putString(context, TAN_BG_COLOR, value);
    }

    public static String getTanTextColor(Context context) {
        return sp(context).getString(TAN_TEXT_COLOR, "#ff0000");
    }

    public static String getTanTextColor(Context context, ScreenEnum screenEnum) {
        return getTanTextColor(context);
    }

    public static void setTanTextColor(Context context, String value) {
        putString(context, TAN_TEXT_COLOR, value);
    }

    /**
     * The LED text's height in dp.
     */
    public static int getTanSize(Context context) {
        // 150 dp when never set.
        return sp(context).getInt(TAN_SIZE, 150);
    }

    public static int getTanSize(Context context, ScreenEnum screenEnum) {
        return getTanSize(context);
    }

    public static void setTanSize(Context context, int value) {
        putInt(context, TAN_SIZE, value);
    }

    /**
     * How far the marquee moves each frame, in pixels.
     */
    public static int getTanSeed(Context context) {
        // 8 pixels per frame when never set.
        return sp(context).getInt(TAN_SEED, 8);
    }

    public static void setTanSeed(Context context, int value) {
        putInt(context, TAN_SEED, value);
    }

    public static HandTipEnum getChoseTipEnum(Context context) {
        // With nothing stored this gives LED; a stored name that matches no constant makes valueOf
        // throw IllegalArgumentException.
        return HandTipEnum.valueOf(sp(context).getString(CHOSE_TIP_ENUM, HandTipEnum.LED.name()));
    }

    public static void setChoseTipEnum(Context context, HandTipEnum handTipEnum) {
        // Stores the constant's name, which getChoseTipEnum turns back with valueOf.
        putString(context, CHOSE_TIP_ENUM, handTipEnum.name());
    }

    /**
     * Both flags default to false when never stored.
     */
    public static boolean getKeyVibrate(Context context) {
        return sp(context).getBoolean(KEY_VIBRATE, false);
    }

    public static boolean getKeySound(Context context) {
        return sp(context).getBoolean(KEY_SOUND, false);
    }
}
