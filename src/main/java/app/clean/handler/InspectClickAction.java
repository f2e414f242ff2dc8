/*
 * Click handler that opens WifiInspectionActivity for the scan result captured with the row. It
 * takes the context from the binder at click time and passes the scan result to the new screen as
 * an Intent extra. The null checks on context and scan result throw before any Intent is built.
 */
package app.clean.handler;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.view.View;

import cn.solroto.wifi.v2.ui.inspection.WifiInspectionActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class InspectClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final WifiInfoBinder binder;
    public final WifiListItemData item;

    public InspectClickAction(WifiInfoBinder wifiInfoBinder, WifiListItemData wifiListItemData) {
        super(1);
        this.binder = wifiInfoBinder;
        this.item = wifiListItemData;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        WifiInspectionActivity.Companion companion = WifiInspectionActivity.Companion;
        Context context = binder.getContext();
        ScanResult scanResult = item.scanResult;
        // Only checks that the companion exists; no companion member is called.
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(scanResult, "scanResult");
        // Opens the inspection screen for the selected network.
        Intent intent = new Intent(context, WifiInspectionActivity.class);
        // ScanResult is Parcelable, so the receiving activity reads it back under the same
        // "scanResult" key.
        intent.putExtra("scanResult", scanResult);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
