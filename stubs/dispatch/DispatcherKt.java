// Stand-in for the init flag of the HeyTap OpenID SDK (com.heytap.openid.sdk, not served by the registry
// here), whose OUID lookup the app copied into app.net2.OpenIdHelper under this made-up name. The SDK
// sets the flag in its init; the app calls no init, so it stays false. Only the member the app reads exists.
package dispatch;

public final class DispatcherKt {
    public static boolean initialized;
}
