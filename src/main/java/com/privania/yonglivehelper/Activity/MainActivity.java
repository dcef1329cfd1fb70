/*
 * Main screen with a bottom navigation bar of three tabs: TiCiFragment, HandTipFragment and
 * AboutActivity, which is used here as a fragment. Each tab is swapped into the central frame.
 * onCreate first runs the signature check and binds the views. It then seeds two sample tips on
 * the first launch and wires the tabs through setMenu. On debug builds a long press on the
 * navigation bar opens yzliveMenuActivity001. The three fragment instances are created once in
 * setMenu and reused on every tab switch.
 */
package com.privania.yonglivehelper.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.privania.yonglivehelper.App.MyApp;
import com.privania.yonglivehelper.Bean.TipBean;
import com.privania.yonglivehelper.Bean.TipBeanSqlUtil;
import com.privania.yonglivehelper.Fragment.AboutActivity;
import com.privania.yonglivehelper.Fragment.HandTipFragment;
import com.privania.yonglivehelper.R;
import com.privania.yonglivehelper.TiCi.TiCiFragment;
import com.privania.yonglivehelper.Util.ActivityUtil;
import com.privania.yonglivehelper.Util.DataUtil;
import com.privania.yonglivehelper.Util.DebugUtli;
import com.privania.yonglivehelper.Util.TimeUtils;
import com.brabevel.yyviewsdklibrary.SignEnum;
import com.brabevel.yyviewsdklibrary.YYSDK;

public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";
    FrameLayout mIdMainFramelayout;
    BottomNavigationView mNavigation;

    private HandTipFragment mFragmentLed;
    private AboutActivity mSettingFragment;
    private TiCiFragment mTiCiFragment;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //非调试版且签名校验不通过时退出
        if (!DebugUtli.isDebugVersion(MyApp.getContext()) && !YYSDK.getInstance().isRightSign(SignEnum.privania)) {
            MyApp.getInstance().exit();
        }
        // initView must run before setMenu and the debug listener, because both use mNavigation.
        initView();

        // Each sample's order is the row count read just before its own add, so on an empty table
        // the first gets 1 and the second gets 2. Their time comes from getCurrentDateInt, not the
        // getCurrentTime that EditActivity uses.
        if (DataUtil.getFisrt(MyApp.getContext())) {

            TipBeanSqlUtil.getInstance().add(new TipBean(null, TimeUtils.createID(), "提词示例1",
                    "尊敬的各位来宾，大家好！非常荣幸能在此与各位相聚。今天我们齐聚一堂，不仅是为了见证一项成果的诞生，更是为了共同探讨未来发展的无限可能。在这个瞬息万变的时代，创新是推动社会进步的核心动力，而合作则是实现突破的关键桥梁。我们每一个人，都是这场变革中的重要参与者。无论是科技的飞跃，还是文化的交融，背后都凝聚着无数人的智慧与汗水。今天的交流与分享，正是思想碰撞、激发灵感的宝贵契机。让我们以开放的心态倾听，以务实的精神对话，携手探索前行的方向。相信通过彼此的智慧交融，我们不仅能把握当下机遇，更能共同描绘更加美好的明天。再次感谢各位的莅临与支持，愿我们今天的相聚，成为未来更多合作的起点。谢谢大家！",
                    TipBeanSqlUtil.getInstance().searchAll().size() + 1, "", TimeUtils.getCurrentDateInt(), false));
            TipBeanSqlUtil.getInstance().add(new TipBean(null, TimeUtils.createID(), "提词示例2",
                    "这是一款专为直播创作者精心打造的高效辅助工具APP，旨在全面提升直播过程中的流畅度与互动体验。其核心功能聚焦于解决主播在直播时容易忘词、节奏混乱的痛点，提供实用的提词与互动支持。目前，应用已实现多项便捷功能：支持全局悬浮提词，无论您使用哪个直播平台，提词窗口均可自由悬浮于屏幕之上，随时查看，不被遮挡；同时提供页面内竖屏提词模式，适配手机直播的常见布局，确保提词内容与直播画面和谐共存。用户还可根据个人习惯和环境光线，自由设置提词的字体大小、字体颜色以及滚动速度，实现个性化调节，让阅读更舒适、更高效。此外，APP还创新性地集成了手持弹幕功能，观众发送的精彩留言可实时以弹幕形式呈现在主播面前，增强互动感与现场氛围。无论是新手主播还是专业团队，这款工具都能帮助您更自信、更从容地面对镜头，专注于内容表达，提升直播质量与观众满意度。未来将持续优化性能，并计划加入语音播报、多段脚本管理等新功能，敬请期待。",
                    TipBeanSqlUtil.getInstance().searchAll().size() + 1, "", TimeUtils.getCurrentDateInt(), false));

            // Clearing the flag after seeding stops later launches from adding the samples again.
            DataUtil.setFisrt(MyApp.getContext(), false);
        }


        setMenu();

        if (DebugUtli.isDebugVersion(MyApp.getContext())) {

            // Only debug builds get this shortcut, and returning true consumes the long press.
            mNavigation.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    ActivityUtil.skipActivity(MainActivity.this, yzliveMenuActivity001.class);

                    return true;
                }
            });
        }
    }

    private void setMenu() {

        // The fragments are built once and kept in fields, so replace swaps the same instances
        // back in each time a tab is picked instead of making new ones.
        mTiCiFragment = new TiCiFragment(this);
        mFragmentLed = new HandTipFragment(this);
        mSettingFragment = new AboutActivity(this);

        MainActivityHelper.disableShiftMode(mNavigation);
        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {


                    case R.id.id_menu_tici://提词
                        // commitAllowingStateLoss lets the swap go through even after the activity
                        // state has been saved, but a transaction made then can be lost if the
                        // activity is later restored.
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, mTiCiFragment).commitAllowingStateLoss();
                        break;

                    case R.id.id_menu_tan://弹幕
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, mFragmentLed).commitAllowingStateLoss();
                        break;

                    case R.id.id_menu_setting://设置
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, mSettingFragment).commitAllowingStateLoss();
                        break;
                }

                // Returning true marks the tapped item as selected in the bar.
                return true;
            }
        });


        // Selecting the item in code calls the listener registered above, which loads TiCiFragment
        // as the first tab. This call must come after the listener is set, or the frame would
        // start empty.
        mNavigation.setSelectedItemId(R.id.id_menu_tici);

    }

    private void initView() {
        mIdMainFramelayout = findViewById(R.id.id_main_framelayout);
        mNavigation = findViewById(R.id.navigation);
    }

}
