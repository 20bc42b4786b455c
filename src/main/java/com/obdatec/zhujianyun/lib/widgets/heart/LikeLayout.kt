/*
 * Turns taps on this layout into two callbacks: a single tap, once no other tap follows within
 * half a second, fires the pause callbacks, and a second tap close in time and place fires the
 * like callbacks and floats a tilted heart image from the touch point. onTouchEvent keeps copies
 * of the last down and up events and a tap counter. It schedules delayed work on a handler, where
 * message 0 runs pauseClick and message 1 runs onPause. Each new down cancels every pending
 * message, so a quick follow-up tap pre-empts the delayed single-tap result. Hearts are child
 * views that remove themselves when their animation ends.
 */
package com.obdatec.zhujianyun.lib.widgets.heart

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import com.obdatec.zhujianyun.R
import java.lang.ref.WeakReference
import java.util.Random

class LikeLayout : FrameLayout {
    private var icon: Drawable = resources.getDrawable(R.mipmap.svideo_like_pic)
    private val mHandler = LikeLayoutHandler(this)
    var singleClickTime: Long = System.currentTimeMillis()
    /**
     * Largest gap in milliseconds between the previous up and the next down for the pair to count
     * as a double tap.
     */
    var timeout = 500

    private var mPreviousUpEvent: MotionEvent? = null
    var mCurrentDownEvent: MotionEvent? = null

    /**
     * Downs seen since the last reset; pauseClick fires the pause callbacks only when exactly one
     * tap happened.
     */
    private var mClickCount = 0
    var isDouble = false

    var likeListener: LikeLayoutListener? = null
    var onLikeListener: () -> Unit = {}
    var onPauseListener: () -> Unit = {}

