/*
 * A search-style title bar that inflates layout_search_title into itself, applies the styled
 * attributes from XML to its back icon, search container, right-hand text and whole-view
 * background, and exposes setters to change these later. The back icon finishes the Activity
 * reached by unwrapping the view's Context, and the right-hand text forwards taps to
 * onRightClickListener. The layout must be inflated before any lookups by id, which is why init
 * inflates first.
 */
package com.obdatec.zhujianyun.lib.widgets.title

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.obdatec.zhujianyun.R

class CommonSearchTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * These fields hold resource ids resolved from attributes, not colours or drawables
     * themselves.
     */
    private var mBackImg: Int = 0
    private var mSearchBackground: Int = 0
    private var mRightText: String? = ""
    private var mRightTextColor: Int = 0
    private var mBackground: Int = 0

    /**
     * Null when no Activity is found in the Context chain, in which case tapping back does
     * nothing.
     */
    private var mContext: Activity? = null

    /**
     * Inflation must come first because initAttrs and initListener look up the inflated children
     * with findViewById.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_search_title, this, true)
        initAttrs(attrs)
        initListener()
        mContext = getContext(context)
    }

    var onRightClickListener: OnRightClickListener? = null

    /**
     * 1. 在这里面拿到用户自定义属性
     */
    private fun initAttrs(attrs: AttributeSet?) {
        //2.拿到自定义属性数组
        val obtainAttributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonSearchTitleView)
        //3.根据索引从自定义数组中拿出定义的属性
        mBackImg = obtainAttributes.getResourceId(0, R.mipmap.back_black)
        // The indices are positions in R.styleable.CommonSearchTitleView, so reordering that
        // declaration changes which value each read gets; index 1 is not read here.
        mSearchBackground = obtainAttributes.getResourceId(4, R.drawable.shape_commodity_search_bg)
        // getString returns null when the attribute is unset, which hides the right-hand text
        // below.
        mRightText = obtainAttributes.getString(2)
        // This is a colour resource id, turned into a colour int with ContextCompat.getColor
        // further down.
        mRightTextColor = obtainAttributes.getResourceId(3, R.color.tv_333333)
        mBackground = obtainAttributes.getResourceId(5, R.color.white100)
        // All reads are finished at this point, so the TypedArray can be returned to the pool.
        obtainAttributes.recycle()

        //4.赋值
        findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(mBackImg)
        findViewById<ConstraintLayout>(R.id.search_title_layout).setBackgroundResource(mSearchBackground)
        if (mRightText.isNullOrEmpty()) {
            // INVISIBLE, not GONE, so the text still takes up its layout space.
            findViewById<AppCompatTextView>(R.id.tv_right_text).visibility = View.INVISIBLE
        } else {
            findViewById<AppCompatTextView>(R.id.tv_right_text).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_right_text).text = mRightText
            findViewById<AppCompatTextView>(R.id.tv_right_text).setTextColor(ContextCompat.getColor(context, mRightTextColor))
        }

        // The background goes on the whole title, so the search background stays on its container.
        setBackgroundResource(mBackground)
    }

    fun setBackImg(img: Int) {
        this.findViewById<AppCompatImageView>(R.id.iv_back).setImageResource(img)
    }

    /**
     * Despite its name, this changes only the inner search container, not the whole view's
     * background set in initAttrs.
     */
    fun setBackGround(@DrawableRes drawableRes: Int) {
        findViewById<ConstraintLayout>(R.id.search_title_layout).setBackgroundResource(drawableRes)
    }

    fun setRightTitle(text: String) {
        this.findViewById<AppCompatTextView>(R.id.tv_right_text).text = text
    }

    fun setRightTitle(@StringRes text: Int) {
        this.findViewById<AppCompatTextView>(R.id.tv_right_text).setText(text)
    }

    /**
     * This takes a resolved colour int, unlike the XML attribute, which takes a colour resource
     * id.
     */
    fun setRightTitleColor(@ColorInt color: Int) {
        this.findViewById<AppCompatTextView>(R.id.tv_right_text).setTextColor(color)
    }

    fun initListener() {
        this.findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener(this)
        this.findViewById<AppCompatTextView>(R.id.tv_right_text).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.iv_back -> {
                mContext?.finish()
            }
            R.id.tv_right_text -> {
                onRightClickListener?.onRightClick()
            }
        }
    }


    //递归查找Activity
    fun getContext(cnt: Context): Activity? {
        // Walks down baseContext one wrapper at a time, so for example a ContextThemeWrapper
        // around an Activity returns that Activity; a Context that is neither returns null.
        if (cnt is Activity) {
            return cnt
        } else if (cnt is ContextWrapper) {
            return getContext(cnt.baseContext)
        } else return null
    }

    /**
     * Replaces any earlier listener; it is the same as assigning onRightClickListener.
     */
    fun setOnRightClick(l: OnRightClickListener) {
        onRightClickListener = l
    }
}
