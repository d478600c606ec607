/*
 * Application class whose Hilt-generated base class sets up dependency injection.
 */
package com.belterel.ihouseerpa

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class IHouseERPApp : Hilt_IHouseERPApp()
