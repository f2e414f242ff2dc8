/*
 * Mutable record pairing a popup time with a popup count; both can be reassigned.
 */
package com.solroto.clean.ui.main.bean

data class ExternalPopNumEntity(var popupTime: Long, var popupCount: Int)
