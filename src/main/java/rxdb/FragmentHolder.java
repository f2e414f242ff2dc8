/*
 * Public mutable holder for a single Fragment reference.
 */
package rxdb;

import androidx.fragment.app.Fragment;

public class FragmentHolder {

  public FragmentHolder(final Fragment fragment) {
    this.fragment = fragment;
  }

  public Fragment fragment;
}
