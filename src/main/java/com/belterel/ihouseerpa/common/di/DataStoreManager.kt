/*
 * Keeps three app settings in one Preferences DataStore taken from the application context, shared
 * as a single app-wide instance. Each setting is read as a Flow mapped from the store's data and
 * written by a suspend edit on the same key.
 */
package com.belterel.ihouseerpa.common.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class DataStoreManager @Inject constructor(@ApplicationContext appContext: Context) {
    private val dataStore: DataStore<Preferences> = appContext.getDataStore()

    /**
     * 是否同意了使用手册
     */
    val getIsAgreeToUse: Flow<Boolean>
        get() = dataStore.data.map {
            // When the key is unset, this reads as not agreed, so a fresh install starts out not
            // agreed.
            it[IsAgreeToUse] ?: false
        }

    suspend fun setIsAgreeToUse(isAgree: Boolean) {
        // The edit is applied atomically, and the getter's Flow then emits the new value.
        dataStore.edit {
            it[IsAgreeToUse] = isAgree
        }
    }

    /**
     * 账号信息
     */
    val getAccount: Flow<String>
        get() = dataStore.data.map {
            // An unset account or version reads as an empty string, not null.
            it[AccountKey] ?: ""
        }

    suspend fun setAccount(account: String) {
        dataStore.edit {
            it[AccountKey] = account
        }
    }


    /**
     * 不在提示更新的版本号
     */
    val getIgnoreVersionNum: Flow<String>
        get() = dataStore.data.map {
            it[IgnoreVersionNum] ?: ""
        }

    suspend fun setIgnoreVersionNum(ignoreVersionNum: String) {
        dataStore.edit {
            it[IgnoreVersionNum] = ignoreVersionNum
        }
    }

}
