package com.belterel.ihouseerpa.reportdetail.data

/**
 * Declaration order matters, because values() indexing depends on it. Each title is the Chinese
 * label shown for that state.
 */
enum class ReportState(
    val title: String
) {

    /***审核中*/
    Checking("审核中"),

    /***报备有效*/
    Valid("报备有效"),

    /***报备无效*/
    Invalid("报备无效"),

    /***报备超时*/
    Timeout("报备超时"),

    /***到访*/
    Visit("到访"),

    /***到访超时*/
    VisitTimeout("到访超时"),

    /***认购*/
    Subscribe("认购"),

    /***签约*/
    Sign("签约"),

    /***全款*/
    Payment("全款"),

    /***待结佣*/
    PreCommission("待结佣"),

    /***结佣*/
    Commission("结佣");
}
