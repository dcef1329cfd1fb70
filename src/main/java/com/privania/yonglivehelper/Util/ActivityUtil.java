/*
 * Starts an activity of the given class, adding FLAG_ACTIVITY_NEW_TASK when the context is the
 * MyApp application rather than an activity.
 */
package com.privania.yonglivehelper.Util;

import android.content.Context;
import android.content.Intent;

import com.privania.yonglivehelper.App.MyApp;

public class ActivityUtil {
    public static void skipActivity(Context ctx, Class<?> c) {
        Intent intent = new Intent(ctx, c);
        if (ctx instanceof MyApp)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
