package fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment helpers: its activity, and starting an activity whose result goes to a callback
 * (through a headless fragment added to the fragment's child fragment manager).
 */
public final class FragmentHelper {

    private FragmentHelper() {
    }

    public static FragmentActivity getActivity(Fragment fragment) {
        return fragment.requireActivity();
    }

    public static void startActivityForResult(Fragment fragment, Intent intent, ActivityResultCallback<ActivityResult> callback) {
        ResultFragment resultFragment = new ResultFragment();
        resultFragment.intent = intent;
        resultFragment.callback = callback;
        fragment.getChildFragmentManager().beginTransaction().add(resultFragment, null).commitAllowingStateLoss();
    }

    /** Starts the intent once it is added, hands back the result, then removes itself. */
    public static final class ResultFragment extends Fragment {
        private static final int REQUEST_CODE = 0x4652;
        Intent intent;
        ActivityResultCallback<ActivityResult> callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                // Re-created after process death without its request: nothing to deliver to.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (callback != null) {
                callback.onActivityResult(new ActivityResult(resultCode, data));
            }
            FragmentManager manager = getParentFragmentManager();
            if (!manager.isStateSaved()) {
                manager.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
