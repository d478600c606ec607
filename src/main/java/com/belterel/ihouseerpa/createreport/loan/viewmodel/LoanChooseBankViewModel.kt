/*
 * Holds a paged bank list and the user's bank choice as Compose state. Each load reads
 * queryCondition when it runs, so set queryCondition before the base class loads.
 */
package com.belterel.ihouseerpa.createreport.loan.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.ui.paging.BasePagingViewModel
import com.belterel.ihouseerpa.common.ui.paging.PageResult
import com.belterel.ihouseerpa.createreport.viewmodel.BankData
import javax.inject.Inject

/**
 * 选择银行页面的ViewModel
 * 管理银行列表的分页加载和选中状态
 */
open class LoanChooseBankViewModel @Inject constructor(
    private val repository: IHouseERPRepository
) : BasePagingViewModel<BankData, BankQueryCondition>() {

    /**
     * Replaced whole on every change rather than mutated, so Compose observes the new value.
     */
    var selectedBanks by mutableStateOf<List<BankData>>(emptyList())

    override var queryCondition by mutableStateOf(BankQueryCondition())


    /**
     * 分页数据加载方法
     * 按当前查询条件从Repository获取银行列表
     */
    override suspend fun load(
        page: Int,
        pageSize: Int
    ): Result<PageResult<BankData>> {
        val token = queryCondition.token
        val name = queryCondition.name
        return repository.getBankList(token, name)
    }

    fun updateSelectedBanks(new: List<BankData>){
        selectedBanks = new
    }

    fun isSelected(id: String): Boolean {
        // Matches on id only, so two BankData with the same id count as one bank.
        return selectedBanks.any { it.id == id }
    }

    /**
     * 设置item的选择状态
     */
    fun setSelectedState(item: BankData, isSelected: Boolean) {
        // Keeps at most one bank: selecting B while [A] is held gives [B], and deselecting any
        // item empties the list, even an item that was not selected.
        selectedBanks = if (isSelected){
            listOf(item)
        }else{
            listOf()
        }
    }
}
