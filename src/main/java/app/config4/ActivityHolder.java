package app.config4;

// A screen (activity or fragment) driven by a presenter.
public interface ActivityHolder extends ActivityHost {
}
