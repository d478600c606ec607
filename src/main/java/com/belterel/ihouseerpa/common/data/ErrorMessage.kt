/*
 * Exception that carries a Long id; randomId draws one from a UUID.
 */
package com.belterel.ihouseerpa.common.data

import java.util.UUID

class ErrorMessage(val id: Long, val des: String) : Exception(des)

fun randomId(): Long {
    return UUID.randomUUID().mostSignificantBits
}
