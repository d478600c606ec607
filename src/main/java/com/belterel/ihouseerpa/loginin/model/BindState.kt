package com.belterel.ihouseerpa.loginin.model

/**
 * Order of entries does not follow the checkStatus codes.
 */
enum class BindState {
    NotBind,  // 未绑定
    Checking,  // 审核中
    HadBind,  // 已绑定
    Reject,  // 审核不通过
}
