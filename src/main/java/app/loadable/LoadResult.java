/*
 * Immutable triple pairing a request with the data or the error it produced. Success and error are
 * judged solely by whether a throwable is present, and equals and hashCode compare all three
 * fields in a null-safe way.
 */
package app.loadable;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * 加载结果是与加载请求对应的结果，设计成(Request, Data, Error)。
 *
 */
@SuppressWarnings("WeakerAccess")
final public class LoadResult<M> {

    public static final Defaults defaults = new Defaults();

    /**
     * 加载请求
     */
    public final Request2 loadRequest;
    /**
     * 加载到的数据
     */
    public final M data;
    /**
     * 加载出错时的异常
     */
    public final Throwable throwable;

    /**
     * Sets all three fields to null; such a result counts as a success because no throwable is
     * set.
     */
    public LoadResult() {
        this(null, null, null);
    }

    /**
     * Data is not consulted, so a result carrying both data and a throwable is an error, and one
     * with null data and no throwable is a success.
     */
    public boolean isError() {
        return throwable != null;
    }

    public boolean isSuccess() {
        return throwable == null;
    }

    public LoadResult(@Nullable Request2 loadRequest,
                      @Nullable M data,
                      @Nullable Throwable throwable) {
        this.loadRequest = loadRequest;
        this.data = data;
        this.throwable = throwable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadResult)) return false;

        // The type argument is erased at runtime, so results of different M compare by their field
        // values alone.
        LoadResult<?> loadResult = (LoadResult<?>) o;

        if (!Objects.equals(loadRequest, loadResult.loadRequest))
            return false;
        if (!Objects.equals(data, loadResult.data))
            return false;
        if (!Objects.equals(throwable, loadResult.throwable))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = loadRequest != null ? loadRequest.hashCode() : 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (throwable != null ? throwable.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("LoadResult")
                .append("(loadRequest=").append(loadRequest)
                .append(", data=").append(data)
                .append(", throwable=").append(throwable)
                .append(')')
                .toString();
    }

    /**
     * 伴生对象
     */
    public static final class Defaults {
        public Defaults() {
        }
    }

}
