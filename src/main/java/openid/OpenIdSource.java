package openid;

/**
 * Marker of the utility classes that hand out device ids and settings (AppUtils, AdUtils, OpenIdHelper,
 * JunkSizeUtils, DeviceInfo, SqlStatementHolder); it declares nothing.
 */
public interface OpenIdSource {
}
