/*
 * Builds three form rows for an attachment upload screen, each starting with a required-field
 * asterisk and a fixed-width title, then a read-only value with an arrow, a numeric text field, or
 * a pair of morning/afternoon checkboxes. None of these composables keeps state. The caller owns
 * the text or the isAM flag and must write back what onValueChange reports, or the row keeps
 * showing the old value. Taps on the chooser row are not handled here, so any click behaviour must
 * come through the modifier.
 */
package com.belterel.ihouseerpa.uploadattachment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ui.RectCheckbox
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.gray99
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.redE8

@Composable
fun UploadDateChooseItemScreen(
    modifier: Modifier = Modifier,
    title: String,
    placeholder: String,
    text: String,
    isMust: Boolean = true,
    isShowIcon: Boolean = true,
) {
    Row(
        modifier = modifier, horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The asterisk is always laid out and is only made transparent when the field is optional.
        // It keeps its width, so titles line up across rows whatever isMust is.
        Text("*", color = if (isMust) redE8 else Color.Transparent, fontSize = 14.aSp)
        Text(
            title, modifier = Modifier.width(90.aDp), fontSize = 14.aSp
        )
        // An empty text falls back to the placeholder, and both are drawn in gray99. A text of a
        // single space is not empty, so it replaces the placeholder.
        val resolvedText = if (text.isEmpty()) placeholder else text
        Text(resolvedText, color = gray99, fontSize = 14.aSp)
        SpacerWeight()
        if (isShowIcon) {
            Icon(
                Icons.Default.KeyboardArrowRight,
                modifier = Modifier.size(15.aDp),
                tint = grayAA,
                contentDescription = null
            )
        }
    }
}

@Composable
fun UploadDateInputItemScreen(
    modifier: Modifier = Modifier,
    title: String,
    placeholder: String,
    text: String,
    isMust: Boolean = true,
    isEnable: Boolean = true,
    onValueChange: (String) -> Unit,
) {
    val textFliedStyle = TextStyle(
        fontSize = 14.sp,
        fontStyle = FontStyle.Normal,
        lineHeight = 14.sp,
    )

    Row(
        modifier = modifier, horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("*", color = if (isMust) redE8 else Color.Transparent, fontSize = 14.aSp)
        Text(
            title, modifier = Modifier.width(90.aDp), fontSize = 14.aSp
        )
        // The field only shows text and forwards edits, so typing changes nothing unless the
        // caller updates text. weight(1f) fills the space between the title and the unit label.
        // KeyboardType.Number only requests a numeric keyboard and does not filter the input.
        BasicTextField(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .background(Color.Transparent, RoundedCornerShape(5.dp)),
            value = text,
            onValueChange = onValueChange,
            enabled = isEnable,
            readOnly = false,
            textStyle = textFliedStyle,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            maxLines = 1,
            cursorBrush = SolidColor(blue42),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // The hint appears only while text is empty and the placeholder has visible
                    // characters. It comes before innerTextField, so the typed text and cursor
                    // draw on top of it.
                    if (text.isEmpty() && placeholder.isNotBlank()) {
                        Text(text = placeholder, color = grayAA, fontSize = 14.sp)
                    }
                    innerTextField()
                }
            })
        Text("元", fontSize = 14.aSp)
    }
}

@Composable
fun UploadDateSwitchItemScreen(
    modifier: Modifier = Modifier,
    title: String,
    isMust: Boolean = true,
    onValueChange: (Boolean) -> Unit,
    isAM: Boolean = true, // true checks the morning box, false the afternoon box
) {
    Row(
        modifier = modifier, horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("*", color = if (isMust) redE8 else Color.Transparent, fontSize = 14.aSp)
        Text(
            title, modifier = Modifier.width(90.aDp), fontSize = 14.aSp
        )
        SpacerWeight()
        // Both boxes read the single isAM flag, so one is checked and the other unchecked. The
        // callback reports the new isAM value, and this first box passes its state through
        // unchanged.
        RectCheckbox(
            isAM,
            {
                onValueChange(it)
            },
            strokeWidth = 1.dp,
            colors = CheckboxDefaults.colors(
                uncheckedColor = grayAA,
            ),
            size = 15.aDp
        )
        SpacerW(5.aDp)
        Text("上午", fontSize = 14.aSp)
        SpacerW(20.aDp)


        RectCheckbox(
            !isAM,
            { onValueChange(!it) },
            strokeWidth = 1.dp,
            colors = CheckboxDefaults.colors(
                uncheckedColor = grayAA,
            ),
            size = 15.aDp
        )
        SpacerW(5.aDp)
        Text("下午", fontSize = 14.aSp)
    }
}
