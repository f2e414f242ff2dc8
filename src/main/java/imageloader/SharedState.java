/*
 * Holds static, library-restricted references to a Lottie network cache and a network fetcher,
 * along with a shared counter.
 */
package imageloader;

import com.airbnb.lottie.network.NetworkCache;
import com.airbnb.lottie.network.NetworkFetcher;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SharedState {

    public static volatile NetworkCache secondary;
    public static volatile NetworkFetcher primary;
    public static int count=0;

    /**
     * Lowers count by one but never below zero, so a count of 0 stays 0. It ignores source and
     * returns 0 whatever the count is.
     */
    public static float decrementCount(String source) {
        int num = count;
        if (num > 0) {
            num -= 1;
            count=num;
        }
        return 0;
    }
}
