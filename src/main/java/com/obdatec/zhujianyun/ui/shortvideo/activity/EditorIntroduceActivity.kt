/*
 * Edits the user's personal introduction. The current text arrives in the launching intent's
 * bundle and prefills the input field. On submit it is wrapped in an UpdateVideoUserEntity and
 * sent through EditorIntroducePresenter, and updateVideoUserById closes the screen on success. A
 * text watcher caps input at 100 length units, where characters 0x01–0x7E count as half a unit.
 */
package com.obdatec.zhujianyun.ui.shortvideo.activity

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity
import com.obdatec.zhujianyun.lib.bean.UpdateVideoUserEntity
import com.obdatec.zhujianyun.lib.mvp.presenter.EditorIntroducePresenter
import com.obdatec.zhujianyun.lib.mvp.view.IEditorIntroduceView
import com.obdatec.zhujianyun.lib.utils.ToastUtil
import com.obdatec.zhujianyun.lib.widgets.title.CommonTitleView

class EditorIntroduceActivity : MVPBaseActivity<EditorIntroducePresenter>(), IEditorIntroduceView {
    /**
     * Holds the existing introduction, read from the bundle_value string of activity_bundle_extra;
     * initView prefills the field only when it is non-empty.
     */
    var mText = ""
    override fun provideLayoutId(): Int {
        return R.layout.activity_editor_introduce
    }

    override fun context(): Context {
        return this
    }

    override fun initParams() {
        setImmersionBar(findViewById<CommonTitleView>(R.id.title_view))  //设置沉浸
        mText = intent.getBundleExtra("activity_bundle_extra").getString("bundle_value").toString()

    }

    override fun initView() {
        if (mText.isNotEmpty()) {
            findViewById<AppCompatEditText>(R.id.et_introduce).setText(mText)
        }
    }

    var userId: String? = null

    override fun initData() {}
    override fun initListener() {

        findViewById<AppCompatTextView>(R.id.tv_submit).setOnClickListener {
            // The check uses the trimmed text, so whitespace-only input is rejected, but the
            // untrimmed text is what gets sent below.
            if (TextUtils.isEmpty(
                    findViewById<AppCompatEditText>(R.id.et_introduce).text?.trim()
                )
            ) {
                ToastUtil.show("个人介绍不能为空")
                return@setOnClickListener
            }
            val entity = UpdateVideoUserEntity()
            entity.introduction = findViewById<AppCompatEditText>(R.id.et_introduce).text.toString()
            presenter.updateVideoUserById(entity)


        }
        findViewById<AppCompatEditText>(R.id.et_introduce).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (s != null) {
                    val text = s.toString()
                    if (!TextUtils.isEmpty(text.trim())) {
                        // Trimming starts at the cursor rather than the end of the text. Each pass
                        // removes the character before the cursor (plus any selected range on the
                        // first pass) and steps both ends back, until the measured length is at
                        // most 100.
                        var selectionStart = Selection.getSelectionStart(s)
                        var selectionEnd = Selection.getSelectionEnd(s)
                        // 超过长度时从光标处向前删除
                        while (calculateLength(s.toString()) > 100) {
                            (s as Editable).delete(selectionStart - 1, selectionEnd)
                            selectionStart--
                            selectionEnd--
                        }
                    }
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    // ASCII 字符按半个长度计算
    private fun calculateLength(c: CharSequence): Long {
        // Adds 0.5 per character in 0x01..0x7E and 1.0 for any other, then rounds half up. For
        // example, "abc" gives 1.5, which rounds to 2. So 200 ASCII characters measure 100 and
        // pass the limit, while 201 measure 100.5, round to 101 and trigger trimming.
        var len = 0.0
        for (i in c.indices) {
            val tmp = c[i].toInt()
            if (tmp in 0x01..0x7E) {
                len += 0.5
            } else {
                len += 1.0
            }
        }
        return Math.round(len)
    }


    override fun providePresenter(): EditorIntroducePresenter {
        // Stores the new presenter in the inherited field as well as returning it.
        presenter = EditorIntroducePresenter()
        return presenter
    }

    override fun updateVideoUserById(isUpdate: Boolean) {
        // A false result leaves the screen open with no message.
        if (isUpdate) {
            ToastUtil.show("添加成功")
            finish()
        }
    }

    override fun failure(throwable: Throwable?) {}


}
