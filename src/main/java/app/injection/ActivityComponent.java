/*
 * An empty ComponentApi implementation whose constructor ignores its module argument.
 */
package app.injection;

public final class ActivityComponent implements ComponentApi {
    public ActivityComponent(ActivityModule activityModule) {
    }
}
