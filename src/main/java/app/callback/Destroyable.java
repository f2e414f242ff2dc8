package app.callback;

/**
 * 可销毁接口。
 */
public interface Destroyable {

    /**
     * 销毁回调。
     */
    void onDestroy();
}
