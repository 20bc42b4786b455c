/*
 * Shows two fragment pages in a pager and switches between them through two tab headers, with an
 * edit mode that brings up a bottom bar for select-all and delete. Tapping a header restyles both
 * headers, moves the pager through setNavBg and then leaves edit mode. The edit flag isAlter is
 * pushed to the apply fragment on every toggle. That fragment reports its selected count through a
 * listener, which updates the delete label and gates the confirm dialog. Confirming the dialog
 * asks the same fragment to run its delete request.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BaseFragment;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.widgets.title.CommonTitleView;
import com.obdatec.zhujianyun.lib.widgets.title.OnRightClickListener;
import com.obdatec.zhujianyun.ui.my.adapter.MyPageAdapter;
import com.obdatec.zhujianyun.ui.my.fragment.InstituteOfCloudApplyFragment;
import com.obdatec.zhujianyun.ui.my.fragment.InstituteOfCloudCollectFragment;
import com.obdatec.zhujianyun.ui.my.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyInstituteOfCloudActivity extends MVPBaseActivity {

	@BindView(R.id.tv_my_institute_of_cloud_ybm)
	TextView tvMyInstituteOfCloudYbm;
	@BindView(R.id.v_my_institute_of_cloud_ybm)
	View vMyInstituteOfCloudYbm;
	@BindView(R.id.tv_my_institute_of_cloud_ysc)
	TextView tvMyInstituteOfCloudYsc;
	@BindView(R.id.v_my_institute_of_cloud_ysc)
	View vMyInstituteOfCloudYsc;
	@BindView(R.id.tv_my_institute_of_cloud_delete)
	TextView tvMyInstituteOfCloudDelete;
	@BindView(R.id.ll_my_institute_of_cloud_bottom)
	LinearLayout llMyInstituteOfCloudBottom;
	@BindView(R.id.vp_my_my_institute_of_pager)
	MyViewPager vpMyMyInstituteOfPager;
	@BindView(R.id.title_view)
	CommonTitleView titleView;

	/**
	 * Index of the page the pager was last moved to; setNavBg compares it with navPosition to skip
	 * moves to the current page.
	 */
	private int oldNavPosition = 0;
	private int navPosition = 0;
	/**
	 * Latest selected count reported by the apply fragment; the delete dialog opens only while it
	 * is above zero.
	 */
	private int lenthNumBer;

	/**
	 * True while edit mode is on and the bottom bar is visible; starts false.
	 */
	private boolean isAlter;
	/**
	 * Flipped on each select-all tap and sent to the apply fragment; nothing in this class resets
	 * it when edit mode ends.
	 */
	private boolean isCheckAll;

	private InstituteOfCloudApplyFragment instituteOfCloudApplyFragment;
	private InstituteOfCloudCollectFragment instituteOfCloudCollectFragment;

	private MyPageAdapter myPageAdapter;
	private List<BaseFragment> fragmentList;

	@Override
	protected BasePresenter providePresenter() {
		return null;
	}

	@Override
	protected int provideLayoutId() {
		return R.layout.activity_my_institute_of_cloud;
	}

	@Override
	public void initParams() {

	}

	@Override
	protected void initView() {

		// Page changes in this class come only from setNavBg, so the pager index always follows
		// the headers.
		vpMyMyInstituteOfPager.setScroll(false);

		initViewPager();

		// isAlter is still false here, so the apply fragment starts out of edit mode.
		if (instituteOfCloudApplyFragment != null) {
			instituteOfCloudApplyFragment.isCheckHiddenDisplay(isAlter);
		}

		if (instituteOfCloudApplyFragment != null) {
			// Example: a count of 3 gives the base label followed by "(3)"; a count of 0 or less
			// shows the base label alone.
			instituteOfCloudApplyFragment.setOnDeleteClickListener(new InstituteOfCloudApplyFragment.OnDeleteClickListener() {
				@Override
				public void onDeleteClick(int numBer) {

					lenthNumBer = numBer;

					if (numBer <= 0) {
						tvMyInstituteOfCloudDelete.setText("\u5220\u9664");
					} else {
						tvMyInstituteOfCloudDelete.setText("\u5220\u9664("
										+ numBer + ")"
						);
					}
				}
			});
		}


		// The title's right text toggles edit mode on and off.
		titleView.setOnRightClickListener(new OnRightClickListener() {
			@Override
			public void onRightClick() {
				setOnClickAlter();
			}
		});

	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initData() {

	}

	@OnClick({R.id.rl_my_institute_of_cloud_ybm,
					R.id.rl_my_institute_of_cloud_ysc,
					R.id.tv_my_institute_of_cloud_delete,
					R.id.tv_my_institute_of_cloud_checkall})
	public void onViewClicked(View view) {
		switch (view.getId()) {

			case R.id.rl_my_institute_of_cloud_ybm:

				setOnClickYbm();
				// Setting the flag true first forces setOnClickAlter into its first branch, so a
				// header tap always ends with edit mode off and the bottom bar hidden.
				isAlter = true;
				setOnClickAlter();

				break;
			case R.id.rl_my_institute_of_cloud_ysc:

				setOnClickYsc();
				// Same forced exit from edit mode as on the first header.
				isAlter = true;
				setOnClickAlter();

				break;
			case R.id.tv_my_institute_of_cloud_checkall:

				setOnClickAll();

				break;
			case R.id.tv_my_institute_of_cloud_delete:

				// With nothing selected, a delete tap does nothing and no dialog opens.
				if (lenthNumBer > 0) {

					BaseDialog.createDialog(MyInstituteOfCloudActivity.this, R.layout.dialog_title_all,
									R.style.dialogStyleByGeneral, false, true,
									Gravity.CENTER,
									getResources().getString(R.string.txt_dialog_text_26),
									"",
									new BaseDialog.OnClickListener() {
										@Override
										public void onDialogClick(int type) {

											// Only button type 1 starts the deletion; this
											// listener ignores any other type.
											switch (type) {
												case 1:


													if (instituteOfCloudApplyFragment != null) {

														// The fragment performs the delete and later reports
														// the new count through the listener set in
														// initView. lenthNumBer is not cleared here.
														instituteOfCloudApplyFragment.requestDeleteByCourseIdsInfo();


													}


													break;
											}

										}
									});

				}

				break;
		}
	}

	/**
	 * Flips isAlter and sets the matching title text, title colour and bottom bar visibility.
	 * Example: from false it becomes true, shows text 6 and shows the bar. It then tells the apply
	 * fragment the new state.
	 */
	private void setOnClickAlter() {
		if (isAlter) {
			isAlter = false;
			titleView.setRightText(R.string.txt_my_cloud_data_text_5);
			titleView.setRightTextColor(R.color.color_my_cloud_data_text_1);
			ViewUtils.setViewVisibility(llMyInstituteOfCloudBottom, false);
		} else {
			isAlter = true;
			titleView.setRightText(R.string.txt_my_cloud_data_text_6);
			titleView.setRightTextColor(R.color.color_my_institute_of_cloud_text_4);
			ViewUtils.setViewVisibility(llMyInstituteOfCloudBottom, true);
		}

		if (instituteOfCloudApplyFragment != null) {
			instituteOfCloudApplyFragment.isCheckHiddenDisplay(isAlter);
		}
	}

	/**
	 * Highlights the first header (size 16, underline view shown), dims the second (size 14,
	 * underline hidden) and targets page 0.
	 */
	private void setOnClickYbm() {
		// The first tab shows the title's right text; the second tab hides it.
		titleView.setRightTextVisibility(View.VISIBLE);
		tvMyInstituteOfCloudYbm.setTextColor(getResources().getColor(R.color.color_my_institute_of_cloud_text_2));
		tvMyInstituteOfCloudYbm.setTextSize(16);
		ViewUtils.setViewVisibility(vMyInstituteOfCloudYbm, true);
		tvMyInstituteOfCloudYsc.setTextColor(getResources().getColor(R.color.color_my_institute_of_cloud_text_3));
		tvMyInstituteOfCloudYsc.setTextSize(14);
		ViewUtils.setViewVisibility(vMyInstituteOfCloudYsc, false);

		navPosition = 0;
		setNavBg();
	}

	/**
	 * Mirror of setOnClickYbm for the second header; it targets page 1.
	 */
	private void setOnClickYsc() {
		titleView.setRightTextVisibility(View.GONE);
		tvMyInstituteOfCloudYbm.setTextColor(getResources().getColor(R.color.color_my_institute_of_cloud_text_3));
		tvMyInstituteOfCloudYbm.setTextSize(14);
		ViewUtils.setViewVisibility(vMyInstituteOfCloudYbm, false);
		tvMyInstituteOfCloudYsc.setTextColor(getResources().getColor(R.color.color_my_institute_of_cloud_text_2));
		tvMyInstituteOfCloudYsc.setTextSize(16);
		ViewUtils.setViewVisibility(vMyInstituteOfCloudYsc, true);

		navPosition = 1;
		setNavBg();

	}

	/**
	 * Each tap flips the shared flag, so a second tap undoes the first.
	 */
	private void setOnClickAll() {

		if (isCheckAll) {
			isCheckAll = false;
		} else {
			isCheckAll = true;
		}

		if (instituteOfCloudApplyFragment != null) {
			instituteOfCloudApplyFragment.isCheckAll(isCheckAll);
		}

	}

	/**
	 * Builds the two-page fragment list and attaches the adapter to the pager. It runs from
	 * initView.
	 */
	private void initViewPager() {

		if (instituteOfCloudApplyFragment == null) {
			instituteOfCloudApplyFragment = new InstituteOfCloudApplyFragment();
			instituteOfCloudApplyFragment = InstituteOfCloudApplyFragment.newInstance();
		}

		if (instituteOfCloudCollectFragment == null) {
			instituteOfCloudCollectFragment = new InstituteOfCloudCollectFragment();
			instituteOfCloudCollectFragment = InstituteOfCloudCollectFragment.newInstance();
		}


		if (fragmentList == null) {
			fragmentList = new ArrayList<>();
		}

		// Clearing before adding keeps the list at exactly two entries if this runs again.
		fragmentList.clear();
		fragmentList.add(instituteOfCloudApplyFragment);
		fragmentList.add(instituteOfCloudCollectFragment);

		// The adapter is created once. An offscreen limit of 2 keeps both pages alive, so the
		// apply fragment held in the field stays usable after switching pages.
		if (myPageAdapter == null) {
			vpMyMyInstituteOfPager.setOffscreenPageLimit(fragmentList.size());
			myPageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragmentList);
			vpMyMyInstituteOfPager.setAdapter(myPageAdapter);
		}


	}

	private void setNavBg() {

		// A tap on the header of the page already shown leaves the pager untouched.
		if (oldNavPosition == navPosition) {
			return;
		}


		try {

			// The pager jumps without animation. oldNavPosition updates only if this call returns
			// normally, so after an exception the next tap tries the move again.
			vpMyMyInstituteOfPager.setCurrentItem(navPosition, false);
			oldNavPosition = navPosition;
		} catch (Exception e) {

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The fragment fields are dropped here; every use of the apply fragment in this class
		// checks it for null first.
		instituteOfCloudApplyFragment = null;
		instituteOfCloudCollectFragment = null;
	}

	@Override
	public Context context() {
		return this;
	}

	@Override
	public void failure(Throwable t) {

	}
}
