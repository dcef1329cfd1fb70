package com.privania.yonglivehelper.App;

import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.YYSDK;
import com.privania.yonglivehelper.MarqueeView.FloatTipView;
import com.privania.yonglivehelper.R;
import com.privania.yonglivehelper.Util.DataUtil;

public class MyApp extends Application {
    private static MyApp sMyApp;
    private View mTipView;
    private TextView mTipTitle;
    private TextView mTipDetail;

    @Override
    public void onCreate() {
        super.onCreate();
        sMyApp = this;
    }

    public static MyApp getInstance() {
        return sMyApp;
    }

    public static Context getContext() {
        return sMyApp;
    }

    /**
     * Runs only after the user has agreed to the terms: hands the application to the libraries.
     */
    public void init() {
        YYSDK.getInstance().init(this);
        YYPerUtils.init(this);
    }

    public void exit() {
        Process.killProcess(Process.myPid());
    }

    /**
     * The floating prompter's view, built once: a box that a drag moves, holding the tip's title
     * and detail and a close button.
     */
    public View getTipView() {
        if (mTipView == null) {
            mTipView = View.inflate(this, R.layout.view_float_tip, null);
            mTipTitle = mTipView.findViewById(R.id.id_title);
            mTipDetail = mTipView.findViewById(R.id.id_detail);
            mTipView.findViewById(R.id.id_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FloatTipView.getInstance().hide();
                }
            });
        }
        return mTipView;
    }

    public void updateDetail() {
        getTipView();
        mTipTitle.setText(DataUtil.nowTitle);
        mTipDetail.setText(DataUtil.nowDetail);
    }
}
