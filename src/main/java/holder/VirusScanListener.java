package holder;

/**
 * 可变的 int 值（时间选择回调里保存小时、分钟）
 */
public final class VirusScanListener {
    public int value;
}
