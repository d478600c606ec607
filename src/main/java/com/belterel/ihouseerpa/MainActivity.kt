/*
 * Hosts the Compose UI edge to edge and hands the Hilt-built IHouseERPAppViewModel to every
 * composable under App through LocalIHouseERPAppViewModel.
 */
package com.belterel.ihouseerpa

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Activity-scoped, so the same instance survives configuration changes and is the one App
     * reads from the composition local.
     */
    private val appViewModel by viewModels<IHouseERPAppViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 内容延伸到系统栏下方
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // 由窗口绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        setContent {
            CompositionLocalProvider(LocalIHouseERPAppViewModel provides appViewModel) {
                App()
            }
        }
    }
}
