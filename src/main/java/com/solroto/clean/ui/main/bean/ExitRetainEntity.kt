/*
 * Mutable record of a back total count, a popup count and a last time value.
 */
package com.solroto.clean.ui.main.bean

data class ExitRetainEntity(var backTotalCount: Int, var popupCount: Int, var lastTime: Long)
