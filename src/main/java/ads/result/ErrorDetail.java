package ads.result;

/**
 * Which progress point of a video ad an event is about; key picks the tracking urls of that point.
 */
public class ErrorDetail {
    public final String key;

    public ErrorDetail(String key) {
        this.key = key;
    }
}
