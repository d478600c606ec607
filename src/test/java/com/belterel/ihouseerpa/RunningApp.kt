package com.belterel.ihouseerpa

import android.Manifest
import android.content.Context
import android.os.Environment
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.content.FileProvider
import androidx.activity.OnBackPressedDispatcher
import androidx.navigation.NavController
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.belterel.ihouseerpa.common.di.AccountKey
import com.belterel.ihouseerpa.common.di.IsAgreeToUse
import com.belterel.ihouseerpa.common.di.getDataStore
import com.google.gson.Gson
import erpstub.ErpServer
import erpstub.User
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The app as its user runs it: the backend replacement, a consented install, MainActivity. */
@OptIn(ExperimentalTestApi::class)
abstract class RunningApp {
    /**
     * Effects run on the main dispatcher, which the steps below drive through the paused main
     * looper.
     */
    @get:Rule
    val compose = createEmptyComposeRule(Dispatchers.Main)

    val app: Context = ApplicationProvider.getApplicationContext()
    lateinit var server: ErpServer
    private var scenario: ActivityScenario<MainActivity>? = null

    @Before
    fun startServer() {
        server = ErpServer()
        // The app is pointed at the server through this property, so it has to be set before
        // launch().
        System.setProperty("app.baseUrl", server.baseUrl)
        // Each test starts as an install that has already consented: cleared data (no stored
        // account) but the consent flag set, so no privacy dialog stands in front of the screens.
        runBlocking { app.getDataStore().edit { it.clear(); it[IsAgreeToUse] = true } }
    }

    @After
    fun stopServer() {
        // The activity is closed before the server, so it does not outlive the server it talks to.
        scenario?.close()
        server.close()
        // A request made after the test goes to the loopback discard port rather than to this
        // closed server.
        System.setProperty("app.baseUrl", "http://127.0.0.1:9/")
    }

    /**
     * Storage as on a device: granted, with public Downloads inside external storage (Robolectric
     * puts them apart, in a new folder each test, so FileProvider's cached roots are dropped).
     */
    fun deviceStorage(): java.io.File {
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Robolectric keeps Downloads apart from external storage, so external storage is moved to
        // Downloads' parent. FileProvider keeps its resolved roots in the static sCache, and those
        // would point at the previous test's folder.
        ShadowEnvironment.setExternalStorageDirectory(downloads.parentFile!!.toPath())
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        return downloads
    }

    /** Starts the app signed in as [phone], with no newer release to offer. */
    fun startAs(phone: String) {
        // An empty version list means no newer release to offer, so no update prompt covers the
        // screen.
        server.state.appVersions.clear()
        signedInAs(phone)
        launch()
    }

    /** The session a login by [phone] leaves behind, as the app stores it. */
    fun signedInAs(phone: String): User {
        val user = server.state.userByPhone(phone)!!
        // signIn creates the server-side session. The account is stored as Gson JSON, the form the
        // app reads back at start.
        val account = Gson().toJson(user.account(server.state.signIn(user), server.state))
        runBlocking { app.getDataStore().edit { it[AccountKey] = account } }
        return user
    }

    /** The account the app has stored (JSON, "null" after logout). */
    fun storedAccount(): String? = runBlocking { app.getDataStore().data.first()[AccountKey] }

