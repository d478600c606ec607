/*
 * Shared paging defaults: twenty items per page, page numbering starting at one.
 */
@file:JvmName("BuildingSearchViewModelKt")

package com.belterel.ihouseerpa.bulidingsearch.viewmodel

const val PageSize = 20

const val InitPageNumber = 1
