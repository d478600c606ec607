/*
 * Turns throwables and results into display text: errorDes maps network exceptions and
 * ErrorMessage to descriptions, and message reads text from a successful BaseResponse.
 */
package com.belterel.ihouseerpa.common.ext

import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.service.BaseResponse

import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * A null throwable falls to the else branch and gets the unknown-error text.
 */
fun Throwable?.errorDes(): String {
    val des = when (this) {
        is ConnectException -> "网络连接异常"
        is SocketTimeoutException -> "网络连接超时"
        is NoRouteToHostException -> "无法连接到服务器"
        is UnknownHostException -> "网络错误"
        is ErrorMessage -> this.des
        else -> this?.message ?: "发送未知错误"
    }
    return des
}

/**
 * A String result field comes first, then the response message, then successMessage; failure, a
 * null value or a non-String result moves on to the next choice.
 */
inline fun Result<*>.message(successMessage: String): String = when {
    isFailure -> null
    else -> getOrNull() as BaseResponse<*>?
} ?.result as? String ?: when {
    isFailure -> null
    else -> getOrNull() as BaseResponse<*>?
} ?.message ?: successMessage

/**
 * The same description as [errorDes], read as a property or with the throwable as argument.
 */
val Throwable?.errorDes: String @JvmName("errorDesValue") get() = errorDes()

@JvmName("errorDesOf")
fun errorDes(throwable: Throwable?): String = throwable.errorDes()
