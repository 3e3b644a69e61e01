package com.garmevo.base.entity

/**
 * 功能描述：检测项目错误信息
 */
data class NetCheckErrorEntity(
    var isError: Boolean,
    var content: String,
)
