package com.belterel.ihouseerpa.common.service

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * A ViewModel that only holds the shared repository, for screens that call the service directly.
 */
class TheCommonViewModel @Inject constructor(val repository: IHouseERPRepository) : ViewModel()
