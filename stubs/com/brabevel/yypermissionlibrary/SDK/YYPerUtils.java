// Stand-in for the maker's yypermissionlibrary (not served by any registry): the overlay
// permission, asked of the system for the application handed to init.
package com.brabevel.yypermissionlibrary.SDK;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class YYPerUtils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }

    public static boolean hasOp() {
        return Settings.canDrawOverlays(sContext);
    }

    public static void openOp() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + sContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sContext.startActivity(intent);
    }
}
