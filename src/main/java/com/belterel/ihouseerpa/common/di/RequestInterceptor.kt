package com.belterel.ihouseerpa.common.di

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request with its answer's code and duration; the request itself goes on unchanged.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Runs only after proceed returns, so a call that throws logs nothing. Dividing
        // nanoseconds by 1_000_000 gives ms: 250_000_000 becomes 250.
        Log.d("RequestInterceptor", "${request.method} ${request.url} -> ${response.code} (${(System.nanoTime() - start) / 1_000_000} ms)")
        return response
    }
}
