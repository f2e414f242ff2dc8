/*
 * Result record for one ad source, built on AdResultInfo. ofSourceId gives a failed, zero-score
 * result that carries only the source id.
 */
package ads.model;

import ad.bidding2.AdResultInfo;

public class AdSourceInfo extends AdResultInfo {
    public AdSourceInfo(boolean success, double score, String ctaText, String imageUrl, String linkUrl, String description,
                        String adSourceId) {
        super(success, score, null, null, null, null, adSourceId);
    }

    public static AdSourceInfo ofSourceId(String adSourceId) {
        return new AdSourceInfo(false, 0, null, null, null, null, adSourceId);
    }
}
