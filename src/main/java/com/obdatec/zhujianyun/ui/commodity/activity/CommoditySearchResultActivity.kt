/*
 * Shows a two-column grid of products, first filtered by the category passed in the launch bundle
 * and then by the text typed into the search field. initBefore reads the bundle, initView wires
 * the adapter and the search field, and initListener wires the back, clear and pull-to-refresh
 * controls. Every path ends in initData, which calls either getMallData or getShowCaseData on the
 * presenter. Replies come back through showCaseData, which fills the shared mList that the adapter
 * displays; pageNum, inherited from the base class, decides whether a reply replaces or extends
 * that list.
 */
package com.obdatec.zhujianyun.ui.commodity.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView.OnEditorActionListener
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.obdatec.zhujianyun.App
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog
import com.obdatec.zhujianyun.lib.bean.CommodityCategorySelectedEntity
import com.obdatec.zhujianyun.lib.bean.LiveGoodsUpper
import com.obdatec.zhujianyun.lib.bean.LiveTopProductsEntity
import com.obdatec.zhujianyun.lib.config.Constant
import com.obdatec.zhujianyun.lib.mvp.presenter.MyShowCasePresent
import com.obdatec.zhujianyun.lib.mvp.view.IMyShowCaseView
import com.obdatec.zhujianyun.lib.utils.ToastUtil
import com.obdatec.zhujianyun.lib.widgets.empty.EmptyDataView
import com.obdatec.zhujianyun.ui.commodity.adapter.MyShowCaseAdapter
import com.obdatec.zhujianyun.lib.utils.KeyboardUtils
import kotlinx.android.synthetic.main.activity_commdity_search_result.*

class CommoditySearchResultActivity : MVPBaseActivity<MyShowCasePresent>(), IMyShowCaseView {
    // Copied from categoryData. Compared with Constant.FROM_MALL_SOURCE to choose mall or showcase
    // requests, the adapter's mall flag and the buy-button type sent to the details screen. Stays
    // 0 when no bundle arrives.
    private var from: Int = 0
    private var status: Int = 0
    // Set by the first text change and never reset in this class, so after any edit, including
    // clearing the field, requests carry the keyword instead of the category ids.
    var isSearchChange = false
    // Nothing in this class reassigns type, so it and sort go into every request unchanged.
    private var type: Int = 0
    private val sort = 1
    var userId: String? = null
    var categoryData: CommodityCategorySelectedEntity? = null
    var title = "我的橱窗"
    var mAdapter: MyShowCaseAdapter? = null
    // Handed to the adapter by reference, and click handlers index into it by position, so it must
    // stay in step with what the adapter shows.
    var mList: ArrayList<LiveTopProductsEntity.LiveTopProductsListEntity> =
        ArrayList<LiveTopProductsEntity.LiveTopProductsListEntity>()
    var note: String = ""
    var name: String = ""
    override fun initBefore() {
        val intent = intent
        // If the extra or its bundle_data entry is missing, categoryData stays null and from,
        // userId and name keep their defaults. An entry of another type makes the cast throw.
        val bundle = intent.getBundleExtra("activity_bundle_extra")
        categoryData =
            bundle?.getSerializable("bundle_data") as CommodityCategorySelectedEntity?
        if (categoryData != null) {
            from = categoryData!!.from
            userId = categoryData!!.userId
            name = categoryData!!.categoryThreeName.toString()
        }
    }

