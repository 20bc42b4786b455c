/*
 * Reports whether a user's introduction update succeeded, as a single flag.
 */
package com.obdatec.zhujianyun.lib.mvp.view

import com.obdatec.zhujianyun.lib.base.IView

interface IEditorIntroduceView : IView {

    fun updateVideoUserById(isUpdate: Boolean)

}
