/*
 * Builds one report upload: a gzipped JSON POST whose address and body are produced on demand for
 * the task that sends it. The address comes from a per-key app entry when one exists, else from
 * loaded settings, else from a built-in pair chosen by region. The body carries the encoded base
 * data and the encoded meta with a hash signature over both. The response body is not read as
 * content, so the delivered result is an empty string.
 */
package app.report;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import ad.bidding.UrlSelector;


import app.config.AppInfo;

import ads.loader.SessionManager;
import ads.util.Encoder;
import ads.util.HashUtil;

import app.settings.AppConfig2;
import app.settings.SettingsManager;


import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportRequest extends Job {
   public Context context;
   public String key;
   /**
    * Base data to report; when null, the parent's base data is used instead, both in getBaseData
    * and in the payload.
    */
   public JSONObject data;
   public JSONObject meta;

   public ReportRequest(Context context, String key, JSONObject data, JSONObject meta) {
      this.context = context;
      this.key = key;
      this.data = data;
      this.meta = meta;
   }

   @Override
   public final Object parse(String response) {
      return response.trim();
   }

   @Override
   public final String getUrl() {
      // A null entry for this key leaves the address to the settings or region defaults below.
      AppInfo info = SettingsManager.getInstance(this.context).getSettings().appInfos.get(this.key);
      UrlSelector.init();
      AppConfig2 config = SettingsManager.loadSettings(SessionManager.getInstance().context);
      String url;
      if (config != null) {
         url = UrlSelector.pickText(config.reportUrl, "https://report.example/v1/ptk", config.specialAreaReportUrl, "https://cn-report.example/v1/ptk");
      } else if (!SessionManager.getInstance().isSpecialArea()) {
         url = "https://report.example/v1/ptk";
      } else {
         url = "https://cn-report.example/v1/ptk";
      }

      // A per-key entry wins over every fallback and picks its special-area or normal address by
      // region; whichever address wins is passed through the selector's redirect.
      return UrlSelector.redirect(info != null ? (SessionManager.getInstance().isSpecialArea() ? info.specialAreaUrl : info.url) : url);
   }

   @Override
   public final byte[] getBody() {
      String payload = this.buildPayload();
      byte[] body = null;
      if (payload != null) {
         if (payload.length() != 0) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            try {
               // If compression throws, the error is only printed, and whatever bytes reached the
               // buffer are still returned as the body.
               GZIPOutputStream gzip = new GZIPOutputStream(out);
               gzip.write(payload.getBytes("utf-8"));
               gzip.close();
            } catch (Exception e) {
               e.printStackTrace();
            }

            body = out.toByteArray();
         }
      }

      return body;
   }

   @Override
   public final Map<String, String> getHeaders() {
      HashMap<String, String> headers = new HashMap<>();
      headers.put("Content-Encoding", "gzip");
      headers.put("Content-Type", "application/json;charset=utf-8");
      return headers;
   }

   @Override
   public final JSONObject getBaseData() {
      JSONObject base = this.data;
      if (base == null) {
         base = super.getBaseData();
      }

      return base;
   }

   @Override
   public final String buildPayload() {
      JSONObject payload = new JSONObject();
      JSONObject base = this.data;
      if (base == null) {
         base = super.getBaseData();
      }

      String cm = Encoder.encode(base.toString());
      JSONArray array = new JSONArray();
      // Meta is sent as a one-element array, so {"a":1} becomes [{"a":1}] before encoding.
      array.put(this.meta);
      String dt = Encoder.encode(array.toString());
      // The signed text fixes the order d_version, dt, cm and uses the same version 1.0 that is
      // put in the payload below, so the two must change together.
      String sign = HashUtil.hash("d_version=1.0&dt=" + dt + "&cm=" + cm);

      try {
         payload.put("cm", cm);
         payload.put("dt", dt);
         payload.put("d_version", "1.0");
         payload.put("d_sign", sign);
         payload.put("pl_c", "2");
      } catch (Exception e) {
         e.printStackTrace();
      }

      return payload.toString();
   }

   @Override
   public final boolean shouldParse() {
      // False makes the sender skip the response text and call parse with an empty string, so the
      // delivered result is "".
      return false;
   }
}