    override fun initView() {
        // Set before the TextWatcher is added further down, so this first text neither sets
        // isSearchChange nor triggers a request.
        tv_search.setText("$name")
        val layoutManager = GridLayoutManager(this, 2)
        rv_my_show_case.layoutManager = layoutManager
        mAdapter = MyShowCaseAdapter(R.layout.rv_my_show_case_item, mList)
        // TextUtils.equals counts two nulls as equal, so a missing userId with no current user
        // also counts as the owner.
        mAdapter?.setIsUserId(TextUtils.equals(userId, App.getCurrentUserId()))
        mAdapter?.setIsMall(from == Constant.FROM_MALL_SOURCE)
        // Only these registered child ids reach the child click listener below.
        mAdapter?.addChildClickViewIds(R.id.iv_my_show_case_more, R.id.iv_my_show_case_sj_xj_state)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_my_show_case_more -> {
                    BaseDialog.myShowCaseItemDialog(
                        this,
                        R.layout.dialog_show_case_item,
                        R.style.dialogStyleByGeneral,
                        true,
                        true,
                        Gravity.BOTTOM,
                        object : BaseDialog.OnClickListener {
                            override fun onDialogClick(id: Int) {

                            }

                        })

                }
                R.id.iv_my_show_case_sj_xj_state -> {
                    var ids = ArrayList<String>()
                    ids.add(mList[position].id)
                    // Flips the clicked item's status: 0 becomes 1, and any other value becomes 0,
                    // so 2 also maps to 0.
                    val publishStatus = if (mList[position].publishStatus == 0) {
                        1
                    } else {
                        0
                    }
                    var liveGoodsUpper = LiveGoodsUpper(ids, publishStatus)
                    // Sends a list holding only the clicked item's id, together with the flipped
                    // status.
                    presenter.upGoodsStatus(liveGoodsUpper)
                }
            }
        }
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val buyButtonType =
                if (from == Constant.FROM_MALL_SOURCE) Constant.BUY_FOR_MALL else Constant.BUY_FOR_CASE
            startActivity(
                Intent(this, CommodityDetailsActivity::class.java)
                    .putExtra("bundle_value", mList[position].id)
                    .putExtra("bundle_intValue", buyButtonType)
            )
        }
        rv_my_show_case.adapter = mAdapter
        // Only IME_ACTION_SEARCH is consumed by returning true. Other actions return false, so the
        // field's default handling still runs.
        tv_search.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 先隐藏键盘
                (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                    if (this.isActive) {
                        this.hideSoftInputFromWindow(v.applicationWindowToken, 0)
                    }
                }
                // 再进行搜索相关操作
                val searchContent = tv_search.text.toString().trim { it <= ' ' }
                // The trim drops spaces and control characters at both ends, so input of only
                // spaces gets the toast and sends nothing.
                if (TextUtils.isEmpty(searchContent)) {
                    ToastUtil.show("请输入搜索内容")
                } else {
                    pageNum = 1
                    initData()
                    tv_search.clearFocus()
                    KeyboardUtils.hideKeyboard(this@CommoditySearchResultActivity)

                }
                return@OnEditorActionListener true
            }
            false
        })

        tv_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Each keystroke triggers a request and resets pageNum to 1.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isSearchChange = true
                val trim = tv_search.text.toString().trim { it <= ' ' }
                // Both branches reset to page 1 and reload; only the clear icon differs. Emptying
                // the field therefore reloads with a null keyword and no category ids.
                if (TextUtils.isEmpty(trim)) {
                    iv_clear.visibility = View.INVISIBLE
                    pageNum = 1
                    initData()
                } else {
                    iv_clear.visibility = View.VISIBLE
                    pageNum = 1
                    initData()
                }

            }
        })
        // Marks this tab as selected; nothing in this class changes that selection later.
        findViewById<AppCompatTextView>(R.id.tv_my_show_case_synthesize).isSelected = true
    }

    override fun initListener() {

        iv_back.setOnClickListener {
            finish()
        }
        srl_my_show_case_1.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances before the request; if the reply is null, showCaseData steps it back.
                ++pageNum
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                initData()
            }
        })
        iv_clear.setOnClickListener {
            // Setting the text fires onTextChanged, which already resets the page and calls
            // initData, so this path can send two requests for page 1.
            tv_search.text = null
            iv_clear.visibility = View.INVISIBLE
            pageNum = 1
            initData()
        }
    }

    override fun initData() {
        var keyword: String? = null
        // The keyword is null only when the raw text is empty. Text of "  " passes this check and
        // trims to an empty string, so an empty keyword is sent rather than null.
        if (!TextUtils.isEmpty(tv_search.text.toString())) {
            keyword = tv_search.text.toString().trim { it <= ' ' }
        }

        var categoryOneId: String? = null
        var categoryTwoId: String? = null
        var categoryThreeId: String? = null
        // Recomputed on every call: 2 when the viewed userId matches the current user, otherwise
        // 1. Only getShowCaseData receives it.
        status = if (TextUtils.equals(userId, App.getCurrentUserId())) 2 else 1
        // Four request shapes: mall or showcase, each with either the keyword or the three
        // category ids. The keyword and the ids are never sent together.
        if (from == Constant.FROM_MALL_SOURCE) {
            if (isSearchChange) {
                presenter.getMallData(
                    pageNum,
                    pageSize,
                    sort,
                    type,
                    keyword,
                    null,
                    null,
                    null
                )
            } else {
                categoryOneId = categoryData?.categoryOneId
                categoryTwoId = categoryData?.categoryTwoId
                categoryThreeId = categoryData?.categoryThreeId
                presenter.getMallData(
                    pageNum,
                    pageSize,
                    sort,
                    type,
                    null,
                    categoryOneId,
                    categoryTwoId,
                    categoryThreeId
                )
            }

        } else {
            if (isSearchChange) {
                // Argument order differs from getMallData: here userId, status, type and sort come
                // first, and the paging values follow.
                presenter.getShowCaseData(
                    userId,
                    status,
                    type,
                    sort,
                    pageNum,
                    pageSize,
                    keyword,
                    null,
                    null,
                    null
                )
            } else {
                categoryOneId = categoryData?.categoryOneId
                categoryTwoId = categoryData?.categoryTwoId
                categoryThreeId = categoryData?.categoryThreeId
                presenter.getShowCaseData(
                    userId,
                    status,
                    type,
                    sort,
                    pageNum,
                    pageSize,
                    null,
                    categoryOneId,
                    categoryTwoId,
                    categoryThreeId
                )
            }
        }

    }

    override fun initParams() {

    }

    override fun context(): Context {
        return this
    }

    override fun providePresenter(): MyShowCasePresent {
        return MyShowCasePresent()
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_commdity_search_result
    }

    override fun failure(t: Throwable?) {

    }

    override fun showCaseData(data: LiveTopProductsEntity?) {
        // Loading indicators stop first, whatever the reply holds.
        finishLoad(srl_my_show_case_1)
        // The list is cleared for page 1 even when data is null, so a failed first page empties
        // the grid and falls through to the empty view.
        if (pageNum == 1) mList.clear()
        // A failed load-more arrives as null and steps pageNum back, so the same page is asked for again.
        if (data == null && pageNum > 1) --pageNum
        data?.let {
            // Appends the new page to what earlier pages left in mList, then redraws the whole
            // adapter.
            mList.addAll(it.list)
            mAdapter?.run {
                notifyDataSetChanged()
            }
        }
        // Checked after every reply, so both an empty first page and a failed reload end here.
        if (mList.isEmpty()) {
            mAdapter?.run {
                setEmptyView(EmptyDataView(this@CommoditySearchResultActivity).getEmptyView(note))
            }
        }
    }

    override fun upGoodsStatus(status: Int, id: String?) {

    }
}
