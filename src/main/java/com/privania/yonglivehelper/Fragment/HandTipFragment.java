/*
 * Serves as the settings screen for a scrolling-text display. It loads the stored speed, text
 * size, background color, text color and message text from DataUtil into its widgets, and each
 * widget writes its changes straight back through DataUtil. A grid lists every HandTipEnum style;
 * tapping a cell stores that style as the choice and redraws the grid to move the highlight. The
 * add button hands the chosen style to MarqueeShowActivity. onCreateView binds the views before
 * setTitle and setDataMethod attach listeners, and onResume reloads the text and rebuilds the grid
 * each time the fragment returns.
 */
package com.privania.yonglivehelper.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.privania.yonglivehelper.App.MyApp;
import com.privania.yonglivehelper.MarqueeView.HandTipEnum;
import com.privania.yonglivehelper.Activity.MarqueeShowActivity;
import com.privania.yonglivehelper.R;
import com.privania.yonglivehelper.Util.DataUtil;
import com.privania.yonglivehelper.View.MyGridView;
import com.brabevel.yyviewsdklibrary.View.MyEditView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class HandTipFragment extends Fragment implements View.OnClickListener {
    private Activity mActivity;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        // Replaces any context given to the second constructor, so later calls use the attached
        // activity.
        mContext = activity;
    }
    public Activity getMyActivity() {
        return mActivity;
    }

    private Context mContext;
    private Intent mIntent;

    /**
     * Needed for system re-creation; mContext is then filled only by onAttach.
     */
    public HandTipFragment(){}

    /**
     * The stored context is later overwritten by onAttach.
     */
    public HandTipFragment(Context context) {
        mContext = context;
    }

    LmiotTitleBar mIdTitleBar;
    RelativeLayout mIdMainLayout;
    MyEditView mIdEditView;
    SeekBar mSeekbarText;
    SeekBar mSeekbarSeed;
    View mIdBgColor;
    View mIdTextColor;
    MyGridView mIdGridview;
    TextView mBtAdd;
    /**
     * Filled from HandTipEnum.values() in showListView; the adapter reads its length and entries,
     * so it must be set before the adapter is attached.
     */
    private HandTipEnum[] mHandTipEnums;
    LinearLayout mIdDrawerlayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_hand_tip, null);
        mIdTitleBar = view.findViewById(R.id.id_title_bar);
        mIdMainLayout = view.findViewById(R.id.id_main_layout);
        mIdEditView = view.findViewById(R.id.id_edit_view);
        mSeekbarText = view.findViewById(R.id.seekbar_text);
        mSeekbarSeed = view.findViewById(R.id.seekbar_seed);
        mIdBgColor = view.findViewById(R.id.id_bg_color);
        mIdTextColor = view.findViewById(R.id.id_text_color);
        mIdGridview = view.findViewById(R.id.id_gridview);
        mBtAdd = view.findViewById(R.id.bt_add);
        mIdDrawerlayout = view.findViewById(R.id.id_drawerlayout);

        // The listeners are attached only after every findViewById above, because setTitle and
        // setDataMethod use these fields.
        mBtAdd.setOnClickListener(this);
        setTitle();
        setDataMethod();
        return view;
    }

    /**
     * 为属性附加数据
     */
    private void setDataMethod() {
        // The stored speed is read first so the seek bar opens at the saved position.
        final int tanSeed = DataUtil.getTanSeed(MyApp.getContext());
        //移动速度
        mSeekbarSeed.setProgress(tanSeed);
        mSeekbarSeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Every progress step is saved at once, whether or not the user caused it, because
                // the fromUser flag b is ignored.
                DataUtil.setTanSeed(MyApp.getContext(), i);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });


        //背景颜色
        mIdBgColor.setBackgroundColor(Color.parseColor(DataUtil.getTanBgColor(mContext)));
        //文字颜色
        mIdTextColor.setBackgroundColor(Color.parseColor(DataUtil.getTanTextColor(mContext)));
        //文字大小
        final int tanSize = DataUtil.getTanSize(MyApp.getContext());
        // As with speed, the size is restored before its listener exists, so no redundant save
        // happens here.
        mSeekbarText.setProgress(tanSize);
        mSeekbarText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Each change to text size is stored immediately; there is no separate save step.
                DataUtil.setTanSize(MyApp.getContext(), i);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        //背景颜色
        mIdBgColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The palette is rebuilt on every tap as 26 hex strings, then passed to the color
                // chooser along with the current stored color.
                List<String> list = new ArrayList<String>();
                list.add("#FFFFFF");
                list.add("#000000");
                list.add("#EE82EE");
                list.add("#4169E1");
                list.add("#00BFFF");
                list.add("#2E8B57");
                list.add("#F08080");
                list.add("#FFA07A");
                list.add("#AFEEEE");
                list.add("#BC8F8F");
                list.add("#BA55D3");
                list.add("#5F9EA0");
                list.add("#483D8B");
                list.add("#D2691E");
                list.add("#3CB371");
                list.add("#87CEFA");
                list.add("#666666");
                list.add("#ff9700");
                list.add("#ff0000");
                list.add("#009f64");
                list.add("#2dc2ea");
                list.add("#4bebc9");
                list.add("#72a3ff");
                list.add("#8b73ff");
                list.add("#3af1c5");
                list.add("#6c7dff");
                // The stored background color is passed as the starting choice; the chooser
                // reports back through result.
                YYSDK.getInstance().choseColor(mContext, DataUtil.getTanBgColor(mContext), list, new YYSDK.OnColorListener() {
                    @Override
                    public void result(boolean isGo, String c) {
                        // The color is saved only when isGo is true. The swatch is then repainted
                        // from the stored value rather than from c, so it shows what DataUtil
                        // holds.
                        if (isGo) {
                            DataUtil.setTanBgColor(mContext, c);
                            mIdBgColor.setBackgroundColor(Color.parseColor(DataUtil.getTanBgColor(mContext)));
                        }
                    }
                });
            }
        });
        //前景颜色
        mIdTextColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same palette as the background chooser, kept as a separate list, so
                // editing one leaves the other unchanged.
                List<String> list = new ArrayList<String>();
                list.add("#FFFFFF");
                list.add("#000000");
                list.add("#EE82EE");
                list.add("#4169E1");
                list.add("#00BFFF");
                list.add("#2E8B57");
                list.add("#F08080");
                list.add("#FFA07A");
                list.add("#AFEEEE");
                list.add("#BC8F8F");
                list.add("#BA55D3");
                list.add("#5F9EA0");
                list.add("#483D8B");
                list.add("#D2691E");
                list.add("#3CB371");
                list.add("#87CEFA");
                list.add("#666666");
                list.add("#ff9700");
                list.add("#ff0000");
                list.add("#009f64");
                list.add("#2dc2ea");
                list.add("#4bebc9");
                list.add("#72a3ff");
                list.add("#8b73ff");
                list.add("#3af1c5");
                list.add("#6c7dff");
                YYSDK.getInstance().choseColor(mContext, DataUtil.getTanTextColor(mContext), list, new YYSDK.OnColorListener() {
                    @Override
                    public void result(boolean isGo, String c) {
                        // As with the background, a false isGo leaves the stored text color and
                        // its swatch unchanged.
                        if (isGo) {
                            DataUtil.setTanTextColor(mContext, c);
                            mIdTextColor.setBackgroundColor(Color.parseColor(DataUtil.getTanTextColor(mContext)));
                        }
                    }
                });
            }
        });
    }

    /**
     * Holds the message text as showListView last read it from storage.
     */
    private String mTanTextVluae;
    private String mNormalText;

    @Override
    public void onResume() {
        super.onResume();
        // Sets the edit field from storage on every resume, so it matches the saved text whenever
        // the fragment returns.
        mIdEditView.setText(DataUtil.getTanTextVluae(mContext));
        showListView();
    }

    /**
     * Rebuilds the grid with a new adapter instead of notifying the old one; it runs from onResume
     * and after each non-empty text change.
     */
    private void showListView() {
        mTanTextVluae = DataUtil.getTanTextVluae(MyApp.getContext());
        mHandTipEnums = HandTipEnum.values();
        mIdGridview.setAdapter(new MarqueeAdapter());
    }

    /**
     * 设置title事件触发
     */
    private void setTitle() {
        // Hides the menu text. The three title-bar callbacks below are empty, so taps on the bar
        // do nothing.
        mIdTitleBar.showTvMenu(false);
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });

        //文字内容发生改变
        mIdEditView.setOnTextChangeListener(new MyEditView.OnTextChangeListener() {
            @Override
            public void change(String s) {
                // Empty text is not saved, so clearing the field keeps the last non-empty message
                // in storage and leaves the grid as it was.
                if (!TextUtils.isEmpty(s)){
                    DataUtil.setTanTextVluae(mContext, s);
                    showListView();
                }
            }

            @Override
            public void onclick(String s) {
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.bt_add) {
            // The chosen style is copied into the static DataUtil.mMarquee before MarqueeShowActivity
            // starts, so it is set by the time that activity opens.
            DataUtil.mMarquee = DataUtil.getChoseTipEnum(mContext);
            // Uses mContext, which onAttach also sets when the system recreates this fragment
            // with the no-argument constructor.
            mContext.startActivity(new Intent(mContext, MarqueeShowActivity.class));
        }
    }

    /**
     * 滚动字幕列表适配器
     */
    private class MarqueeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One cell for each HandTipEnum constant.
            return mHandTipEnums.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new view is inflated on every call from the layout this style supplies; the
            // recycled view argument is not used.
            final HandTipEnum handTipEnum = mHandTipEnums[i];
            View inflate = View.inflate(mContext, handTipEnum.getItemLayout(), null);
            ImageView idMainImg = inflate.findViewById(R.id.id_main_img);
            TextView idName = inflate.findViewById(R.id.id_name);
            idName.setText(handTipEnum.getName());

            // The stored choice is compared with this cell's constant. A match gets the bordered
            // background and every other cell the transparent one, so at most one cell looks
            // selected.
            if (DataUtil.getChoseTipEnum(mContext).equals(handTipEnum)) {
                idMainImg.setBackgroundResource(R.drawable.tipborder5dp);
            } else {
                idMainImg.setBackgroundResource(R.drawable.tipborder5dp_transt);
            }

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores this style and redraws every cell so the border follows the tap. For
                    // example, tapping cell 2 while cell 0 is chosen moves the border from 0 to 2.
                    DataUtil.setChoseTipEnum(mContext, handTipEnum);
                    notifyDataSetChanged();
                }
            });
            return inflate;
        }
    }
}
