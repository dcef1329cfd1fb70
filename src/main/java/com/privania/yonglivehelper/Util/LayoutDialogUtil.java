/*
 * Two dialog helpers. One shows a plain Dialog with a custom layout and no title bar, and returns
 * it so callers can look up its views; the other shows an AlertDialog with optional cancel and
 * sure buttons that report the choice through a callback.
 */
package com.privania.yonglivehelper.Util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

public class LayoutDialogUtil {

    public interface OnResultClickListener {
        void result(boolean isSure);
    }

    /**
     * Shows a dialog holding the layout and returns it.
     */
    public static Dialog createDailog(Context context, int layout) {
        Dialog dialog = new Dialog(context);
        // Has to come before setContentView, since requesting a window feature after content is
        // set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Shown before returning, so callers do not call show themselves.
        dialog.show();
        return dialog;
    }

    /**
     * A confirm dialog: cancel gives result(false), sure gives result(true).
     */
    public static void showSureDialog(Context context, String title, String message, boolean showCancel, boolean showSure,
                                      String cancelText, String sureText, final OnResultClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        // A hidden button never reports its result, and closing the dialog another way, such as
        // with back, reports nothing.
        if (showCancel) {
            builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.result(false);
                }
            });
        }
        if (showSure) {
            builder.setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.result(true);
                }
            });
        }
        // On a button tap, AlertDialog dismisses itself, so the callbacks need not close it.
        builder.show();
    }
}