    constructor(context: Context?) : super(context!!) {
        setClipChildren(false)
        initGestureDetector()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        setClipChildren(false)
        initGestureDetector()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        setClipChildren(false)
        initGestureDetector()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        singleClickTime = System.currentTimeMillis()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y
                // Clearing the queue here cancels the pause scheduled by the previous up, which is
                // what lets a second tap become a like instead.
                mClickCount++

                mHandler.removeCallbacksAndMessages(null)

                //get double click
                if (mCurrentDownEvent != null && mPreviousUpEvent != null && isConsideredDoubleTap(mCurrentDownEvent!!, mPreviousUpEvent!!, event)) {
                    isDouble = true
                    addHeartView(x, y)
                    onLikeListener.invoke()
                    likeListener?.onLikeClickListener()
                    // Message 1 resets the counter after 500 ms, so the taps of this double do not
                    // later count towards a pause.
                    mHandler.sendEmptyMessageDelayed(1, 500)
                } else {
                    isDouble = false
                }

                // MotionEvent objects are reused by the system, so a private copy is kept and the
                // older copy is recycled.
                mCurrentDownEvent?.recycle()
                mCurrentDownEvent = MotionEvent.obtain(event)
            }
            MotionEvent.ACTION_UP -> {
                val currentUpEvt = MotionEvent.obtain(event)
                mPreviousUpEvent?.recycle()

                // Hold the event we obtained above - listeners may have changed the original.
                mPreviousUpEvent = currentUpEvt
                // After a double tap no pause is queued. After a single tap the pause fires 500 ms
                // later unless another down arrives first: one tap gives count 1 at down and
                // message 0 at up, and pauseClick then sees 1 and calls both pause listeners.
                if (!isDouble) {
                    mHandler.sendEmptyMessageDelayed(0, 500)
                }
            }
        }
        return true
    }


    //双击view
    private fun isConsideredDoubleTap(firstDown: MotionEvent, firstUp: MotionEvent,
                                      secondDown: MotionEvent): Boolean {
        // Event times are in milliseconds, and the distance test compares the first and second
        // downs. The squared distance must stay under 100, that is under 10 pixels: offsets of 6
        // and 7 give 85 and pass, while 8 and 7 give 113 and fail.
        if (secondDown.eventTime - firstUp.eventTime > timeout) {
            return false
        }

        val deltaX = firstDown.x.toInt() - secondDown.x.toInt()
        val deltaY = firstDown.y.toInt() - secondDown.y.toInt()
        return deltaX * deltaX + deltaY * deltaY < 10 * 10
    }

    var gestureDetector: GestureDetector? = null

    private fun initGestureDetector() {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            //单击view
            override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                mHandler.removeCallbacksAndMessages(null)
                mHandler.sendEmptyMessageDelayed(0, 500)
                return true
            }
        })

    }


    //过滤快速多次点击
    private fun pauseClick() {
        if (mClickCount == 1) {
            onPauseListener.invoke()
            likeListener?.onPauseClickListener()
        }
        // The counter is reset whether or not the pause fired, so two taps that fail the
        // double-tap test produce no callback at all.
        mClickCount = 0
    }

    fun onPause() {
        mClickCount = 0
        mHandler.removeCallbacksAndMessages(null)
    }

    //add heartView
    private fun addHeartView(x: Float, y: Float) {
        // The margins center the heart horizontally on the touch and put its bottom edge at the
        // touch point. An icon 80 wide and 100 high, tapped at (300, 400), gets leftMargin 260 and
        // topMargin 300.
        val layoutParams = FrameLayout.LayoutParams(icon.intrinsicWidth, icon.intrinsicHeight)
        layoutParams.leftMargin = (x - icon.intrinsicWidth / 2).toInt()
        layoutParams.topMargin = (y - icon.intrinsicHeight).toInt()

        val img = ImageView(context)
        // The MATRIX scale type is what makes the rotation in imageMatrix take effect.
        img.scaleType = ImageView.ScaleType.MATRIX
        val matrix = Matrix()
        matrix.postRotate(getRandomRotate())
        img.imageMatrix = matrix
        img.setImageDrawable(icon)
        img.layoutParams = layoutParams
        addView(img)

        val showAnimSet = getShowAnimSet(img)
        val hideAnimSet = getHideAnimSet(img)
        // The hide set starts only after the 100 ms show set ends, and the view is removed when
        // the hide set ends, so each heart lasts about 600 ms.
        showAnimSet.start()
        showAnimSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                hideAnimSet.start()
            }
        })
        hideAnimSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                removeView(img)
            }
        })
    }

    //get Show Animation
    private fun getShowAnimSet(view: ImageView): AnimatorSet {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1.0f)

        val scaleSetAnim = AnimatorSet()
        scaleSetAnim.playTogether(scaleX, scaleY)
        scaleSetAnim.duration = 100
        return scaleSetAnim
    }

    //get Hide Animation
    private fun getHideAnimSet(view: ImageView): AnimatorSet {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.1f)
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 2.0f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 2.0f)
        // Over 500 ms the heart rises 150 pixels while doubling in size and fading to 0.1 alpha.
        val translationY = ObjectAnimator.ofFloat(view, "translationY", 0.0f, -150.0f)
        val hideSetAnim = AnimatorSet()
        hideSetAnim.playTogether(alpha, scaleX, scaleY, translationY)
        hideSetAnim.duration = 500
        return hideSetAnim
    }

    private fun getRandomRotate(): Float {
        val random = Random()
        // nextInt(20) yields 0 to 19, so the tilt ranges from -10 to 9 degrees.
        return (random.nextInt(20) - 10).toFloat()
    }

    fun setOnLikeClickListener(listener: LikeLayoutListener) {
        this.likeListener = listener
    }

    interface LikeLayoutListener {
        fun onLikeClickListener()
        fun onPauseClickListener()
    }

    companion object {
        /**
         * Handler() binds to the looper of the thread that builds the view. The layout is held
         * through a WeakReference, so a queued message does not keep it from being collected, and
         * a message that arrives after collection does nothing.
         */
        private class LikeLayoutHandler(view: LikeLayout) : Handler() {
            private val mView = WeakReference<LikeLayout>(view)

            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                when (msg?.what) {
                    0 -> mView.get()?.pauseClick()
                    1 -> mView.get()?.onPause()
                }
            }
        }
    }
}
