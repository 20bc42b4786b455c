/*
 * Base class for dialogs that build their content from a layout id the subclass supplies, then run
 * fixed setup hooks, with dismissal routed through an overridable exit animation. onCreate
 * inflates the layout, gives the window a transparent background and sets the content, then calls
 * initView, initData, initListener and setLayout in that order. dismiss() only calls
 * exitAnimation, whose default calls dismissDialog, the real dismissal. getView lookups are cached
 * and only work after onCreate has set mView.
 */
package com.obdatec.zhujianyun.lib.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import com.obdatec.zhujianyun.R

abstract class BaseCustomViewDialog (context: Context, themeResId:Int):Dialog(context, themeResId){
    var mContext: Context
    var mView: View? = null

    // 存放控件
    private val views = SparseArray<View>()

    /**
     * 屏幕密度
     */
    var mDensity = 0

    /**
     * 屏幕宽度
     */
    var mScreenWidth = 0

    /**
     * 屏幕高度
     */
    var mScreenHeight = 0

    init {
        mContext = context
        //获取屏幕宽高和密度
        val displayMetrics = mContext.resources.displayMetrics
        mScreenHeight = displayMetrics.heightPixels
        mScreenWidth = displayMetrics.widthPixels
        // The density is cut to an Int, so 2.75 becomes 2 and 1.5 becomes 1.
        mDensity = (displayMetrics.density).toInt()
    }
    /**
     * 获取布局Id
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化视图
     */
    abstract fun initView()

    /**
     * 初始数据
     */
    open fun initData() {}

    /**
     * 初始化监听
     */
    open fun initListener() {}

    /**
     * 设置其他视图(大小 位置等)
     */
    open fun setLayout() {}

    /**
     * 进入动画
     */
    open fun enterAnimation() {}

    /**
     * 退出动画
     */
    open fun exitAnimation() {
        dismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature has to be requested before content is set, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        mView = LayoutInflater.from(mContext).inflate(getLayoutId(), null)
        val window = window!!
        //设置dialog背景无颜色
        window.setBackgroundDrawableResource(R.color.transparent)
        val view = mView ?: return
        setContentView(view)
        // The hooks run after setContentView, so getView can already find child views inside them.
        initView()
        initData()
        initListener()
        setLayout()
    }

    override fun show() {
        super.show()
        enterAnimation()
    }

    /**
     * 真正的消失Dialog
     */
    open fun dismissDialog() {
        super.dismiss()
    }

    /**
     * 设置dialog退出动画
     */
    override fun dismiss() {
        // A subclass that overrides exitAnimation must call dismissDialog at some point, or the
        // dialog stays on screen.
        exitAnimation()
    }

    /**
     * 返回键回调
     */
    open fun onBackClick() {
        dismissDialog()
    }

    /**
     * dialog按键监听
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //拦截返回键/menu键让dialog消失
        when (keyCode) {
            // Back and menu call onBackClick, whose default dismisses directly and skips
            // exitAnimation; the super result is still returned.
            KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_BACK -> {
                onBackClick()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 获取控件
     */
    fun <T : View?> getView(viewId: Int): T {
        return getViewOrNull(viewId) ?: error("No view found with id $viewId")
    }

    fun <T : View?> getViewOrNull(viewId: Int): T? {
        // Only views that are found get cached, so an id that is missing is searched again on
        // every call.
        var view: View? = views[viewId]
        if (view == null) {
            view = mView?.findViewById(viewId)
            if (view != null) {
                views.put(viewId, view)
            }
        }
        // The safe cast gives null on a type mismatch, so getView fails with its error instead of
        // a ClassCastException.
        @Suppress("UNCHECKED_CAST")
        return view as? T
    }



}
