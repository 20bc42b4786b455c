// Stand-in for the Aliyun short-video editor's import screen: there is no editor, so startImport opens nothing.
package com.aliyun.svideo.editor;

import android.content.Context;
import android.util.Log;

import com.aliyun.svideo.editor.bean.AlivcEditInputParam;

public class EditorMediaActivity {
    public static void startImport(Context context, AlivcEditInputParam param) {
        Log.i("EditorMediaActivity", "video editor not available");
    }
}
