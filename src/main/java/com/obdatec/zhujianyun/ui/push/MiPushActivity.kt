/*
 * An Umeng notification-click activity that shows activity_mi_push and passes onMessage straight
 * through to the superclass.
 */
package com.obdatec.zhujianyun.ui.push

import android.content.Intent
import android.os.Bundle
import com.umeng.message.UmengNotifyClickActivity
import com.obdatec.zhujianyun.R

class MiPushActivity : UmengNotifyClickActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mi_push)

    }

    override fun onMessage(intent: Intent?) {
        super.onMessage(intent)
        getIntent().getStringExtra("body") // 通知的内容就可以在这里拿到
    }

}
