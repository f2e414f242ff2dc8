package nativead;

import com.qq.e.comm.adevent.ADListener;

// A native ad on screen with the listener its events (dislike, click, close) go to.
public class NativeAdHolder {
    public ADListener adListener;
}
