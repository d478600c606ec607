/*
 * Drives an organization-binding screen: getOrganizations fetches the tree and keeps up to three
 * selectable nodes, setChooseOrganization records the pick, and bindOrganization sends its code.
 * Each request reports through its own LoadingState flow, exposed read-only via asStateIn on
 * viewModelScope.
 */
package com.belterel.ihouseerpa.bind.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belterel.ihouseerpa.bind.model.OrganizationItem
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.asStateIn
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class BindViewModel @Inject constructor(
    val repository: IHouseERPRepository
) : ViewModel() {

    private val _loadingState = MutableStateFlow<LoadingState>(LoadingState.Init)
    val loadingState = _loadingState.asStateIn(viewModelScope)

    /**
     * Unlike loadingState, this returns to Init after each bind outcome, so observers see only a
     * brief result.
     */
    private val _bindState = MutableStateFlow<LoadingState>(LoadingState.Init)
    val bindState = _bindState.asStateIn(viewModelScope)

    private val _organizations = MutableStateFlow<List<OrganizationItem>>(emptyList())
    val organizations = _organizations.asStateIn(viewModelScope)

    private val _chooseOrganization = MutableStateFlow<OrganizationItem?>(null)
    val chooseOrganization = _chooseOrganization.asStateIn(viewModelScope)

    fun setChooseOrganization(new: OrganizationItem) {
        _chooseOrganization.value = new
    }


    /**
     * Suspends until the repository answers; on failure, organizations keeps its previous list.
     */
    suspend fun getOrganizations(token: String) {
        _loadingState.value = LoadingState.Loading("")
        val result = repository.getOrganizations(token, "2")
        if (result.isSuccess) {
            val response = result.getOrNull()

            val list: MutableList<OrganizationItem> = mutableListOf()

            // Only the fixed set of organizations A08A01, A08A02A01 and A08A02A02 can be chosen
            var chainC = response?.result?.firstOrNull { it.orgCode == "A08A01" }
            // A08A01 is kept only when it has at least one child.
            if (chainC != null && chainC.children?.isNotEmpty() == true) {
                list.add(chainC)
            }

            // A08A02A01 is searched among A08A02's children, so it is skipped when A08A02 is
            // absent or when it has no children itself.
            chainC = response?.result?.firstOrNull { it.orgCode == "A08A02" }
                ?.children?.firstOrNull { it.orgCode == "A08A02A01" }
            if (chainC != null && chainC.children?.isNotEmpty() == true) {
                list.add(chainC)
            }

            chainC = response?.result?.firstOrNull { it.orgCode == "A08A02" }
                ?.children?.firstOrNull { it.orgCode == "A08A02A02" }

            // A08A02A02 needs no children; for example, if it alone exists, the list holds just
            // that one item.
            if (chainC != null) {
                list.add(chainC)
            }
            _organizations.value = list

            _loadingState.value = LoadingState.Success("")
        } else {
            val error =
                ErrorMessage(randomId(), "获取机构列表失败${result.exceptionOrNull()?.errorDes()}")
            _loadingState.value = LoadingState.Fail(error)
        }
    }

    suspend fun bindOrganization(token: String): Result<Any> {
        _bindState.value = LoadingState.Loading("申请绑定中...")
        // Uses the code last stored by setChooseOrganization; with nothing chosen, the empty
        // fallback is passed on as is.
        val orgCode = _chooseOrganization.value?.orgCode ?: ""
        val result = repository.bindOrganization(token, orgCode)
        return if (result.isSuccess) {
            _bindState.value = LoadingState.Success("绑定申请已发送，请耐心等待审核")
            // Holds Success for 1800 ms, then resets to Init; the caller stays suspended
            // meanwhile, so the Result returns after the reset.
            delay(1800)
            _bindState.value = LoadingState.Init
            Result.success("")
        } else {
            val error = ErrorMessage(randomId(), "申请绑定失败...${result.exceptionOrNull()?.errorDes()}")
            _bindState.value = LoadingState.Fail(error)
            // Fail gets the same 1800 ms display before Init.
            delay(1800)
            _bindState.value = LoadingState.Init
            Result.failure(error)
        }
    }
}
