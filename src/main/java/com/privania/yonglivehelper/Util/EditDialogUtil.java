/*
 * Singleton that fills a two-field edit dialog, shown by LayoutDialogUtil, and reports the typed
 * texts through a callback. The layout passed in has to contain views with the title, both input,
 * cancel and sure ids used here.
 */
package com.privania.yonglivehelper.Util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privania.yonglivehelper.R;

public class EditDialogUtil {
    private static final EditDialogUtil ourInstance = new EditDialogUtil();

    public interface EditMethodLib {
        /**
         * text1 is the first input's content and text2 the second's, exactly as typed, possibly
         * empty.
         */
        void edit(String text1, String text2);
    }

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    private EditDialogUtil() {
    }

    /**
     * A dialog of the layout with the title and two inputs holding text1 and text2; sure hands
     * both inputs to the listener and closes, cancel only closes.
     */
    public void editLib(Context context, int layout, String title, String text1, String text2, final EditMethodLib editMethodLib) {
        // The dialog is already showing when this returns, so the fields are filled while it is
        // visible.
        final Dialog dialog = LayoutDialogUtil.createDailog(context, layout);
        ((TextView) dialog.findViewById(R.id.id_title)).setText(title);
        final EditText input1 = dialog.findViewById(R.id.editText_name);
        final EditText input2 = dialog.findViewById(R.id.editText_detail);
        input1.setText(text1);
        input2.setText(text2);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without calling the listener.
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, with the inputs' text as it stands at the tap.
                editMethodLib.edit(input1.getText().toString(), input2.getText().toString());
                dialog.dismiss();
            }
        });
    }
}
