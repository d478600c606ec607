/*
 * Shows a form for adding a note and up to eight image attachments to one report step, with the
 * step picked by ReportState. Each branch of the state switch sets the titles, the NodeItem looked
 * up in reportNewHouseNodeMap and an optional extra section. All edits go through
 * UploadAttachmentViewModel, and the screen only renders its state. Building and house picks come
 * back as JSON strings in the current back-stack entry's arguments; they are handed to the view
 * model and then removed. Submitting clears focus, saves through saveReportNodeInfo and, on
 * success, returns with an isToRefresh flag. Images are added by checking storage permissions,
 * then starting a content picker whose Uri goes to viewModel.addImage.
 */
package com.belterel.ihouseerpa.uploadattachment.ui

import android.app.Activity
import com.belterel.ihouseerpa.common.ext.writableArguments
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.belterel.ihouseerpa.common.ext.goBackWithParams
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.gson.Gson
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.NodeItem
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.reportNewHouseNodeMap
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.noRippleClick
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ext.toFilePath
import com.belterel.ihouseerpa.common.ui.DividerH
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.createreport.ui.getDates
import com.belterel.ihouseerpa.createreport.ui.getHours
import com.belterel.ihouseerpa.createreport.ui.getMinutes
import com.belterel.ihouseerpa.reportdetail.data.ReportState
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight
import com.belterel.ihouseerpa.ui.theme.gray66
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF6
import com.belterel.ihouseerpa.uploadattachment.viewmodel.ReportChooseBuildingNum
import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadAttachmentViewModel
import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadImagesState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 上传附件页面,到访，认购，签约，结佣
 */
