// Stand-in for the maker's tiblebarlibrary (not served by any registry): the same bar as
// TitleBarView, whose menu word showTvMenu shows or hides.
package com.lmiot.tiblebarlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class LmiotTitleBar extends TitleBarView {

    public interface onItemClickListener extends TitleBarView.onItemClickListener {
    }

    public LmiotTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    public void showTvMenu(boolean show) {
        mMenu.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
