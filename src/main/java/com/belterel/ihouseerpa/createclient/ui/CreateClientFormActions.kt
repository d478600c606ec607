/*
 * Callable objects handed to the create-client form as its callbacks. The field handlers replace
 * viewModel.client with a copy that differs in one field. The choosers navigate to the shared
 * choose screen with a title and a type code. None of them holds anything beyond what it was built
 * with, so one instance can serve every tap.
 */
package com.belterel.ihouseerpa.createclient.ui

import androidx.navigation.NavController
import com.belterel.ihouseerpa.createclient.viewmodel.CreateClientViewModel
import com.belterel.ihouseerpa.navigation.getCreateClientChooseScreenRoute

/**
 * The form's edit handlers: each writes one field of the client being edited in [CreateClientViewModel].
 */
internal class NameChanged(private val viewModel: CreateClientViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        // copy builds a new client object instead of changing the old one. When client is null,
        // the safe call leaves it null and the typed text is dropped. The value is stored exactly
        // as typed, so an emptied field stores an empty string.
        viewModel.client = viewModel.client?.copy(name = value)
    }
}

internal class PhoneChanged(private val viewModel: CreateClientViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.client = viewModel.client?.copy(phone = value)
    }
}

// "1" is 男 (the form checks sex == "1"), "2" is 女.
internal class SexChanged(private val viewModel: CreateClientViewModel) : (Boolean) -> Unit {
    override fun invoke(isMan: Boolean) {
        // Traced: a toggle to true stores "1" and a toggle to false stores "2"; this handler
        // produces no other value.
        viewModel.client = viewModel.client?.copy(sex = if (isMan) "1" else "2")
    }
}

internal class RemarkChanged(private val viewModel: CreateClientViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.client = viewModel.client?.copy(remark = value)
    }
}

internal class CommunityChanged(private val viewModel: CreateClientViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.client = viewModel.client?.copy(community = value)
    }
}

internal class TotalPriceStartChanged(private val viewModel: CreateClientViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        // Each bound of a range has its own handler, so typing a start price never touches the end
        // price. The two bounds are stored as separate strings and are not compared.
        viewModel.client = viewModel.client?.copy(totalpriceStart = value)
    }
}

internal class TotalPriceEndChanged(private val viewModel: CreateClientViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.client = viewModel.client?.copy(totalpriceEnd = value)
    }
}

internal class AcreageStartChanged(private val viewModel: CreateClientViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.client = viewModel.client?.copy(acreageStart = value)
    }
}

internal class AcreageEndChanged(private val viewModel: CreateClientViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.client = viewModel.client?.copy(acreageEnd = value)
    }
}

internal class FloorStartChanged(private val viewModel: CreateClientViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.client = viewModel.client?.copy(floorStart = value)
    }
}

internal class FloorEndChanged(private val viewModel: CreateClientViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.client = viewModel.client?.copy(floorEnd = value)
    }
}

/**
 * The pickers: each opens the choose screen with the dictionary code that [CreateClientScreen]
 * reads the picked item back under ("counselor" lists the consultants instead).
 */
internal open class ClientChoose(
    private val navController: NavController,
    private val title: String,
    private val code: String
) : () -> Unit {
    override fun invoke() {
        // Every picker builds the same route, differing only in title and type, with clientId left
        // empty.
        navController.navigate(getCreateClientChooseScreenRoute(title = title, type = code, clientId = ""))
    }
}

/**
 * Subclasses only fix the title and the code, so adding a picker means one more line of this
 * shape, carrying the code the screen reads back.
 */
internal class UserIdChoose(navController: NavController) : ClientChoose(navController, "严选顾问", "counselor")

internal class SourceChoose(navController: NavController) : ClientChoose(navController, "来源", "kehusource")

internal class TypeChoose(navController: NavController) : ClientChoose(navController, "类型", "projecttype")

internal class AreaChoose(navController: NavController) : ClientChoose(navController, "区域", "kehuarea")

internal class HouseTypeChoose(navController: NavController) : ClientChoose(navController, "户型", "hx")

internal class FurnishChoose(navController: NavController) : ClientChoose(navController, "装修", "zx")

internal class AimChoose(navController: NavController) : ClientChoose(navController, "目的", "md")
