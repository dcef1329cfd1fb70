// Stand-in for the maker's yyviewsdklibrary (not served by any registry): each call shows its
// text as a Toast over the application handed to YYSDK.init.
package com.brabevel.yyviewsdklibrary.Dialog.util;

import android.widget.Toast;

import com.brabevel.yyviewsdklibrary.YYSDK;

public class ToastUtil {
    public static void success(String text) {
        show(text);
    }

    public static void warning(String text) {
        show(text);
    }

    public static void err(String text) {
        show(text);
    }

    private static void show(String text) {
        Toast.makeText(YYSDK.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
