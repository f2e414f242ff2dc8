package app.data;

/**
 * A named value: name is the key it was made for, value may be unset (null) until it is known.
 */
public class ValueWrapper<T> {
    public final String name;
    public T value;

    public ValueWrapper(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
