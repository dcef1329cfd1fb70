// Stand-in for the maker's yyviewsdklibrary (not served by any registry): MyEditView used as a
// search box.
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;

public class MySearchView extends MyEditView {

    public interface OnTextChangeListener extends MyEditView.OnTextChangeListener {
    }

    public MySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        super.setOnTextChangeListener(listener);
    }
}
