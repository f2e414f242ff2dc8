// Stand-in for RxPermissions' com.tbruyelle.rxpermissions2.RxPermissionsFragment
// (com.github.tbruyelle:rxpermissions), which the registry here does not serve. The app keeps its
// own copy of RxPermissions, which adds this headless fragment to the activity and asks it for
// permissions. request() answers at once when all are granted; otherwise it asks through the
// activity's requestPermissions and reports, from the result, whether all were granted.
// Written from the app's calls; only those members exist.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {

    private final Map<Integer, PublishSubject<Boolean>> pending = new HashMap<>();
    private int nextRequestCode = 42;

    public RxPermissionsFragment() {
    }

    /** Emits once: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            return Observable.just(Boolean.TRUE);
        }
        PublishSubject<Boolean> subject = PublishSubject.create();
        int requestCode = nextRequestCode++;
        pending.put(requestCode, subject);
        return subject.doOnSubscribe(d -> requestPermissions(permissions, requestCode));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PublishSubject<Boolean> subject = pending.remove(requestCode);
        if (subject == null) {
            return;
        }
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        subject.onNext(allGranted);
        subject.onComplete();
    }
}
