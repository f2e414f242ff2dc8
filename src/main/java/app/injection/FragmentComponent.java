/*
 * Builds a fragment-scoped component. The constructor turns the fragment holder into a Provider
 * and caches it. createHelper then builds a lifecycle provider around that cached fragment.
 */
package app.injection;

import rxdb.DatabaseProvider;

import androidx.fragment.app.Fragment;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.lifecycle.FragmentHolder;
import app.lifecycle2.FragmentLifecycleProvider;

public final class FragmentComponent implements ComponentBase {
    public Provider<Fragment> fragmentProvider;

    public FragmentComponent(FragmentHolder fragmentHolder, ComponentApi helper, FragmentModule fragmentModule) {
        Provider<Fragment> fragmentDelegate = new DatabaseProvider(fragmentHolder);
        // Wrap the delegate in a caching provider unless it already is one
        this.fragmentProvider = !(fragmentDelegate instanceof DoubleCheck) ? DoubleCheck.provider(fragmentDelegate) : fragmentDelegate;
    }

    /**
     * Component create helper entrance
     */
    @Override
    public final FragmentLifecycleProvider createHelper() {
        // Each call makes a new FragmentLifecycleProvider, but the DoubleCheck wrapper hands every
        // call the same Fragment instance.
        return new FragmentLifecycleProvider(fragmentProvider.get());
    }
}
