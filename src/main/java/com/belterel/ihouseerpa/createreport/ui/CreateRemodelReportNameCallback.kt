/*
 * Text-change callback that passes the entered name to the view model unaltered, with no filtering
 * or length limit.
 */
package com.belterel.ihouseerpa.createreport.ui

import com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel

@JvmInline
internal value class CreateRemodelReportNameCallback(private val viewModel: CreateRemodelReportViewModel) :
    (String) -> Unit {
    override fun invoke(name: String) {
        viewModel.setName(name)
    }
}
