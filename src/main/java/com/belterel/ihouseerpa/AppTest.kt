/*
 * Holds standalone Compose test screens and two helpers. Each screen keeps its own state in
 * remember-ed mutableStateOf values, and assigning new values recomposes what reads them. AppTest
 * animates list rows as a timer removes items. Screen2 pops the navigation back stack.
 * TestIMScreen shows a reversed list that scrolls together with the keyboard. An extension
 * property reports whether the keyboard is visible, and getToken fetches a push token on a
 * background thread and passes it to a callback.
 */
package com.belterel.ihouseerpa

import android.content.Context
import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.navigation.NavController
import com.huawei.agconnect.AGConnectOptionsBuilder
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.belterel.ihouseerpa.common.ext.aDp
import kotlinx.coroutines.delay

const val TestScreen1 = "Screen1"
const val TestScreen2 = "Screen2"

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AppTest() {
    // Replacing this list with a new one recomposes the LazyColumn below.
    var demo by remember { mutableStateOf(listOf("1", "2", "3", "4", "5", "6")) }
    LazyColumn(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
    ) {
        // Keying each row by its own text lets animateItemPlacement tell which rows stayed and
        // which moved. The strings must therefore be unique, because LazyColumn keys must not
        // repeat.
        items(items = demo, key = { it }) {
            Row(
                modifier = Modifier
                    .background(Color.White)
                    .animateItemPlacement()
                    .fillMaxWidth()
                    .height(50.aDp)
            ) {
                Text(it)
            }
            Divider()
        }
    }

    // The Unit key makes this run once when AppTest enters composition, and it is cancelled if
    // AppTest leaves. After 5 s "1" is dropped, and after 5 s more "4" is dropped, so the rows
    // below each removed row slide up.
    LaunchedEffect(Unit) {
        delay(5000)
        demo = listOf("2", "3", "4", "5", "6")
        delay(5000)
        demo = listOf("2", "3", "5", "6")
    }
}

@Composable
fun Screen1(navigator: NavController) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            SnackbarHost(
                hostState = remember { SnackbarHostState() })
        },
        content = {
            TextButton(onClick = { }) {
                Text(text = "click")
            }
        }
    )
}

/**
 * The value is true while the keyboard inset has a bottom height above 0 pixels.
 */
val WindowInsets.Companion.isImeVisible: Boolean
    @Composable get() {
        val density = LocalDensity.current
        val ime = WindowInsets.ime
        // With no keys, remember keeps the first density and inset it saw. derivedStateOf then
        // recomputes only when the inset's bottom value changes.
        return remember {
            derivedStateOf {
                ime.getBottom(density) > 0
            }
        }.value
    }

@Composable
fun Screen2(navigator: NavController) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Tapping the button returns to the previous destination on the back stack.
        TextButton(modifier = Modifier.align(Alignment.Center), onClick = { navigator.popBackStack() }) {
            Text("返回")
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TestIMScreen() {
    var currentIndex by remember { mutableStateOf(0) }

    var listItems by remember { mutableStateOf(getList(0)) }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = { SnackbarHost(hostState = remember { SnackbarHostState() }) },
        content = {
            Column {
                // With reverseLayout the first item ("0") sits at the bottom. imeNestedScroll lets
                // scrolling the list open or close the keyboard. contentPadding applies the
                // Scaffold's inner padding.
                LazyColumn(
                    reverseLayout = true, modifier = Modifier
                        .weight(1f)
                        .imeNestedScroll(), contentPadding = it
                ) {
                    items(items = listItems) {
                        Text(text = it, modifier = Modifier.padding(15.aDp, 30.aDp))
                        Divider()
                    }
                }
            }
        }

    )
}

/**
 * Returns 20 consecutive numbers as strings, starting at index*20. Index 0 gives "0" to "19", and
 * index 2 gives "40" to "59".
 */
fun getList(index: Int): List<String> {
    val list = mutableListOf<String>()
    for (i in index * 20..index * 20 + 19) {
        list.add(i.toString())
    }
    return list
}

private fun getToken(context: Context, onToken: (String) -> Unit) {
    // getToken blocks, so it runs on a new thread. onToken is therefore called on that thread, not
    // the main thread.
    object : Thread() {
        override fun run() {
            try {
                val appId = AGConnectOptionsBuilder().build(context).getString("client/app_id")
                val token: String = HmsInstanceId.getInstance(context).getToken(appId, "HCM")
                onToken(token)
            } catch (e: ApiException) {
                Log.e("huaweitoken", "get token failed, $e")
            }
        }
    }.start()
}
