/*
 * Searches users by keyword, keeps a short list of recent searches, and lets the user open a
 * profile or follow or unfollow a user from the results. Typing a search or tapping a history
 * entry sets lastKey and pageNum, then loadData asks the presenter for that page. The presenter
 * answers through getSearchResult, which replaces or appends rows, or through failure, which rolls
 * pageNum back. historyList and searchResultList are handed to their adapters at construction, so
 * they are edited in place and each edit is followed by notifyDataSetChanged. showHistory switches
 * between the history list and the refreshable result list, always hiding one when it shows the
 * other.
 */
package com.obdatec.zhujianyun.ui.shortvideo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.obdatec.zhujianyun.App
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity
import com.obdatec.zhujianyun.lib.bean.SearchResultEntity
import com.obdatec.zhujianyun.lib.mvp.presenter.SearchPresent
import com.obdatec.zhujianyun.lib.mvp.view.ISearchView
import com.obdatec.zhujianyun.lib.utils.SharedPreferencesUtils
import com.obdatec.zhujianyun.lib.utils.ToastUtil
import com.obdatec.zhujianyun.lib.utils.KeyboardUtils
import com.obdatec.zhujianyun.ui.shortvideo.activity.UserHomePageActivity2
import com.obdatec.zhujianyun.ui.shortvideo.adapter.SearchHistoryAdapter
import com.obdatec.zhujianyun.ui.shortvideo.adapter.SearchResultAdapter

import java.util.ArrayList

/**
 * 搜索用户
 */

