/*
 * Bundles a call with its channel and optional reply callback for queued dispatch.
 */
package com.solroto.methodchannel

data class MethodMessage (
    val channel: String,
    val methodCall: MethodCall,
    val resultCallback: ResultCallback?
)
