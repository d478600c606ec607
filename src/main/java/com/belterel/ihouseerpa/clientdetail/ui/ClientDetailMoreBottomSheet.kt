/*
 * Builds the "more actions" modal bottom sheet for a client detail screen, plus three one-row
 * status bars for loading, success and failure. The sheet is driven by a ModalBottomSheetState
 * that the caller owns. Each action tap launches a coroutine that first suspends on hide() and
 * then calls the caller's callback, so the callback runs only once the sheet has closed. The edit
 * and transfer items depend on their flags, while the validity toggle is always shown. The status
 * bars share one white, padded row layout and differ only in icon, alignment and text limits.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ui.CenterText
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayF5
import com.belterel.ihouseerpa.ui.theme.redE8
import kotlinx.coroutines.launch

/**
 * Function:客源详情更多操作弹框
 */

@Composable
fun ClientDetailMoreBottomSheet(
    bottomSheetState: ModalBottomSheetState,
    sheetShape: Shape = RoundedCornerShape(5.aDp),
    isAble:Boolean,
    isEditEnabed:Boolean,
    editAction:() -> Unit,
    isMoveEnabed:Boolean,
    moveAction:() -> Unit,
    toValid:(Boolean) -> Unit
) {
    // This scope is tied to the composition and shared by every tap handler and the back handler,
    // because hide() is a suspend call and needs a coroutine.
    val scope = rememberCoroutineScope()
    // Back is intercepted only while the sheet is showing; once it settles to Hidden, the press
    // goes to the next handler instead of being swallowed here.
    BackHandler(bottomSheetState.currentValue == ModalBottomSheetValue.HalfExpanded ||
            bottomSheetState.currentValue == ModalBottomSheetValue.Expanded
            ) {
        scope.launch {
            bottomSheetState.hide()
        }
    }

    // The trailing content lambda is empty, so this call draws only the sheet and its scrim and
    // nothing beneath them.
    ModalBottomSheetLayout(sheetContent = {
        val dp = customPadingLeft
        val title = "更多"
        val fontSize = 16

        Column(modifier = Modifier
            .navigationBarsPadding()
            .background(Color.White)
            .height(230.aDp)
            .fillMaxWidth()
            .padding(
                start = dp,
                top = dp,
                end = dp,
                bottom = 0.dp
            )) {
            // The column has a fixed height of 230.aDp: the title, the 130.aDp action row and the
            // 5.aDp divider keep their sizes, and the cancel text's weight(1f) takes whatever
            // height is left.
            Text(text = title,
            fontSize = fontSize.aSp
            )
            //操作View
            Row(modifier = Modifier
                .fillMaxWidth()
                .height(130.aDp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                //编辑view
                if (isEditEnabed){
                    //编辑
                    Column(
                        modifier = Modifier.clickAlpha(onClick = {
                            scope.launch {
                                bottomSheetState.hide()
                                // Because this runs after hide() returns, the edit action starts
                                // with the sheet already closed; if the hide is cancelled, the
                                // action is skipped.
                                editAction()
                            }
                        }),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(painter = painterResource(id = R.mipmap.icon_bjky),
                            contentDescription = null,
                            modifier = Modifier.size(50.aDp))
                        SpacerH(height = 5.aDp)
                        Text(text = "编辑客源", fontSize = 14.aSp)
                    }
                }

                //移交view
                if (isMoveEnabed){
                    //移交
                    Column(
                        modifier = Modifier.clickAlpha(onClick = {
                            scope.launch {
                                bottomSheetState.hide()
                                // Same hide-then-call order as the edit item, and this item is
                                // omitted entirely when isMoveEnabed is false.
                                moveAction()
                            }
                        }),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(painter = painterResource(id = R.mipmap.icon_yjky),
                            contentDescription = null,
                            modifier = Modifier.size(50.aDp))
                        SpacerH(height = 5.aDp)
                        Text(text = "移交客源", fontSize = 14.aSp)
                    }
                }

                //无效动作
                Column(
                    modifier = Modifier.clickAlpha(onClick = {
                        scope.launch {
                            bottomSheetState.hide()
                            // The callback receives the state requested, not the current one: with
                            // isAble true it is called with false, and with isAble false it is
                            // called with true.
                            toValid(!isAble)
                        }
                    }),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon and the label on the next line switch on the same isAble flag, so
                    // picture and text always agree with the state that tapping will request.
                    val drawableRes = if (isAble) R.mipmap.icon_zwwx else R.mipmap.icon_tjddk
                    // This title shadows the sheet's "更多" title only inside this item's column.
                    val title  = if (isAble) "置为无效" else "置为有效"
                    Image(painter = painterResource(id = drawableRes),
                        contentDescription = null,
                        modifier = Modifier.size(50.aDp))
                    SpacerH(height = 5.aDp)
                    Text(text = title, fontSize = 14.aSp)
                }
            }
            //分割线
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(5.aDp)
                .background(grayF5))
            //取消操作
            CenterText(text = "取消",
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clickAlpha(onClick = {
                        scope.launch {
                            // Cancel only hides the sheet and calls no callback.
                            bottomSheetState.hide()
                        }
                    }),
                fontSize = fontSize.aSp
            )
        }
    },
        sheetState = bottomSheetState,
        sheetShape = sheetShape,
        sheetBackgroundColor = Color.White
    ) {

    }


}

//加载中View
@Composable
fun LoadingBar(text: String){
    // Shows the label on the left and a spinner pushed to the right edge by the weighted spacer;
    // the row is aligned to the top, so a label that wraps grows downward while the spinner stays
    // level with its first line.
    Row(modifier = Modifier
        .background(Color.White)
        .padding(
            start = 20.aDp,
            top = 20.aDp,
            end = 20.aDp,
            bottom = 25.aDp
        ),
        verticalAlignment = Alignment.Top
    ) {
        Text(text = text,
            fontSize = 14.aSp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier
            .weight(1f))
        // The spinner is sized in plain dp rather than aDp, unlike the padding and text around it.
        CircularProgressIndicator(modifier = Modifier
            .size(20.dp),
            strokeWidth = 3.dp)
    }


}

//加载成功View
@Composable
fun LoadingSuccessBar(text: String) {
    // Uses the same padding and top alignment as LoadingBar, so switching from loading to success
    // keeps the row's layout, with a tick in place of the spinner.
    Row(modifier = Modifier
        .background(Color.White)
        .padding(
            start = 20.aDp,
            top = 20.aDp,
            end = 20.aDp,
            bottom = 25.aDp
        ),
        verticalAlignment = Alignment.Top)
    {
        Text(text = text,
            fontSize = 14.aSp,
            fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.weight(1f))
        
        // The tick is tinted blue42 and has no content description, so accessibility services rely
        // on the label text alone.
        Icon(imageVector = Icons.Filled.Done, 
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = blue42)
        
    }
}
//加载失败
@Composable
fun LoadingFailBar(text: String){
    // Unlike the other two bars, the icon comes first with 12.aDp of end padding, and the row
    // centres its children vertically.
    Row(modifier = Modifier
        .background(Color.White)
        .padding(
            start = 20.aDp,
            top = 20.aDp,
            end = 20.aDp,
            bottom = 25.aDp
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Icon(imageVector = Icons.Filled.Warning, 
            contentDescription = null,
            modifier = Modifier
                .padding(end = 12.aDp)
                .size(20.dp),
            tint = redE8,
        )

        // The label is cut to two lines with an ellipsis, so a long error message cannot make the
        // bar grow taller than two lines of text.
        Text(text = text,
            fontSize = 14.aSp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2)
        
    }

}
