/*
 * The app's preferences DataStore, stored in a file named "settings", and the keys kept in it.
 */
package com.belterel.ihouseerpa.common.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * Private, so every caller goes through getDataStore and so through the application context rather
 * than an activity's.
 */
private val Context.settings: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * The app's one preferences file; the delegate keeps a single instance per process.
 */
fun Context.getDataStore(): DataStore<Preferences> = applicationContext.settings

/**
 * The key names are what is stored on disk; renaming one loses the values saved under the old
 * name.
 */
val IsAgreeToUse = booleanPreferencesKey("is_agree_to_use")
val AccountKey = stringPreferencesKey("account")
val IgnoreVersionNum = stringPreferencesKey("ignore_version_num")
