/*
 * Shows a full-screen LED text marquee and hides the title bar, status bar and navigation bar.
 * showTipBean reads the saved background colour, text colour, text, size and speed for the
 * ScreenEnum.LEDText screen from DataUtil and applies them to the two marquee views, with leftward
 * scrolling. Tapping either view routes through checkDouble, so a second tap within two seconds
 * closes the screen. The title bar's back button closes it at once.
 */
package com.privania.yonglivehelper.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.privania.yonglivehelper.App.MyApp;
import com.privania.yonglivehelper.MarqueeView.LEDTextView;
import com.privania.yonglivehelper.MarqueeView.ScreenEnum;
import com.privania.yonglivehelper.MarqueeView.SuperMarqueeView;
import com.privania.yonglivehelper.R;
import com.privania.yonglivehelper.Util.DataUtil;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class MarqueeShowActivity extends BaseActivity{
    SuperMarqueeView mIdSuperView;
    RelativeLayout mContainer;
    LEDTextView mIdLedView;
    TitleBarView mIdTitleBar;
    private String mTanTextVluae;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, because Android throws once
        // content has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.stv_marquee_show);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Views must be looked up here before the listeners below and showTipBean use them, or
        // those calls would hit null fields.
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });

        mIdSuperView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkDouble(view);
            }
        });
        mIdLedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkDouble(view);
            }
        });
       showTipBean();
    }

    //判断点击事件是不是快速点击
    private long mLastClickTime;
    /**
     * Example: a tap at t=10000 after one at t=8500 gives timeD=1500, under 2000, so the screen
     * finishes. A tap 3000 ms after the last one only warns "tap once more to exit". The time is
     * stored on every tap, so each warning restarts the two-second window.
     */
    private void checkDouble(View view) {
        Log.d("MarqueeShowActivity00","checkDouble");
        long clickTime = System.currentTimeMillis();
        long timeD = clickTime - mLastClickTime;
        if (timeD < 2000) {
            finish();
        }else {
                ToastUtil.warning("再点击一次即可退出！");
        }
        mLastClickTime = clickTime;
    }
    private void showTipBean() {
        // Color.parseColor throws IllegalArgumentException if the stored string is not a colour
        // format it recognises, so DataUtil must return values such as "#RRGGBB".
        mIdSuperView.setBackgroundColor(Color.parseColor(DataUtil.getTanBgColor(this, ScreenEnum.LEDText)));
        mIdLedView.setLedColor(Color.parseColor(DataUtil.getTanTextColor(this, ScreenEnum.LEDText)));
        mIdLedView.setText(DataUtil.getTanTextVluae(this, ScreenEnum.LEDText));
        mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Left);
        // The LED type is fixed to "1" here rather than read from DataUtil like the other
        // settings.
        mIdLedView.setLedType("1");
        mIdLedView.setLedTextSize(DataUtil.getTanSize(MyApp.getContext(), ScreenEnum.LEDText));
        mIdSuperView.setSpeed(DataUtil.getTanSeed(MyApp.getContext()));
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    private void initView() {
        mIdLedView = findViewById(R.id.id_led_view);
        mIdSuperView = findViewById(R.id.id_super_view);
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mContainer = findViewById(R.id.container);
    }

}
