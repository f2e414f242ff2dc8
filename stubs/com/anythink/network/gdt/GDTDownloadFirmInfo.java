// Stand-in for the AnyThink (TopOn) SDK class com.anythink.network.gdt.GDTDownloadFirmInfo, written from the app's calls
// because the SDK is not served by any registry. No network.
package com.anythink.network.gdt;

/** Download confirmation data handed to the app. */
public class GDTDownloadFirmInfo extends ads.model.AdBaseAdapter {
    public String appInfoUrl;
    public int scenes;
    public com.qq.e.comm.compliance.DownloadConfirmCallBack confirmCallBack;
}
