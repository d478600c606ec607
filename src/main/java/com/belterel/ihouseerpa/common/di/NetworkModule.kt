/*
 * Hilt module that builds three singletons in a chain: an OkHttp client with an added interceptor,
 * a Retrofit on that client, and the service interface from that Retrofit. Dagger wires them by
 * parameter, so each provider gets the one before it.
 */
package com.belterel.ihouseerpa.common.di

import com.google.gson.GsonBuilder
import com.belterel.ihouseerpa.common.service.TheCommonService
import com.belterel.ihouseerpa.common.util.GsonTypeAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * @Description: 网络请求参数
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Retrofit needs a base URL ending in "/", as this one does.
     */
    private const val CLOUD_SERVER_URL_FYGL = "https://erp.example/erpService/"

    /** The server's address: the system property app.baseUrl when set (a server on this machine), else the given one. */
    private val baseUrl: String get() = System.getProperty("app.baseUrl") ?: CLOUD_SERVER_URL_FYGL

    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        // Uses the platform's default certificate validation
        return OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor())
            .build()
    }

    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // The custom adapter factory is registered so that the JSON converter below uses it.
        val gson = GsonBuilder()
            .registerTypeAdapterFactory(GsonTypeAdapterFactory())
            .create()
        // Converters are tried in the order they are added, so scalar bodies such as String go to
        // Scalars before Gson sees them.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Singleton
    @Provides
    fun provideClientService(retrofit: Retrofit): TheCommonService {
        return retrofit.create(TheCommonService::class.java)
    }

}
