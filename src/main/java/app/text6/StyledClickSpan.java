/*
 * ClickableSpan that runs a callback on click. It draws its text with a fixed colour, an optional
 * underline and a size scaled by sizeFactor. SpanUtils.setClickSpan places it over the first match
 * of a text.
 */
package app.text6;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class StyledClickSpan extends ClickableSpan {
    public final int color;
    public final boolean underline;
    public final float sizeFactor;
    public final Function0<Unit> onClick;

    public StyledClickSpan(int color, boolean underline, float sizeFactor, Function0<Unit> onClick) {
        this.color = color;
        this.underline = underline;
        this.sizeFactor = sizeFactor;
        this.onClick = onClick;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        onClick.invoke();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The colour and underline set here replace the link colour and underline that
        // ClickableSpan's default drawing applies.
        ds.setColor(color);
        ds.setUnderlineText(underline);
        // Scales the paint's current size. A factor of 1.0 leaves it unchanged, and 16 px with
        // 1.25 draws at 20 px.
        ds.setTextSize(ds.getTextSize() * sizeFactor);
    }
}
