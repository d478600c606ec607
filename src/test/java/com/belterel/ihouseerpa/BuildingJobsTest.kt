/*
 * Exercises the home dashboard, the update offer, the building list and search, and a building's
 * detail with contacts, calls, photos and video. Tests not about updates call noUpdate or startAs;
 * both empty the server's version list, so no update prompt covers the screen. Intents the app
 * fires for installing, dialling and playing video are read back from Robolectric's shadow
 * application instead of starting another app.
 */
package com.belterel.ihouseerpa

import android.Manifest
import android.content.Intent
import androidx.datastore.preferences.core.edit
import com.belterel.ihouseerpa.common.di.IgnoreVersionNum
import com.belterel.ihouseerpa.common.di.getDataStore
import com.belterel.ihouseerpa.videoplayer.VideoPlayerActivity
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home, update, buildings, their detail, photos and video, from the start. */
@RunWith(RobolectricTestRunner::class)
class BuildingJobsTest : RunningApp() {

    /**
     * Empties the versions the server offers, so launch shows no update prompt.
     */
    private fun noUpdate() = server.state.appVersions.clear()

    @Test
    fun homeDashboardShowsNewsHousesAndShortcuts() {
        startAs("13800000005")
        waitFor("恭喜陈磊成交锦绣花园一套")
        waitFor("锦绣花园·一期")
        waitFor("查看全部")
        // Replaces the home route with empty banners, broadcasts and items. relaunch makes the app
        // fetch it again, so the listed building must disappear while the link to all buildings
        // stays.
        server.route("item/home.do") { mapOf("bannarList" to emptyList<String>(), "broadcast" to emptyList<Any>(), "itemList" to emptyList<Any>()) }
        relaunch()
        waitFor("查看全部")  // no banners yet
        gone("锦绣花园·一期")
    }

    @Test
    fun aNewerVersionOffersTheUpdateAndIgnoringItIsRemembered() {
        launch()
        waitFor("v1.5.0")
        tap("忽略此版本")
        // The ignored version is checked in the DataStore itself: IgnoreVersionNum must hold the
        // offered version string, and after relaunch the prompt must not return.
        assertEquals("1.5.0", runBlocking { app.getDataStore().data.first()[IgnoreVersionNum] })
        relaunch()
        waitFor("锦绣花园·一期")
        gone("v1.5.0")
    }

    @Test
    fun updateDownloadsTheApkAndAsksToInstallIt() {
        // deviceStorage grants storage permissions and places Downloads inside external storage,
        // so FileProvider can hand out the saved file.
        val downloads = deviceStorage()
        launch()
        tap("立即下载")
        tap("安装")
        val install = shadowOf(app as android.app.Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The install URI's authority must be the app's package name. Its last path segment names
        // the file saved in Downloads, whose bytes must equal the server's APK exactly.
        assertEquals("com.belterel.ihouseerpa", install.data!!.authority)
        val saved = File(downloads, install.data!!.lastPathSegment!!)
        assertArrayEquals(File("stubs/server/files/app-1.5.0.apk").readBytes(), saved.readBytes())
    }

    @Test
    fun browseAllBuildingsPageByPage() {
        noUpdate()
        launch()
        tap("查看全部")
        waitFor("楼盘列表")
        waitFor("锦绣花园·一期")
        waitFor("青年城·一期")
    }

    @Test
    fun searchBuildingsByKeyword() {
        noUpdate()
        launch()
        tap("输入关键字搜索")
        type("输入关键字搜索", "湖")
        tap("搜索")
        waitFor("翠湖天地·二期")
        waitFor("湖畔雅苑·三期")
        gone("锦绣花园·一期")
    }

    @Test
    fun buildingDetailWithCommissionContactsPhotosAndVideo() {
        noUpdate()
        signedInAs("13800000005")
        // CALL_PHONE is granted up front so the phone button starts a call intent at once.
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.CALL_PHONE)
        launch()
        tap("锦绣花园·一期")
        waitFor("示例置业有限公司")
        waitFor("按成交总价")
        tap("联系驻场")
        waitFor("郑凯")
        tapBeside("13800000004")  // the second contact's own phone button
        val call = shadowOf(app as android.app.Application).nextStartedActivity
        assertEquals("tel:13800000004", call.data.toString())
        // Tapping the textless control beside the video label opens the gallery, whose counter
        // starts at the first of three items.
        tapBeside("视频")
        waitFor("1/3")
        tapPicture()
        val video = shadowOf(app as android.app.Application).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, video.component!!.className)
        assertEquals(server.fileUrl("building-video.mp4"), video.getStringExtra("url"))
        // The player activity is built from the very intent the app sent, so the asserted URI is
        // what ExoPlayer actually loaded.
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, video).setup().get()
        settle()
        assertEquals(server.fileUrl("building-video.mp4"), player.viewModel.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
