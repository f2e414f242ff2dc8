/*
 * Immutable settings for one position id: two timeouts (both default 60000), an ad type (default
 * NATIVE_TEMPLATE) and a list of code entries.
 */
package com.solroto.adsdk.model

data class AdLayerModel(
    val adPositionId: String,
    val timeout: Long = 60000,
    val source_timeout: Long = 60000,
    val ad_type: AdType = AdType.NATIVE_TEMPLATE,
    val ad_list: List<AdCodeIdModel> = emptyList()
)
