package ad.base;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import ad.bidding2.BidUnit;
import ad.model.AdData;

import ads.model.NetworkAdapter;

/**
 * One native (self-rendered or express) ad of a network: its texts, images and views for the renderer, and the touch and
 * skip details of the view it is bound to. A network's native item fills the fields and overrides the views it has.
 */
public class NativeAdItem extends NetworkAdapter implements AdData {

    public String title;
    public String description;
    public String callToAction;
    public String iconImageUrl;
    public String mainImageUrl;
    public String adChoiceIconUrl;
    public Bitmap adLogo;
    public boolean nativeExpress;
    public ExtraInfo extraInfo;
    public BidUnit trackingInfo;
    public Map<String, Object> networkInfoMap = new HashMap<>();

    /**
     * The skip view of the bound ad view and the touch position and size of its last click.
     */
    public static class ExtraInfo {
        public int clickType;
        public View skipView;
        public int downX;
        public int downY;
        public int upX;
        public int upY;
        public int width;
        public int height;
        public Object extra;
        public Object payload;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return description;
    }

    public String getCallToActionText() {
        return callToAction;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public String getAdChoiceIconUrl() {
        return adChoiceIconUrl;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public boolean isNativeExpress() {
        return nativeExpress;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * The network's own icon view, if it draws the icon itself.
     */
    public View getAdIconView() {
        return null;
    }

    /**
     * The network's media view (video or express view) sized for the container, if it has one.
     */
    public View getAdMediaView(ViewGroup container, int width) {
        return null;
    }

    @Override
    public BidUnit getDetail() {
        return trackingInfo;
    }

    @Override
    public void setTrackingInfo(BidUnit trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return networkInfoMap;
    }

    @Override
    public void setNetworkInfoMap(Map<String, Object> info) {
        this.networkInfoMap = info;
    }

    /**
     * Releases what the network's ad holds; a network's item overrides it.
     */
    @Override
    public void destroy() {
        extraInfo = null;
    }
}