class SearchActivity :
    MVPBaseActivity<SearchPresent>(),
    ISearchView,
    View.OnClickListener {

    /**
     * Key used both to load history in initBefore and to save it in onPause, so changing it leaves
     * earlier saved history unread.
     */
    val searchKey = "SEARCH_HISTORY"

    /**
     * Recent keywords with the newest first; this same list object is given to historyAdapter in
     * init.
     */
    var historyList = mutableListOf<String>()

    /**
     * Upper bound on history length; a new keyword pushed onto a full list of 5 drops the last,
     * oldest entry.
     */
    var maxSave = 5

    private var historyAdapter: SearchHistoryAdapter? = null

    private var searchResultAdapter: SearchResultAdapter? = null

    /**
     * Result rows shared with searchResultAdapter; cleared when page 1 arrives and appended to for
     * later pages.
     */
    var searchResultList = arrayListOf<SearchResultEntity.UserListEntity>()

    /**
     * Keyword of the current search, which load-more reuses so that later pages query the same
     * term even if the input text has been edited since.
     */
    var lastKey = ""


    /**
     * Runs at construction, so both adapters exist before initView attaches them; pageSize is not
     * declared here and comes from MVPBaseActivity.
     */
    init {
        pageSize = 20

        historyAdapter =
            SearchHistoryAdapter(R.layout.item_search_history, historyList).apply {
                // Registering the remove icon routes taps on it to the child click listener set in
                // initHistoryAdapter.
                addChildClickViewIds(R.id.iv_remove_history)
            }

        searchResultAdapter =
            SearchResultAdapter(R.layout.item_search_result, searchResultList).apply {
                addChildClickViewIds(R.id.tv_user_follow)
            }
    }

    override fun context(): Context = this

    override fun initParams() {
    }

    override fun provideLayoutId(): Int = R.layout.activity_search

    override fun initBefore() {

        // A null result leaves historyList empty; otherwise the saved entries are appended in
        // their stored order.
        SharedPreferencesUtils.getList(this, searchKey)
            ?.run {
                historyList.addAll(this)
            }
    }

    override fun initView() {
        initHistoryAdapter()
        initSearchResultAdapter()

    }

    private fun initSearchResultAdapter() {
        findViewById<RecyclerView>(R.id.rv_search_result).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_search_result).adapter = searchResultAdapter
        searchResultAdapter?.setList(searchResultList)
        searchResultAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Opens the tapped user's page, passing the user id and the int 1 inside a Bundle
                // under "activity_bundle_extra".
                var bundle: Bundle = Bundle();
                bundle.putString("bundle_value", searchResultList[position].userId)
                bundle.putInt("bundle_intValue", 1);
                startActivity(
                    Intent(this@SearchActivity, UserHomePageActivity2::class.java)
                        .putExtra("activity_bundle_extra", bundle))

            }
        })
        searchResultAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.tv_user_follow) {
                    // Following needs a login; without one only a toast is shown and no request is
                    // made.
                    if (!App.isLogin()) {
                        ToastUtil.show(resources.getString(R.string.txt_please_login))
                        return
                    }

                    // isFans picks unfollow (updateUserFollow) or follow (addUserFollow); position
                    // is passed on so the callback can update the same row.
                    if (searchResultList[position].isFans) {
                        presenter.updateUserFollow(searchResultList[position].type, searchResultList[position].userId, position)
                    } else {
                        presenter.addUserFollow(searchResultList[position].type, searchResultList[position].userId, position)
                    }
                }
            }
        })
    }

    override fun initListener() {
        findViewById<AppCompatTextView>(R.id.tv_cancel).setOnClickListener(this);
        findViewById<AppCompatEditText>(R.id.et_input_key).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    showHistory(true)
                }
            }

        }

        findViewById<AppCompatEditText>(R.id.et_input_key).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search key is handled; returning false for other actions leaves them to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 查询
                    val inputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    if (inputMethodManager.isActive) {
                        inputMethodManager.hideSoftInputFromWindow(v!!.applicationWindowToken, 0)
                    }
                    // The predicate strips every char up to a space, control chars included, so an
                    // input of "   " counts as empty and clears lastKey.
                    val trim =
                        findViewById<AppCompatEditText>(R.id.et_input_key).text.toString().trim { it <= ' ' };
                    if (TextUtils.isEmpty(trim)) {
                        ToastUtil.show("请输入搜索内容")
                        lastKey = ""
                    } else {
                        pageNum = 1
                        findViewById<AppCompatEditText>(R.id.et_input_key).clearFocus()
                        lastKey = findViewById<AppCompatEditText>(R.id.et_input_key).text.toString()

                        // Removing before inserting at 0 moves a repeated keyword to the front
                        // without duplicating it; with [a,b,c,d,e], searching "x" gives six
                        // entries and "e" is dropped.
                        historyList.remove(lastKey)
                        historyList.add(0, lastKey)

                        if (historyList.size > maxSave)
                            historyList.removeAt(historyList.size - 1);


                        historyAdapter?.notifyDataSetChanged()

                        loadData()
                        KeyboardUtils.hideKeyboard(this@SearchActivity)
                    }
                    return true
                }
                return false
            }
        })



        findViewById<SmartRefreshLayout>(R.id.sl_refresh).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request; failure undoes this if the request
                // fails.
                pageNum++
                loadData()

            }
        })

    }

    override fun initData() {

    }

    override fun providePresenter(): SearchPresent = SearchPresent()

    /**
     * Queries lastKey at the current pageNum, so callers must set both first; it also hides the
     * keyboard and drops input focus so the history does not reappear.
     */
    fun loadData(){
        presenter.queryUser(lastKey, pageNum, pageSize)
        KeyboardUtils.hideKeyboard(this)
        findViewById<AppCompatEditText>(R.id.et_input_key).clearFocus()
    }

    /**
     * Ends the load-more spinner as failed and undoes the increment from load-more, so the next
     * attempt asks for the same page; page 1 is never lowered.
     */
    override fun failure(t: Throwable) {
        findViewById<SmartRefreshLayout>(R.id.sl_refresh).finishLoadMore(false)
        if (pageNum > 1) {
            pageNum--
        }
    }

    private fun initHistoryAdapter() {
        findViewById<RecyclerView>(R.id.rv_history).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_history).adapter = historyAdapter

        historyAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.iv_remove_history) {
                    // Removes the entry only from memory; the change is stored in the next
                    // onPause.
                    historyList.removeAt(position)
                    historyAdapter?.notifyDataSetChanged()
                }
            }
        })

        // Tapping an entry fills the input and runs a page-1 search for it, without moving it to
        // the front of the history.
        historyAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                findViewById<AppCompatEditText>(R.id.et_input_key).setText(historyList[position])
                lastKey = historyList[position]
                pageNum = 1

                showHistory(false)
                loadData()


            }
        })
    }


    /**
     * Click handler registered on the cancel text in initListener; it closes the screen.
     */
    override fun onClick(v: View?) {
        if (v?.id == com.aliyun.svideo.base.R.id.tv_cancel) {
            finish()
        }
    }

    /**
     * Shows results in place of history; on page 1 the old rows are replaced, so a null page 1
     * leaves an empty list, while null on later pages changes nothing.
     */
    override fun getSearchResult(data: List<SearchResultEntity.UserListEntity>?) {
        findViewById<SmartRefreshLayout>(R.id.sl_refresh).finishLoadMore();
        showHistory(false)

        if (pageNum == 1) {
            searchResultList.clear()
        }

        data?.run {
            searchResultList.addAll(data)
        }


        searchResultAdapter?.notifyDataSetChanged()
    }

    /**
     * After a successful follow, type is set to 2 and isFans is flipped in memory, then every row
     * is redrawn.
     */
    override fun addUserFollow(isFollow: Boolean, position: Int, type: Int?) {
        // 关注成功后, 修改内存里的数据
        searchResultList[position].type = 2
        searchResultList[position].isFans = !searchResultList[position].isFans
        searchResultAdapter?.notifyDataSetChanged()
    }

    override fun updateUserFollow(isUpdateFollow: Boolean, position: Int, type: Int?) {
        // 取消关注
        // Unfollowing only flips isFans and leaves type as it was.
        searchResultList[position].isFans = !searchResultList[position].isFans
        // 修改内存里面的数据
        searchResultAdapter?.notifyDataSetChanged()
    }

    /**
     * Saves history on every pause so that removals and new searches survive, copying it into a
     * fresh ArrayList for putList.
     */
    override fun onPause() {
        val list = ArrayList<String>()
        list.addAll(historyList)
        SharedPreferencesUtils.putList(this, searchKey, list)
        super.onPause()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back while the history is visible only hides it; in every other case the default
            // back handling runs.
            if (findViewById<RecyclerView>(R.id.rv_history).visibility == View.VISIBLE) {
                //历史记录显示时，只隐藏历史记录
                showHistory(false)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun showHistory(isShow: Boolean) {
        if (isShow) {
            findViewById<RecyclerView>(R.id.rv_history).visibility = View.VISIBLE
            findViewById<SmartRefreshLayout>(R.id.sl_refresh).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.rv_history).visibility = View.GONE
            findViewById<SmartRefreshLayout>(R.id.sl_refresh).visibility = View.VISIBLE
        }
    }
}
