/*
 * Gives a fragment an ImmersionBar by finding or adding a headless
 * SupportRequestBarManagerFragment in that fragment's child FragmentManager, under a tag built
 * from the ImmersionBar class name. A newly added manager fragment is also kept in
 * supportFragmentMap, keyed by its FragmentManager. A message on the main-thread handler later
 * removes that entry. Between the commit and that message, a repeat lookup still returns the same
 * instance instead of adding a second one.
 */
package app.immersion;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;

import com.gyf.immersionbar.RequestBarManagerFragment;
import com.gyf.immersionbar.SupportRequestBarManagerFragment;

import java.util.HashMap;
import java.util.Map;

import app.text.TextBuilder;

public class FragmentRequestManager implements Handler.Callback {
    public String className = ImmersionBar.class.getName();
    /**
     * Entries here are only removed, by message 1 in handleMessage, and are keyed by the platform
     * FragmentManager.
     */
    public final Map<android.app.FragmentManager, RequestBarManagerFragment> requestManagers = new HashMap<>();
    public final Map<FragmentManager, SupportRequestBarManagerFragment> supportFragmentMap = new HashMap<>();
    public Handler handler;

    private FragmentRequestManager() {
        // Bound to the main looper, so the cleanup messages run on the main thread after the
        // transactions committed there.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    public static class InstanceHolder {
        /**
         * The holder idiom builds the single instance the first time InstanceHolder is used.
         */
        public static final FragmentRequestManager INSTANCE = new FragmentRequestManager();
    }

    public ImmersionBar getRequestManager(Fragment fragment, boolean haveFragmentDialog) {
        if (fragment == null) {
            throw new NullPointerException("fragment is null");
        }
        if (fragment.getActivity() == null) {
            throw new NullPointerException("fragment.getActivity() is null");
        }
        // A DialogFragment must already have its dialog, not just an activity.
        if (fragment instanceof DialogFragment) {
            if (((DialogFragment) fragment).getDialog() == null) {
                throw new NullPointerException("fragment.getDialog() is null");
            }
        }
        String st = className;
        // With haveFragmentDialog true, every instance of one fragment class shares a tag such as
        // ImmersionBar's class name plus that fragment's class name. With false, the identity hash
        // makes the tag unique per instance.
        if (haveFragmentDialog) {
            st = TextBuilder.newBuilder(st).append(fragment.getClass().getName()).toString();
        } else {
            st = TextBuilder.newBuilder(st).append(System.identityHashCode(fragment)).toString();
        }
        return findOrCreateFragment(fragment.getChildFragmentManager(), st).get(fragment);
    }

    public final SupportRequestBarManagerFragment findOrCreateFragment(FragmentManager fm, String tag) {
        SupportRequestBarManagerFragment current = (SupportRequestBarManagerFragment) fm.findFragmentByTag(tag);
        if (current == null) {
            // Used when the fragment was added but the asynchronous commit has not run yet, so
            // findFragmentByTag cannot see it.
            current = supportFragmentMap.get(fm);
            if (current == null) {
                current = new SupportRequestBarManagerFragment();
                // Keep the pending fragment until the posted message clears it after the commit.
                supportFragmentMap.put(fm, current);
                fm.beginTransaction().add(current, tag).commitAllowingStateLoss();
                // Queued after the commit, so by the time it runs the fragment is findable by tag
                // and the map entry can go.
                handler.obtainMessage(2, fm).sendToTarget();
            }
        }
        return current;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case 1:
                android.app.FragmentManager fragmentManager = (android.app.FragmentManager) msg.obj;
                requestManagers.remove(fragmentManager);
                break;
            case 2:
                FragmentManager supportFragmentManager = (FragmentManager) msg.obj;
                supportFragmentMap.remove(supportFragmentManager);
                break;
            // Other message codes return false, so the Handler passes them on to its own
            // handleMessage.
            default:
                handled = false;
                break;
        }

        return handled;
    }

}
