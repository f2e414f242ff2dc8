package app.model4;

/**
 * EventBus event without data: the WeChat video screen subscribes to it.
 **/

public class EmptyEvent {
}
