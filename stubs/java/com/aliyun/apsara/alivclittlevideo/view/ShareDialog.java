// Stand-in for the Aliyun little-video demo's ShareDialog (used only as a type): a plain dialog.
package com.aliyun.apsara.alivclittlevideo.view;

import android.app.Dialog;
import android.content.Context;

public class ShareDialog extends Dialog {
    public ShareDialog(Context context) {
        super(context);
    }
}
