/*
 * Builds the device description sent when registering with the tracking backend, reading stored
 * values from ApiClient's MMKV store and the rest from the app context, Build and secure settings.
 * Location is Parcelable so that it can be kept in MMKV and decoded back.
 */
package cn.solroto.api.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import androidx.annotation.Keep
import app.net.ApiClient
import app.net2.AppUtils

/** Device description the tracking backend registers a device with (TrackApi.register's body). */
@Keep
data class HeaderBean(
    val udid: String?,
    val android_id: String?,
    val brand: String?,
    val model: String?,
    val os_version: String?,
    val app_version: String?,
    val channel: String?,
    val location: Location?
) {
    companion object {
        /** This device now: the stored udid and location (MMKV of ApiClient), ids and versions. */
        @JvmStatic
        fun current(): HeaderBean {
            val ctx = ApiClient.instance.context
            val mmkv = ApiClient.instance.mmkv
            // A missing package info leaves app_version null instead of failing the whole header.
            val version = try {
                ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
            } catch (e: Exception) {
                null
            }
            // udid and location are null until something has stored them under "deviceId" and
            // "location".
            return HeaderBean(
                udid = mmkv.decodeString("deviceId"),
                android_id = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID),
                brand = Build.BRAND,
                model = Build.MODEL,
                os_version = Build.VERSION.RELEASE,
                app_version = version,
                channel = AppUtils.getChannelName(),
                location = mmkv.decodeParcelable("location", Location::class.java)
            )
        }
    }

    /** Where the device is (AMap one-shot location, NewCleanFinishPlusActivity), kept in MMKV "location". */
    @Keep
    data class Location(
        val province: String?,
        val city: String?,
        val district: String?,
        val street: String?,
        val latitude: String?,
        val longitude: String?
    ) : Parcelable {
        /**
         * Fields are written in declaration order and createFromParcel reads them back in the same
         * order; adding, removing or reordering a field means changing both, or stored locations
         * decode into the wrong fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(province)
            dest.writeString(city)
            dest.writeString(district)
            dest.writeString(street)
            dest.writeString(latitude)
            dest.writeString(longitude)
        }

        override fun describeContents(): Int = 0

        /**
         * Parcelable needs a static CREATOR; naming the companion so provides it, and
         * decodeParcelable uses it to rebuild stored locations.
         */
        companion object CREATOR : Parcelable.Creator<Location> {
            override fun createFromParcel(source: Parcel) = Location(
                source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString()
            )

            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }
    }
}