@OptIn(
    ExperimentalMaterialApi::class, ExperimentalFoundationApi::class,
    ExperimentalPermissionsApi::class
)
@Composable
fun UploadAttachmentScreen(
    navController: NavHostController,
    id: String,
    processId: String,
    state: ReportState,
) {
    // The user token read here is passed to every view-model call on this screen, including
    // signing data, adding images and saving.
    val account by LocalIHouseERPAppViewModel.current.account.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    val viewModel: UploadAttachmentViewModel = hiltViewModel()
    val note = viewModel.note
    val uploadImagesState = viewModel.uploadImagesState
    val signData = viewModel.signData
    val loadingState = viewModel.loadingState

    // These locals are plain vars, not state; the state switch below reassigns them on every
    // recomposition, so they always match the current ReportState.
    var noteTitle = ""
    var attachmentTitle = ""
    val attachmentMaxCount = 8//最多上传8张图片
    var noteItem: NodeItem? = null


    var stateContent: (@Composable () -> Unit)? = null
    var stateTitle = ""

    val context = LocalContext.current
    val manager = LocalFocusManager.current

    // Observing the entry as state makes this screen recompose when its arguments change, so the
    // JSON picks below are read again.
    val value = navController.currentBackStackEntryAsState().value
    // A missing key becomes an empty string, and Gson.fromJson returns null for empty input, so no
    // selection means no view-model update.
    val chooseBuilding = value?.arguments?.getString("ReportChooseBuildingNum") ?: ""

    val chooseHouse = value?.arguments?.getString("ReportChooseHouseNum") ?: ""
    val buildingNum = Gson().fromJson(chooseBuilding, ReportChooseBuildingNum::class.java)
    if (buildingNum != null) {
        viewModel.setBuildingNum(buildingNum)
        // The key is removed in a launched coroutine, outside the composition pass. Without the
        // removal, every later recomposition would parse the same JSON and set the building number
        // again.
        coroutineScope.launch {
            value?.writableArguments?.remove("ReportChooseBuildingNum")
        }
    }
    // House picks use the same JSON type and the same read-apply-remove steps as building picks,
    // under their own key.
    val houseNum = Gson().fromJson(chooseHouse, ReportChooseBuildingNum::class.java)
    if (houseNum != null) {
        viewModel.setHouseNum(houseNum)
        coroutineScope.launch {
            value?.writableArguments?.remove("ReportChooseHouseNum")
        }
    }

    // The date sheet starts hidden and skips the half-expanded stop; confirmValueChange returning
    // true lets it reach every state, including swipe-to-dismiss.
    val datePickerBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = { true }
    )
    // Saved across configuration changes, so the picker is not put off again after rotation.
    var isShowDataPicker by rememberSaveable { mutableStateOf(false) }
    // Keyed on Unit, this runs once each time the screen enters composition. It waits 300 ms
    // before allowing the date picker to be composed, and it fetches signing data only in the
    // Subscribe state.
    LaunchedEffect(Unit) {
        delay(300)
        isShowDataPicker = true
        if (state == ReportState.Subscribe) {
            viewModel.getSignData(account?.userToken.default(), id)
        }
    }

    // Both storage permissions must be granted before the image picker opens; see the add-image
    // click below.
    val multiplePermissionsState = rememberMultiplePermissionsState(
        listOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
    )
    // The callback acts only when the result is RESULT_OK and carries an intent with a data Uri; a
    // cancelled pick does nothing. The file path falls back to an empty string when the Uri can't
    // be turned into one.
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                data.data?.let { uri ->
                    viewModel.addImage(
                        account?.userToken.default(),
                        uri,
                        uri.toFilePath(context).default_("")
                    )
                }
            }
        }

    // Payment and Sign leave stateContent null, so those screens show only the note and images.
    // The else branch leaves every title empty and noteItem null.
    when (state) {
        ReportState.Valid -> {
            stateTitle = "到访附件上传"
            noteTitle = "到访备注"
            noteItem = reportNewHouseNodeMap["到访"]
            attachmentTitle = "到访附件"
            stateContent = {
                ValidToolBar(viewModel.visitData.isValid) {
                    UpdateVisitDataLambda(viewModel)(it)
                }
            }
        }

        ReportState.Subscribe -> {
            stateTitle = "签约附件上传"
            noteTitle = "签约备注"
            noteItem = reportNewHouseNodeMap["签约"]
            attachmentTitle = "签约附件"

            stateContent = {
                SignUploadContent(
                    signData,
                    {},
                    {
                        SetHouseAmountLambda(viewModel)(it)
                    })
            }
        }

        ReportState.Payment -> {
            stateTitle = "结佣"
            noteTitle = "结佣备注"
            noteItem = reportNewHouseNodeMap["结佣"]
            attachmentTitle = "结佣附件"
        }

        ReportState.Sign -> {
            stateTitle = "全款附件上传"
            noteTitle = "全款备注"
            noteItem = reportNewHouseNodeMap["全款"]
            attachmentTitle = "全款附件"
        }

        ReportState.Visit -> {
            stateTitle = "认购附件上传"
            noteTitle = "认购备注"
            noteItem = reportNewHouseNodeMap["认购"]
            attachmentTitle = "认购附件"
            stateContent = {
                SubscribeUploadContent(
                    viewModel.subscribeData,
                    {
                        NavigateToBuildingNumLambda(navController, id)()
                    },
                    {
                        NavigateToHouseNumLambda(viewModel, navController)()
                    },
                    {
                        // show() is a suspend animation, so it needs a coroutine and can't be
                        // called directly in the click handler.
                        coroutineScope.launch {
                            datePickerBottomSheetState.show()
                        }
                    })
            }
        }

        else -> {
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
        MyTopBar(
            modifier = Modifier.background(Color.White),
            title = stateTitle,
            actions = {
                TextButton(
                    onClick = {

                        coroutineScope.launch {
                            // Focus is dropped, forcing the keyboard down, and the coroutine waits
                            // 200 ms before the save starts.
                            manager.clearFocus(true)
                            delay(200)
                            // The returned Result decides whether the screen leaves. On failure
                            // the user stays on the form with their input intact. noteItem is
                            // passed as is, null in the else branch.
                            val result = viewModel.saveReportNodeInfo(
                                account?.userToken.default(),
                                id,
                                processId,
                                noteItem
                            )
                            // Navigation back happens only once the node data is saved.
                            if (result.isSuccess) navController.goBackWithParams { it.putBoolean("isToRefresh", true) }
                        }
                    }
                ) {
                    // The action label, shown as given.
                    Text("提交")
                }
            },
            onBack = {
                navController.popBackStack()
            })

        // imePadding keeps the form above the keyboard, and the 50 dp bottom padding leaves space
        // after the image grid.
        LazyColumn(
            modifier = Modifier.imePadding(),
            contentPadding = PaddingValues(bottom = 50.aDp)
        ) {
            // The whole form is one lazy item, so the list only provides scrolling and not item
            // reuse.
            item {
                stateContent?.invoke()
                RemarkAndImages(
                    noteTitle = noteTitle,
                    attachmentTitle = attachmentTitle,
                    attachmentMaxCount = attachmentMaxCount,
                    note = note,
                    noteChange = {
                        UpdateNoteLambda(viewModel)(it)
                    },
                    uploadImagesState = uploadImagesState,
                    addImageClick = {
                        if (multiplePermissionsState.allPermissionsGranted) {
                            val intent =
                                Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
                            launcher.launch(intent)
                        } else {
                            multiplePermissionsState.launchMultiplePermissionRequest()
                        }
                    }, deleteImageClick = {
                        viewModel.deleteImage(it)
                    })
            }

        }
    }


    // Drawn after the column so the loading sheet sits above the form while the view model reports
    // loading.
    LoadingBottomSheet(loadingState)

    // The picker is composed only after the startup delay has set the flag; until then
    // datePickerBottomSheetState has no sheet attached.
    if (isShowDataPicker) {
        val dates =
            getDates(365, 365)
        getHours()
        getMinutes()
        DatePickerBottomSheet(datePickerBottomSheetState, dates, 365)
        {
            // The picker yields a pair, and only its second part is stored as the subscribe date.
            viewModel.setSubscribeDate(it.second)
        }

    }

}

