package app.loadable;

/**
 * 定义了数据请求的契约，有且仅有一个请求数据的接口，其参数是数据请求的参数。
 *
 */
public interface DataLoader<M> {

    /**
     * 触发数据请求
     * @param request 请求的参数对象
     */
    void loadData(Request2 request);

}
