/*
 * Splash screen that makes the user accept a one-time consent dialog, then shows an ad before
 * opening the main screen. On create it hides the title and status bar, loads the splash layout
 * and calls showTip. If the stored first-tip flag is set, it shows a dialog that cannot be
 * cancelled, with links to the service agreement and privacy policy pages. Confirming with the box
 * ticked clears the flag, runs MyApp init and shows the ad. Without the flag, init and the ad run
 * at once. The ad listener then opens MainActivity and finishes this activity.
 */
package com.privania.yonglivehelper.AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.privania.yonglivehelper.Activity.MainActivity;
import com.privania.yonglivehelper.Activity.WebViewActivity;
import com.privania.yonglivehelper.App.MyApp;
import com.privania.yonglivehelper.R;
import com.privania.yonglivehelper.Util.DataUtil;
import com.privania.yonglivehelper.Util.LayoutDialogUtil;

public class FirstActivity extends Activity {

    private static final String TAG = "SplashActivity00";

    private Dialog mDialog;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView two lines below, or the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏通知栏
        setContentView(R.layout.activity_splash);
        showTip();
    }

    private void showTip() {

        if (DataUtil.getFisrtTip(FirstActivity.this)) {

            // Stops a second dialog from stacking on top if showTip runs while one is already
            // open; here only onCreate calls it.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = LayoutDialogUtil.createDailog(this, R.layout.dialog_first_tip_agreement);
            // Back presses and outside taps cannot close the dialog, so the only ways out are the
            // cancel and confirm buttons.
            mDialog.setCancelable(false);
            TextView content = mDialog.findViewById(R.id.id_content);
            TextView mTvServer = mDialog.findViewById(R.id.tv_server);
            TextView mTvPrivate = mDialog.findViewById(R.id.tv_private);
            TextView btnCancel = mDialog.findViewById(R.id.tv_cancel);
            TextView btnSure = mDialog.findViewById(R.id.tv_sure);
            final CheckBox check = mDialog.findViewById(R.id.id_checkbox);
            content.setText("感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。");

            mTvServer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both links reuse the mIntent field and open WebViewActivity with a title and
                    // a URL built from ADSDK.HOST, leaving the dialog open underneath.
                    mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《服务协议》");
                    mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                    startActivity(mIntent);
                }
            });

            mTvPrivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《隐私政策》");
                    mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                    startActivity(mIntent);
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Declining closes the dialog and the splash without touching the flag, so the
                    // dialog comes back on the next launch.
                    mDialog.dismiss();
                    finish();
                }
            });

            btnSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Confirm is refused with a toast until the checkbox is ticked.
                    if (!check.isChecked()) {

                        Toast.makeText(FirstActivity.this, "请先勾选同意按钮才可继续！", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The flag is cleared first so later launches skip the dialog, and app init
                    // runs only once consent is given.
                    DataUtil.setFisrtTip(FirstActivity.this, false);
                    MyApp.getInstance().init();//初始化 一些 地方
                    mDialog.dismiss();
                    showAd();

                }
            });

        } else {

            MyApp.getInstance().init();//初始化 一些 地方
            showAd();
        }
    }

    private void showAd() {

        ADSDK.getInstance().showAD(this, true,
                new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean skip) {
                        jumMain();
                    }
                });
    }

    private void jumMain() {

        // finish removes the splash from the back stack, so pressing back in MainActivity does not
        // come back here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back and Home key events that reach this activity, so the user
        // cannot back out during the consent dialog or the ad.
        if (keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

}
