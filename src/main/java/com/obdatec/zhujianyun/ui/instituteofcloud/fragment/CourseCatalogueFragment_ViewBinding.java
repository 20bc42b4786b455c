/*
 * Binds the fragment's catalogue RecyclerView from the inflated view and clears it again on
 * unbind. unbind may run only once: after the target has been cleared, a second call throws.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class CourseCatalogueFragment_ViewBinding implements Unbinder {
  private CourseCatalogueFragment target;

  @UiThread
  public CourseCatalogueFragment_ViewBinding(CourseCatalogueFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or not a RecyclerView, so the layout
    // must contain rv_course_catalogue.
    target.rvCourseCatalogue = Utils.findRequiredViewAsType(source, R.id.rv_course_catalogue, "field 'rvCourseCatalogue'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCatalogueFragment target = this.target;
    // A cleared target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseCatalogue = null;
  }
}
