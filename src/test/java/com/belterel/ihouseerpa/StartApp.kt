package com.belterel.ihouseerpa

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import erpstub.ErpServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/**
 * "Start the app" under Robolectric (not a unit test; surefire's default includes do not match the name):
 *   mvn -q test -Dtest=StartApp [-Dstart.waitMs=3000]
 * Starts the backend replacement (stubs/server) and points the app at it, launches MainActivity, lets
 * it settle, prints the texts on screen and writes target/start-app.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * A field initializer runs before the rule launches MainActivity, so the app already reads
     * this server's address.
     */
    private val server = ErpServer().also { System.setProperty("app.baseUrl", it.baseUrl) }

    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // 3000 ms unless start.waitMs says otherwise. A non-numeric value throws.
        val until = System.currentTimeMillis() + (System.getProperty("start.waitMs") ?: "3000").toLong()
        while (System.currentTimeMillis() < until) {  // the app's delays run, async work (network, coil) lands
            composeRule.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            composeRule.waitForIdle()
            Thread.sleep(20)
        }
        println("---- ${composeRule.activity.javaClass.name} on screen ----")
        // The unmerged tree, so each text prints on its own node rather than merged into its
        // parent.
        printTree(composeRule.onRoot(useUnmergedTree = true).fetchSemanticsNode(), "")
        val file = captureWindow(composeRule.activity).writePng("target/start-app.png")
        println("---- screenshot: $file ----")
        server.close()
    }

    private fun printTree(node: SemanticsNode, indent: String) {
        val texts = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        val desc = node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        val clickable = node.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null
        val label = listOfNotNull(texts?.let { "\"$it\"" }, desc?.let { "[image: $it]" }, if (clickable) "(clickable)" else null)
        if (label.isNotEmpty()) println(indent + label.joinToString(" "))
        // Indentation grows only under nodes that printed a line, so unlabeled wrappers add no
        // depth.
        node.children.forEach { printTree(it, if (label.isNotEmpty()) "$indent  " else indent) }
    }

    companion object {
        /** Same thing from a plain main(): JUnitCore drives the Robolectric runner (used via exec:java / java -cp). */
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartApp::class.java)
            // Only the traces are printed; the exit code tells success from failure.
            result.failures.forEach { println(it.trace) }
            // exit explicitly: Robolectric's main-looper thread is not a daemon (exec:java would wait forever)
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
