package com.solroto.adsdk.model;

/**
 * Ad formats an ad position can have (AdLayerModel.ad_type, AdInfo.adType).
 */
public enum AdType {
    SPLASH,
    BANNER,
    INTERACTION,
    NATIVE_TEMPLATE,
    SELF_RENDER,
    REWARD_VIDEO
}
