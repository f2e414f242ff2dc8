/*
 * Stores one scheduled scan time as hour and minute, fixed at construction, plus an on/off switch,
 * the only field that can change.
 */
package com.solroto.clean.ui.autov.model;

/**
 * 定时杀毒的一个时间点
 */
public final class AutoVirusBean {
    /**
     * No range check; values are kept as given.
     */
    private int hour;
    private int minute;
    private boolean switchOn;

    public AutoVirusBean(int hour, int minute, boolean switchOn) {
        this.hour = hour;
        this.minute = minute;
        this.switchOn = switchOn;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public boolean getSwitch() {
        return switchOn;
    }

    public void setSwitch(boolean switchOn) {
        this.switchOn = switchOn;
    }
}
