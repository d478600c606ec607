/*
 * Builds the Compose screen for adding or editing a client, along with the stateless form rows it
 * uses. CreateClientScreen fills the view model's client once, either from oldClient or from the
 * caller's defaults. It then merges any picker result stored as JSON under the
 * "CreateClientChoose" argument of the current back stack entry, and removes that argument
 * afterwards. The done button clears focus and runs model.checkClient with the account's token and
 * id. Only on success does it call the callback and pop the sub controller, or the main one if
 * there is none. The row composables hold no state of their own: each one shows the value it is
 * given and reports edits through callbacks.
 */
package com.belterel.ihouseerpa.createclient.ui

import androidx.compose.foundation.background
import com.belterel.ihouseerpa.common.ext.writableArguments
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ui.LoadingBottomSheet
import com.belterel.ihouseerpa.common.ui.MyBasicTextField
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.RectCheckbox
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.createclient.viewmodel.Counselor
import com.belterel.ihouseerpa.createclient.viewmodel.CreateClientViewModel
import com.belterel.ihouseerpa.createclient.viewmodel.DictDataItem
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayEC
import kotlinx.coroutines.launch

/**
 * Shows the client form in one of three modes, picked by oldClient and onlineUserId. The default
 * parameters only matter the first time the view model's client is empty. After that, the client
 * held by the hiltViewModel instance is the source of truth for the form.
 */
@Composable
fun CreateClientScreen(
    navController: NavController,
    subNavController: NavController? = null,
    oldClient: ClientDetail.Item?,
    onlineUserId: String? = null,
    defaultName: String = "",
    defaultPhone: String = "",
    defaultUserId: String = "",
    defaultUserIdTitle: String = "",
    defaultCommunity: String = "",
    success: (() -> Unit)? = null
) {
    val iHouseERPAppViewModel = LocalIHouseERPAppViewModel.current
    val account by iHouseERPAppViewModel.account.collectAsStateWithLifecycle()
    val model: CreateClientViewModel = hiltViewModel()
    // Filling in the client only while it is null means oldClient and the defaults are applied
    // once. Later recompositions keep the user's edits instead of resetting them.
    if (model.client == null) {
        if (oldClient != null) {
            model.client = oldClient
        } else {
            // A new client starts from the caller's defaults. onlineUserId is kept so the title
            // and the save logic can tell this kind of entry apart.
            model.client = ClientDetail.Item(
                userId_Title = defaultUserIdTitle,
                community = defaultCommunity,
                userId = defaultUserId,
                phone = defaultPhone,
                name = defaultName,
                onlineUserId = onlineUserId
            )
        }
    }

    // client is read here, before the picker merge below. So in this pass the form gets the value
    // from before that merge.
    val client = model.client
    val loadingState = model.loadingState

    val backStackEntry = navController.currentBackStackEntryAsState().value
    // A picker screen leaves its result on the current entry under this key. The value is a JSON
    // object whose values are themselves JSON-encoded items.
    val kJson = backStackEntry?.arguments?.getString("CreateClientChoose") ?: ""

    val scope = rememberCoroutineScope()
    // The map is parsed again on every recomposition, so the merge below runs whenever the
    // argument is present.
    val map: Map<String, String>? = Gson().fromJson(kJson, object : TypeToken<Map<String, String>>() {}.type)
    map?.let { data ->
        val key = data.keys.firstOrNull()
        if (key == "counselor") {
            val counselor = Gson().fromJson(data["counselor"], Counselor::class.java)
            counselor?.let {
                // copy replaces only the id and its title and keeps every other field the user has
                // entered.
                model.client = model.client?.copy(
                    userId = it.id,
                    userId_Title = it.realName
                )
            }
        } else {
            // 客户来源
            val kehusource = Gson().fromJson(data["kehusource"], DictDataItem::class.java)
            // Keys missing from the map give Gson a null string, which parses to null, so that
            // field is skipped. For example, a map holding only "hx" changes houseType and
            // houseType_Title and nothing else.
            kehusource?.let {
                model.client = model.client?.copy(
                    source = it.itemValue,
                    source_Title = it.itemText
                )
            }

            // 项目类型
            val projecttype = Gson().fromJson(data["projecttype"], DictDataItem::class.java)
            // The project type pick sets both the stored type code and the text shown in the form.
            projecttype?.let {
                model.client = model.client?.copy(
                    type = it.itemValue,
                    type_Title = it.itemText
                )
            }

            // 客户区域
            val kehuarea = Gson().fromJson(data["kehuarea"], DictDataItem::class.java)
            // The order differs from the other picks: area_Title gets the display text and
            // area gets the stored value.
            kehuarea?.let {
                // Named arguments make the order irrelevant, so the area pair is filled like the
                // others.
                model.client = model.client?.copy(
                    area_Title = it.itemText,
                    area = it.itemValue,
                )
            }

            // 户型
            val hx = Gson().fromJson(data["hx"], DictDataItem::class.java)
            // Each pick is applied to the result of the one before it, since model.client is read
            // again for every copy.
            hx?.let {
                model.client = model.client?.copy(
                    houseType = it.itemValue,
                    houseType_Title = it.itemText
                )
            }

            // 装修
            val mDecorateType = Gson().fromJson(data["zx"], DictDataItem::class.java)
            // The "zx" key feeds the furnish pair, even though the local variable has a different
            // name.
            mDecorateType?.let {
                model.client = model.client?.copy(
                    furnish_Title = it.itemText,
                    furnish = it.itemValue
                )
            }

            // 目的: aim keeps the value and aim_Title keeps the display text.
            val md = Gson().fromJson(data["md"], DictDataItem::class.java)
            // This is the last dictionary pick; a map containing all six keys updates all six
            // value and title pairs in a single pass.
            md?.let {
                model.client = model.client?.copy(aim = it.itemValue, aim_Title = it.itemText)
            }
        }

        // The chosen result is consumed once, so drop it from the back stack entry
        scope.launch {
            // If the key stayed, every later recomposition would apply the same pick again and
            // overwrite any edits made to those fields afterwards.
            backStackEntry?.writableArguments?.remove("CreateClientChoose")
        }
    }

    // The focus manager is captured during composition so the done button's click lambda can use
    // it later.
    val focusManager = LocalFocusManager.current

    // oldClient wins over onlineUserId. So an edited client that also has an online user id still
    // gets the edit title.
    val title = if (oldClient != null) {
        "编辑客源"
    } else if (onlineUserId != null && !onlineUserId.isNullOrBlank()) {
        "完善信息"
    } else {
        "新增客源"
    }

    // imePadding shrinks the column while the keyboard is open, so the lower fields can still be
    // scrolled into view.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back pops the same controller that a successful save would pop, so both exits lead to
        // the same screen.
        MyTopBar(
            title = title,
            showBack = true,
            onBack = {
                if (subNavController != null) {
                    // When the screen is shown inside a nested graph, only that inner graph goes
                    // back.
                    subNavController.popBackStack()
                } else {
                    navController.popBackStack()
                }
            },
            actions = {
                TextButton(
                    onClick = {
                        focusManager.clearFocus()
                        scope.launch {
                            // The success callback runs and the screen pops only when the check
                            // and save succeed. On failure the user stays on the form with the
                            // input intact.
                            model.checkClient(account?.userToken.default(), account?.userId.default(), oldClient != null, oldClient?.phone) {
                                // The callback runs before the pop, while this screen is still on
                                // the back stack.
                                success?.invoke()
                                if (subNavController != null) {
                                    subNavController.popBackStack()
                                } else {
                                    navController.popBackStack()
                                }
                            }
                        }
                    }
                ) {
                    // Tapping this label is the only path to saving. Picker rows and text fields
                    // only change the client held in memory.
                    Text(text = "完成")
                }
            }
        )

        // The whole form is a single item, so it is laid out as one block and scrolls as a whole
        // rather than field by field.
        LazyColumn(
            contentPadding = PaddingValues(bottom = 30.aDp)
        ) {
            item {
                // The form gets both the view model and navController. The same model is updated
                // here and by the picker merge above.
                CreateClientFormItem(
                    client = client,
                    oldClient = oldClient,
                    viewModel = model,
                    navController = navController
                )
            }
        }
    }

    // This sits after the Column in the same scope, so the loading sheet is drawn on top of the
    // form.
    LoadingBottomSheet(loadingState = loadingState)
}

