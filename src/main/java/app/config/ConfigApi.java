/*
 * Retrofit endpoint that fetches an app config by code as a Kotlin suspend call, substituting the
 * code into the request path.
 */
package app.config;

import retrofit2.http.GET;
import retrofit2.http.Path;

import cn.solroto.config.model.ApiRes;
import cn.solroto.config.model.AppConfig;

import kotlin.coroutines.Continuation;

public interface ConfigApi {
    @GET("/config/by_code/{code}")
    Object getConfigByCode(@Path(value = "code") String code, Continuation<? super ApiRes<AppConfig>> continuation);
}
