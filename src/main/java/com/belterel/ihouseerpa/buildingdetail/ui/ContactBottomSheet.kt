/*
 * Shows a modal bottom sheet that lists building contacts, each row with an avatar, a name, a
 * phone number and a call button. The caller owns bottomSheetState and opens the sheet. The sheet
 * hides itself from the close button, after a successful call, or after a failed call. Each call
 * goes through toCall with a CALL_PHONE permission state remembered here. A failure writes a local
 * loadingState, which is passed to LoadingBottomSheet, composed after the layout.
 */
package com.belterel.ihouseerpa.buildingdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.permissions.rememberPermissionState
import com.belterel.ihouseerpa.buildingdetail.viewmodel.BuildingDetailUser
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.common.util.toCall
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.blueE6
import com.belterel.ihouseerpa.ui.theme.Gray33
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF6
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The caller controls visibility through bottomSheetState and supplies the contacts, which are
 * rendered in the given order; an empty list leaves just the header and the two spacers.
 */
@Composable
fun ContactBottomSheet(
    bottomSheetState: ModalBottomSheetState,
    contacts: List<BuildingDetailUser>
) {
    // hide() on ModalBottomSheetState is a suspend call, so every hide triggered from a click
    // handler is launched in this composition-bound scope.
    val scope = rememberCoroutineScope()
    // One remembered CALL_PHONE permission state is shared by all rows and handed to toCall on
    // each tap.
    val permissionState = rememberPermissionState(permission = android.Manifest.permission.CALL_PHONE)
    val context = LocalContext.current
    // Starts at Init and only the call-failure path below changes it; recomposition then pushes
    // the new value into LoadingBottomSheet.
    var loadingState by remember {
        mutableStateOf<LoadingState>(LoadingState.Init)
    }
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier.navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header has a fixed height of 50 with the title centred and the close button
                // at the end; statusBarsPadding is applied inside that fixed height.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.aDp)
                        .statusBarsPadding()
                        .background(Color.White)
                ) {
                    Text(
                        text = "联系案场",
                        modifier = Modifier.align(Alignment.Center),
                        color = Gray33,
                        fontSize = 16.aSp,
                        fontWeight = FontWeight.Bold
                    )
                    IconButton(
                        onClick = {
                            scope.launch {
                                // Launched because hide() suspends until the sheet's hide
                                // animation finishes.
                                bottomSheetState.hide()
                            }
                        }, modifier = Modifier.align(Alignment.CenterEnd)
                    ) {
                        Icon(imageVector = Icons.Outlined.Close, contentDescription = null)
                    }
                }
                // The theme's customPadingLeft value is used as the horizontal padding on both
                // sides of the list.
                LazyColumn(modifier = Modifier.padding(horizontal = customPadingLeft)) {
                    // The leading 5-unit spacer keeps the first row off the header.
                    item {
                        SpacerH(5.aDp)
                    }
                    // Each contact becomes one row: the avatar, then the name and phone stacked,
                    // then a weighted spacer, then the call icon.
                    items(contacts) { contact ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 10.aDp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The Coil request loads contact.image with a crossfade; the builder
                            // runs again on each recomposition of the row.
                            val request = ImageRequest.Builder(context)
                                .data(contact.image)
                                .crossfade(true)
                                .build()
                            // The clip comes first, so the 33-unit size and the grayF6 background
                            // are both confined to the circle.
                            AsyncImage(
                                model = request,
                                contentDescription = null,
                                modifier = Modifier
                                    .clip(shape = CircleShape)
                                    .size(33.aDp)
                                    .background(grayF6),
                                contentScale = ContentScale.Crop
                            )
                            SpacerW(10.aDp)
                            Column(horizontalAlignment = Alignment.Start) {
                                // A missing name falls back to "--" via default_, while the phone
                                // below uses default() with no argument.
                                Text(
                                    contact.name.default_("--"),
                                    color = Gray33, fontSize = 14.aSp,
                                )
                                SpacerH(1.aDp)
                                Text(
                                    contact.phone.default(),
                                    color = grayAA,
                                    fontSize = 12.aSp
                                )
                            }
                            // Takes all remaining width so the call icon stays at the row's end
                            // whatever the name length.
                            SpacerWeight()
                            // Modifier order sets the hit area: size, clip and background come
                            // before clickAlpha, so the whole 35-unit circle is tappable. The
                            // padding(10) after it shrinks only the drawn glyph, e.g. 35 − 2×10 =
                            // 15 units.
                            Icon(imageVector = Icons.Outlined.Phone,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(35.aDp)
                                    .clip(shape = CircleShape)
                                    .background(blueE6)
                                    .clickAlpha {
                                        // The same default() phone string shown in the row is the
                                        // one passed to toCall; on success the sheet is hidden.
                                        toCall(
                                            phone = contact.phone.default(),
                                            permissionState = permissionState,
                                            context = context,
                                            successAction = {
                                                scope.launch {
                                                    bottomSheetState.hide()
                                                }
                                            }
                                        ) { errorMessage ->
                                            scope.launch {
                                                // On failure the Fail state holds the message for
                                                // 1800 ms, then resets to Init, and only then is the
                                                // sheet hidden, so the sheet closes about 1.8
                                                // seconds after the error.
                                                loadingState = LoadingState.Fail(errorMessage)
                                                delay(1800)
                                                loadingState = LoadingState.Init
                                                scope.launch {
                                                    bottomSheetState.hide()
                                                }
                                            }
                                        }
                                    }
                                    .padding(10.aDp),
                                tint = blue42
                            )
                        }
                    }
                    // The trailing 5-unit spacer keeps the last row off the sheet's bottom edge.
                    item {
                        SpacerH(5.aDp)
                    }
                }
            }
        },
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(5.dp),
        sheetBackgroundColor = Color.White
    ) {

    }
    // Receives loadingState and recomposes whenever the failure path sets Fail or restores Init.
    LoadingBottomSheet(loadingState)
}
