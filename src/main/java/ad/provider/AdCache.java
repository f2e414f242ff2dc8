/*
 * Holds process-wide shared objects: one Gson instance and two insertion-ordered maps from string
 * keys to ad layer models and to ad info objects.
 */
package ad.provider;

import com.google.gson.Gson;
import com.solroto.adsdk.model.AdInfo;
import com.solroto.adsdk.model.AdLayerModel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdCache {
    public static final AdCache INSTANCE = null;

    public static final Gson gson = new Gson();

    public static final Map<String, AdLayerModel> layerCache = new LinkedHashMap<>();
    public static final Map<String, AdInfo> adInfoCache = new LinkedHashMap<>();
}
