/*
 * Turns an action name into an integer state code and stores a listener built from that code on
 * the new router. The constructor rejects a null name and picks a case by the name's hash. It
 * confirms the case with equals, then passes the code to StateDispatcher.dispatch, which calls
 * back into setListener. So listener is already set when the constructor returns, and several
 * names share code 5.
 */
package cleancard;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

import app.util2.SettingsMarker;

public final class ActionRouter {
    /**
     * Set during construction through dispatch; any later setListener call replaces it.
     */
    public SettingsMarker listener;

    public ActionRouter(String str) {
        // Kotlin's null check throws a NullPointerException before hashCode runs, so a null name
        // never reaches the switch.
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        // Maps the action name to its state code; unknown names fall back to 7.
        switch (str.hashCode()) {
            // A hash match alone proves nothing, since different strings can share a hash; each
            // case therefore checks equals and returns only on a true match.
            case 632259885:
                if (str.equals(StringDecoder.decode(""))) {
                    StateDispatcher.dispatch(0, this);
                    return;
                }
                // A name whose hash matches but whose text differs breaks out here and gets the
                // fallback code below.
                break;
            case 632470095:
                if (str.equals(StringDecoder.decode(""))) {
                    StateDispatcher.dispatch(5, this);
                    return;
                }
                break;
            case 649829381:
                if (str.equals(StringDecoder.decode(""))) {
                    StateDispatcher.dispatch(10, this);
                    return;
                }
                break;
            case 750000005:
                if (str.equals(StringDecoder.decode(""))) {
                    StateDispatcher.dispatch(17, this);
                    return;
                }
                break;
            case 756347410:
                if (str.equals(StringDecoder.decode(""))) {
                    StateDispatcher.dispatch(8, this);
                    return;
                }
                break;
            case 759604629:
                if (str.equals(StringDecoder.decode(""))) {
                    StateDispatcher.dispatch(5, this);
                    return;
                }
                break;
            case 776247307:
                if (str.equals(StringDecoder.decode(""))) {
                    StateDispatcher.dispatch(6, this);
                    return;
                }
                break;
            case 789894959:
                if (str.equals(StringDecoder.decode(""))) {
                    StateDispatcher.dispatch(14, this);
                    return;
                }
                break;
            case 925545320:
                if (str.equals(StringDecoder.decode(""))) {
                    StateDispatcher.dispatch(15, this);
                    return;
                }
                break;
            case 957912745:
                if (str.equals(StringDecoder.decode(""))) {
                    StateDispatcher.dispatch(5, this);
                    return;
                }
                break;
            case 1002880106:
                if (str.equals(StringDecoder.decode(""))) {
                    StateDispatcher.dispatch(9, this);
                    return;
                }
                break;
            case 1103699817:
                if (str.equals(StringDecoder.decode(""))) {
                    StateDispatcher.dispatch(12, this);
                    return;
                }
                break;
        }
        // Reached for every name that no case returned on, so each constructed router gets exactly
        // one dispatch.
        StateDispatcher.dispatch(7, this);
    }

    /**
     * Plain assignment with no check; it overwrites whatever listener the constructor chose.
     */
    public final void setListener(SettingsMarker marker) {
        StringDecoder.decode("");
        this.listener = marker;
    }
}
