/*
 * Builds the form that creates or edits one viewing for a client, keeping every edited value in
 * AddFollowAndViewingViewModel so the form survives recomposition and the trip to the building
 * picker. When oldViewing is given, its fields are copied into the view model once; a building
 * chosen on another screen comes back as JSON in this back stack entry's arguments and overrides
 * the copied agent. Two image pickers feed separate receipt and photo lists through addImage, each
 * after a storage permission check. Saving calls saveViewing and pops back with a refresh flag
 * only on success, while a date sheet writes the chosen date.
 */
package com.belterel.ihouseerpa.myfollow.ui

import android.Manifest
import com.belterel.ihouseerpa.common.ext.writableArguments
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.gson.Gson
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.StoragePermissionsStateRequest
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.goBackWithParams
import com.belterel.ihouseerpa.common.ext.toFilePath
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.createreport.ui.getDates
import com.belterel.ihouseerpa.myfollow.viewmodel.AddFollowAndViewingViewModel
import com.belterel.ihouseerpa.myfollow.viewmodel.SalesAgentItem
import com.belterel.ihouseerpa.ui.theme.grayF6
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.uploadattachment.ui.DatePickerBottomSheet
import com.belterel.ihouseerpa.uploadattachment.ui.NoteInput
import com.belterel.ihouseerpa.uploadattachment.ui.UploadDateChooseItemScreen
import com.belterel.ihouseerpa.uploadattachment.ui.UploadDateSwitchItemScreen
import com.belterel.ihouseerpa.uploadattachment.ui.uploadImages
import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadImagesState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * oldViewing null means create, non-null means edit; its id is passed to saveViewing as viewingId,
 * so the same screen serves both modes.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
