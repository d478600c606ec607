/*
 * Draws a search input whose text belongs to the caller: edits go out through onValueChange, and
 * the shown text comes back in through value. A local focus flag follows the text field's focus.
 * It drives a 300 ms float animation and shows or hides a trailing search button. A search can
 * start from the keyboard action or from the button, and both paths clear focus before passing the
 * current value to toSearch. The keyboard insets are also watched, so hiding the soft keyboard
 * drops focus and collapses the button.
 */
package com.belterel.ihouseerpa.common.ui.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imeAnimationSource
import androidx.compose.foundation.layout.imeAnimationTarget
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.gray66
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF6

/**
 * With the default Search IME action, the keyboard's action key reaches the onSearch handler
 * below; options with another action leave the button as the only way to search.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AnimationSearchBar(
    value: String,
    placeholder: String?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    background: Color = grayF6,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
    onValueChange: (String) -> Unit,
    toSearch: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Starts as false, so the button stays hidden until the field gains focus.
    var focus by remember { mutableStateOf(false) }
    // The source is where the current IME animation started and the target is where it will end;
    // both are compared as bottom padding below.
    val at = WindowInsets.imeAnimationSource
    val ai = WindowInsets.imeAnimationTarget
    // Animates between 0 and 1 over 300 ms each time focus flips; for example, gaining focus runs
    // it from 0f to 1f.
    val stateF by animateFloatAsState(if (focus) 1f else 0f, animationSpec = tween(300))
    // Keyboard is being hidden: drop the text field focus
    if (ai.asPaddingValues().calculateBottomPadding() == 0.dp && at.asPaddingValues().calculateBottomPadding() > 0.dp) {
        // Runs during composition while a hide animation is in progress (target bottom is 0 and
        // source bottom is above 0); the lost focus sets focus to false through onFocusChanged,
        // which hides the button.
        focusManager.clearFocus()
    }
    val horizontalBias = BiasAlignment(-stateF, 0f)
    val style = TextStyle(fontSize = 14.sp)
    Row(modifier = modifier.height(45.aDp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives this field area whatever width the button leaves, so it narrows as the
        // button animates in.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .background(background, RoundedCornerShape(5.aDp))
                .clip(RoundedCornerShape(5.aDp))
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null content description leaves the icon without an accessibility label.
            Icon(
                Icons.Default.Search,
                null,
                Modifier
                    .padding(horizontal = 16.aDp)
                    .size(16.aDp),
                tint = gray66
            )
            // The field only displays value and reports edits, and its onFocusChanged callback
            // keeps focus in sync for the animation and the button.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .weight(1f)
                    .padding(5.dp)
                    .onFocusChanged { focus = it.isFocused },
                enabled = enabled,
                textStyle = style,
                keyboardOptions = keyboardOptions,
                keyboardActions = KeyboardActions(onSearch = {
                    focusManager.clearFocus()
                    toSearch(value)
                }),
                singleLine = true,
                cursorBrush = SolidColor(blue42),
                decorationBox = {
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The placeholder appears only while the text is empty and placeholder has
                        // visible characters; a null or blank placeholder shows nothing.
                        if (value.isEmpty()) {
                            if (!placeholder.isNullOrBlank()) Text(placeholder, color = grayAA, fontSize = 14.sp)
                        }
                        // The inner field is drawn after the placeholder, so the cursor sits on
                        // top of it at the start.
                        it()
                    }
                }
            )
        }
        // Both search paths clear focus, which sets focus to false, so this button animates out
        // right after a search.
        AnimatedVisibility(visible = focus) {
            Row(verticalAlignment = Alignment.Top) {
                SpacerW(15.aDp)
                Button(
                    onClick = {
                        focusManager.clearFocus()
                        toSearch(value)
                    },
                    Modifier
                ) { Text(text = "搜索") }
            }
        }
    }
}
