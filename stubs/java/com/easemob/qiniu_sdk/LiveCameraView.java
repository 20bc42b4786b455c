// Stand-in for the Easemob live demo's Qiniu camera preview (com.easemob.qiniu_sdk): an empty frame; nothing is
// captured or pushed.
package com.easemob.qiniu_sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LiveCameraView extends FrameLayout {
    public LiveCameraView(Context context) {
        super(context);
    }

    public LiveCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
