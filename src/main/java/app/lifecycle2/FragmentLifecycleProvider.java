/*
 * Takes a Fragment and sets up ProviderBase with the fixed value 1.
 */
package app.lifecycle2;

import androidx.fragment.app.Fragment;

import app.lifecycle.ProviderBase;

public class FragmentLifecycleProvider extends ProviderBase {
    public FragmentLifecycleProvider(Fragment fragment) {
        super(1);
    }

}
