package ads.result;

/**
 * Which progress point of a video ad an event is about; key picks the tracking urls of that point.
 */
public class ErrorDetail {
    public final int key;

    public ErrorDetail(int key) {
        this.key = key;
    }
}
