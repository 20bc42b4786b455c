/*
 * Shows a two-page screen of cloud materials: page 0 hosts a UserCloudDataDownLoadFragment and
 * page 1 a UserCloudDataCollectFragment, and the pager is moved by tapping the two tab headers,
 * with setScroll(false) applied to it. Tapping a header restyles both headers, records navPosition
 * and moves the pager through setNavBg. An edit mode is toggled from the title bar's right text,
 * which is hidden while page 1 is shown. It shows a bottom bar and tells the download fragment
 * whether to show its check boxes, and select-all and delete then act on that fragment. The
 * fragment reports the selected count back through a listener, which drives the delete label and
 * whether delete opens a confirmation dialog.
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
import com.obdatec.zhujianyun.ui.my.fragment.UserCloudDataCollectFragment;
import com.obdatec.zhujianyun.ui.my.fragment.UserCloudDataDownLoadFragment;
import com.obdatec.zhujianyun.ui.my.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：个人中心的我的云资料的相关
 */
public class MyCloudDataActivity extends MVPBaseActivity {

    @BindView(R.id.tv_my_cloud_data_yxz)
    TextView tvMyCloudDataYxz;

    @BindView(R.id.v_my_cloud_data_yxz)
    View vCloudDataYxz;

    @BindView(R.id.tv_my_cloud_data_ysc)
    TextView tvMyCloudDataYsc;

    @BindView(R.id.v_my_cloud_data_ysc)
    View vCloudDataYsc;

    @BindView(R.id.title_view)
    CommonTitleView titleView;

    //底部的提示的布局
    @BindView(R.id.ll_my_cloud_data_bottom)
    LinearLayout llMyCloudDataBottom;

    //删除按钮
    @BindView(R.id.tv_my_cloud_data_delete)
    TextView tvMyCloudDataDelete;

    @BindView(R.id.vp_my_cloud_date_pager)
    MyViewPager vpMyCloudDatePager;

    /**
     * Holds the pages in the order download, then collect, so a list index matches navPosition.
     */
    private List<BaseFragment> fragmentList;
    private MyPageAdapter myPageAdapter;
    private int oldNavPosition = 0;//之前位置索引
    private int navPosition = 0;  //当前选中位置索引
    private UserCloudDataCollectFragment userCloudDataCollectFragment;
    private UserCloudDataDownLoadFragment userCloudDataDownLoadFragment;

