// Stand-in for Huawei HMS's ApiException (not served by any public registry).
package com.huawei.hms.common

/** A failed HMS call, with its status code. */
class ApiException(val statusCode: Int, message: String) : Exception(message)
