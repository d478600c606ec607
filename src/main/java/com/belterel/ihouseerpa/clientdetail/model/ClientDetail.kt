/*
 * Models a client-detail response: an envelope with a success flag, code, message and timestamp
 * that wraps one Item. Item holds the client's fields, where each *_Title sibling carries display
 * text beside its code value, plus lists of follow-up and viewing records. Computed properties on
 * each type turn nullable raw fields into display strings. Index helpers return null instead of
 * throwing, so callers can bind records by position without bounds checks. Every constructor field
 * is nullable, so any value may be absent.
 */
package com.belterel.ihouseerpa.clientdetail.model

import com.belterel.ihouseerpa.common.ext.default_
import java.util.Locale

/**
 * Response envelope; result stays null when no client is returned.
 */
data class ClientDetail(
    val success: Boolean?,
    val code: Int?,
    val message: String?,
    val result: Item?,
    val timestamp: Long?
) {
    /**
     * All fields default to null, so an Item can be built with any subset of values.
     */
    data class Item(
        var aim: String? = null,//购房目的
        var aim_Title: String? = null,
        var totalpriceEnd: String? = null,//预算
        var followList: List<FollowItem>? = null,//跟进列表
        var area_Title: String? = null,//所在区域Title
        var remark: String? = null,//备注
        var source: String? = null,//来源
        var type: String? = null,//购房用途
        var source_Title: String? = null,
        var userId_Title: String? = null,//创建人Title *******
        var furnish: String? = null,//装修情况
        var movePermission: Boolean? = null,//分配权限
        var type_Title: String? = null,
        var ywOrgCode_Title: String? = null,//所属机构Title
        var ywOrgCode: String? = null,
        var id: String? = null,//客户id*******
        var houseType_Title: String? = null,
        var editPermission: Boolean? = null,//编辑权限
        var floorStart: String? = null,//楼层起
        var area: String? = null,//所在区域
        var status_Title: String? = null,
        var houseType: String? = null,//房屋户型
        var community: String? = null,//所在小区
        var ywDepartCode: String? = null,//部门Code
        var userId: String? = null,//创建人id ******
        var acreageStart: String? = null,//面积起
        var takeLookList: List<ViewingItem>? = null,//带看列表
        var phone: String? = null,//客户手机号******
        var furnish_Title: String? = null,
        var acreageEnd: String? = null,//面积止
        var name: String? = null,//客户姓名******
        var lookPermission: Boolean? = null,//查看权限
        var totalpriceStart: String? = null,//预算最小值
        var floorEnd: String? = null,//楼层止
        var community_Title: String? = null,
        var status: String? = null,//带看状态
        var sex: String? = null,//客户性别
        var sex_Title: String? = null,
        var totalprice: String? = null,//预算
        var acreage: String? = null,//预计面积
        var floor: String? = null,//预计楼层
        var onlineUserId: String? = null
    ) {
        //客户首字母大写
        val firstName: String
            get() = (name?.firstOrNull()?.toString()?:"*").uppercase(Locale.ROOT)

        // Returns null both when followList is null and when index falls outside 0 until size; for
        // example, index 3 on a two-item list gives null.
        fun getFollow(index:Int):FollowItem?{
            return followList?.getOrNull(index)
        }

        fun getViewing(index:Int):ViewingItem?{
            return takeLookList?.getOrNull(index)
        }

        // Builds two lines, creator then source, passing each title through default_ with "--" as
        // the fallback argument.
        val authorAndSource get() ="创建人："+ default_(userId_Title,"--")+"\n来源："+default_(source_Title,"--")
    }

    /**
     * One viewing record, where files and imgs each hold a comma-separated list of image entries.
     */
    data class ViewingItem(
        val createTime: String?,
        val customerId: String?,
        val day: String?,
        val files: String?,
        val id: String?,
        val imgs: String?,
        val proxyId: String?,
        val textRemark: String?,
        val mine: Boolean? = null,//当前用户是否是该条记录的发布者
        val updateTime: String? = null,
        val ywDepartCode: String? = null,
        val userId: String? = null,
        val userId_Title: String? = null,
        val customerId_Title: String? = null,
        val createBy: String? = null,
        val proxyId_Title: String? = null,
        val deleted: String? = null,
        val secrecy: String? = null,
        val updateBy: String? = null,
        val secrecy_Title: String? = null,
        val sysOrgCode: String? = null,
        val day_Title: String? = null,
        val ywDepartCode_Title: String? = null,
        var total:Int?
    ) {

        /**
         * Null or empty files gives an empty list, where split would give [""]. "a.jpg,b.jpg"
         * gives two entries, and nothing is trimmed, so a trailing comma adds an empty last entry.
         */
        val feedImagesArray: List<String>
            get() = if (files.isNullOrEmpty()) emptyList() else files.split(",")

        val imagesArray: List<String>
            get() = if (imgs.isNullOrEmpty()) emptyList() else imgs.split(",")

        /**
         * Because feedImagesArray is a getter, each call splits the string again.
         */
        fun getFeedImageUrl(index: Int): String? {
            return feedImagesArray.getOrNull(index)
        }

        fun getImageUrl(index: Int): String? {
            return imagesArray.getOrNull(index)
        }

        /**
         * Shows a fixed placeholder when textRemark is null or empty; the smart cast makes the
         * result a non-null String.
         */
        val remark get() = if (textRemark.isNullOrEmpty()) "暂无带看描述！" else textRemark

    }

    /**
     * One follow-up record; several audit fields are typed Any?, so they accept any value type.
     */
    data class FollowItem(
        val updateTime: Any?,
        val ywDepartCode: String?,
        val userId: String?,
        val userId_Title: String?,
        val customerId_Title: String?,
        val createBy: Any?,
        val proxyId_Title: String?,
        val secrecy: String?,
        val createTime: String?,
        val updateBy: Any?,
        val customerId: String?,
        val secrecy_Title: String?,
        val sysOrgCode: String?,
        val ywDepartCode_Title: String?,
        val id: String?,
        val textRemark: String?,
        val proxyId: String?,
        var total:Int?
    ){

        /**
         * Joins the parts with two spaces; a null part is rendered as the text "null" by the
         * string template.
         */
        val timeAndAuth get() ="$createTime  $userId_Title"

        /**
         * Only null triggers the "***" placeholder; an empty remark stays empty, unlike
         * ViewingItem.remark.
         */
        val content get() =textRemark?:"***"

    }
}