/**
 * 备注输入 + 上传N张图片
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ColumnScope.RemarkAndImages(
    noteTitle: String,
    attachmentTitle: String,
    attachmentMaxCount: Int,
    note: String,
    noteChange: (String) -> Unit,
    uploadImagesState: UploadImagesState,
    addImageClick: () -> Unit,
    deleteImageClick: (String) -> Unit
) {
    // Note field first, then a full-width 10 dp grey band separating it from the attachment grid.
    NoteInput(noteTitle, note, noteChange = noteChange)
    SpacerH(10.aDp, Modifier.background(grayF6).fillMaxWidth())

    // The click is wrapped in a new lambda. Deletion passes the image string straight through.
    uploadImages(
        attachmentTitle,
        uploadImagesState,
        attachmentMaxCount,
        { addImageClick() },
        deleteImageClick
    )
}

/**
 * 附件标题 + 图片网格（每行4张），末尾为添加按钮
 */
@Composable
fun ColumnScope.uploadImages(
    title: String,
    uploadImagesState: UploadImagesState,
    maxCount: Int = 8,
    addImageClick: () -> Unit,
    deleteImageClick: (String) -> Unit
) {
    // Tapping the title row or the grid area clears focus, which closes the keyboard left open by
    // the note field.
    val manager = LocalFocusManager.current
    SpacerH(20.aDp)
    Row(
        modifier = Modifier
            .padding(customPadingLeft)
            .noRippleClick {
                manager.clearFocus(true)
            },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(text = title, color = Color.Black, fontSize = 14.aSp)
        // The limit shown here is the same maxCount that caps the grid below, so the text and the
        // behaviour stay in step.
        Text(
            text = "(最多上传${maxCount}张图片)",
            color = gray66,
            fontSize = 12.aSp
        )
    }

    // Cells are placed by padding offsets inside one Box rather than by a grid layout. Each cell
    // is 82 dp on an 87 dp pitch, four per row. Example: index 5 gives column 5 % 4 = 1 and row 5
    // / 4 = 1, so start and top are both 87 dp.
    Box(
        modifier = Modifier
            .padding(horizontal = customPadingLeft)
            .noRippleClick {
                manager.clearFocus(true)
            }
    )
    {
        // Items beyond maxCount are skipped, so an over-long list never draws past two rows when
        // the limit is 8.
        uploadImagesState.uploadedList.forEachIndexed { index, item ->
            if (index < maxCount) {
                Box(
                    modifier = Modifier
                        .padding(
                            start = (index % 4) * 87.aDp,
                            top = (index / 4) * 87.aDp
                        )
                        .size(82.aDp)
                ) {
                    // The thumbnail is 75 dp and pushed down 7 dp inside the 82 dp cell, so the
                    // delete icon at TopEnd sits over its corner. Its click handler is empty.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(item)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 7.aDp)
                            .size(75.aDp)
                            .clip(RoundedCornerShape(5.aDp))
                            .background(grayF6)
                            .clickable {

                            },
                        contentScale = ContentScale.Crop
                    )

                    Image(painter = painterResource(id = R.mipmap.icon_qx),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.aDp)
                            .align(Alignment.TopEnd)
                            .clickAlpha {
                                // The image's own string is passed back, so deletion is by value
                                // and not by position.
                                deleteImageClick(item)
                            }
                    )
                }

            }
        }

        // The add tile takes the next free slot, index = list size. With 3 images it lands at
        // start 261 dp, top 0; with 4 it starts a new row at 0 dp, 87 dp. It disappears once the
        // list holds maxCount images.
        if (uploadImagesState.uploadedList.size < maxCount) {
            Box(
                modifier = Modifier
                    .padding(
                        start = (uploadImagesState.uploadedList.size % 4) * 87.aDp,
                        top = (uploadImagesState.uploadedList.size / 4) * 87.aDp
                    )
                    .size(82.aDp)
                    .padding(top = 7.aDp, end = 7.aDp)
                    .clip(RoundedCornerShape(5.aDp))
                    .background(grayF6)
                    .clickable(
                        enabled = uploadImagesState.uploadingImage == null,
                        onClick = addImageClick
                    )) {
                if (uploadImagesState.uploadingImage == null) {
                    Icon(
                        imageVector = Icons.Default.Add, contentDescription = null,
                        tint = gray66, modifier = Modifier
                            .size(14.aDp)
                            .align(Alignment.Center)
                    )
                } else {
                    // During an upload the tile shows the first element of the uploading pair as a
                    // preview, with a 20% black overlay and a spinner on top.
                    Image(
                        painter = rememberAsyncImagePainter(uploadImagesState.uploadingImage?.first),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.2f)),
                    )
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(14.dp)
                            .align(Alignment.Center),
                        strokeWidth = 2.dp,
                    )
                }

            }

        }

    }

}

