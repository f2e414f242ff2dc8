package app.config;

/**
 * Per-key app info of the settings: the report address to use for that key, and the one used in the
 * special area.
 */
public class AppInfo {
    public String url;
    public String specialAreaUrl;
}
