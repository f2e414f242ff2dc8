/*
 * Routes named method calls to handlers registered under a channel string and runs them later on
 * the main thread. invokeMethod queues the call as a message on one shared main-looper Handler.
 * That handler finds the list for the channel and passes the call and callback to each handler in
 * registration order, or replies NotImplemented if none exist. The registry is shared by all
 * instances, so channels with equal strings share handlers.
 */
package com.solroto.methodchannel

import android.os.Handler
import android.os.Looper
import android.os.Message

class MethodChannel (val channel: String) {
    companion object {
        private val methodCallHandlerMap = mutableMapOf<String, MutableList<MethodHandler>>()
        private val handler = Handler(Looper.getMainLooper()) { msg ->
            val methodMessage = msg.obj as? MethodMessage ?: return@Handler false
            val channel = methodMessage.channel
            val methodCall = methodMessage.methodCall
            // A missing callback becomes a no-op, so handlers and the NotImplemented path can
            // always invoke it.
            val resultCallback: ResultCallback = methodMessage.resultCallback ?: {}

            // No handlers registered for this channel: report NotImplemented
            val methodCallHandlerList = methodCallHandlerMap[channel]?.takeIf { it.isNotEmpty() } ?: let {
                resultCallback.invoke(Result.NotImplemented)
                return@Handler false
            }
            methodCallHandlerList.forEach { methodCallHandler ->
                methodCallHandler.invoke(methodCall, resultCallback)
            }
            return@Handler false
        }
    }

    @JvmOverloads
    fun invokeMethod(
        method: String,
        arguments: Any? = null,
        callback: ResultCallback? = null
    ) {
        handler.sendMessage(Message().apply {
            obj = MethodMessage(channel, MethodCall(method, arguments), callback)
        })
    }

    fun addMethodCallHandler(callHandler: MethodHandler) {
        // Creates the channel's list on first registration.
        if (methodCallHandlerMap[channel] == null) {
            methodCallHandlerMap[channel] = mutableListOf()
        }
        methodCallHandlerMap[channel]?.add(callHandler)
    }

    fun removeMethodCallHandler(callHandler: MethodHandler) {
        methodCallHandlerMap[channel]?.remove(callHandler)
    }
}
