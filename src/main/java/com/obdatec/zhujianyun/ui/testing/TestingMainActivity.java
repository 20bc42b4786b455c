/*
 * Builds a small info screen entirely in code. It creates a vertical LinearLayout holding a title
 * bar labelled "测试" and one text view showing version name and code, build type and
 * App.getCurrentUserId(), then sets that layout as the content view.
 */
package com.obdatec.zhujianyun.ui.testing;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.BuildConfig;
import com.obdatec.zhujianyun.lib.base.BaseActivity;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

/**
 * 测试入口（仅 App.isTest 时首页显示）：列出当前构建与登录信息
 */
public class TestingMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout resource is used, so both children are added before setContentView hands over
        // the finished tree.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        PageTitleView pageTitleView = new PageTitleView(this);
        pageTitleView.setTitleName("测试");
        root.addView(pageTitleView);
        TextView tvInfo = new TextView(this);
        // setPadding takes pixels, so the 30 on each side shrinks on denser screens.
        tvInfo.setPadding(30, 30, 30, 30);
        tvInfo.setText("版本：" + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")\n"
                + "构建：" + BuildConfig.BUILD_TYPE + "\n"
                + "用户：" + App.getCurrentUserId());
        root.addView(tvInfo);
        setContentView(root);
    }
}
