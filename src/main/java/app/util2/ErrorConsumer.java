package app.util2;

import o0O000o.o00Ooo_2;

/**
 * 错误消费者
 */
public class ErrorConsumer implements o00Ooo_2 {
    
    @Override
    public void accept(Object t) throws Exception {
        ((Throwable) t).printStackTrace();
    }
}
