/*
 * Factories for the contract form's change callbacks. Each lambda copies the ContractData it was
 * built with and passes the copy to updateContractData. It must therefore be rebuilt from the
 * current data after each update; a stale one would write the other fields back to their earlier
 * values.
 */
package com.belterel.ihouseerpa.remodelreportcheck.ui

import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.ContractData
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel

// The contract form's text fields: each writes what is typed into its own field of the contract
// data held by the view model.

internal fun userNameChanged(viewModel: RemodelReportDetailViewModel, data: ContractData): (String) -> Unit =
    { viewModel.updateContractData(data.copy(qdht_user_name = it)) }

internal fun addressChanged(viewModel: RemodelReportDetailViewModel, data: ContractData): (String) -> Unit =
    { viewModel.updateContractData(data.copy(qdht_address = it)) }

internal fun buildingChanged(viewModel: RemodelReportDetailViewModel, data: ContractData): (String) -> Unit =
    { viewModel.updateContractData(data.copy(qdht_building = it)) }

internal fun unitChanged(viewModel: RemodelReportDetailViewModel, data: ContractData): (String) -> Unit =
    { viewModel.updateContractData(data.copy(qdht_unit = it)) }

internal fun doorNumChanged(viewModel: RemodelReportDetailViewModel, data: ContractData): (String) -> Unit =
    { viewModel.updateContractData(data.copy(qdht_door_num = it)) }

/**
 * The amount stays a string, so "12.5" or an empty field reaches the view model unparsed.
 */
internal fun totalAmountChanged(viewModel: RemodelReportDetailViewModel, data: ContractData): (String) -> Unit =
    { viewModel.updateContractData(data.copy(qdht_total_amount = it)) }
