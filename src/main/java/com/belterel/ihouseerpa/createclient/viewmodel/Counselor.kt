package com.belterel.ihouseerpa.createclient.viewmodel

/**
 * Every field is nullable, so callers must handle a counselor with no ID, name or contact details.
 */
data class Counselor(
    val id: String?, // 主键ID
    val realName: String?, //真实姓名
    val chatUrl: String?, //IM地址
    val phone: String?, //电话
    val avatar: String?, //头像url
)
