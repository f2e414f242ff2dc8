package app.immersion2;

import app.immersion.ActivityMonitor;

public interface ImmersionBarProvider {
    ActivityMonitor getImmersionBar();
}
