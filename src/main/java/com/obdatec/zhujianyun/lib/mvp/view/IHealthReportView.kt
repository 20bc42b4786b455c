/*
 * Delivers the user's health report, or null when there is none.
 */
package com.obdatec.zhujianyun.lib.mvp.view

import com.obdatec.zhujianyun.lib.base.IView
import com.obdatec.zhujianyun.lib.bean.HealthReportEntity

interface IHealthReportView: IView {

    fun queryMyHealth(healthReportEntity: HealthReportEntity?)

 }
