package com.solroto.methodchannel

typealias ResultCallback = (Result) -> Unit

typealias MethodHandler = (MethodCall, ResultCallback) -> Unit
