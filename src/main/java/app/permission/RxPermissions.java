/*
 * Requests runtime permissions through a headless RxPermissionsFragment that is attached either to
 * an activity's fragment manager or to a fragment's child manager. The constructors only create
 * the provider; the fragment is looked up or added when request is first called.
 */
package app.permission;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

import io.reactivex.Observable;

import io.reactivex.internal.operators.observable.ObservableJust;

public class RxPermissions {

    /**
     * Serves only as the single item emitted ahead of the request; nothing in this class
     * synchronizes on it.
     */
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
    public Observable<Boolean> request(final String... permissions) {
        Object obj = LOCK;
        // compose runs the lambda immediately, so the fragment is found or added during this call
        // rather than at subscription. The emitted LOCK item is replaced by the fragment's request
        // stream.
        return (new ObservableJust<>(obj))
                .compose(upstream -> fragmentProvider.get().request(permissions));
    }


    @FunctionalInterface
    public interface Provider<V> {

        V get();
    }
}
