/*
 * Holds four fixed lists of localized strings read from app resources through ApplicationHolder's
 * context when the class initialises. The lists hold two, five, seven and one entries, and they
 * keep the language that was in effect at first access.
 */
package ad.provider;

import kotlin.collections.CollectionsKt;

import app.config2.ApplicationHolder;

import java.util.List;

public final class ResourceStrings {
    /**
     * Like the other lists, this one is built during static initialisation, so
     * ApplicationHolder.getContext() must already return a context the first time ResourceStrings
     * is touched, or initialisation fails.
     */
    public static final List<String> fallbackLabels
            = CollectionsKt.listOf(new String[]{
            ApplicationHolder.getContext().getString(R.string.enhance_vigilance),
            ApplicationHolder.getContext().getString(R.string.finish)
    });
    public static final ResourceStrings INSTANCE = new ResourceStrings();
    public static final List<String> primaryLabels
            = CollectionsKt.listOf(new String[]{
            ApplicationHolder.getContext().getString(R.string.intelligent_scanning),
            ApplicationHolder.getContext().getString(R.string.deep_integration),
            ApplicationHolder.getContext().getString(R.string.comprehensive_examination),
            ApplicationHolder.getContext().getString(R.string.scan_file),
            ApplicationHolder.getContext().getString(R.string.completed)});
    public static final List<String> secondaryLabels
            = CollectionsKt.listOf(new String[]{
            ApplicationHolder.getContext().getString(R.string.integration_result),
            ApplicationHolder.getContext().getString(R.string.install_review),
            ApplicationHolder.getContext().getString(R.string.system_check),
            ApplicationHolder.getContext().getString(R.string.system_detection),
            ApplicationHolder.getContext().getString(R.string.vunerability_repair),
            ApplicationHolder.getContext().getString(R.string.accelerate),
            ApplicationHolder.getContext().getString(R.string.plug_in)});
    public static final List<String> singleLabel
            = CollectionsKt.listOf(
            ApplicationHolder.getContext().getString(R.string.in_processing));

    /**
     * Private so that INSTANCE is the only instance; all data lives in static fields.
     */
    private ResourceStrings() {
    }
}
