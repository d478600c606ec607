/*
 * Holds the form state for a new-house report and submits it. Each input lives in a private
 * MutableStateFlow, which is exposed read-only through asStateIn. The setters change those flows,
 * and create reads them all at once. create checks the fields, builds a JSON body with Gson and
 * sends it through the repository. Validation and save outcomes are published on loadingState and
 * reset to Init after 1800 ms, so create must run in a coroutine that can suspend that long.
 */
package com.belterel.ihouseerpa.createreport.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.belterel.ihouseerpa.bind.model.OrganizationItem
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.asStateIn
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class CreateNewHouseReportViewModel @Inject constructor(
    val repository: IHouseERPRepository
) : ViewModel() {

    /**
     * Guard for initFromBuilding(item): once it is true, later calls leave the project list alone,
     * so only the first call can seed it.
     */
    var initFromBuilding = false
    
    private val _name = MutableStateFlow("")
    val name: StateFlow<String> = _name.asStateIn(viewModelScope)
    
    private val _phone = MutableStateFlow("")
    val phone: StateFlow<String> = _phone.asStateIn(viewModelScope)
    
    private val _visitNum = MutableStateFlow<Int?>(null)
    val visitNum: StateFlow<Int?> = _visitNum.asStateIn(viewModelScope)
    
    private val _remark = MutableStateFlow("")
    val remark: StateFlow<String> = _remark.asStateIn(viewModelScope)
    
    private val _organization = MutableStateFlow<OrganizationItem?>(null)
    val organization: StateFlow<OrganizationItem?> = _organization.asStateIn(viewModelScope)
    
    private val _broker = MutableStateFlow<Broker?>(null)
    val broker: StateFlow<Broker?> = _broker.asStateIn(viewModelScope)
    private val _itemVoList = MutableStateFlow(ItemVoList(listOf()))
    val itemVoList: StateFlow<ItemVoList> = _itemVoList.asStateIn(viewModelScope)

    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Init)
    val loadingState: StateFlow<LoadingState> = _loadingState.asStateIn(viewModelScope)
    fun setName(value: String) {
        _name.value = value
    }

    fun setPhone(value: String) {
        _phone.value = value
    }

    fun setVisitNum(value: Int) {
        _visitNum.value = value
    }

    fun setRemark(value: String) {
        _remark.value = value
    }

    fun setBroker(value: Broker) {
        _broker.value = value
    }

    fun setSeletedProjects(list: List<ChooseProjectItem>) {
        _itemVoList.value = ItemVoList(list)
    }

    /**
     * Removes every entry whose value equals item.value, so entries that share that value all
     * disappear together.
     */
    fun deleteProject(item: ChooseProjectItem) {
        _itemVoList.value = ItemVoList(
            _itemVoList.value.data.filter { it.value != item.value }
        )
    }

    /**
     * Rebuilds the list from copies, changing visitDate only on entries whose value matches
     * item.value. A new ItemVoList is then assigned so the flow holds a new value.
     */
    fun updateProjectDate(item: ChooseProjectItem, date: String) {
        val list = mutableListOf<ChooseProjectItem>()
        _itemVoList.value.data.forEach {
            list.add(it.copy(visitDate = if (it.value == item.value) date else it.visitDate))
        }
        _itemVoList.value = ItemVoList(list)
    }

    fun setOrganization(item: OrganizationItem) {
        // The selected broker belongs to the previous organization
        if (_organization.value?.orgCode != item.orgCode) {
            // A null previous organization also differs from item, so the first selection clears
            // any broker set earlier, unless item.orgCode is itself null.
            _broker.value = null
        }
        _organization.value = item
    }

    fun initFromBuilding(item: ChooseProjectItem?) {
        // The flag is set even when item is null, so a first call with null blocks any later
        // seeding.
        if (item != null && !initFromBuilding) {
            _itemVoList.value = ItemVoList(
                listOf(item)
            )
        }
        initFromBuilding = true
    }

    suspend fun create(token: String): Result<Any> {
        var isErr = false
        // Checks run in order: name, phone, organization, broker id, then the project list. Only
        // the first failing check sets its message.
        if (_name.value.isEmpty()) {
            _loadingState.value = LoadingState.Fail(
                ErrorMessage(randomId(), "\u8bf7\u8f93\u5165\u5ba2\u6237\u59d3\u540d")
            )
            isErr = true
        } else if (_phone.value.isEmpty()) {
            _loadingState.value = LoadingState.Fail(
                ErrorMessage(randomId(), "\u8bf7\u8f93\u5165\u5ba2\u6237\u8054\u7cfb\u65b9\u5f0f")
            )
            isErr = true
        } else if (_organization.value == null) {
            _loadingState.value = LoadingState.Fail(
                ErrorMessage(randomId(), "\u8bf7\u9009\u62e9\u62a5\u5907\u4eba\u6240\u5c5e\u673a\u6784")
            )
            isErr = true
        } else if (_broker.value?.id == null) {
            _loadingState.value = LoadingState.Fail(
                ErrorMessage(randomId(), "\u8bf7\u9009\u62e9\u62a5\u5907\u4eba")
            )
            isErr = true
        } else if (_itemVoList.value.data.isNotEmpty()) {
            if (_itemVoList.value.data.any { it.visitDate == null }) {
                _loadingState.value = LoadingState.Fail(
                    ErrorMessage(randomId(), "\u8bf7\u9009\u62e9\u62a5\u5907\u9879\u76ee\u7684\u5230\u8bbf\u65f6\u95f4")
                )
                isErr = true
            }
        } else {
            _loadingState.value = LoadingState.Fail(
                ErrorMessage(randomId(), "\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u62a5\u5907\u9879\u76ee")
            )
            isErr = true
        }

        if (isErr) {
            // The validation message stays visible for 1800 ms before the reset. The repository is
            // never called, and the returned failure carries an empty message.
            delay(1800)
            _loadingState.value = LoadingState.Init
            return Result.failure(ErrorMessage(randomId(), ""))
        }

        val gson = Gson()
        val itemVoList = mutableListOf<Map<String, String?>>()
        // Each selected project becomes one map with itemId and visitDate keys, passed through
        // default().
        _itemVoList.value.data.forEach {
            itemVoList.add(
                mapOf(
                    "itemId" to it.value.default(),
                    "visitDate" to it.visitDate.default(),
                )
            )
        }

        // visitNum is sent as 1 when it was never set. brokerId already passed the non-null check
        // above, so the default("") is not reached after validation.
        val param = mapOf(
            "brokerId" to _broker.value?.id.default(""),
            "name" to _name.value,
            "phone" to _phone.value,
            "remark" to _remark.value,
            "visitNum" to (_visitNum.value ?: 1),
            "itemVoList" to itemVoList,
        )

        val jsonBody = gson.toJson(param).toRequestBody("application/json".toMediaTypeOrNull())

        // Loading is shown only after validation passes, just before the network call.
        _loadingState.value = LoadingState.Loading("\u6b63\u5728\u4fdd\u5b58...")

        val result = repository.createNewHouseReport(
            token = token,
            body = jsonBody
        )
        // Both outcomes show a status for 1800 ms and then reset to Init. On failure, errorDes()
        // of the exception is appended to the message, and that message is returned as the
        // failure.
        return result.fold(onSuccess = {
            _loadingState.value = LoadingState.Success("\u4fdd\u5b58\u6210\u529f")
            delay(1800)
            _loadingState.value = LoadingState.Init
            Result.success("")
        }, onFailure = {
            val msg = ErrorMessage(randomId(), "\u4fdd\u5b58\u5931\u8d25..." + it.errorDes())
            _loadingState.value = LoadingState.Fail(msg)
            delay(1800)
            _loadingState.value = LoadingState.Init
            Result.failure(msg)
        })
    }

}
