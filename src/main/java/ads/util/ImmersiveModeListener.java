package ads.util;

import android.view.View;

public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {

    public final View view;

    public ImmersiveModeListener(View view) {
        this.view = view;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int i) {
        // Re-applies the immersive flags once the navigation bar is shown again.
        if ((i & 2) == 0) {
            // The written flags include bit 2, so this reset does not satisfy the check above
            // again.
            this.view.setSystemUiVisibility(4870);
        }
    }
}
