package app.injection;

import app.lifecycle.ProviderBase;

// A component that creates the lifecycle helper of a presenter.
public interface ComponentBase {
    ProviderBase createHelper();
}
