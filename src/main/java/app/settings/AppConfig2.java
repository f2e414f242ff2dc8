package app.settings;

import java.util.concurrent.ConcurrentHashMap;

import app.config.AppInfo;

/**
 * App settings: the report addresses (normal and special area) and the per-key app infos.
 */
public class AppConfig2 {
    public final ConcurrentHashMap<String, AppInfo> appInfos = new ConcurrentHashMap<>();
    public String reportUrl;
    public String specialAreaReportUrl;
}
