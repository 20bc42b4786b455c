// Stand-in for the Aliyun little-video demo's LoadingView: a thin bar shown while loading (start) and hidden (cancle).
package com.aliyun.apsara.alivclittlevideo.view.video;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class LoadingView extends View {
    public LoadingView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setVisibility(GONE);
    }

    public void start() {
        setVisibility(VISIBLE);
    }

    public void cancle() {
        setVisibility(GONE);
    }
}
