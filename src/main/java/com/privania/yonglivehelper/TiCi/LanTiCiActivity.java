package com.privania.yonglivehelper.TiCi;

/**
 * The same prompter screen in landscape (the manifest sets the orientation).
 */
public class LanTiCiActivity extends ProTiCiActivity {
}
