/*
 * Loads home data and app version info from the repository and exposes each as Compose-observable
 * state for the UI. getHomeData sets a loading state, then fetches on viewModelScope and replaces
 * state with a modified copy on success or failure. getVersionInfo is a suspend function, so the
 * caller must run it in a coroutine. It sets versionInfoState from the update type and from the
 * ignored version number kept in DataStoreManager.
 */
package com.belterel.ihouseerpa.home.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.di.DataStoreManager
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val repository: IHouseERPRepository,
    private val dataStore:DataStoreManager) : ViewModel(){

     var tag = 0L


    var state by mutableStateOf(HomeUIState())

     /**
      * Stays null until getVersionInfo receives a non-null result; a failed request leaves it
      * unchanged.
      */
     var versionInfoState by mutableStateOf<VersionInfoState?>(null)

    fun getHomeData(token:String){
        // Copying keeps any previous homeDataItem, so a refresh leaves existing content in place.
        state = state.copy(loadingState = LoadingState.LoadingNoShow(""))
        viewModelScope.launch {
             val apiBaseResult =  repository.getHomeData(token)
            // getOrNull yields null on failure, so the success branch reads result through a safe
            // call.
            apiBaseResult.getOrNull().run {
                if (apiBaseResult.isSuccess){
                    state = state.copy(
                        loadingState = LoadingState.SuccessNoShow(""),
                        homeDataItem = this?.result
                    )
                    return@launch
                }else{
                    // Uses the default text when the exception gives no description; randomId
                    // gives each error a distinct id.
                    val error = ErrorMessage(des = apiBaseResult.exceptionOrNull()?.errorDes().default_("请求失败"),
                        id = randomId())
                    // With no data yet, the failure takes over the screen; with data shown, a
                    // transient Fail state is set instead.
                    if (state.homeDataItem == null){
                        state = state.copy(
                            loadingState = LoadingState.FailNoShow(error)
                        )
                    }else{
                        state = state.copy(
                            loadingState = LoadingState.Fail(error)
                        )
                        // After 1800 ms the state resets to Init, keeping the old homeDataItem.
                        delay(1800)
                        state = state.copy(
                            loadingState = LoadingState.Init
                        )
                    }
                    return@launch
                }
            }
        }
    }

    suspend fun getVersionInfo(versionNum:String){
        val version = repository.getVersionInfo(versionNum = versionNum).getOrNull()
        version?.run {
            // Update type "1" always shows the dialog, whatever version the user ignored.
            if (this.updateType == "1"){
                 versionInfoState = VersionInfoState(
                    toSow = true,
                    data = this
                )
            }else if (this.updateType == "2"){
                // An optional update stays hidden when the user chose to ignore this version
                val ignoreVersionNum = dataStore.getIgnoreVersionNum.firstOrNull() ?: ""
                // A missing stored value becomes an empty string, so a null versionNum still
                // differs from it and shows the dialog.
                if (this.versionNum != ignoreVersionNum){
                    versionInfoState = VersionInfoState(
                        toSow = true,
                        data = this
                    )
                }else{
                    versionInfoState = VersionInfoState(
                        toSow = false
                    )
                }
            }else{
                // Any other update type, including null, hides the dialog.
                versionInfoState = VersionInfoState(
                    toSow = false
                )
                return
            }
        }
    }
}
