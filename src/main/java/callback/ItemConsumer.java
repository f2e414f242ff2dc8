package callback;

public interface ItemConsumer<T extends NetPingManager,V> {
    void accept(T t);
}
