package com.belterel.ihouseerpa.common.ui.paging

/**
 * One page of items, as a paging load hands it back.
 */
typealias PageResult<T> = List<T>

/**
 * One page of items; a detail screen that pages through a single record gets a one-item page.
 */
typealias PageData<T> = List<T>
