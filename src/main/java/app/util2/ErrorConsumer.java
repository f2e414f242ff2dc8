/*
 * Prints any error it receives; the cast means only Throwable values may be passed, and any other
 * value raises ClassCastException.
 */
package app.util2;

import io.reactivex.functions.Consumer;

/**
 * 错误消费者
 */
public class ErrorConsumer implements Consumer {
    
    @Override
    public void accept(Object t) throws Exception {
        ((Throwable) t).printStackTrace();
    }
}
