/*
 * Lists the stored prompt items from TipBeanSqlUtil in a grid, with a search box that filters by
 * title or detail and paints matches in titles red. onResume reloads through showListView each
 * time the fragment comes back, and the add button opens a dialog whose non-empty title is saved
 * and then reloaded. Each row can show the item in a floating view, open LanTiCiActivity or
 * ProTiCiActivity, open EditActivity, or delete the item. mSearchName is shared state: the search
 * listener writes it, the adapter reads it while drawing titles, and showListView uses it to
 * re-apply the filter after a reload.
 */
package com.privania.yonglivehelper.TiCi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.privania.yonglivehelper.Activity.EditActivity;
import com.privania.yonglivehelper.App.MyApp;
import com.privania.yonglivehelper.Bean.TipBean;
import com.privania.yonglivehelper.Bean.TipBeanSqlUtil;
import com.privania.yonglivehelper.MarqueeView.FloatTipView;
import com.privania.yonglivehelper.R;
import com.privania.yonglivehelper.Util.DataUtil;
import com.privania.yonglivehelper.Util.EditDialogUtil;
import com.privania.yonglivehelper.Util.ActivityUtil;
import com.privania.yonglivehelper.Util.LayoutDialogUtil;
import com.privania.yonglivehelper.Util.TimeUtils;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.MySearchView;

import java.util.ArrayList;
import java.util.List;

public class TiCiFragment extends Fragment implements View.OnClickListener {
    LmiotTitleBar mIdTitleBar;
    RelativeLayout mIdMainLayout;
    LinearLayout mIdEmpty;
    LinearLayout mIdDrawerlayout;
    MySearchView mIdSearchView;
    GridView mIdGridview;
    TextView mBtAdd;
    private Context mContext;
    private NoteAdapter mNoteAdapter;
    /**
     * Full unfiltered list from the last reload; every filter is built from this list, never from
     * the adapter's current list.
     */
    private List<TipBean> mTipBeanList;
    /**
     * Current query; null or empty means no filter and no highlighting.
     */
    private String mSearchName;
    /**
     * Kept so showListView can run the same filter again after reloading.
     */
    private MySearchView.OnTextChangeListener mSearchListener;
    private Intent mIntent;
    private Activity mActivity;

    /**
     * Used when the system recreates this fragment; row inflation, dialogs and jumps all read
     * mContext, which onAttach sets.
     */
    public TiCiFragment(){
    }

    /**
     * Sets mContext as well, replacing any context given to the other constructor, so later
     * inflation and dialogs use the attached activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mContext = activity;
    }
    public Activity getMyActivity(){
        return mActivity;
    }

    /**
     * Lets a caller supply the context before onAttach runs.
     */
    public TiCiFragment(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the root of fragment_tici are not applied
        // against the container.
        View rootView = inflater.inflate(R.layout.fragment_tici, null);
        mIdTitleBar = rootView.findViewById(R.id.id_title_bar);
        mIdMainLayout = rootView.findViewById(R.id.id_main_layout);
        mIdEmpty = rootView.findViewById(R.id.id_empty);
        mIdSearchView = rootView.findViewById(R.id.id_search_view);
        mIdGridview = rootView.findViewById(R.id.id_gridview);
        mBtAdd = rootView.findViewById(R.id.bt_add);
        mIdDrawerlayout = rootView.findViewById(R.id.id_drawerlayout);
        mBtAdd.setOnClickListener(this);
        // setEdit must run here, before onResume, because showListView calls mSearchListener
        // whenever a query exists, and setEdit is where that field is assigned.
        setTitle();
        setEdit();
        // Replaces the listener that setTitle has just set; both versions ignore all three
        // callbacks.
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
        return rootView;
    }

    /*
     * 初始化界面
     * */
    @Override
    public void onResume() {
        super.onResume();
        showListView();
    }

    /*
     * 显示列表
     * */
    private void showListView() {
        // A fresh adapter holds the full stored list; a query still in the search box filters it
        // again.
        mTipBeanList = TipBeanSqlUtil.getInstance().searchAll();
        // The empty view depends only on the stored count, so a search with no matches still shows
        // an empty grid without it.
        if (mTipBeanList.size() == 0) {
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdEmpty.setVisibility(View.GONE);
        }
        mNoteAdapter = new NoteAdapter(mTipBeanList);
        mIdGridview.setAdapter(mNoteAdapter);
        // For example, after the user typed "ab" and returns from EditActivity, the reloaded list
        // is filtered to "ab" again rather than shown in full.
        if (!TextUtils.isEmpty(mSearchName)) {
            mSearchListener.change(mSearchName);
        }
    }

    /*
     * 初始化头部
     * */
    private void setTitle() {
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
    }

    /*
     * 添加对象
     * */
    private void addBean(String tipTitle, String tipDetail) {
        // The order value is the stored count plus one, so with 3 items saved the new one gets 4;
        // searchAll is queried again here rather than reusing mTipBeanList.
        TipBeanSqlUtil.getInstance().add(new TipBean(null, TimeUtils.createID(), tipTitle, tipDetail,
                TipBeanSqlUtil.getInstance().searchAll().size() + 1, "", TimeUtils.getCurrentDateInt(), false));
        ToastUtil.success(getString(R.string.sd05));
        // Reloads so the new item appears and any current query is applied again.
        showListView();
    }

