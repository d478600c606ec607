package com.belterel.ihouseerpa.loginin.model

/**
 * The title is a plain constructor parameter, not a property, so it cannot be read after
 * construction.
 */
enum class AccountType(title: String) {
    NotLogin("未登录"), // 未登录(访客)
    Broker("经纪人"), // 经纪人
    NationalBroker("全部民经纪人"), // 全部民经纪人
    BrokerageAgency("经纪机构管理员"), // 经纪机构管理员
    Consultant("严选顾问"), // 严选顾问
    Administrator("管理员"), // 管理员
    BankManager("银行客户经理"), // 银行客户经理
    BankAdministrator("银行管理员"), // 银行管理员
    Remodel("装修客户经理"), // 装修客户经理
    RemodelAdministrator("装修管理员"), // 装修管理员
}
