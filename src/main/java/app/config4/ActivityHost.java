package app.config4;

// What a presenter can be attached to.
public interface ActivityHost {
}
