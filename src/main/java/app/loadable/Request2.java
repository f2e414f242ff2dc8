package app.loadable;

import java.io.Serializable;

/**
 * 如果有分页数据，则是有页码的数据请求；无分页数据，则是无参数的数据请求
 *
 */
public interface Request2 extends Serializable {
}
