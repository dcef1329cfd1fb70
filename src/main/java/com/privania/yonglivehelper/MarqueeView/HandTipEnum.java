package com.privania.yonglivehelper.MarqueeView;

import com.privania.yonglivehelper.R;

/**
 * The marquee's styles, each with its name and its row in the style grid.
 */
public enum HandTipEnum {
    LED("LED跑马灯", R.layout.item_hand_tip);

    private final String mName;
    private final int mItemLayout;

    HandTipEnum(String name, int itemLayout) {
        mName = name;
        mItemLayout = itemLayout;
    }

    public String getName() {
        return mName;
    }

    public int getItemLayout() {
        return mItemLayout;
    }
}
