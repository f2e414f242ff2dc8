package app.lifecycle;

// Base of the lifecycle providers handed to presenters.
public class ProviderBase {
    public ProviderBase(int kind) {
    }
}
