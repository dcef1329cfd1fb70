// Stand-in for the maker's yyviewsdklibrary (not served by any registry). The maker's release
// signature is not known here, so isRightSign always refuses. choseColor is a working swatch
// picker; init keeps the application for ToastUtil.
package com.brabevel.yyviewsdklibrary;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.List;

/**
 * One eagerly built instance keeps the application passed to init, so getContext returns null
 * before init. In choseColor, taps overwrite a one-element array and redraw the six-column grid to
 * move the pink ring, matched case-insensitively; the dialog cannot be dismissed except by its two
 * buttons.
 */
public class YYSDK {
    private static final YYSDK ourInstance = new YYSDK();
    private Application mApplication;

    public interface OnColorListener {
        void result(boolean isGo, String color);
    }

    public static YYSDK getInstance() {
        return ourInstance;
    }

    private YYSDK() {
    }

    public void init(Application application) {
        mApplication = application;
    }

    public Context getContext() {
        return mApplication;
    }

    public boolean isRightSign(SignEnum signEnum) {
        return false;
    }

    /**
     * A dialog of the given swatches, the current one marked; a tap selects, sure gives
     * result(true, chosen), cancel gives result(false, current).
     */
    public void choseColor(Context context, final String current, final List<String> colors, final OnColorListener listener) {
        final String[] chosen = {current};
        final int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        final GridView gridView = new GridView(context);
        gridView.setNumColumns(6);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return colors.size();
            }

            @Override
            public Object getItem(int i) {
                return colors.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(final int i, View view, ViewGroup parent) {
                View swatch = new View(parent.getContext());
                swatch.setLayoutParams(new AbsListView.LayoutParams(size, size));
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.parseColor(colors.get(i)));
                if (colors.get(i).equalsIgnoreCase(chosen[0])) {
                    drawable.setStroke(size / 8, Color.parseColor("#FF4081"));
                }
                swatch.setBackground(drawable);
                swatch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chosen[0] = colors.get(i);
                        notifyDataSetChanged();
                    }
                });
                return swatch;
            }
        });
        new AlertDialog.Builder(context)
                .setTitle("选择颜色")
                .setView(gridView)
                .setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> listener.result(false, current))
                .setPositiveButton("确定", (dialog, which) -> listener.result(true, chosen[0]))
                .show();
    }
}
