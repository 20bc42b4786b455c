/*
 * Links CloudDataClassifyActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up the image, tab strip and pager by id and assigns them to the activity. It
 * sends clicks on the close and title areas to onViewClicked. unbind must be called at most once;
 * it clears the fields and detaches both listeners.
 */
package com.obdatec.zhujianyun.ui.clouddata.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obdatec.zhujianyun.R;

public class CloudDataClassifyActivity_ViewBinding implements Unbinder {
  private CloudDataClassifyActivity target;

  private View finishView;

  private View titleNeiView;

  public CloudDataClassifyActivity_ViewBinding(CloudDataClassifyActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public CloudDataClassifyActivity_ViewBinding(final CloudDataClassifyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is missing or the view
    // has another type.
    target.ivClouddataClassifyFnish = Utils.findRequiredViewAsType(source, R.id.iv_clouddata_classify_fnish, "field 'ivClouddataClassifyFnish'", ImageView.class);
    target.tabCloudDataClassifyNav = Utils.findRequiredViewAsType(source, R.id.tab_cloud_data_classify_nav, "field 'tabCloudDataClassifyNav'", TabLayout.class);
    target.vpCloudDataClassifyPager = Utils.findRequiredViewAsType(source, R.id.vp_cloud_data_classify_pager, "field 'vpCloudDataClassifyPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_clouddata_classify_fnish, "method 'onViewClicked'");
    finishView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clouddata_classify_layout_title_nei, "method 'onViewClicked'");
    titleNeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CloudDataClassifyActivity target = this.target;
    // A second unbind call throws instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClouddataClassifyFnish = null;
    target.tabCloudDataClassifyNav = null;
    target.vpCloudDataClassifyPager = null;

    finishView.setOnClickListener(null);
    finishView = null;
    titleNeiView.setOnClickListener(null);
    titleNeiView = null;
  }
}
