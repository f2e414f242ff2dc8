package com.solroto.anti;

/**
 * Custom events of the anti-fraud check: an event name and its value (EventTrackingHandler forwards
 * them to StatisticsManager and, once a day per value, to the app's tracker).
 */
public interface EventCallback {
    void onCustom(String event, int value);
}
