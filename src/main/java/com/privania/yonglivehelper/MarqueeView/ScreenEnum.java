/*
 * Names the screen for DataUtil's ScreenEnum getters; LEDText is its only value.
 */
package com.privania.yonglivehelper.MarqueeView;

public enum ScreenEnum {
    LEDText
}
