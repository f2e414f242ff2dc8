package model;

/**
 * EventBus event of the WeChat video clean screens.
 */
public class VideoEvent {
}
