/*
 * Holds an account record read by Gson, which maps the JSON key realname to realName, and derives
 * a role, a bind state and an authentication flag from its raw strings through getters that are
 * recomputed on every read.
 */
package com.belterel.ihouseerpa.loginin.model

import com.google.gson.annotations.SerializedName

data class Account(
    @SerializedName("realname") val realName: String?,
    val identity: String?,
    val level: String?,
    val type: String?,
    val id: String?,
    val userId: String?,
    val userToken: String?,
    val username: String?,
    val phone: String?,
    val orgCode: String?,
    val orgTitle: String?,
    val checkStatus: String?,
    val avatar: String?,
    val message: List<String>,
) {
    val accountType: AccountType
        get() {
            // Matches level as an exact string: level "6" with identity "1" gives Broker,
            // otherwise BrokerageAgency; an unlisted level such as "4" gives Broker when userToken
            // is non-empty, else NotLogin.
            return when (level) {
                "0" -> AccountType.Administrator
                // 3001：银行账户 identity 为 1 时银行客户经理, 否则银行管理员
                "3001" -> if (identity == "1") AccountType.BankManager else AccountType.BankAdministrator
                // 3：全部民经纪人
                "3" -> AccountType.NationalBroker
                // 5, 6, 8, 9：经纪人, 根据identify 断区分普通经纪人/机构管理员
                "5", "6", "8", "9" -> if (identity == "1") AccountType.Broker else AccountType.BrokerageAgency
                // 202: 装修账户.  根据identify 断区分普通装修/机构管理员
                "202" -> if (identity == "1") AccountType.Remodel else AccountType.RemodelAdministrator
                // 7：严选顾问
                "7" -> AccountType.Consultant
                // 其他等级：无 token 视为未登录
                else -> if (userToken.isNullOrEmpty()) AccountType.NotLogin else AccountType.Broker
            }
        }

    val bindState: BindState
        get() {
            // Only "1", "2" and "3" map to a review state; null or any other value means NotBind.
            return when (checkStatus) {
                "1" -> BindState.Checking
                "2" -> BindState.HadBind
                "3" -> BindState.Reject
                else -> BindState.NotBind
            }
        }

    val isAuthenticated: Boolean
        get() = !realName.isNullOrEmpty()

}
