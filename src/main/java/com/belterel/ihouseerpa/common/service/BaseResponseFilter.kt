/*
 * Contract letting a response report success or turn itself into a Throwable.
 */
package com.belterel.ihouseerpa.common.service

interface BaseResponseFilter {

    /**
     * 成功
     */
    fun filterSuccess() : Boolean

    /**
     * 失败
     */
    fun filterError() : Throwable
}
