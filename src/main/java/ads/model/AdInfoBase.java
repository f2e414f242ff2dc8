package ads.model;

/**
 * Base of the info about a loaded ad that the mediation hands to the app's reward, splash, native and banner callbacks.
 */
public class AdInfoBase {
}
