/*
 * Each test starts from a cleared DataStore and launches MainActivity itself through
 * ActivityScenario, which is why the rule is an empty compose rule. settle moves two things
 * forward together in 100 ms steps: Compose's test clock and Robolectric's paused main looper. The
 * first test reads the session view model directly and polls until the stored consent changes its
 * start route. The second test goes through the screens and launches the activity twice, so the
 * second launch sees the consent written by the first.
 */
package com.belterel.ihouseerpa

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belterel.ihouseerpa.common.di.getDataStore
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app starts, asks for consent once, then opens the main tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun freshInstall() {
        // runBlocking waits for the clear to finish before any activity starts, so consent from an
        // earlier test cannot leak into this one.
        runBlocking { app.getDataStore().edit { it.clear() } }
    }

    /** Lets the app's delays and the compose frames run. */
    private fun settle(millis: Long = 1500) {
        // Integer division counts the steps: the default 1500 ms gives 15 steps, 100 gives 1, and
        // anything under 100 gives none.
        repeat((millis / 100).toInt()) {
            compose.mainClock.advanceTimeBy(100)
            // The Compose clock drives frames and animations, and the looper runs work posted to
            // the main thread. Advancing only one of them can leave the other's pending work
            // unrun.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.waitForIdle()
        }
    }

    @Test
    fun hiltComponentGivesTheSessionViewModelItsStartRoute() {
        // Confirms that Robolectric built the app's own Application class.
        assertTrue(app is IHouseERPApp)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var viewModel: IHouseERPAppViewModel
            // ViewModelProvider on the activity returns the instance held in the activity's
            // ViewModelStore.
            scenario.onActivity { viewModel = ViewModelProvider(it)[IHouseERPAppViewModel::class.java] }
            // Before consent is stored, the start route is the privacy policy.
            assertEquals("privacyPolicy", runBlocking { viewModel.initData() })
            viewModel.updateIsAgree(true)
            val until = System.currentTimeMillis() + 5000  // the flag is written on DataStore's thread
            var route = ""
            // Polls for up to 5 s of wall time, settling 100 ms and re-reading the route on each
            // pass, and stops as soon as it reads "main".
            while (route != "main" && System.currentTimeMillis() < until) {
                settle(100)
                route = runBlocking { viewModel.initData() }
            }
            assertEquals("main", route)
        }
    }

    @Test
    fun firstLaunchAsksConsentAndOpensMainSecondLaunchOpensMain() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("隐私权限声明").assertDoesNotExist()  // the splash comes first
            settle()
            compose.onNodeWithText("隐私权限声明").assertIsDisplayed()
            compose.onNodeWithText("同意").performClick()
            settle()
            listOf("首页", "报备", "客源", "我的").forEach { compose.onNodeWithText(it).assertIsDisplayed() }
        }
        // The second launch keeps the DataStore written by the first, so no consent dialog
        // appears.
        ActivityScenario.launch(MainActivity::class.java).use {
            settle()
            compose.onNodeWithText("隐私权限声明").assertDoesNotExist()
            compose.onNodeWithText("我的").assertIsDisplayed()
        }
    }
}
