package app.injection;

// Module argument of the injector constructors; the injectors take everything they need from their holders.
public final class FragmentModule {
}
