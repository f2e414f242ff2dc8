/*
 * Mutable record pairing a Long time with an Int count; both can be reassigned.
 */
package com.solroto.clean.ui.main.bean

data class InsideAdEntity(var time: Long, var count: Int)
