/*
 * Plain result holder for a scored ad: a success flag, a score, and display texts and urls.
 */
package ad.bidding2;

public class AdResultInfo {
    public String imageUrl;
    public String label;
    public String linkUrl;
    public String ctaText;
    public String description;
    public boolean success;
    public double score;

    /**
     * Arguments come as linkUrl before imageUrl, unlike the field order, so callers must match
     * this order.
     */
    public AdResultInfo(boolean success, double score, String ctaText, String label, String linkUrl, String imageUrl, String description) {
        this.success = success;
        this.score = score;
        this.ctaText = ctaText;
        this.label = label;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.description = description;
    }
}
