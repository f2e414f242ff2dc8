package app.permission;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

import o0O000O.OooOOO_2;

import o0O00O0o.o00Oo0_2;

public class RxPermissions {

    public static final Object LOCK = new Object();

    @VisibleForTesting
    public Provider<RxPermissionsFragment> fragmentProvider;

    public RxPermissions(@NonNull final FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        this.fragmentProvider = new PermissionsFragmentProvider(this, fragmentManager);
    }

    public RxPermissions(@NonNull final Fragment fragment) {
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        this.fragmentProvider = new PermissionsFragmentProvider(this, fragmentManager);
    }

    /**
     * Requests the given permissions.
     *
     * @param permissions The permissions to request
     */
    public OooOOO_2<Boolean> request(final String... permissions) {
        Object obj = LOCK;
        return (new o00Oo0_2<>(obj))
                .OooO0OO(new com.tbruyelle.rxpermissions2.OooO00o_2(this, permissions));
    }


    @FunctionalInterface
    public interface Provider<V> {

        V get();
    }
}