/**
 * 带前导文字的输入框
 */
@Composable
fun CreateClientPrefixInputField(
    prefix: String,
    placeholder: String?,
    value: String,
    onValueChange: (String) -> Unit
) {
    // The fixed 60 label width lines up inputs across rows. weight(1f) gives the text field all
    // the remaining width.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = prefix,
            modifier = Modifier.width(60.aDp),
            color = Color.Black,
            fontSize = 14.aSp
        )

        // The field has a transparent background so it blends into the row. Its 55 height matches
        // the choose rows.
        MyBasicTextField(
            value = value,
            hintText = placeholder,
            modifier = Modifier
                .height(55.aDp)
                .weight(1f),
            backgroundColor = Color.Transparent,
            onValueChange = onValueChange
        )
    }
}

/**
 * 带前导文字的选择框
 */
@Composable
fun CreateClientPrefixChoose(
    prefix: String,
    placeholder: String?,
    value: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Like the input row, but the value side opens a picker instead of taking typed text.
    Row(
        modifier = Modifier.height(55.aDp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = prefix,
            modifier = Modifier.width(60.aDp),
            color = Color.Black,
            fontSize = 14.aSp,
        )

        // The whole value area responds to taps, not just the text. clickAlpha's enabled flag
        // decides whether a tap reaches onClick.
        Row(
            modifier = Modifier
                .padding(start = 5.aDp)
                .weight(1f)
                .clip(RoundedCornerShape(5.dp))
                .clickAlpha(enabled = enabled, onClick = { onClick() }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading weighted spacer pushes the text and arrow to the right end of the row.
            Spacer(modifier = Modifier.weight(1f))

            // A value that is only whitespace counts as blank and shows the placeholder. A null
            // placeholder shows nothing.
            if (value.isBlank()) {
                Text(
                    text = placeholder ?: "",
                    color = grayAA,
                    fontSize = 14.aSp
                )
            } else {
                Text(
                    text = value,
                    color = Color.Black,
                    fontSize = 14.aSp,
                )
            }

            SpacerW(8.aDp)

            // The arrow is only drawn when tapping is enabled, which marks read-only rows
            // visually.
            if (enabled) {
                Icon(
                    Icons.Default.KeyboardArrowRight,
                    contentDescription = null,
                    modifier = Modifier.size(15.aDp),
                    tint = grayAA
                )
            }
        }
    }
}

/**
 * Shows a range as two small bordered fields joined by a dash, with a unit after them. Each end is
 * reported through its own callback.
 */
@Composable
fun CreateClientRangeInputField(
    prefix: String,
    suffix: String,
    minPlaceholder: String?,
    maxPlaceholder: String?,
    minValue: String,
    maxValue: String,
    onMinValueChange: (String) -> Unit,
    onMaxValueChange: (String) -> Unit
) {
    val roundedShape = RoundedCornerShape(2.aDp)
    // Centered text keeps short numbers in the middle of the 90-wide boxes.
    val tfTextStyle = TextStyle(fontSize = 14.sp, textAlign = TextAlign.Center)

    Row(
        modifier = Modifier.height(52.aDp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = prefix,
            modifier = Modifier.width(60.aDp),
            color = Color.Black,
            fontSize = 14.aSp
        )

        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(90.aDp, 33.aDp)
                    .border(1.dp, grayEC, roundedShape),
                contentAlignment = Alignment.Center
            ) {
                // singleLine keeps a range end on one line inside the 33-high box.
                BasicTextField(
                    value = minValue,
                    onValueChange = onMinValueChange,
                    modifier = Modifier.fillMaxSize(),
                    textStyle = tfTextStyle,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    cursorBrush = SolidColor(blue42),
                ) { baseTextField ->
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The placeholder is drawn in the decoration box only while the field is
                        // empty. baseTextField() must still be called, otherwise the typed text
                        // and cursor would not appear.
                        if (minValue.isEmpty() && !minPlaceholder.isNullOrBlank()) {
                            Text(text = minPlaceholder, color = grayAA, fontSize = 14.sp)
                        }
                        baseTextField()
                    }
                }
            }

            Text(
                text = "-",
                modifier = Modifier
                    .width(34.aDp),
                textAlign = TextAlign.Center,
            )

            Box(
                modifier = Modifier
                    .size(90.aDp, 33.aDp)
                    .border(1.dp, grayEC, roundedShape),
                contentAlignment = Alignment.Center
            ) {
                // The max field reuses the min field's style, border and placeholder logic.
                BasicTextField(
                    value = maxValue,
                    onValueChange = onMaxValueChange,
                    modifier = Modifier.fillMaxSize(),
                    textStyle = tfTextStyle,
                    singleLine = true,
                    cursorBrush = SolidColor(blue42),
                ) { baseTextField ->
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Same rule as the min field: a blank or null placeholder draws nothing.
                        if (maxValue.isEmpty() && !maxPlaceholder.isNullOrBlank()) {
                            Text(text = maxPlaceholder, color = grayAA, fontSize = 14.sp)
                        }
                        baseTextField()
                    }
                }
            }

            // The weighted spacer pushes the unit text against the right edge, whatever width the
            // fields take.
            SpacerWeight()

            Text(
                text = suffix,
                fontSize = 14.aSp,
            )
        }
    }
}