    //用户是否是点击编辑
    private boolean isAlter;
    /**
     * Changed only by setOnClickAll, so the next tap flips whatever value the last tap left,
     * regardless of tab changes or edit-mode toggles.
     */
    private boolean isCheckAll;
    //删除数量
    private int lenthNumBer;

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_my_cloud_data;
    }

    @Override
    public void initParams() {

    }

    @Override
    protected void initView() {
        vpMyCloudDatePager.setScroll(false);
        // The pager must be set up before the checks below, because initViewPager creates the
        // fragment instances they use.
        initViewPager();
        if (userCloudDataDownLoadFragment != null) {
            // isAlter is still false here, so the fragment starts with its check boxes hidden.
            userCloudDataDownLoadFragment.isCheckHiddenDisplay(isAlter);
        }
        if (userCloudDataDownLoadFragment != null) {
            userCloudDataDownLoadFragment.setOnDeleteClickListener(new UserCloudDataDownLoadFragment.OnDeleteClickListener() {
                @Override
                public void onDeleteClick(int lenth) {
                    // The count is kept so a delete tap can tell whether anything is selected; for
                    // example, 3 gives the label 删除(3), while 0 or less shows plain 删除.
                    lenthNumBer = lenth;
                    if (lenth <= 0) {
                        tvMyCloudDataDelete.setText("删除");
                    } else {
                        tvMyCloudDataDelete.setText("删除(" + lenth + ")");
                    }
                }
            });
        }
        // The title bar's right text acts as the edit toggle.
        titleView.setOnRightClickListener(new OnRightClickListener() {
            @Override
            public void onRightClick() {
                setOnClickAlter();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void failure(Throwable throwable) {

    }

    @Override
    public Context context() {
        return this;
    }

    /**
     * Entry point for the four bound clicks; ids are compared on the view passed in by the
     * binding.
     */
    @OnClick({R.id.rl_my_cloud_data_ysc, R.id.rl_my_cloud_data_yxz, R.id.tv_my_cloud_data_checkall, R.id.tv_my_cloud_data_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_my_cloud_data_yxz:
                setOnClickYxz();
                // Setting isAlter to true and then calling the toggle always leaves edit mode off:
                // the toggle sees true, flips it to false, hides the bottom bar and sets the
                // non-edit title text, so switching tabs ends editing.
                isAlter = true;
                setOnClickAlter();
                break;
            case R.id.rl_my_cloud_data_ysc:
                setOnClickYsc();
                isAlter = true;
                setOnClickAlter();
                break;
            case R.id.tv_my_cloud_data_checkall:
                setOnClickAll();
                break;
            case R.id.tv_my_cloud_data_delete:
                // With nothing selected (count 0) the tap does nothing and no dialog appears.
                if (lenthNumBer > 0) {
                    BaseDialog.createDialog(this, R.layout.dialog_title_all, R.style.dialogStyleByGeneral, false, true, Gravity.CENTER,
                            getResources().getString(R.string.txt_dialog_text_26), "", new BaseDialog.OnClickListener() {
                                @Override
                                public void onDialogClick(int id) {
                                    // Only callback id 1 starts the deletion request on the
                                    // download fragment; any other id is ignored.
                                    switch (id) {
                                        case 1:
                                            if (userCloudDataDownLoadFragment != null) {
                                                userCloudDataDownLoadFragment.requestDeleteByMaterialIdsInfo();
                                            }
                                            break;
                                    }
                                }
                            });
                }
                break;
        }
    }

    //切换全选
    private void setOnClickAll() {
        isCheckAll = !isCheckAll;
        if (userCloudDataDownLoadFragment != null) {
            userCloudDataDownLoadFragment.isCheckAll(isCheckAll);
        }
    }

    //点击编辑
    private void setOnClickAlter() {
        // Flips edit mode: true becomes false with the bottom bar hidden, and false becomes true
        // with it shown. The fragment is then told the new value so its check boxes follow.
        if (isAlter) {
            isAlter = false;
            titleView.setRightText(R.string.txt_my_cloud_data_text_5);
            titleView.setRightTextColor(R.color.color_my_cloud_data_text_1);
            ViewUtils.setViewVisibility(llMyCloudDataBottom, false);
        } else {
            isAlter = true;
            titleView.setRightText(R.string.txt_my_cloud_data_text_6);
            titleView.setRightTextColor(R.color.color_my_institute_of_cloud_text_4);
            ViewUtils.setViewVisibility(llMyCloudDataBottom, true);
        }
        if (userCloudDataDownLoadFragment != null) {
            userCloudDataDownLoadFragment.isCheckHiddenDisplay(isAlter);
        }
    }

    private void setOnClickYxz() {
        // Page 0 is the only page whose title edit button is made visible; the selected header
        // gets text size 16 and its underline, the other gets 14 and no underline.
        titleView.setRightTextVisibility(View.VISIBLE);
        tvMyCloudDataYxz.setTextColor(getResources().getColor(R.color.color_my_cloud_data_text_2));
        tvMyCloudDataYxz.setTextSize(16);
        ViewUtils.setViewVisibility(vCloudDataYxz, true);
        tvMyCloudDataYsc.setTextColor(getResources().getColor(R.color.color_my_cloud_data_text_3));
        tvMyCloudDataYsc.setTextSize(14);
        ViewUtils.setViewVisibility(vCloudDataYsc, false);
        navPosition = 0;
        setNavBg();
    }

    private void setOnClickYsc() {
        // Hides the edit button on page 1, since edit mode here drives only the download fragment.
        titleView.setRightTextVisibility(View.GONE);
        tvMyCloudDataYxz.setTextColor(getResources().getColor(R.color.color_my_cloud_data_text_3));
        tvMyCloudDataYxz.setTextSize(14);
        ViewUtils.setViewVisibility(vCloudDataYxz, false);
        tvMyCloudDataYsc.setTextColor(getResources().getColor(R.color.color_my_cloud_data_text_2));
        tvMyCloudDataYsc.setTextSize(16);
        ViewUtils.setViewVisibility(vCloudDataYsc, true);
        navPosition = 1;
        setNavBg();
    }

    private void initViewPager() {
        // Clearing before adding keeps exactly two entries even if this runs again; the fragments
        // are created once and reused.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        fragmentList.clear();
        if (userCloudDataDownLoadFragment == null) {
            userCloudDataDownLoadFragment = UserCloudDataDownLoadFragment.newInstance();
        }
        if (userCloudDataCollectFragment == null) {
            userCloudDataCollectFragment = UserCloudDataCollectFragment.newInstance();
        }
        fragmentList.add(userCloudDataDownLoadFragment);
        fragmentList.add(userCloudDataCollectFragment);
        // The adapter is built once. The offscreen limit equals the page count (2), so both pages
        // are retained and the download fragment's selection survives a switch to page 1.
        if (myPageAdapter == null) {
            myPageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragmentList);
            vpMyCloudDatePager.setOffscreenPageLimit(fragmentList.size());
            vpMyCloudDatePager.setAdapter(myPageAdapter);
        }
    }

    /**
     * 设置当前NAV状态
     */
    private void setNavBg() {
        // Skips the pager call when the tab is unchanged, for example when header 0 is tapped
        // while page 0 is showing.
        if (oldNavPosition == navPosition) {
            return;
        }
        try {
            // oldNavPosition is updated only after setCurrentItem returns, so if the call throws,
            // the old index stays and the next tap on that tab tries again.
            vpMyCloudDatePager.setCurrentItem(navPosition, false);
            oldNavPosition = navPosition;
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
