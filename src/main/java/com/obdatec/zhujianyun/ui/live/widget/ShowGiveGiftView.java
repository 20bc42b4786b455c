/*
 * Stacks gift notices vertically. showGift adds one semi-transparent row per call and posts its
 * removal 3000 ms later, so several gifts in quick succession show as several rows that disappear
 * in the order they arrived.
 */
package com.obdatec.zhujianyun.ui.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdatec.zhujianyun.ui.live.data.model.GiftBean;

/**
 * 送礼展示：每份礼物显示一行“昵称 送出 礼物 x数量”，3 秒后消失
 */
public class ShowGiveGiftView extends LinearLayout {

    public ShowGiveGiftView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ShowGiveGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void showGift(GiftBean gift) {
        // A null gift shows nothing.
        if (gift == null) return;
        final TextView textView = new TextView(getContext());
        // A gift without a user still shows, with an empty nickname, so its row starts with " 送出
        // ".
        String nickname = gift.getUser() != null ? gift.getUser().getNickname() : "";
        textView.setText(nickname + " 送出 " + gift.getName() + " x" + gift.getNum());
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0x66000000);
        textView.setPadding(20, 8, 20, 8);
        addView(textView);
        postDelayed(() -> removeView(textView), 3000);
    }
}
