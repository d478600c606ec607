package com.belterel.ihouseerpa.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.belterel.ihouseerpa.R

//图片加载中显示的进度圈
@Composable
internal fun SubcomposeAsyncImageScope.MyImagerGalleryDefaultLoading(state: AsyncImagePainter.State.Loading) {
    // Kept small at 20dp with a 3dp stroke so it fits inside thumbnail slots while the image
    // loads.
    CircularProgressIndicator(
        modifier = Modifier.size(20.dp),
        strokeWidth = 3.dp
    )
}

//图片加载失败时显示的占位图
@Composable
internal fun SubcomposeAsyncImageScope.MyImagerGalleryDefaultError(state: AsyncImagePainter.State.Error) {
    // The state parameter is unused; every load error shows the same no-picture placeholder image.
    Image(
        painter = painterResource(R.mipmap.bg_no_pic),
        contentDescription = null
    )
}
