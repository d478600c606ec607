/*
 * Sets up the app's Compose UI: onCreate calls setContent with the app theme, a Surface and a
 * Greeting for a fixed name, and DefaultPreview renders that Greeting in the theme for the IDE
 * preview.
 */
package com.belterel.ihouseerpa

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.belterel.ihouseerpa.ui.theme.IHouseERPATheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : ComponentActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            IHouseERPATheme {
                // The Surface paints the theme's background colour behind the greeting, read from
                // the enclosing IHouseERPATheme.
                Surface(color = MaterialTheme.colors.background) {
                    Greeting("Android")
                }
            }
        }
    }
}

@Composable
fun Greeting(name: String) {
    Text(text = "Hello $name!")
}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    IHouseERPATheme {
        Greeting("Android")
    }
}