    fun launch() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        settle()
    }

    /** The running MainActivity. */
    fun activity(): MainActivity {
        lateinit var activity: MainActivity
        // onActivity runs the block before it returns, so the lateinit is set by the time it is
        // read.
        scenario!!.onActivity { activity = it }
        return activity
    }

    /**
     * Opens [route] as the app's own navigation does, for a screen that no control leads to: the
     * app's NavController is found in the back handler that its NavHost registers (handler, its
     * lambda, the navigator, the navigator's state, the controller).
     */
    fun navigate(route: String) {
        // A depth-limited reflective search over instance fields. JDK classes are not entered, and
        // 5 is enough for the chain handler, lambda, navigator, state, controller.
        fun find(o: Any?, depth: Int): NavController? {
            if (o is NavController) return o
            if (o == null || depth == 0 || o.javaClass.name.startsWith("java.")) return null
            return generateSequence<Class<*>>(o.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) && !it.declaringClass.name.startsWith("java.") }
                .firstNotNullOfOrNull { find(it.apply { isAccessible = true }.get(o), depth - 1) }
        }
        val dispatcher = activity().onBackPressedDispatcher
        // Every collection held in the dispatcher's private fields is taken as its callbacks.
        val callbacks = OnBackPressedDispatcher::class.java.declaredFields
            .map { it.apply { isAccessible = true }.get(dispatcher) }.filterIsInstance<Collection<*>>().flatten()
        // With several NavHosts, the controller whose graph knows [route] is used. If none does,
        // first() throws.
        val nav = callbacks.mapNotNull { find(it, 5) }.first { it.graph.findNode(route) != null }
        // NavController must be called on the main thread.
        compose.runOnUiThread { nav.navigate(route) }
        settle()
    }

    /** The system back button. */
    fun back() {
        activity().onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /** Closes the app and starts it again, as a user does. */
    fun relaunch() {
        scenario?.close()
        launch()
    }

    /** Lets the app's delays, network replies and frames run. */
    fun settle(millis: Long = 600) {
        // Steps of 50 ms, with the remainder dropped: 600 gives 12 steps, 130 gives 2 (100 ms),
        // and under 50 gives none.
        repeat((millis / 50).toInt()) { step() }
    }

    private fun step() {
        // Order: advance the compose clock, then run main-looper tasks due in the same 50 ms, then
        // wait for compose to go idle. The 10 ms real sleep lets replies from other threads
        // arrive.
        compose.mainClock.advanceTimeBy(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.waitForIdle()
        Thread.sleep(10)
    }

    /** Waits until [text] is on screen (network replies land on other threads). */
    fun waitFor(text: String, substring: Boolean = false): SemanticsNodeInteraction {
        // A 10 s wall-clock limit; the failure lists what the screen does show.
        val until = System.currentTimeMillis() + 10_000
        var tries = 0
        while (compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < until) { "\"$text\" never showed; on screen:\n" + screen() }
            // Every 20th try (about once a second) the lists are scrolled toward the text, since
            // an off-screen list item has no node until it is composed.
            if (++tries % 20 == 0) scrollTo(hasText(text, substring))
            step()
        }
        return compose.onAllNodesWithText(text, substring)[0]
    }

    /** Taps what shows [text]: the clickable node among them when there is one. */
    fun tap(text: String, substring: Boolean = false, nth: Int = 0) {
        waitFor(text, substring)
        val enabled = hasText(text, substring) and isEnabled()  // as a finger, never a disabled control
        val until = System.currentTimeMillis() + 10_000
        while (compose.onAllNodes(enabled).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < until) { "\"$text\" never enabled; on screen:\n" + screen() }
            step()
        }
        val clickable = compose.onAllNodes(enabled and hasClickAction()).fetchSemanticsNodes()
        // [nth] counts among the clickable matches when there are any, otherwise among all enabled
        // matches. An out-of-range [nth] fails.
        val node = if (clickable.isNotEmpty()) compose.onAllNodes(enabled and hasClickAction())[nth] else compose.onAllNodes(enabled)[nth]
        node.performSemanticsAction(SemanticsActions.OnClick)
        settle()
    }

    /**
     * Taps the control without text (an icon, an image, an empty button) in the row of [text]; [nth]
     * counts among those equally near.
     */
    fun tapBeside(text: String, nth: Int = 0) = tapNear(text, nth) {
        // Checkboxes are left to tickBeside. A node counts as textless only if neither it nor any
        // descendant has text or editable text.
        it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsProperties.ToggleableState) && it.textless()
    }

    private fun SemanticsNode.textless(): Boolean = !config.contains(SemanticsProperties.Text) &&
        !config.contains(SemanticsProperties.EditableText) && children.all { it.textless() }

    /** Ticks the checkbox in the row of [text]. */
    fun tickBeside(text: String) = tapNear(text) { it.config.contains(SemanticsProperties.ToggleableState) }

    /**
     * Taps the [nth] wanted node nearest to [text] in the layout tree (the semantics tree leaves
     * out a list row's own layout), never looking past the row: the climb stops at a vertical list.
     */
    private fun tapNear(text: String, nth: Int = 0, wanted: (SemanticsNode) -> Boolean) {
        waitFor(text, substring = true)
        // The unmerged tree gives the text's own node rather than the merged parent, so the climb
        // starts at the text itself.
        val node = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true)[0].fetchSemanticsNode()
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Candidates come from the whole tree, starting at its root.
        val nodes = generateSequence(node) { it.parent }.last().all()
        // Only layout nodes that carry semantics are in this map, so other ancestors never stop
        // the climb.
        val byLayout = nodes.associateBy { it.layoutInfo }
        fun LayoutInfo.chain() = generateSequence(this) { it.parentInfo }
        val candidates = nodes.filter(wanted)
        // The climb goes from the text up through its layout ancestors and stops before a vertical
        // scroller. The first ancestor that contains a candidate wins, so the nearest row is used,
        // and [nth] counts in tree order within that row.
        val target = node.layoutInfo.chain()
            .takeWhile { byLayout[it]?.config?.contains(SemanticsProperties.VerticalScrollAxisRange) != true }
            .firstNotNullOfOrNull { row -> candidates.filter { row in it.layoutInfo.chain() }.getOrNull(nth) }
        checkNotNull(target) { "nothing to tap in the row of \"$text\"" }
        // Matching by id hits exactly that node, even when others look the same.
        compose.onNode(SemanticsMatcher("node ${target.id}") { it.id == target.id }, useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
        settle()
    }

    /** Taps the [index]th picture that takes taps, in screen order (a card drawn as an image). */
    fun tapPicture(index: Int) {
        pictures()[index].performSemanticsAction(SemanticsActions.OnClick)
        settle()
    }

    /** Taps the [index]th square icon button without text (an add button, say), in screen order; -1 the last. */
    fun tapIcon(index: Int = 0) {
        val nodes = pictures()
        // Square means both sides are at least 20 px and differ by less than 30% of the longer
        // one: 48×40 passes (8 < 14.4), 100×48 does not.
        val squares = nodes.fetchSemanticsNodes().withIndex().filter {
            val w = it.value.size.width
            val h = it.value.size.height
            w >= 20 && h >= 20 && kotlin.math.abs(w - h) < 0.3 * maxOf(w, h)
        }
        // A negative index counts from the end (-1 is the last square). The square's own index
        // then picks it from the full list.
        nodes[squares[if (index < 0) squares.size + index else index].index].performSemanticsAction(SemanticsActions.OnClick)
        settle()
    }

    /** Answers the photo picker that the last tap opened with a picture named [name], and waits until it is uploaded. */
    fun pickPhoto(name: String) {
        // The picker is the activity that the last tap started for a result.
        val pick = shadowOf(activity()).nextStartedActivityForResult
        // The picture is a fixed PNG read from a path relative to the working directory, copied
        // under [name].
        val photo = java.io.File(app.cacheDir, name).apply { writeBytes(java.io.File("stubs/server/files/layout-a.png").readBytes()) }
        shadowOf(activity()).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(photo)))
        // Uploaded means the server holds a file whose key ends with [name]. The longer settle
        // then lets the app show it.
        eventually { server.state.files.keys.any { it.endsWith(name) } }
        settle(1500)
    }

    /**
     * Role is also excluded, so role-marked controls such as buttons do not count as pictures.
     * tapPicture() without an index does not exclude them.
     */
    private fun pictures() = compose.onAllNodes(hasClickAction() and SemanticsMatcher("a picture") {
        !it.config.contains(SemanticsProperties.Text) && !it.config.contains(SemanticsProperties.ContentDescription) &&
            !it.config.contains(SemanticsProperties.Role)
    }, useUnmergedTree = true)

    /** Taps the largest picture that takes taps (a page of a gallery, say). */
    fun tapPicture() {
        val pictures = compose.onAllNodes(hasClickAction() and SemanticsMatcher("a picture") {
            !it.config.contains(SemanticsProperties.Text) && !it.config.contains(SemanticsProperties.ContentDescription)
        }, useUnmergedTree = true)
        // Largest by area. The !! fails when nothing on screen matches.
        val index = pictures.fetchSemanticsNodes().withIndex().maxByOrNull { it.value.size.width * it.value.size.height }!!.index
        pictures[index].performSemanticsAction(SemanticsActions.OnClick)
        settle()
    }

    /** Replaces the text of the field that shows [old] with [new]. */
    fun retype(old: String, new: String) {
        waitFor(old)
        compose.onAllNodes(hasSetTextAction() and hasText(old))[0].performTextReplacement(new)
        settle(200)
    }

    /** Types into the text field that shows [hint]. */
    fun type(hint: String, value: String) {
        waitFor(hint)
        val hinted = hasText(hint, substring = true)
        // The hint may sit on the field itself or on a descendant placeholder; the first matching
        // field gets the text.
        compose.onAllNodes(hasSetTextAction() and (hinted or hasAnyDescendant(hinted)))[0].performTextInput(value)
        settle(200)
    }

    /** Scrolls a list or scrolling column of the screen until [matcher] is in it, when one holds it. */
    private fun scrollTo(matcher: SemanticsMatcher) {
        val lists = compose.onAllNodes(hasScrollAction())
        for (i in lists.fetchSemanticsNodes().indices) {
            try {
                // Lists are tried in tree order, and the first that holds the node ends the
                // search.
                if (SemanticsActions.ScrollToIndex in lists[i].fetchSemanticsNode().config) lists[i].performScrollToIndex(0)
                lists[i].performScrollToNode(matcher)
                return
            } catch (e: AssertionError) {
                // not in this one
            }
        }
    }

    /** The texts on screen, for failure messages. */
    fun screen(): String = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()
        .joinToString("\n") { texts(it).joinToString(" | ") }

    /**
     * Editable text is shown in [ ] and toggle states in < >, depth first.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.let { "[$it]" }) +
            listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.ToggleableState) { null }?.let { "<$it>" }) +
            node.children.flatMap { texts(it) }

    /** Types [value] into the search field that shows [hint] and presses the keyboard's search key. */
    fun search(hint: String, value: String) {
        type(hint, value)
        compose.onAllNodes(hasSetTextAction() and hasText(value))[0].performImeAction()
        settle()
    }

    /** Waits until no node shows [text]. */
    fun gone(text: String, substring: Boolean = false) {
        val until = System.currentTimeMillis() + 10_000
        while (compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()) {
            check(System.currentTimeMillis() < until) { "\"$text\" stayed; on screen:\n" + screen() }
            step()
        }
    }

    /** Waits until [condition] holds for the server's state. */
    fun eventually(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        // The condition runs inside synchronized(server.state), so it does not overlap code
        // holding the same lock.
        while (!synchronized(server.state) { condition() }) {
            check(System.currentTimeMillis() < until) { "the server never got there; on screen:\n" + screen() }
            step()
        }
    }
}

