package app.config;

import app.http.annotation.QueryName;
import app.http.annotation.Route;

import cn.solroto.config.model.ApiRes;
import cn.solroto.config.model.AppConfig;

import coroutines.Continuation;

public interface ConfigApi {
    @Route("/config/by_code/{code}")
    Object getConfigByCode(@QueryName(value = "code") String code, Continuation<? super ApiRes<AppConfig>> continuation);
}
