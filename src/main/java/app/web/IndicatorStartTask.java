/*
 * Starts the indicator's progress animator when run, so whoever runs this task decides when the
 * animation starts.
 */
package app.web;

import cn.solroto.wifi.ui.web.CoolIndicator;

public class IndicatorStartTask implements Runnable {

    public final CoolIndicator indicator;
    public IndicatorStartTask(CoolIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void run() {
        indicator.progressAnimator.start();
    }
}