/**
 * Two radio buttons stand for true and false. Each one reports only its own value, and the chosen
 * label turns black while the other stays grey. A 10 dp grey band follows as a section break.
 */
@Composable
fun ValidToolBar(isValid: Boolean, isValidChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(horizontal = customPadingLeft)
            .height(50.aDp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(text = "是否为有效到访", color = Color.Black, fontSize = 14.aSp)
        SpacerWeight()
        RadioButton(
            selected = isValid,
            onClick = {
                isValidChange(true)
            })
        Text(text = "有效", color = if (isValid) Color.Black else gray66, fontSize = 14.aSp)
        RadioButton(
            selected = isValid.not(),
            onClick = {
                isValidChange(false)
            })
        Text(text = "无效", color = if (isValid.not()) Color.Black else gray66, fontSize = 14.aSp)
    }

    SpacerH(10.aDp, Modifier.background(grayF6).fillMaxWidth())
}

/**
 * 标题
 * ￥________________________
 * ________________________________________________
 */
@Composable
fun ColumnScope.CommissionInput(
    title: String,
    value: String,
    onValueChange: (String) -> Unit
) {
    // Title above, then a currency sign with a borderless field and a divider. The value is passed
    // to onValueChange as typed, with no filtering here.
    Text(
        text = title,
        color = Color.Black,
        fontSize = 14.aSp,
        modifier = Modifier.padding(
            start = customPadingLeft,
            end = customPadingRight,
            top = 20.aDp
        )
    )
    Row(
        modifier = Modifier.padding(
            start = customPadingLeft,
            end = customPadingRight
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = "￥",
            color = Color.Black,
            fontSize = 24.aSp,
            fontWeight = FontWeight.Bold
        )
        // Every indicator colour is transparent, so the field draws no underline; the DividerH
        // below is the only visible line.
        TextField(
            value = value, onValueChange = onValueChange,
            textStyle = TextStyle(fontSize = 24.aSp),
            colors =
            TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = blue42,
                disabledPlaceholderColor = MaterialTheme.colors.onSurface.copy(
                    alpha = ContentAlpha.disabled
                ),
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
    }

    DividerH(
        modifier = Modifier.padding(
            start = customPadingLeft,
            end = customPadingRight
        )
    )

    // The trailing 20 dp spacer separates this block from whatever the caller puts next.
    SpacerH(20.aDp)


}

/**
 * height is in aDp units and sets the text area's height, default 110; the title and character
 * counter are laid over the same Box.
 */
@Composable
fun NoteInput(title: String, note: String, height: Int = 110, noteChange: (String) -> Unit) {
    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = customPadingLeft, vertical = 0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = title,
            color = Color.Black,
            fontSize = 14.aSp,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(top = 20.aDp)
        )
        // The 50 dp top padding leaves room for the title drawn at 20 dp. The outer 20 dp bottom
        // padding is where the counter sits.
        TextField(
            value = note, onValueChange = {
                var inpuit = it
                if (inpuit.length >= 200) {//超过200字符，自动截取
                    inpuit = inpuit.substring(0, 200)
                }
                noteChange(inpuit)
            },
            modifier = Modifier
                .padding(top = 50.aDp, bottom = 20.aDp)
                .background(grayF6)
                .size(345.aDp, height.aDp)
                .padding(bottom = 10.aDp)
                .align(Alignment.TopStart),
            textStyle = TextStyle(fontSize = 14.aSp),
            placeholder = {
                Text(text = "请输入备注", color = grayAA, fontSize = 14.aSp)
            },
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = grayF6,
                cursorColor = blue42,
                disabledPlaceholderColor = MaterialTheme.colors.onSurface.copy(
                    alpha = ContentAlpha.disabled
                ),
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )

        // The counter is anchored bottom-end inside the Box, 25 dp up, so it overlaps the lower
        // right of the text field; it shows note.length against the fixed 200 limit.
        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 7.aDp, bottom = 25.aDp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = note.length.toString(),
                color = Color.Black,
                fontSize = 14.aSp
            )
            Text(
                text = "/200",
                color = grayAA,
                fontSize = 14.aSp
            )
        }

    }
}
