/*
 * Immutable ad options copied from a mutable Builder, whose defaults are debug on and dialog off.
 */
package ad.options;

public class AdOptions {
    public final String userId;
    public final boolean showDialog;
    public final boolean allowDownload;
    public final boolean debug;

    public AdOptions(AdOptions.Builder builder) {
        userId = builder.userId;
        showDialog = builder.showDialog;
        allowDownload = builder.allowDownload;
        // debug comes from the builder's enabled flag, which defaults to true.
        debug = builder.enabled;
    }

    public static class Builder {
        public String userId;
        public boolean enabled = true;
        public boolean showDialog = false;
        public boolean allowDownload;
    }
}
