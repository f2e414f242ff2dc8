package clean.keystore;

import lifecycle.DestroyListener;

public class NoOpDestroyListener implements DestroyListener {
    @Override
    public void onDestroy() {
    }
}
