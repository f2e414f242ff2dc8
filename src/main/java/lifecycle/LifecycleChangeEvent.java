package lifecycle;

/**
 * EventBus event: the app's lifecycle changed, screens refresh their state.
 */
public class LifecycleChangeEvent {
}
