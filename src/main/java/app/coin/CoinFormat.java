package app.coin;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;

public final class CoinFormat {

    // 10000 coins are one yuan; any positive amount below 100 coins shows as the smallest unit.
    public static final String formatYuan(int i) {
        String str;
        if (i <= 0) {
            str = "0.00";
        } else if (i < 100) {
            str = "0.01";
        } else {
            // Worked example: 12345 coins gives 1.2345 yuan, which prints as "1.23".
            String format = new DecimalFormat("#0.00").format(Float.valueOf(((float) i) / 10000.0f));
            Intrinsics.checkNotNullExpressionValue(format, "DecimalFormat(\"#0.00\").format(coin / 10000f)");
            str = format;
        }
        return str;
    }

    /**
     * Example: 12345 gives "12345现金币≈1.23元".
     */
    public static final String formatCoinLabel(int i) {
        return i + "现金币≈" + formatYuan(i) + "元";
    }

    /**
     * Yuan text of a coin amount (called by WorkRewardSuccessDialogFragment for the granted reward;
     * it reads no other state).
     */
    public static final String handleCoin(int i) {
        return formatYuan(i);
    }
}
