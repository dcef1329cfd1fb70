/*
 * Screen that shows the current tip's title and detail from DataUtil's static fields, which must
 * be set before it starts; it reads them once in onCreate.
 */
package com.privania.yonglivehelper.TiCi;

import android.os.Bundle;
import android.widget.TextView;

import com.privania.yonglivehelper.Activity.BaseActivity;
import com.privania.yonglivehelper.R;
import com.privania.yonglivehelper.Util.DataUtil;

/**
 * Shows the chosen tip full screen in portrait, its detail scrollable.
 */
public class ProTiCiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tici_show);
        ((TextView) findViewById(R.id.id_title)).setText(DataUtil.nowTitle);
        ((TextView) findViewById(R.id.id_detail)).setText(DataUtil.nowDetail);
    }
}
