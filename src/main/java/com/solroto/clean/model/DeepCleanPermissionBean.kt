package com.solroto.clean.model

import androidx.annotation.DrawableRes

/**
 * 权限信息
 */
data class DeepCleanPermissionBean(@DrawableRes val icon: Int, val title: String,val content:String)
