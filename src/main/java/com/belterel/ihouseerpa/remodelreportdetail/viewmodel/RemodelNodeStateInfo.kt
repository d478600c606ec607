/*
 * Holds one record of progress-stage fields as flat nullable strings, grouped by name prefix, and
 * regroups them on demand into five nested objects. The constructor fills only the flat fields.
 * The properties merchandiser, designer, deposit, contract and balance stay null until
 * configureData runs, so callers must call it after creating or deserializing an instance and
 * before reading them. Each stage is built or left null on its own, depending only on whether its
 * createBy field is present.
 */
package com.belterel.ihouseerpa.remodelreportdetail.viewmodel

/**
 * 描述:进度状态
 */
data class RemodelNodeStateInfo(val gd_address: String?,
                                val gd_user_name: String?,
                                val gd_user_remark: String?,
                                val gd_createBy: String?,
                                val gd_createTime: String?,
                                val sjsgd_address: String?,
                                val sjsgd_user_name: String?,
                                val sjsgd_user_remark: String?,
                                val sjsgd_createBy: String?,
                                val sjsgd_createTime: String?,
                                val jndj_address: String?,
                                val jndj_amount: String?,
                                val jndj_money: String?,
                                val jndj_remark: String?,
                                val jndj_createBy: String?,
                                val jndj_createTime: String?,
                                val qdht_user_name: String?,
                                val qdht_address: String?,
                                val qdht_item: String?,
                                val qdht_building: String?,
                                val qdht_unit: String?,
                                val qdht_door_num: String?,
                                val qdht_sign_time: String?,
                                val qdht_total_amount: String?,
                                val qdht_sy_amount: String?,
                                val qdht_fy_amount: String?,
                                val qdht_remark: String?,
                                val qdht_createBy: String?,
                                val qdht_createTime: String?,
                                val qqkdw_bl: String?,
                                val qqkdw_amount: String?,
                                val qqkdw_remark: String?,
                                val qqkdw_createBy: String?,
                                val qqkdw_createTime: String?) {


    // These are declared in the body rather than the constructor, so the data class's equals,
    // hashCode, toString and copy ignore all five. A copy starts with them null and needs
    // configureData again.
    var merchandiser: MerchandiserData? = null
    var designer: DesignerData? = null
    var deposit: DepositData? = null
    var contract: ContractData? = null
    var balance: BalanceData? = null

    // Rebuilds all five properties from the current flat fields on every call and replaces earlier
    // results. A stage whose createBy is null becomes null even if it held an object before.
    fun configureData() {
        // Only createBy decides presence, and the other fields pass through unchanged. For
        // example, gd_createBy set with gd_address null still yields a MerchandiserData whose
        // address argument is null.
        merchandiser = if (this.gd_createBy != null) {
            MerchandiserData(this.gd_address,
                    this.gd_user_name,
                    this.gd_user_remark,
                    this.gd_createBy,
                    this.gd_createTime)
        } else {
            null
        }

        designer = if (this.sjsgd_createBy != null) {
            DesignerData(this.sjsgd_address,
                    this.sjsgd_user_name,
                    this.sjsgd_user_remark,
                    this.sjsgd_createBy,
                    this.sjsgd_createTime)
        } else {
            null
        }

        deposit = if (this.jndj_createBy != null) {
            DepositData(this.jndj_address,
                    this.jndj_amount,
                    this.jndj_money,
                    this.jndj_remark,
                    this.jndj_createBy,
                    this.jndj_createTime)
        } else {
            null
        }

        // The thirteen arguments are matched by position, so this order must follow ContractData's
        // parameter order or values land in the wrong fields.
        contract = if (this.qdht_createBy != null) {
            ContractData(this.qdht_user_name,
                    this.qdht_address,
                    this.qdht_item,
                    this.qdht_building,
                    this.qdht_unit,
                    this.qdht_door_num,
                    this.qdht_sign_time,
                    this.qdht_total_amount,
                    this.qdht_sy_amount,
                    this.qdht_fy_amount,
                    this.qdht_remark,
                    this.qdht_createBy,
                    this.qdht_createTime)
        } else {
            null
        }

        // Like every other stage, this one does not depend on the earlier ones, so balance can be
        // set while contract or deposit is null.
        balance = if (this.qqkdw_createBy != null) {
            BalanceData(this.qqkdw_bl,
                    this.qqkdw_amount,
                    this.qqkdw_remark,
                    this.qqkdw_createBy,
                    this.qqkdw_createTime)
        } else {
            null
        }
    }
}
