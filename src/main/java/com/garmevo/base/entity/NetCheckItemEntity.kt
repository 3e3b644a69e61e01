package com.garmevo.base.entity

import java.util.ArrayList

// 等待检测状态
const val NET_STATE_WAITING = 0
// 正在检测状态
const val NET_STATE_PROGRESSING = 1
// 检测正常
const val NET_STATE_NORMAL = 2
// 检测异常
const val NET_STATE_ERROR = 3

/**
 * 功能描述：检测项目
 */
data class NetCheckItemEntity(
    val checkName: String,//检测项目

    var checkState: Int = NET_STATE_WAITING,//检测状态

    var errorCount: Int = 0,//错误条数

    var isExpand: Boolean = false,//是否展开

    var errorList: ArrayList<NetCheckErrorEntity>? = arrayListOf()
)
