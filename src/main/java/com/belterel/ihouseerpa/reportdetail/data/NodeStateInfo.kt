/*
 * Holds the flat, nullable string fields of one record across five stages (visit, subscribe, sign,
 * full payment, commission) and groups each stage's fields into its own object through
 * configureData. A stage object is built only when that stage's createBy field is non-null;
 * otherwise its property is set to null. The grouped properties start as null and stay null until
 * configureData is called, so callers must call it after construction before reading them.
 */
package com.belterel.ihouseerpa.reportdetail.data

data class NodeStateInfo(
    val visit_image: String?,
    val visit_status: String?,
    val visit_remark: String?,
    val visit_time: String?,
    val visit_createBy: String?, //拜访
    val visit_createTime: String?,
    val sub_building: String?,
    val sub_house_num: String?,
    val sub_time: String?,
    val sub_house_id: String?,
    val sub_file: String?,
    val sub_remark: String?,
    val sub_createBy: String?, //认购
    val sub_createTime: String?,
    val sub_house_num_title: String?,
    val sub_building_title: String?,
    val sign_time: String?,
    val sign_contract_num: String?,
    val sign_contract_id: String?,
    val sign_house_amount: String?,
    val sign_pre_amount: String?,
    val sign_rules: String?,
    val sign_rule_id: String?,
    val sign_file: String?,
    val sign_remark: String?,
    val sign_createBy: String?, //签约
    val sign_createTime: String?,
    val full_file: String?,
    val full_remark: String?,
    val full_createBy: String?, //全款
    val full_createTime: String?,
    val set_amount: String?,
    val set_add_amount: String?,
    val set_file: String?,
    val set_remark: String?,
    val set_createBy: String?, //结佣
    val set_createTime: String?
) {
    /**
     * These properties are outside the primary constructor, so the data class's equals, hashCode,
     * toString and copy ignore them, and a copy starts with all five null.
     */
    var visit: VisitData? = null
    var subscribe: SubscribeData? = null
    var sign: SignData? = null
    var payment: PaymentData? = null
    var commissionData: CommissionData? = null

    /**
     * Each call rebuilds all five properties from the read-only flat fields, replacing earlier
     * results with equal new objects.
     */
    fun configureData() {
        // Only visit_createBy picks the case: with visit_createBy = "a" and every other visit
        // field null, visit is still a VisitData holding those nulls.
        visit = if (visit_createBy != null) VisitData(
            visit_image, visit_status, visit_remark, visit_time, visit_createBy, visit_createTime
        ) else null
        // Named arguments bind each value to its parameter by name, so the order of
        // SubscribeData's parameters does not matter here.
        subscribe = if (sub_createBy != null) SubscribeData(
            sub_building = sub_building,
            sub_house_num = sub_house_num,
            sub_time = sub_time,
            sub_house_id = sub_house_id,
            sub_file = sub_file,
            sub_remark = sub_remark,
            sub_createBy = sub_createBy,
            sub_createTime = sub_createTime,
            sub_house_num_title = sub_house_num_title,
            sub_building_title = sub_building_title
        ) else null
        // The arguments are positional, so they must match SignData's parameter order; the last
        // two are always null because this class has no fields for them.
        sign = if (sign_createBy != null) SignData(
            sign_time,
            sign_contract_num,
            sign_contract_id,
            sign_house_amount,
            sign_pre_amount,
            sign_rules,
            sign_rule_id,
            sign_file,
            sign_remark,
            sign_createBy,
            sign_createTime,
            null,
            null
        ) else null
        // Payment is keyed on full_createBy like the other stages, so a payment record with a
        // creator but no file still yields a payment.
        payment = if (full_createBy != null) PaymentData(
            full_file, full_remark, full_createBy, full_createTime
        ) else null
        // Commission follows the same rule, keyed on set_createBy alone.
        commissionData = if (set_createBy != null) CommissionData(
            set_amount, set_add_amount, set_file, set_remark, set_createBy, set_createTime
        ) else null
    }
}