@Composable
fun AddViewingScreen(
    navController: NavController,
    clientId: String,
    oldViewing: ClientDetail.ViewingItem?
) {

    val viewModel = LocalIHouseERPAppViewModel.current
    // Collected with lifecycle awareness; while account is null the token and userId fall back
    // through default(), so calls still run with fallback values.
    val account by viewModel.account.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current

    // Scoped by Hilt to the current navigation entry, so it outlives the trip to the building
    // picker and back, which is what lets the picked building merge into data already entered.
    val addFollowAndViewingViewModel: AddFollowAndViewingViewModel = hiltViewModel()

    // oldViewing is copied into the view model once per viewing; rememberSaveable keeps it from
    // being copied again on recomposition or on return from the building picker, so edits stay.
    rememberSaveable(oldViewing) {
        if (oldViewing != null) {
            addFollowAndViewingViewModel.note = oldViewing.textRemark.default("")
            addFollowAndViewingViewModel.uploadImagesState =
                UploadImagesState(oldViewing.imagesArray, null)
            addFollowAndViewingViewModel.uploadFeedbackImagesState =
                UploadImagesState(oldViewing.feedImagesArray, null)
            // Keeps only the text before the first space of createTime, so a value like "day time"
            // yields "day"; a null createTime leaves date null.
            val date = oldViewing.createTime?.split(" ")?.firstOrNull()
            // The agent is rebuilt only when proxyId exists; a missing title becomes an empty name
            // rather than null.
            val salesAgent = if (oldViewing.proxyId != null)
                SalesAgentItem(id = oldViewing.proxyId, name = oldViewing.proxyId_Title.default(""))
            else
                null
            // copy keeps every other field of uploadViewingData; isAM is true only for day equal
            // to "1", so null or any other value means false.
            addFollowAndViewingViewModel.uploadViewingData =
                addFollowAndViewingViewModel.uploadViewingData.copy(
                    date = date,
                    isAM = oldViewing.day == "1",
                    salesAgent = salesAgent,
                )
        }
        // The returned value is only a marker; the block runs for its side effects when oldViewing
        // changes.
        true
    }

    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current
    // Both READ and WRITE external storage are asked for together; the same state is shared by the
    // two image sections below.
    val permissionState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    )

    val imageLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        // Runs when the picker returns; a cancelled pick or a missing data intent adds nothing.
        val intent = it.data
        if (it.resultCode == Activity.RESULT_OK && intent != null) {
            val uri = intent.data
            uri?.apply {
                // If the Uri can't be turned into a path, an empty path is passed and the Uri is
                // still handed over.
                val filePath = uri.toFilePath(context).default("")
                // isFeedback = false sends the picture to the viewing photo list, not the receipt
                // list.
                addFollowAndViewingViewModel.addImage(
                    token = account?.userToken.default(),
                    uri = uri,
                    path = filePath,
                    isFeedback = false,
                )
            }
        }
    }

    val feedbackImageLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        val intent = it.data
        if (it.resultCode == Activity.RESULT_OK && intent != null) {
            val uri = intent.data
            uri?.apply {
                val filePath = uri.toFilePath(context).default("")
                // isFeedback = true routes this picture to uploadFeedbackImagesState, the receipt
                // list shown in the first upload section.
                addFollowAndViewingViewModel.addImage(
                    token = account?.userToken.default(),
                    uri = uri,
                    path = filePath,
                    isFeedback = true,
                )
            }
        }
    }

    // Read as state so this composable recomposes when the returning screen writes arguments into
    // this entry.
    val backStackEntry = navController.currentBackStackEntryAsState().value
    // A missing key becomes an empty string, which Gson turns into null, so no agent is applied on
    // a normal composition.
    val viewingSalesAgentItemString =
        backStackEntry?.arguments?.getString(
            "ViewingSalesAgentItem"
        ) ?: ""
    val viewingSalesAgentItem: SalesAgentItem? =
        Gson().fromJson(viewingSalesAgentItemString, SalesAgentItem::class.java)

    // This runs after the oldViewing copy above, so a freshly picked building replaces the agent
    // taken from the old viewing.
    if (viewingSalesAgentItem != null) {
        addFollowAndViewingViewModel.uploadViewingData =
            addFollowAndViewingViewModel.uploadViewingData.copy(salesAgent = viewingSalesAgentItem)
        // Removing the key stops later recompositions from applying the same pick again; until the
        // coroutine runs, a repeat only rewrites the same value.
        coroutineScope.launch {
            backStackEntry?.writableArguments?.remove(
                "ViewingSalesAgentItem"
            )
        }
    }

    // skipHalfExpanded makes show() open the sheet fully, and confirmValueChange accepts every
    // state change, so drags may always close it.
    val datePickerBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = { true }
    )

    var isShowDataPicker by rememberSaveable { mutableStateOf(false) }
    // The date sheet is composed only 300 ms after first entry; rememberSaveable then keeps the
    // flag true, so later recompositions keep it composed.
    LaunchedEffect(Unit) {
        delay(300)
        isShowDataPicker = true
    }

    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .statusBarsPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyTopBar(
            modifier = Modifier
                .background(Color.White),
            title = if (oldViewing == null) "新增带看" else "编辑带看",
            actions = {
                TextButton(
                    onClick = {
                        coroutineScope.launch {
                            // Forcing focus off the note field commits its text and hides the
                            // keyboard before the save request starts.
                            focusManager.clearFocus(true)
                            // Suspends until the save returns; viewingId null creates a new
                            // viewing, a non-null id updates that one.
                            val response = addFollowAndViewingViewModel.saveViewing(
                                token = account?.userToken.default(),
                                clientId = clientId,
                                userId = account?.userId.default(),
                                viewingId = oldViewing?.id,
                            )
                            // On failure the screen stays open with all entered values intact.
                            if (response.isSuccess) {
                                // The isToRefresh flag tells the previous screen that its data
                                // changed.
                                navController.goBackWithParams {
                                    it.putBoolean("isToRefresh", true)
                                }
                            }
                        }

                    },
                    content = ComposableSingletonsAddViewingScreenKt.lambda_1,
                )
            },
            onBack = {
                navController.popBackStack()
            }
        )
        LazyColumn(
            contentPadding = PaddingValues(
                bottom = 50.aDp
            )
        ) {
            item {
                SpacerH(15.aDp)
                // Tapping the row only opens the sheet; the chosen date arrives through the
                // DatePickerBottomSheet callback at the end of this function.
                UploadDateChooseItemScreen(
                    modifier = Modifier
                        .clickAlpha {
                            coroutineScope.launch {
                                datePickerBottomSheetState.show()
                            }
                        }
                        .fillMaxWidth()
                        .height(55.aDp)
                        .padding(horizontal = customPadingLeft),
                    title = "带看日期",
                    placeholder = "请选择带看日期",
                    text = addFollowAndViewingViewModel.uploadViewingData.date
                        .default(),
                )
                // The switch writes isAM straight into uploadViewingData, keeping the other fields
                // through copy.
                UploadDateSwitchItemScreen(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(55.aDp)
                        .padding(horizontal = customPadingLeft),
                    title = "带看时间",
                    onValueChange = {
                        addFollowAndViewingViewModel.uploadViewingData =
                            addFollowAndViewingViewModel.uploadViewingData.copy(isAM = it)
                    },
                    isAM = addFollowAndViewingViewModel.uploadViewingData.isAM
                )
                SpacerH(10.aDp, modifier = Modifier.background(grayF6).fillMaxWidth())
                UploadDateChooseItemScreen(
                    modifier = Modifier
                        .clickAlpha {
                            // Navigates away to pick a building; the result returns through the
                            // ViewingSalesAgentItem argument read near the top of this function.
                            navController.navigate("viewingBuildingChooseScreenRoute/?id={id}")
                        }
                        .fillMaxWidth()
                        .height(55.aDp)
                        .padding(horizontal = customPadingLeft),
                    title = "带看房源",
                    placeholder = "请选择",
                    text = addFollowAndViewingViewModel.uploadViewingData.salesAgent?.name.default(),
                )
                SpacerH(10.aDp, modifier = Modifier.background(grayF6).fillMaxWidth())
                NoteInput(
                    title = "带看备注",
                    note = addFollowAndViewingViewModel.note,
                    height = 120,
                ) {
                    // Notes are capped at 200 characters: a 250-character paste keeps its first
                    // 200, and text of exactly 200 goes through substring unchanged.
                    addFollowAndViewingViewModel.note = if (it.length < 200) {
                        it
                    } else {
                        it.substring(0, 200)
                    }
                }
                SpacerH(10.aDp, modifier = Modifier.background(grayF6).fillMaxWidth())
                // Receipt images, up to 8; on denied permission this section both shows an error
                // and asks for the permissions again.
                Column { uploadImages(
                    title = "带看回执",
                    uploadImagesState = addFollowAndViewingViewModel.uploadFeedbackImagesState,
                    maxCount = 8,
                    addImageClick = {
                        StoragePermissionsStateRequest(
                            permissionsState = permissionState,
                            success = {
                                feedbackImageLauncher.launch(
                                    Intent(
                                        Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    )
                                )
                            },
                            fail = {
                                addFollowAndViewingViewModel.addError(
                                    ErrorMessage(
                                        randomId(),
                                        "访问文件/存储权限：请先同意授权。若已经禁止，可在设置中授予相关权限"
                                    )
                                )
                                permissionState.launchMultiplePermissionRequest()

                            }
                        )
                    },
                    deleteImageClick = {
                        addFollowAndViewingViewModel.deleteFeedbackImage(it)
                    },
                ) }


                // Top padding is applied before background, so only the lower 10 dp strip is grey
                // and the 25 dp above stays white.
                SpacerH(10.aDp, modifier = Modifier
                    .padding(top = 25.aDp)
                    .background(grayF6).fillMaxWidth()
                )

                // Viewing photos, up to 8; on denied permission this section only adds the error
                // message and does not ask again.
                Column { uploadImages(
                    title = "带看图片",
                    uploadImagesState = addFollowAndViewingViewModel.uploadImagesState,
                    maxCount = 8,
                    addImageClick = {
                        StoragePermissionsStateRequest(
                            permissionsState = permissionState,
                            success = {
                                imageLauncher.launch(
                                    Intent(
                                        Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    )
                                )
                            },
                            fail = {
                                addFollowAndViewingViewModel.addError(
                                    ErrorMessage(
                                        randomId(),
                                        "访问文件/存储权限：请先同意授权。若已经禁止，可在设置中授予相关权限"
                                    )
                                )
                            }
                        )
                    },
                    deleteImageClick = {
                        addFollowAndViewingViewModel.deleteImage(it)
                    },
                ) }
            }
        }

    }

    // Placed after the Column so it draws over the form while loadingState shows work in progress.
    LoadingBottomSheet(
        loadingState = addFollowAndViewingViewModel.loadingState,
    )

    if (isShowDataPicker) {
        // getDates receives 365 twice and startDate 365; the sheet is only created once the flag
        // set after the 300 ms delay is true.
        DatePickerBottomSheet(
            bottomSheetState = datePickerBottomSheetState,
            dates = getDates(365, 365),
            startDate = 365,
        ) {
            // Only the second element of the picked pair is stored, as the date string shown in
            // the date row.
            addFollowAndViewingViewModel.uploadViewingData =
                addFollowAndViewingViewModel.uploadViewingData.copy(date = it.second)
        }
    }
}
