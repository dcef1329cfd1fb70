// Stand-in for the maker's yyviewsdklibrary (not served by any registry): a text box that reports
// each edit with change(s) and the keyboard's action with onclick(s).
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class MyEditView extends EditText {

    public interface OnTextChangeListener {
        void change(String s);

        void onclick(String s);
    }

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    public void setOnTextChangeListener(final OnTextChangeListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.change(s.toString());
            }
        });
        setOnEditorActionListener((v, actionId, event) -> {
            listener.onclick(getText().toString());
            return true;
        });
    }
}
