package app.text6;

import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.text.StringsKt;

/**
 * Helpers that style the match of spanText found by StringsKt.indexOf inside a Spannable.
 */
public final class SpanUtils {
    /**
     * 为字符串中的关键文本设置颜色
     *
     * @param originText 原始字符串
     * @param spanText 要设置颜色的关键字符串
     * @param color 颜色
     * @return 设置颜色后的原始字符串
     */
    public static final Spannable setColorSpan(Spannable originText, String spanText, int color) {
        Intrinsics.checkNotNullParameter(spanText, "target");

        int spanTextIndex = StringsKt.indexOf(originText, spanText, 0, false); // 确定关键字符串在原始字符串中的位置
        if (spanTextIndex < 0) return originText;
        // The end is exclusive: a match at 3 with length 4 covers indexes 3 to 6.
        int spanTextEnd = spanTextIndex + spanText.length(); // 获取关键字符串的最后个字符的下一个位置的索引

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // Inclusive-exclusive: text inserted at the start of the range gets the color, text
        // inserted at the end does not.
        originText.setSpan(colorSpan, spanTextIndex, spanTextEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置颜色
        return originText;
    }

    /**
     * Same lookup as setColorSpan, but scales the matched text relative to the surrounding text.
     */
    public static final Spannable setSizeSpan(Spannable originText, String spanText, float sizeFactor) {
        Intrinsics.checkNotNullParameter(spanText, "target");

        int spanTextIndex = StringsKt.indexOf(originText, spanText, 0, false); // 确定关键字符串在原始字符串中的位置
        if (spanTextIndex < 0) return originText;
        int spanTextEnd = spanTextIndex + spanText.length(); // 获取关键字符串的最后个字符的下一个位置的索引

        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(sizeFactor);
        originText.setSpan(sizeSpan, spanTextIndex, spanTextEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置size
        return originText;
    }

    // defaultMask 为默认参数掩码：第 4 位使用默认的 underline，第 8 位使用默认的 sizeFactor
    public static void setClickSpan(Spannable spannable, String spanText, int color, boolean underline,
                                    float sizeFactor, Function0<Unit> onClick, int defaultMask) {
        // Set flag bits replace the passed value, so the underline argument is ignored when bit 4
        // is set.
        if ((defaultMask & 4) != 0) {
            underline = false;
        }

        if ((defaultMask & 8) != 0) {
            sizeFactor = 1.0F;
        }

        int spanTextIndex = StringsKt.indexOf(spannable, spanText, 0, false); // 确定关键字符串在原始字符串中的位置
        if (spanTextIndex < 0) return;
        int spanTextEnd = spanText.length() + spanTextIndex; // 获取关键字符串的最后个字符的下一个位置的索引

        // The same SPAN_INCLUSIVE_EXCLUSIVE flag as in the two helpers above.
        spannable.setSpan(new StyledClickSpan(color, underline, sizeFactor, onClick),
                spanTextIndex, spanTextEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
