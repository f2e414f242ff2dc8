/*
 * Wraps a Fragment reference in a public, reassignable field named f.
 */
package app.lifecycle;

import androidx.fragment.app.Fragment;

/*
 * FragmentHolder 用于持有当前 Fragment 的引用。
 */
public class FragmentHolder {

    public Fragment f;

    public FragmentHolder(Fragment fragment) {
        this.f = fragment;
    }
}
