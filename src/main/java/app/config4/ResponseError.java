package app.config4;

import java.io.Serializable;

public class ResponseError implements Serializable {

    /**
     * msg : 其他系统异常
     */
    public String msg;
    /**
     * message : xxx reason
     */
    public String message;
    /**
     * time : 时间
     */
    public String time;
    /**
     * code : 错误code
     */
    public String code;
}
