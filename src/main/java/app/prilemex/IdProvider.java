/*
 * Supplies device identifiers through the IDParams interface: an OAID read from the ApiClient
 * key-value store, and a list of lowercase IMEIs from the telephony service. The IMEI list depends
 * on the OS version. It is empty when the application is null, the service is missing, the OS is
 * newer than Android P, or any exception occurs. Neither method returns null.
 */
package app.prilemex;

import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.sdk.engine.IDParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.config2.UiUtils;

import app.net.ApiClient;

import app.util.StringDecoder;

public final class IdProvider implements IDParams {

    public final Application application;

    public IdProvider(Application application) {
        this.application = application;
    }

    @Override
    public String getOaid() {
        // An absent key gives null here, which is mapped to an empty string so the caller always
        // receives a non-null value.
        String oaid = ApiClient.instance.getMmkv().decodeString("oaid");
        return oaid == null ? "" : oaid;
    }

    @Override
    public List<String> getIDList() {
        Application application = this.application;
        List<String> ret;
        if (application == null) {
            ret = Collections.emptyList();
        } else {
            try {
                TelephonyManager tm = (TelephonyManager) application.getSystemService(StringDecoder.decode(""));
                if (tm == null) {
                    ret = Collections.emptyList();
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    ret = Collections.emptyList();
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // imei
                    ret = new ArrayList<>(1);
                    // Below API 26, only the single getDeviceId value is read.
                    String imei = tm.getDeviceId();
                    if (!UiUtils.isEmptyText(imei)) {
                        imei = imei.toLowerCase(Locale.US);
                        ret.add(imei);
                    }
                } else {
                    // imei
                    int phoneCount = tm.getPhoneCount();
                    // One slot is allocated per phone and one is spare. Null or empty values are
                    // skipped, so the list can be shorter than phoneCount.
                    ret = new ArrayList<>(phoneCount + 1);
                    for (int i = 0; i < phoneCount; i++) {
                        String imei = tm.getImei(i);
                        if (!UiUtils.isEmptyText(imei)) {
                            imei = imei.toLowerCase(Locale.US);
                            ret.add(imei);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure, including a SecurityException from the telephony calls, falls back
                // to an empty list instead of propagating.
                ret = Collections.emptyList();
                Log.v(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        Intrinsics.checkNotNullExpressionValue(ret, StringDecoder.decode(""));
        return ret;
    }
}
