/*
 * Contract for objects that hand out their ImmersionBar instance.
 */
package app.immersion2;

import com.gyf.immersionbar.ImmersionBar;

public interface ImmersionBarProvider {
    ImmersionBar getImmersionBar();
}
