/*
 * Bundles the filters the view model passes to the repository; defaults give status code "1", type
 * code "3", and empty token, search text and user id.
 */
package com.belterel.ihouseerpa.clienteidtapply.viewmodel

import com.belterel.ihouseerpa.clienteidtapply.ui.ClientEditApplyStateItem
import com.belterel.ihouseerpa.clienteidtapply.ui.ClientEditTabItem

data class ClientEditApplyQueryCondition(
    val token: String = "",
    val queryString: String = "",
    val statusItem: ClientEditApplyStateItem = ClientEditApplyStateItem("1", "待审核", 0),
    val typeItem: ClientEditTabItem = ClientEditTabItem("3", "编辑申请", 0),
    val userId: String = ""
)
