package app.withdraw;

import app.text.TextBuilder;

import androidx.room.util.OooO0O0_2;

import ad.bidding.o000oOoO_2;

public final class WithdrawRecordData {

    public final String amount;
    public final long date;
    public final String formatDate;
    public final String status;
    public final int statusColor;

    public WithdrawRecordData(String amount, long date, String formatDate, String status, int statusColor) {
        o000oOoO_2.OooO(amount, "amount");
        o000oOoO_2.OooO(formatDate, "formatDate");
        o000oOoO_2.OooO(status, "status");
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
            if (!o000oOoO_2.OooO0o0(amount, data.amount)) return false;
            if (date != data.date) return false;
            if (!o000oOoO_2.OooO0o0(formatDate, data.formatDate)) return false;
            if (!o000oOoO_2.OooO0o0(status, data.status)) return false;
            return statusColor == data.statusColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = amount.hashCode() * 31;
        result = OooO0O0_2.OooO00o(formatDate, (result + (int) (date ^ (date >>> 32))) * 31, 31);
        return OooO0O0_2.OooO00o(status, result, 31) + statusColor;
    }

    @Override
    public String toString() {
        return androidx.core.graphics.OooO00o_2.OooO00o(TextBuilder.newBuilder("WithdrawRecordData(amount=")
                .append(amount)
                .append(", date=").append(date)
                .append(", formatDate=").append(formatDate)
                .append(", status=").append(status)
                .append(", statusColor="), statusColor, ')');
    }
}
