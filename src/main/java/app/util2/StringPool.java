/*
 * Constructing an instance passes one of eighteen fixed groups of four strings to
 * StringWarmer.warmUp, chosen by the constructor argument. Values 1 through 17 each take their own
 * branch. Any other value, including 0, negatives and anything above 17, takes the final branch.
 * The object holds no fields, so that single call is its whole effect, and it can be handed around
 * as a SettingsMarker.
 */
package app.util2;

public class StringPool implements SettingsMarker {

    /**
     * Exactly one warmUp call runs per construction. The tests are checked top to bottom, so arg 5
     * fails four comparisons and runs the fifth branch, while arg 18 fails all seventeen and
     * reaches the else.
     */
    public StringPool(int arg) {
        if (arg == 1) {
            StringWarmer.warmUp(
                    "",
                    "",
                    "",
                    "");

        } else if (arg == 2) {
            StringWarmer.warmUp(
                    "",
                    "",
                    "",
                    "");

        } else if (arg == 3) {
            StringWarmer.warmUp(
                    "",
                    "",
                    "",
                    "");

        } else if (arg == 4) {
            StringWarmer.warmUp(
                    "",
                    "",
                    "",
                    "");

        } else if (arg == 5) {
            StringWarmer.warmUp(
                    "",
                    "",
                    "",
                    "");

        } else if (arg == 6) {
            StringWarmer.warmUp(
                    "",
                    "",
                    "",
                    "");

        } else if (arg == 7) {
            StringWarmer.warmUp(
                    "",
                    "",
                    "",
                    "");

        } else if (arg == 8) {
            StringWarmer.warmUp(
                    "",
                    "",
                    "",
                    "");

        } else if (arg == 9) {
            StringWarmer.warmUp(
                    "",
                    "",
                    "",
                    "");

        } else if (arg == 10) {
            StringWarmer.warmUp(
                    "",
                    "",
                    "",
                    "");

        } else if (arg == 11) {
            StringWarmer.warmUp(
                    "",
                    "",
                    "",
                    "");

        } else if (arg == 12) {
            StringWarmer.warmUp(
                    "",
                    "",
                    "",
                    "");

        } else if (arg == 13) {
            StringWarmer.warmUp(
                    "",
                    "",
                    "",
                    "");

        } else if (arg == 14) {
            StringWarmer.warmUp(
                    "",
                    "",
                    "",
                    "");

        } else if (arg == 15) {
            StringWarmer.warmUp(
                    "",
                    "",
                    "",
                    "");

        } else if (arg == 16) {
            StringWarmer.warmUp(
                    "",
                    "",
                    "",
                    "");

        } else if (arg == 17) {
            StringWarmer.warmUp(
                    "",
                    "",
                    "",
                    "");

        } else {
            // Fallback for every argument outside 1 to 17.
            StringWarmer.warmUp(
                    "",
                    "",
                    "",
                    "");
        }
    }
}
