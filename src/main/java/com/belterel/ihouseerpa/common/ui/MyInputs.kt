/*
 * Stateless form inputs: each one shows the value it is given and reports edits or taps through
 * callbacks, so the caller owns and updates the state. MyBasicTextField is the undecorated
 * single-line field, with a hint shown only while the value is empty. PrefixInputField puts it in
 * a labelled row. PrefixChoose is the read-only row for values picked elsewhere through onClick.
 * The file also has a transparent Material text field, a rounded square checkbox and a ripple-free
 * text button.
 */
package com.belterel.ihouseerpa.common.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayAA

/**
 * A one-line text field without decoration: the [hintText] shows while [value] is empty.
 */
@Composable
fun MyBasicTextField(
    value: String,
    hintText: String?,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Transparent,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
) {
    // Has no state of its own: each keystroke goes to onValueChange, and the field shows only the
    // value passed back in. If the caller does not store the new text, the typing is undone on the
    // next recomposition.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.background(backgroundColor),
        singleLine = true,
        textStyle = TextStyle(fontSize = 14.aSp, color = Color.Black),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        cursorBrush = SolidColor(blue42),
        decorationBox = { inner ->
            Box(contentAlignment = Alignment.CenterStart) {
                // The hint and the inner field share one Box aligned CenterStart, so the hint sits
                // under the cursor. It disappears with the first character. A null hint draws
                // nothing.
                if (value.isEmpty() && hintText != null) Text(hintText, fontSize = 14.aSp, color = grayAA)
                inner()
            }
        }
    )
}

/**
 * A text field on a transparent background, as the login and phone forms use it.
 */
@Composable
fun TheInputField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Background and both indicator lines are transparent, so only the text, placeholder and
    // cursor show. The colours are fixed here, so a caller cannot restyle them.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        placeholder = placeholder,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        maxLines = maxLines,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = blue42,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
}

/**
 * A form row: the [prefix] label in a column of [prefixWidth], the input with its [hint], and the
 * [unit] after it.
 */
@Composable
fun PrefixInputField(
    prefix: String,
    hint: String,
    value: String,
    modifier: Modifier = Modifier.fillMaxWidth().height(54.aDp).padding(horizontal = customPadingLeft),
    prefixWidth: Dp = 70.aDp,
    unit: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    backgroundColor: Color = Color.Transparent,
    onValueChange: (String) -> Unit,
) {
    // The background is chained after the caller's modifier. With the default modifier, which ends
    // in horizontal padding, the colour covers only the area inside that padding.
    Row(modifier.background(backgroundColor), verticalAlignment = Alignment.CenterVertically) {
        // The fixed prefixWidth lines the labels of stacked rows up into one column. A label
        // longer than that width wraps.
        Text(prefix, Modifier.width(prefixWidth), fontSize = 14.aSp, color = Color.Black)
        // The weighted field is measured after the label and the unit. It takes only the width
        // they leave, so a long value cannot push the unit out of the row.
        MyBasicTextField(value, hint, Modifier.weight(1f), keyboardOptions = keyboardOptions, onValueChange = onValueChange)
        if (unit != null) Text(unit, Modifier.padding(start = 6.aDp), fontSize = 14.aSp, color = Color.Black)
    }
}

/**
 * A form row that opens a chooser: the [prefix] label, then [value], or the [hint] while the value
 * is empty, and an arrow; a tap calls [onClick].
 */
@Composable
fun PrefixChoose(
    prefix: String,
    hint: String,
    value: String,
    modifier: Modifier = Modifier.fillMaxWidth().height(54.aDp).padding(horizontal = customPadingLeft),
    prefixWidth: Dp = 70.aDp,
    onClick: () -> Unit,
) {
    // clickable comes after the caller's modifier, so with the default one the tap area excludes
    // the horizontal padding.
    Row(modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Text(prefix, Modifier.width(prefixWidth), fontSize = 14.aSp, color = Color.Black)
        // Only an empty string shows the hint, in grey. A value of spaces counts as set and is
        // drawn in black.
        Text(
            value.ifEmpty { hint },
            Modifier.weight(1f),
            fontSize = 14.aSp,
            color = if (value.isEmpty()) grayAA else Color.Black
        )
        // Unweighted, so the arrow keeps its width at the right end while the weighted text
        // shrinks.
        Text("›", fontSize = 18.aSp, color = grayAA)
    }
}

/**
 * A square checkbox with rounded corners of [cornerSize] and a border of [strokeWidth].
 */
@Composable
fun RectCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 16.aDp,
    strokeWidth: Dp = 1.dp,
    cornerSize: Dp = 2.dp,
    colors: CheckboxColors = CheckboxDefaults.colors(),
) {
    // true maps to On and false to Off, so this checkbox never shows the indeterminate state.
    val state = ToggleableState(checked)
    val shape = RoundedCornerShape(cornerSize)
    // The clip comes before the background so the fill keeps the rounded corners, and the border
    // uses the same shape. The colours are always asked for as enabled. toggleable passes the
    // negated checked to onCheckedChange and marks the box with the Checkbox role.
    Box(
        modifier
            .size(size)
            .clip(shape)
            .background(colors.boxColor(true, state).value)
            .border(strokeWidth, colors.borderColor(true, state).value, shape)
            .toggleable(checked, role = Role.Checkbox, onValueChange = onCheckedChange),
        contentAlignment = Alignment.Center
    ) {
        // Drawn only while checked, tinted with the checkmark colour for the On state.
        if (checked) Icon(Icons.Filled.Check, contentDescription = "已选", tint = colors.checkmarkColor(state).value)
    }
}

/**
 * A text button without the press ripple.
 */
@Composable
fun TextButtonNoRipple(onClick: () -> Unit, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) {
    // A remembered interaction source with null indication removes the ripple, and remember keeps
    // that same source across recompositions. When enabled is false, taps are ignored but the
    // content is not greyed.
    Row(
        Modifier
            .clickable(remember { MutableInteractionSource() }, indication = null, enabled = enabled, onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
