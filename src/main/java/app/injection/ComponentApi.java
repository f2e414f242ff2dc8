package app.injection;

// The application-wide component the activity and fragment injectors are created from (AppHolder.getHelper()).
public interface ComponentApi {
}
