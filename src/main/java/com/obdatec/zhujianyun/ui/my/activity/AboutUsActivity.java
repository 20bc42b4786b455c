/*
 * Builds the About screen entirely in code: a vertical layout holding a title bar, the app name
 * from string resources and the version name from BuildConfig. The layout becomes the content view
 * only after all its children are added.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdatec.zhujianyun.BuildConfig;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BaseActivity;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

/**
 * 关于我们：应用名称与版本号
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        PageTitleView pageTitleView = new PageTitleView(this);
        pageTitleView.setTitleName("关于我们");
        root.addView(pageTitleView);
        TextView tvName = new TextView(this);
        tvName.setGravity(Gravity.CENTER);
        tvName.setText(R.string.app_name);
        tvName.setPadding(0, 60, 0, 20);
        root.addView(tvName);
        TextView tvVersion = new TextView(this);
        tvVersion.setGravity(Gravity.CENTER);
        // VERSION_NAME is compiled into the build, so the text shows the version of the build that
        // is running.
        tvVersion.setText("版本号：" + BuildConfig.VERSION_NAME);
        root.addView(tvVersion);
        setContentView(root);
    }
}
