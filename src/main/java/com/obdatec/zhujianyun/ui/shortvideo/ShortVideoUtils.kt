/*
 * Opens live streaming only when flag is 1 and fansNum reaches minFansNum.
 */
package com.obdatec.zhujianyun.ui.shortvideo

object ShortVideoUtils {

    fun isOpenLive(flag: Int? = 0, fansNum: Int = 0, minFansNum: Int = 0) =
        flag != null && flag == 1 && fansNum >= minFansNum
}