/**
 * Two checkboxes share one Boolean, so one is always checked: true means 男 and false means 女.
 */
@Composable
fun CreateClientSexChoose(
    isMan: Boolean,
    onValueChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.height(52.aDp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This label is 90 wide, unlike the 60 used by the other rows.
        Text(
            text = "性别",
            modifier = Modifier.width(90.aDp),
            fontSize = 14.aSp
        )

        SpacerWeight()

        // Tapping a checked 男 box sends false, which checks 女. So it can never end up with both
        // unchecked.
        RectCheckbox(
            checked = isMan,
            onCheckedChange = { onValueChange(it) },
            colors = CheckboxDefaults.colors(
                uncheckedColor = grayAA
            ),
            size = 15.aDp,
            strokeWidth = 1.dp
        )

        SpacerW(5.aDp)

        Text(text = "男", fontSize = 14.aSp)

        SpacerW(20.aDp)

        // The 女 box inverts the value. Checking it sends false, and unchecking it sends true,
        // which checks 男 again.
        RectCheckbox(
            checked = !isMan,
            onCheckedChange = { onValueChange(!it) },
            colors = CheckboxDefaults.colors(
                uncheckedColor = grayAA
            ),
            size = 15.aDp,
            strokeWidth = 1.dp
        )

        SpacerW(5.aDp)

        Text(text = "女", fontSize = 14.aSp)
    }
}
