/*
 * Wires each @BindView field of the activity to its view, and clears those fields again on
 * teardown. The constructor looks up every id under a source view and checks that each view has
 * the field's type. unbind nulls the same fields so the activity stops holding the views. One
 * instance serves one activity: binding happens once in the constructor, and unbind may run only
 * once after it.
 */
package com.obdatec.zhujianyun.ui.commodity.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class FillinLogisticsInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private FillinLogisticsInformationActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs; otherwise the ids are not found and binding throws.
   */
  public FillinLogisticsInformationActivity_ViewBinding(FillinLogisticsInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds using an explicit root view. Each lookup below searches the subtree of source for its id
   * and throws IllegalStateException, naming the quoted field, if the id is absent or the view is
   * of another type. Because every binding is required, one failed lookup aborts the constructor
   * and leaves all later fields unassigned.
   */
  public FillinLogisticsInformationActivity_ViewBinding(FillinLogisticsInformationActivity target,
      View source) {
    this.target = target;

    // The lookups follow the activity's field order; the order only matters when one of them
    // throws, because then only the fields above it have been set.
    target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.pt_fill_in_logistics_information, "field 'pageTitleView'", PageTitleView.class);
    target.ivFillInLogisticsInformationPicture = Utils.findRequiredViewAsType(source, R.id.iv_fill_inLogistics_information_picture, "field 'ivFillInLogisticsInformationPicture'", AppCompatImageView.class);
    target.tvFillInLogisticsInformationName = Utils.findRequiredViewAsType(source, R.id.tv_fill_inLogistics_information_name, "field 'tvFillInLogisticsInformationName'", AppCompatTextView.class);
    target.tvFillInLogisticsInformationNumber = Utils.findRequiredViewAsType(source, R.id.tv_fill_inLogistics_information_number, "field 'tvFillInLogisticsInformationNumber'", AppCompatTextView.class);
    target.tvFillInLogisticsInformationColour = Utils.findRequiredViewAsType(source, R.id.tv_fill_inLogistics_information_colour, "field 'tvFillInLogisticsInformationColour'", AppCompatTextView.class);
    target.tvFillInLogisticsInformationSize = Utils.findRequiredViewAsType(source, R.id.tv_fill_inLogistics_information_size, "field 'tvFillInLogisticsInformationSize'", AppCompatTextView.class);
    target.tvFillInLogisticsInformationSpecification = Utils.findRequiredViewAsType(source, R.id.tv_fill_inLogistics_information_specification, "field 'tvFillInLogisticsInformationSpecification'", AppCompatTextView.class);
    target.tvFillInLogisticsInformationInventory = Utils.findRequiredViewAsType(source, R.id.tv_fill_inLogistics_information_inventory, "field 'tvFillInLogisticsInformationInventory'", AppCompatTextView.class);
    target.tvFillInLogisticsInformationPrice = Utils.findRequiredViewAsType(source, R.id.tv_fill_inLogistics_information_price, "field 'tvFillInLogisticsInformationPrice'", AppCompatTextView.class);
    // This field is a plain View, so findRequiredView is used without a type check; any view
    // carrying this id is accepted.
    target.vFillinLogisticsInformationView1 = Utils.findRequiredView(source, R.id.v_fillin_logistics_information_view1, "field 'vFillinLogisticsInformationView1'");
    target.tvFillinLogisticsInformationText1 = Utils.findRequiredViewAsType(source, R.id.tv_fillin_logistics_information_text1, "field 'tvFillinLogisticsInformationText1'", AppCompatTextView.class);
    target.tvFillinLogisticsInformationShName = Utils.findRequiredViewAsType(source, R.id.tv_fillin_logistics_information_sh_name, "field 'tvFillinLogisticsInformationShName'", AppCompatTextView.class);
    target.tvFillinLogisticsInformationText2 = Utils.findRequiredViewAsType(source, R.id.tv_fillin_logistics_information_text2, "field 'tvFillinLogisticsInformationText2'", AppCompatTextView.class);
    target.tvFillinLogisticsInformationShPhone = Utils.findRequiredViewAsType(source, R.id.tv_fillin_logistics_information_sh_phone, "field 'tvFillinLogisticsInformationShPhone'", AppCompatTextView.class);
    target.tvFillinLogisticsInformationText3 = Utils.findRequiredViewAsType(source, R.id.tv_fillin_logistics_information_text3, "field 'tvFillinLogisticsInformationText3'", AppCompatTextView.class);
    target.tvFillinLogisticsInformationShSite = Utils.findRequiredViewAsType(source, R.id.tv_fillin_logistics_information_sh_site, "field 'tvFillinLogisticsInformationShSite'", AppCompatTextView.class);
    target.tvFillinLogisticsInformationText4 = Utils.findRequiredViewAsType(source, R.id.tv_fillin_logistics_information_text4, "field 'tvFillinLogisticsInformationText4'", AppCompatTextView.class);
    target.tvFillinLogisticsInformationShRemark = Utils.findRequiredViewAsType(source, R.id.tv_fillin_logistics_information_sh_remark, "field 'tvFillinLogisticsInformationShRemark'", AppCompatTextView.class);
    target.tvFillinLogisticsInformationText5 = Utils.findRequiredViewAsType(source, R.id.tv_fillin_logistics_information_text5, "field 'tvFillinLogisticsInformationText5'", AppCompatTextView.class);
    target.etFillinLogisticsInformationShName = Utils.findRequiredViewAsType(source, R.id.et_fillin_logistics_information_sh_name, "field 'etFillinLogisticsInformationShName'", AppCompatEditText.class);
    target.tvFillinLogisticsInformationText6 = Utils.findRequiredViewAsType(source, R.id.tv_fillin_logistics_information_text6, "field 'tvFillinLogisticsInformationText6'", AppCompatTextView.class);
    target.etFillinLogisticsInformationShPhone = Utils.findRequiredViewAsType(source, R.id.et_fillin_logistics_information_sh_phone, "field 'etFillinLogisticsInformationShPhone'", AppCompatEditText.class);
    target.tvFillinLogisticsInformationText7 = Utils.findRequiredViewAsType(source, R.id.tv_fillin_logistics_information_text7, "field 'tvFillinLogisticsInformationText7'", AppCompatTextView.class);
    target.etFillinLogisticsInformationShSite = Utils.findRequiredViewAsType(source, R.id.et_fillin_logistics_information_sh_site, "field 'etFillinLogisticsInformationShSite'", AppCompatEditText.class);
    target.tvFillinLogisticsInformationText8 = Utils.findRequiredViewAsType(source, R.id.tv_fillin_logistics_information_text8, "field 'tvFillinLogisticsInformationText8'", AppCompatTextView.class);
    // The spinner has to be bound here before the activity's initData calls setAdapter on it, or
    // that call meets a null field.
    target.spFillinLogisticsInformationLogisticsPlatform = Utils.findRequiredViewAsType(source, R.id.sp_fillin_logistics_information_logistics_platform, "field 'spFillinLogisticsInformationLogisticsPlatform'", AppCompatSpinner.class);
    target.tvFillinLogisticsInformationText9 = Utils.findRequiredViewAsType(source, R.id.tv_fillin_logistics_information_text9, "field 'tvFillinLogisticsInformationText9'", AppCompatTextView.class);
    target.etFillinLogisticsInformationShTrackingnumber = Utils.findRequiredViewAsType(source, R.id.et_fillin_logistics_information_sh_trackingnumber, "field 'etFillinLogisticsInformationShTrackingnumber'", AppCompatEditText.class);
    // This is the last lookup; once it succeeds, every @BindView field of the activity is
    // non-null.
    target.ncvApplicationForDrawbackView = Utils.findRequiredViewAsType(source, R.id.ncv_application_For_drawback_view, "field 'ncvApplicationForDrawbackView'", NestedScrollView.class);
  }

  /**
   * Releases the views and throws IllegalStateException if the bindings were already cleared, so
   * call it exactly once for each binding.
   */
  @Override
  public void unbind() {
    FillinLogisticsInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a repeated call fails at the check above
    // instead of nulling the fields a second time.
    this.target = null;

    // Each bound field is set to null so the activity no longer references its views; any code in
    // the activity that runs after this will find these fields null.
    target.pageTitleView = null;
    target.ivFillInLogisticsInformationPicture = null;
    target.tvFillInLogisticsInformationName = null;
    target.tvFillInLogisticsInformationNumber = null;
    target.tvFillInLogisticsInformationColour = null;
    target.tvFillInLogisticsInformationSize = null;
    target.tvFillInLogisticsInformationSpecification = null;
    target.tvFillInLogisticsInformationInventory = null;
    target.tvFillInLogisticsInformationPrice = null;
    target.vFillinLogisticsInformationView1 = null;
    target.tvFillinLogisticsInformationText1 = null;
    target.tvFillinLogisticsInformationShName = null;
    target.tvFillinLogisticsInformationText2 = null;
    target.tvFillinLogisticsInformationShPhone = null;
    target.tvFillinLogisticsInformationText3 = null;
    target.tvFillinLogisticsInformationShSite = null;
    target.tvFillinLogisticsInformationText4 = null;
    target.tvFillinLogisticsInformationShRemark = null;
    target.tvFillinLogisticsInformationText5 = null;
    target.etFillinLogisticsInformationShName = null;
    target.tvFillinLogisticsInformationText6 = null;
    target.etFillinLogisticsInformationShPhone = null;
    target.tvFillinLogisticsInformationText7 = null;
    target.etFillinLogisticsInformationShSite = null;
    target.tvFillinLogisticsInformationText8 = null;
    target.spFillinLogisticsInformationLogisticsPlatform = null;
    target.tvFillinLogisticsInformationText9 = null;
    target.etFillinLogisticsInformationShTrackingnumber = null;
    target.ncvApplicationForDrawbackView = null;
  }
}
