package com.belterel.ihouseerpa.report.ui

import androidx.compose.runtime.Composable

/**
 * Tab项数据类
 */
data class ReportTabItem(
    val name: String,           // Tab名称
    val count: Int,             // 数量
    val content: (@Composable () -> Unit)? = null // 内容区域（可选）
)
