/*
 * Immutable record of one withdrawal: amount text, raw timestamp, preformatted date text, status
 * text and status color, with value equality and hashing over all five fields.
 */
package app.withdraw;

import java.util.Date;
import app.text.TextBuilder;


import kotlin.jvm.internal.Intrinsics;

public final class WithdrawRecordData {

    public final String amount;
    /**
     * Compared and hashed, but the binder shows formatDate instead of this value.
     */
    public final long date;
    public final String formatDate;
    public final String status;
    public final int statusColor;

    public WithdrawRecordData(String amount, long date, String formatDate, String status, int statusColor) {
        // The three strings are rejected when null; date and statusColor are primitives and need
        // no check.
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(formatDate, "formatDate");
        Intrinsics.checkNotNullParameter(status, "status");
        this.amount = amount;
        this.date = date;
        this.formatDate = formatDate;
        this.status = status;
        this.statusColor = statusColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o instanceof WithdrawRecordData)) {
            WithdrawRecordData data = (WithdrawRecordData) o;
            if (!Intrinsics.areEqual(amount, data.amount)) return false;
            if (date != data.date) return false;
            if (!Intrinsics.areEqual(formatDate, data.formatDate)) return false;
            if (!Intrinsics.areEqual(status, data.status)) return false;
            return statusColor == data.statusColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = amount.hashCode() * 31;
        // The long date is folded to an int by XOR of its two halves. Example: 0x100000002 ^ 0x1 =
        // 0x100000003, whose int cast is 3. Each field then enters after a further multiply by 31.
        result = ((result + (int) (date ^ (date >>> 32))) * 31 + (formatDate == null ? 0 : formatDate.hashCode())) * 31;
        return ((result + (status == null ? 0 : status.hashCode())) * 31) + statusColor;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, each after its own label.
        return TextBuilder.newBuilder("WithdrawRecordData(amount=")
                .append(amount)
                .append(", date=").append(date)
                .append(", formatDate=").append(formatDate)
                .append(", status=").append(status)
                .append(", statusColor=").append(statusColor).append(')').toString();
    }
}
