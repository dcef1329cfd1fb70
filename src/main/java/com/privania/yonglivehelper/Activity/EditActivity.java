/*
 * Screen for writing a tip's title and body, used both to edit a stored tip and to add a new one.
 * A non-empty tipID extra puts it in edit mode: onCreate loads that record through TipBeanSqlUtil
 * and fills the two fields, and confirming writes the new text back with update. Without the
 * extra, confirming inserts a new TipBean with a fresh ID, an order one past the current count and
 * the current time. Either path shows a toast and then finishes.
 */
package com.privania.yonglivehelper.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.privania.yonglivehelper.Bean.TipBean;
import com.privania.yonglivehelper.Bean.TipBeanSqlUtil;
import com.privania.yonglivehelper.R;
import com.privania.yonglivehelper.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

public class EditActivity extends BaseActivity implements View.OnClickListener {

    private LmiotTitleBar mIdYideng168TitleBar;
    private EditText mEditTextName;
    private EditText mEditTextDetail;
    private TextView mTvCancel;
    private TextView mTvSure;
    private String mTipID;
    private String mTipTitle;
    private String mTipDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        // Views are bound before the extra is read, because the edit branch writes into the two
        // EditText fields.
        initView();

        mTipID = getIntent().getStringExtra("tipID");
        if (!TextUtils.isEmpty(mTipID)) {

            TipBean tipBean = TipBeanSqlUtil.getInstance().searchByID(mTipID);
            mTipTitle = tipBean.getTipTitle();
            mTipDetail = tipBean.getTipDetail();

            mEditTextName.setText(mTipTitle);
            mEditTextDetail.setText(mTipDetail);
        }
    }

    private void initView() {
        mIdYideng168TitleBar = findViewById(R.id.id_yideng168_title_bar);
        mEditTextName = findViewById(R.id.editText_name);
        mEditTextDetail = findViewById(R.id.editText_detail);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvSure = findViewById(R.id.tv_sure);

        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Cancel discards any typed text and saves nothing.
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_sure:

                if (!TextUtils.isEmpty(mTipID)) {

                    // The record is loaded again from the database and only its title and detail
                    // are overwritten, so its other stored fields keep their values.
                    TipBean tipBean = TipBeanSqlUtil.getInstance().searchByID(mTipID);
                    tipBean.setTipTitle(mEditTextName.getText().toString());
                    tipBean.setTipDetail(mEditTextDetail.getText().toString());
                    TipBeanSqlUtil.getInstance().update(tipBean);
                } else {

                    // The fifth argument is the count of tips before this insert plus one; with 3
                    // stored tips the new one gets 4.
                    TipBeanSqlUtil.getInstance().add(new TipBean(null, TimeUtils.createID(), mEditTextName.getText().toString(), mEditTextDetail.getText().toString(),
                            TipBeanSqlUtil.getInstance().searchAll().size() + 1, "", TimeUtils.getCurrentTime(), false));
                }

                // Reached after either the update or the insert, and the screen closes right
                // after.
                ToastUtil.success("保存成功");
                finish();
                break;

        }
    }
}
