package com.belterel.ihouseerpa.common.service

/**
 * The text to show after a successful call: a String result first, then the server's message,
 * else the given default.
 */
fun getSuccessMsg(response: BaseResponse<*>?, default: String): String =
    response?.result as? String ?: response?.message ?: default
