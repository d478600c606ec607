/*
 * Holds a paged list of remodel companies and the chosen company as Compose state. load takes
 * token and name from queryCondition when it runs. updateSelected and setSelectedState write the
 * selection, and isSelected reads it.
 */
package com.belterel.ihouseerpa.createreport.loan.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.ui.paging.BasePagingViewModel
import com.belterel.ihouseerpa.common.ui.paging.PageResult
import com.belterel.ihouseerpa.createreport.viewmodel.RemodelCompanyData
import javax.inject.Inject

open class RemodelChooseCompanyViewModel @Inject constructor(
    private val repository: IHouseERPRepository
) : BasePagingViewModel<RemodelCompanyData, BankQueryCondition>() {

    /**
     * A list, though setSelectedState leaves it with zero or one entry; updateSelected can store
     * any number.
     */
    var selectedCompany by mutableStateOf<List<RemodelCompanyData>>(emptyList())

    override var queryCondition by mutableStateOf(BankQueryCondition())


    /**
     * 分页数据加载方法
     * 按当前查询条件从Repository获取装修公司列表
     */
    override suspend fun load(
        page: Int,
        pageSize: Int
    ): Result<PageResult<RemodelCompanyData>> {
        val token = queryCondition.token
        val name = queryCondition.name
        // The repository Result is returned unchanged, so a failure goes straight back to the
        // paging base class.
        return repository.getRemodelCompanyList(token, name)
    }

    fun updateSelected(new: List<RemodelCompanyData>){
        selectedCompany = new
    }

    fun isSelected(id: String): Boolean {
        return selectedCompany.any { it.id == id }
    }

    /**
     * 设置item的选择状态
     */
    fun setSelectedState(item: RemodelCompanyData, isSelected: Boolean) {
        // With [A] held, setSelectedState(B, true) gives [B] and setSelectedState(B, false) gives
        // an empty list.
        selectedCompany = if (isSelected){
            listOf(item)
        }else{
            listOf()
        }
    }
}
