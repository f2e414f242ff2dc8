package testing;

import com.airbnb.lottie.LottieCompositionFactory;

/**
 * The app names its Lottie animations by hidden strings, so every LottieAnimationView asks for the
 * asset "" (Lottie's cache key "asset_"), which no file can be; Lottie throws when an animation
 * fails to load. Tests give that name a plain placeholder animation (one grey square), loaded into
 * Lottie's own composition cache under the key Lottie looks up.
 */
public final class PlaceholderAnimation {

    private static final String SQUARE = "{\"v\":\"5.5.0\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":10,\"h\":10,\"layers\":["
            + "{\"ddd\":0,\"ind\":1,\"ty\":1,\"nm\":\"square\",\"sc\":\"#cccccc\",\"sw\":10,\"sh\":10,\"ks\":{},"
            + "\"ip\":0,\"op\":30,\"st\":0}]}";

    private PlaceholderAnimation() {
    }

    public static void install() {
        LottieCompositionFactory.fromJsonStringSync(SQUARE, "asset_");
    }
}
