package ad.bidding2;

import org.json.JSONObject;

/**
 * Endpoints of the ad exchange from the app's ad config ("adxConfig"): the bid request URL and the
 * Open API URL, each with its mainland-China variant. An empty value means the built-in endpoint is used.
 */
public class AdxConfig {
    public String adxUrl;
    public String cnAdxUrl;
    public String openApiUrl;
    public String cnOpenApiUrl;
    public String endpoint;
    public String region;

    public static AdxConfig fromJson(JSONObject o) {
        if (o == null) {
            return null;
        }
        AdxConfig config = new AdxConfig();
        config.adxUrl = o.optString("adxUrl", "");
        config.cnAdxUrl = o.optString("cnAdxUrl", "");
        config.openApiUrl = o.optString("openApiUrl", "");
        config.cnOpenApiUrl = o.optString("cnOpenApiUrl", "");
        config.endpoint = o.optString("tkUrl", "");
        config.region = o.optString("cnTkUrl", "");
        return config;
    }
}
