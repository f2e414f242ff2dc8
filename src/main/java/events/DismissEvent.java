package events;

/**
 * EventBus event posted when the Wi-Fi connecting dialog is dismissed.
 */
public final class DismissEvent {
}
