/*
 * Checks that a MethodChannel passes an invoked method to its registered handler and returns the
 * handler's Result to the caller's callback. It also checks that once the only handler is removed,
 * the caller gets Result.NotImplemented. Each test registers or removes handlers, calls
 * invokeMethod, then drains the main looper before asserting, so any answer posted there has
 * already reached the results list.
 */
package com.solroto.methodchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MethodChannelTest {

    @Test
    public void registeredHandlerGetsTheCallAndAnswers() {
        MethodChannel channel = new MethodChannel("test.answer");
        channel.addMethodCallHandler((call, callback) -> {
            // The answer joins the method name and argument n, so invoking "ping" with n=7 must
            // come back as Success("ping:7"). That shows both the name and the argument reached
            // the handler.
            callback.invoke(new Result.Success(call.getMethod() + ":" + call.argument("n")));
            return Unit.INSTANCE;
        });
        List<Result> results = new ArrayList<>();
        channel.invokeMethod("ping", java.util.Collections.singletonMap("n", 7), result -> {
            results.add(result);
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
        assertEquals(1, results.size());
        assertEquals(new Result.Success("ping:7"), results.get(0));
    }

    @Test
    public void channelWithoutHandlerAnswersNotImplemented() {
        MethodChannel channel = new MethodChannel("test.nobody");
        MethodHandlerHolder holder = new MethodHandlerHolder();
        channel.addMethodCallHandler(holder.handler);
        // Removing works by identity: the same lambda object that was added is passed here, which
        // leaves the channel with no handler.
        channel.removeMethodCallHandler(holder.handler);
        List<Result> results = new ArrayList<>();
        channel.invokeMethod("ping", null, result -> {
            results.add(result);
            return Unit.INSTANCE;
        });
        ShadowLooper.idleMainLooper();
        assertEquals(1, results.size());
        assertSame(Result.NotImplemented.INSTANCE, results.get(0));
        // A count of zero shows the NotImplemented answer came from the channel itself, not from a
        // handler that was still attached.
        assertEquals(0, holder.calls);
    }

    /**
     * Keeps the handler in a final field so add and remove get the very same object, and counts
     * how often it runs.
     */
    private static final class MethodHandlerHolder {
        int calls;
        final kotlin.jvm.functions.Function2<MethodCall, kotlin.jvm.functions.Function1<? super Result, Unit>, Unit> handler =
                (call, callback) -> {
                    calls++;
                    return Unit.INSTANCE;
                };
    }
}
