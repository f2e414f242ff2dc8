package viruskill;

/**
 * 可变的 long 值（全盘杀毒扫描文件时记录已经过的计时次数）
 */
public final class VirusScanState {
    public long value;
}
