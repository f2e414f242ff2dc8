/*
 * Mutable pair of an int code and a long timestamp, both set by the constructor.
 */
package app.model4;

/**
 * 代码 加上，时间戳
 * code, timestamp;
 **/
public class CodedTimestamp {
    public int code;
    public long timestamp;

    public CodedTimestamp(int code, long timestamp) {
        this.code = code;
        this.timestamp = timestamp;
    }
}
