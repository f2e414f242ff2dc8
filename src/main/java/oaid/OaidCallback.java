package oaid;

/**
 * The callback the vendor device-id helpers take: one interface with OaidHelper.DeviceIdCallback, under the name
 * their parameters use.
 */
public interface OaidCallback extends OaidHelper.DeviceIdCallback {
}
