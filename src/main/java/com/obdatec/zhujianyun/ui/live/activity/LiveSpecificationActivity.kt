/*
 * Shows a bundled local HTML page in a Tencent X5 WebView and closes the screen when the back icon
 * is tapped; all setup runs once in onCreate after the layout is inflated.
 */
package com.obdatec.zhujianyun.ui.live.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.smtt.sdk.WebView
import com.obdatec.zhujianyun.R

class LiveSpecificationActivity : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_guice)
        // findViewById only finds views once setContentView has inflated the layout.
        var webView = findViewById<WebView>(R.id.webView)
        // 从本地资源加载HTML文件
        webView.loadUrl("file:///android_asset/web/au8yz-pcdfy.html")
        // finish closes only this activity and returns to whatever screen started it.
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            this@LiveSpecificationActivity.finish()
        }
    }


}
