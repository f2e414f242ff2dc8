/*
 * Pairs a Kotlin function with the view it is passed, so the debounced onClick can invoke the
 * function with that view.
 */
package app.click3;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

//点击事件，避免重复点击问题
public final class ClickAction extends DebouncedClickListener{

    public final Function1<View,Unit> action;
    public final View view;


    public ClickAction(Function1<View,Unit> action,View view) {
        this.action = action;
        this.view = view;
    }
}
