/*
 * Submits an audit decision on a client edit application and exposes progress as Compose state.
 * The screen edits des through updateDes, calls checkClientEditApply and observes loadingState,
 * which goes to Loading, Fail or Success and back to Init after 1.5 seconds.
 */
package com.belterel.ihouseerpa.clienteditapplydetail.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.util.LoadingState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class RemarkViewModel @Inject constructor(val repository: IHouseERPRepository): ViewModel() {

    var des by mutableStateOf("")

    fun updateDes(new: String){
        des = new
    }

    fun checkClientEditApply(token: String, id: String, auditor: String, auditorMsg: String?, userId: String, successAction: ()-> Unit) {
        viewModelScope.launch {
            // 驳回时必须填写原因
            if(auditor == "3" && this@RemarkViewModel.des.isEmpty()) {
                val errorMessage = ErrorMessage(randomId(), "请输入驳回原因")
                loadingState = LoadingState.Fail(errorMessage)
                delay(1500)
                loadingState = LoadingState.Init
                return@launch
            }
            loadingState = LoadingState.Loading("保存中...")
            val result = repository.checkClientEditApply(token, id, auditor, auditorMsg, userId)

            if(result.isFailure) {
                val errorMessage = ErrorMessage(randomId(), "保存失败" + result.exceptionOrNull()?.errorDes())
                loadingState = LoadingState.Fail(errorMessage)
                delay(1500)
                loadingState = LoadingState.Init
            }else{
                // A String payload becomes the success message; a null or non-String payload falls
                // back to the default text.
                loadingState = LoadingState.Success(result.getOrNull() as? String ?: "保存成功")
                delay(1500)
                loadingState = LoadingState.Init
                // successAction runs only after the 1.5-second success display and the reset to
                // Init.
                successAction.invoke()
            }
        }
    }

    /**
     * It is declared below the method but set up at construction, so it starts as Init.
     */
    var loadingState by mutableStateOf<LoadingState>(LoadingState.Init)

}
