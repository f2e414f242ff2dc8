package app.injection;

import rxdb.DatabaseProvider;

import androidx.fragment.app.Fragment;

import cache.CachedProvider;
import provider.OpenIdSource;
import app.lifecycle.FragmentHolder;
import app.lifecycle2.FragmentLifecycleProvider;

public final class FragmentComponent implements ComponentBase {
    public OpenIdSource<Fragment> fragmentProvider;

    public FragmentComponent(FragmentHolder fragmentHolder, ComponentApi helper, FragmentModule fragmentModule) {
        OpenIdSource<Fragment> fragmentDelegate = new DatabaseProvider(fragmentHolder);
        Object unset = CachedProvider.UNSET;
        // Wrap the delegate in a caching provider unless it already is one
        this.fragmentProvider = !(fragmentDelegate instanceof CachedProvider) ? new CachedProvider<>(fragmentDelegate) : fragmentDelegate;
    }

    /**
     * Component create helper entrance
     */
    @Override
    public final FragmentLifecycleProvider createHelper() {
        return new FragmentLifecycleProvider(fragmentProvider.get());
    }
}
