package com.obdatec.zhujianyun.lib.bean

/**
 * data is Any, so readers must check type before casting it.
 */
data class PagePlantByFlagEntity(
    // 父项目，子项目 父项目的type解析 value：0=title,1=其他
    var type:String,
   // 具体数据为 {id:类型[PagePlantFlagDetailEntity.class]，其他某个类}
    var data: Any
)
