/*
 * Finds or creates the RxPermissionsFragment that one RxPermissions instance uses, and caches it
 * after the first successful get.
 */
package app.permission;

import androidx.fragment.app.FragmentManager;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

import java.util.Objects;

public class PermissionsFragmentProvider implements RxPermissions.Provider<RxPermissionsFragment> {

    public final RxPermissions rxPermissions;
    public final FragmentManager fragmentManager;

    public RxPermissionsFragment fragment;

    public PermissionsFragmentProvider(RxPermissions rxPermissions, FragmentManager fragmentManager) {
        this.rxPermissions = rxPermissions;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public RxPermissionsFragment get() {
        // Locking on the provider stops two concurrent first calls from each adding a fragment;
        // later calls return the cached instance.
        synchronized (this) {
            if(this.fragment == null){
                RxPermissions rxPermissions = this.rxPermissions;
                FragmentManager fragmentManager = this.fragmentManager;
                // rxPermissions is only checked for null and is not otherwise used in this method.
                Objects.requireNonNull(rxPermissions);
                // A lookup by the fixed tag reuses a fragment already attached to this manager,
                // such as one added by another provider on the same manager.
                RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag("o000OO");
                boolean isNewInstance = fragment == null;
                if (isNewInstance) {
                    fragment = new RxPermissionsFragment();
                    // commitNow attaches the fragment synchronously, so it is usable when get
                    // returns. Android throws IllegalStateException if this runs while the manager
                    // is already executing transactions.
                    fragmentManager.beginTransaction().add(fragment, "o000OO").commitNow();
                }
                this.fragment = fragment;
            }
            return this.fragment;
        }
    }
}
