/*
 * Holds one union value paired with its code_id, both as plain immutable strings.
 */
package com.solroto.adsdk.model

data class AdCodeIdModel(
    val union: String,
    val code_id: String
) {
}
