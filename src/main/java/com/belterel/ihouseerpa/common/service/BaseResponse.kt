package com.belterel.ihouseerpa.common.service

/**
 * 响应类名称
 */
data class BaseResponse<out E>(
    val success: Boolean?,
    val code: Int?,
    val message: String?,
    val result: E?,
    val timestamp: Long?,
    val meta: Map<String, Any>?,
    val total: Int?
) : BaseResponseFilter {

    /**
     * 成功
     */
    override fun filterSuccess(): Boolean = code == 200

    /**
     * 失败
     */
    override fun filterError(): Throwable = Throwable(message ?: "加载数据异常")
}
