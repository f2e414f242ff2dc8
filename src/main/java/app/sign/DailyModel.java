package app.sign;

/**
 * One day cell of SignView: day 1..7 of the sign-in cycle and whether it is signed.
 */
public final class DailyModel {
    public final int day;
    public final boolean signed;

    public DailyModel(int day, boolean signed) {
        this.day = day;
        this.signed = signed;
    }
}
