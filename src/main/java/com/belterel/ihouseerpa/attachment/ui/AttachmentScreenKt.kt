/*
 * Shows a list of attachments as a scrollable grid that puts images first as thumbnails, followed
 * by all other files as full-width rows. The input list is split by the isImage flag. Each image
 * becomes a DrawableItem whose id is its position, and that id links a thumbnail's
 * TransformImageView to the shared previewer state so that a tap opens the full-screen
 * ImagePreviewer with a transform animation. Tapping a non-image row serializes that FileType to
 * JSON and navigates to the download screen with it.
 */
package com.belterel.ihouseerpa.attachment.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.google.gson.Gson
import com.jalriza.imageViewer.previewer.ImagePreviewer
import com.jalriza.imageViewer.previewer.TransformImageView
import com.jalriza.imageViewer.previewer.rememberPreviewerState
import com.belterel.ihouseerpa.common.ext.FileType
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.advancedShadow
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.imageview.ui.DrawableItem
import com.belterel.ihouseerpa.imageview.ui.rememberCoilImagePainter
import com.belterel.ihouseerpa.navigation.getDownloadScreenRoute
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import kotlinx.coroutines.launch

@Composable
fun AttachmentScreen(navController: NavController, attachmentList: List<FileType>) {

    // Both lists are rebuilt on every recomposition. Order within each group follows
    // attachmentList, so images keep their relative order and so do other files.
    val imageFiles = arrayListOf<FileType>()
    val otherFiles = arrayListOf<FileType>()

    attachmentList.forEach {
        if (it.isImage) imageFiles.add(it) else otherFiles.add(it)
    }

    // The id is the index within imageFiles, not within attachmentList. With inputs [pdf, jpg,
    // png], jpg gets "0" and png gets "1".
    val imageDrawableItems = imageFiles.mapIndexed { index: Int, fileType: FileType ->
        DrawableItem(index.toString(), fileType.url)
    }

    // Previewer 预览器状态
    val coroutineScope =rememberCoroutineScope()
    // getKey turns a previewer page index back into the thumbnail id. It works because a
    // DrawableItem's position and its id are the same number.
    val previewerState = rememberPreviewerState(
        // 是否开启send to origin动画效果
        enableTransformAnimation = true,
        // 给Compose component设定一个ID, 来使它能够具有send to origin效果
        getKey = { index -> imageDrawableItems[index].id }
    )

    // 返回键处理, 当前未启用
    BackHandler(enabled = false) {
        // 如果预览器正在显示, 则返回将会关闭预览器
        if (previewerState.visible) {
            // Closing runs the reverse transform back to the thumbnail with the matching id. The
            // call is suspending, so it is launched in the remembered scope.
            coroutineScope.launch { previewerState.closeTransform() }
        }
        // 否则, 正常返回
        else {
            navController.popBackStack()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top bar's back action always pops the back stack, whether or not the previewer is
        // open.
        MyTopBar(title = "所有附件", showBack = true) {
            navController.popBackStack()
        }
        // Adaptive fits as many columns as possible with each at least 100.aDp wide, then shares
        // the leftover width among them. Thumbnails themselves are fixed at 100.dp, so on wider
        // cells they do not fill the cell.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(100.aDp),
            contentPadding = PaddingValues(customPadingLeft),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The full-width spacer and the image section appear only when at least one image
            // exists, so an attachment list with no images starts directly with the file rows.
            if (imageDrawableItems.isNotEmpty()) {
                item(span = {
                    GridItemSpan(maxLineSpan)
                }) {
                    SpacerH(10.aDp)
                }
                // The index here is the position in imageDrawableItems, so openTransform(index)
                // opens the same page that getKey maps to item.id.
                itemsIndexed(imageDrawableItems) { index, item ->
                    Box(
                        modifier = Modifier
                            .size(100.dp)
                            .advancedShadow(
                                color = Color.Black,
                                alpha = 0.2f,
                                cornersRadius = 8.aDp,
                                shadowBlurRadius = 3.aDp,
                            )
                            .background(Color.White, RoundedCornerShape(8.aDp))
                    ) {

                        // Passing item.id and the shared previewerState lets the previewer find
                        // this view's bounds as the start and end of the open and close animation.
                        TransformImageView(
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.aDp))
                                .background(Color.White)
                                .pointerInput(Unit) {
                                    // detectTapGestures方法提供单击事件
                                    detectTapGestures(onTap = {
                                        coroutineScope.launch {
                                            // The tap is handled through pointerInput keyed on
                                            // Unit, so the gesture detector is not restarted when
                                            // the item recomposes.
                                            previewerState.openTransform(index)
                                        }
                                    })
                                },
                            painter = rememberCoilImagePainter(item.res),
                            previewerState = previewerState,
                            id = item.id
                        )
                    }
                }
            }
            // This spacer separates the file rows from the images above. It also gives the same
            // top gap when there are no images.
            if (otherFiles.isNotEmpty()) {
                item(span = {
                    GridItemSpan(maxLineSpan)
                }) {
                    SpacerH(10.aDp)
                }
                // The span of maxLineSpan gives each non-image file a whole grid line, so files
                // stack one per row regardless of the column count.
                items(otherFiles, span = {
                    GridItemSpan(maxLineSpan)
                }) {
                    Row(
                        modifier = Modifier
                            .padding(
                                vertical = 5.aDp
                            )
                            .advancedShadow(
                                color = Color.Black,
                                alpha = 0.2f,
                                cornersRadius = 8.aDp,
                                shadowBlurRadius = 3.aDp,
                            )
                            .background(Color.White, RoundedCornerShape(8.aDp))
                            .clip(RoundedCornerShape(8.aDp))
                            .clickable {
                                // The whole FileType is passed as a Gson JSON string inside the
                                // route. Any field Gson serializes travels with it.
                                navController.navigate(getDownloadScreenRoute(Gson().toJson(it)))
                            }
                            .padding(
                                horizontal = 10.aDp,
                                vertical = 15.aDp,
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically) {
                        // The icon is a resource id taken from the FileType. It is scaled to fit a
                        // 50.aDp rounded square.
                        Image(
                            painter = painterResource(it.icon),
                            contentDescription = null,
                            modifier = Modifier
                                .size(50.aDp)
                                .clip(RoundedCornerShape(5.aDp)),
                            contentScale = ContentScale.Fit
                        )
                        SpacerW(12.aDp)
                        // Long file names wrap to at most three lines.
                        Text(text = it.name, fontSize = 14.aSp, maxLines = 3)
                    }
                }
            }
        }
    }
    // The previewer is declared after the Column, so it is composed after the grid. Its page count
    // equals the number of image thumbnails.
    ImagePreviewer(
        modifier = Modifier.fillMaxSize(),
        imageCount = imageDrawableItems.size,
        state = previewerState,
        // 图片加载器
        imageLoader = { index -> rememberCoilImagePainter(image = imageDrawableItems.getOrNull(index)?.res ?: "") },
        // 给imageViewer配置手势
        imageTransform = {
            // 单击关闭预览器
            setOnTap {
                // A single tap inside the previewer animates back to the originating thumbnail,
                // the same way the back handler closes it.
                coroutineScope.launch { previewerState.closeTransform() }
            }
        },
    )

}
