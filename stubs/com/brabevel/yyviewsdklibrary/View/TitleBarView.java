// Stand-in for the maker's yyviewsdklibrary (not served by any registry): a title bar with a
// back word, a title (the layout's android:text) and a menu word.
package com.brabevel.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds three white, 12dp-padded words in a row at construction; the title takes weight 1 and the
 * rest of the width, and one listener gets a callback per word's taps.
 */
public class TitleBarView extends LinearLayout {
    protected final TextView mBack;
    protected final TextView mTitle;
    protected final TextView mMenu;

    public interface onItemClickListener {
        void onBackClick(View v);

        void onMenuClick(View v);

        void onTitleClick(View v);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#3F51B5"));
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mBack = addWord("返回", 0);
        mTitle = addWord(array.getString(0), 1);
        mMenu = addWord("菜单", 0);
        array.recycle();
    }

    private TextView addWord(CharSequence text, int weight) {
        TextView view = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnItemClickListener(final onItemClickListener listener) {
        mBack.setOnClickListener(listener::onBackClick);
        mMenu.setOnClickListener(listener::onMenuClick);
        mTitle.setOnClickListener(listener::onTitleClick);
    }
}