    /*
     * 搜索
     * */
    private void setEdit() {
        // The listener is stored in the same expression that registers it, so showListView can
        // call it directly.
        mIdSearchView.setOnTextChangeListener(mSearchListener = new MySearchView.OnTextChangeListener() {
            @Override
            public void change(String s) {
                mSearchName = s;
                // An empty query restores the full list and passes null, which turns highlighting
                // off.
                if (TextUtils.isEmpty(mSearchName)) {
                    if (mNoteAdapter != null) {
                        mNoteAdapter.setData(mTipBeanList, null);
                    }
                } else {
                    List<TipBean> tempList = new ArrayList<>();
                    // When the stored list is null or empty the adapter is not updated and keeps
                    // its previous list.
                    if (mTipBeanList != null && mTipBeanList.size() > 0) {
                        for (TipBean tipBean : mTipBeanList) {
                            // contains is case-sensitive: "ab" matches the title "xabx" but not
                            // "XABX"; an item can match on its detail alone, yet only the title
                            // gets highlighted.
                            if (tipBean.getTipTitle().contains(mSearchName) ||
                                    tipBean.getTipDetail().contains(mSearchName)) {
                                tempList.add(tipBean);
                            }
                        }
                        if (mNoteAdapter != null) {
                            mNoteAdapter.setData(tempList, mSearchName);
                        }
                    }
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
        // The dialog starts with empty title and text; a blank title discards the input, while an
        // empty detail is accepted.
        if (v.getId() == R.id.bt_add) {
            EditDialogUtil.getInstance().editLib(mContext, R.layout.dialog_question_layout,
                    getString(R.string.sd04), "", "", new EditDialogUtil.EditMethodLib() {
                        @Override
                        public void edit(String title, String text) {
                            if (!TextUtils.isEmpty(title)) {
                                addBean(title, text);
                            }
                        }
                    });
        }
    }

    /**
     * setData can swap the list the grid shows. getItem and getItemId return fixed values, so each
     * row handles its own clicks through listeners bound to its item.
     */
    private class NoteAdapter extends BaseAdapter {
        private List<TipBean> mList;

        public NoteAdapter(List<TipBean> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so each set of
            // listeners refers only to the item at this position.
            convertView = View.inflate(mContext, R.layout.item_tici, null);
            TextView mIdTitle = convertView.findViewById(R.id.id_title);
            TextView mIdDetail = convertView.findViewById(R.id.id_detail);
            LinearLayout mBtFloat = convertView.findViewById(R.id.bt_float);
            LinearLayout mBtActivity = convertView.findViewById(R.id.bt_activity);
            LinearLayout mBtLan = convertView.findViewById(R.id.bt_lan);
            LinearLayout mBtMore = convertView.findViewById(R.id.bt_more);
            LinearLayout mBtDel = convertView.findViewById(R.id.bt_del);
            final TipBean tipBean = mList.get(position);
            String tempTitle = tipBean.getTipTitle();
            if (TextUtils.isEmpty(mSearchName)) mIdTitle.setText(tempTitle);
            else {
                // replace wraps every occurrence: with title "abcab" and query "ab", both "ab" are
                // wrapped in red font tags before fromHtml renders the title.
                tempTitle = tempTitle.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
                mIdTitle.setText(Html.fromHtml(tempTitle));
            }
            mIdDetail.setText(tipBean.getTipDetail());

            // The floating view is shown through the static showFloat, which needs no fragment
            // state.
            mBtFloat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFloat(tipBean);
                }
            });

            mBtLan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Title and detail go into DataUtil's static fields; no extras are attached to
                    // the Intent for LanTiCiActivity.
                    DataUtil.nowTitle = tipBean.getTipTitle();
                    DataUtil.nowDetail = tipBean.getTipDetail();
                    ActivityUtil.skipActivity(mContext, LanTiCiActivity.class);
                }
            });

            // Tapping anywhere else on the row opens ProTiCiActivity, with the item passed through
            // the same static fields.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataUtil.nowTitle = tipBean.getTipTitle();
                    DataUtil.nowDetail = tipBean.getTipDetail();
                    ActivityUtil.skipActivity(mContext, ProTiCiActivity.class);
                }
            });

            mBtMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the item's ID is passed, under "tipID"; the grid picks up any edits
                    // when onResume reloads it on return.
                    mIntent = new Intent(mContext, EditActivity.class);
                    mIntent.putExtra("tipID", tipBean.getTipID());
                    startActivity(mIntent);
                }
            });
            mBtDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is deleted and the grid reloaded only when the user confirms; an
                    // exception is printed and leaves the grid as it was.
                    LayoutDialogUtil.showSureDialog(mContext, getString(R.string.sd08), getString(R.string.sd09),
                            true, true, getString(R.string.cancel), getString(R.string.sure), new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean isSure) {
                                    if (isSure) {
                                        try {
                                            TipBeanSqlUtil.getInstance().delByID(tipBean.getTipID());
                                            showListView();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                }
            });
            return convertView;
        }

        public void setData(List<TipBean> list, String searchName) {
            this.mList = list;
            // Writes the fragment's mSearchName, which getView reads while highlighting, so the
            // list and the query change together.
            mSearchName = searchName;
            notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    }

    /**
     * Stores the item in DataUtil first in either branch. When YYPerUtils.hasOp() is false it
     * shows an error toast, calls openOp and does not show the view, so the user must tap again
     * after granting.
     */
    private static void showFloat(TipBean tipBean) {
        DataUtil.nowTitle = tipBean.getTipTitle();
        DataUtil.nowDetail = tipBean.getTipDetail();
        if (!YYPerUtils.hasOp()) {
            ToastUtil.err("请先打开悬浮权限！");
            YYPerUtils.openOp();
        } else {
            Log.d("NoteAdapter", "FloatEnumShow");
            // initView runs before show, and both use the application context rather than this
            // fragment's activity.
            FloatTipView.getInstance().initView(MyApp.getContext());
            FloatTipView.getInstance().show(MyApp.getContext());
            MyApp.getInstance().updateDetail();
        }
    }
}
