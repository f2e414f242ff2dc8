/*
 * Declares a navigation contract: getActivity exposes the host activity, and each open method
 * takes an instance of one specific activity class and returns nothing. Only signatures are
 * declared, so what opening a screen means, and whether the passed instance is used at all, is
 * decided by implementing classes. Callers hand over the target activity object itself rather than
 * a class or an intent. Adding a screen therefore means adding a method here and implementing it
 * in every concrete class that implements this interface.
 */
package app.injection;

import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

public interface ActivityNavigator {
    /**
     * Returns the host typed as RxAppCompatActivity, the RxLifecycle base activity that lets
     * callers bind Rx subscriptions to the activity's lifecycle events.
     */
    RxAppCompatActivity getActivity();

    /**
     * Most parameter types are written fully qualified, so only the two finish activities imported
     * at the top need import statements in this file.
     */
    void openNetWork(com.solroto.clean.ui.main.activity.NetWorkActivity networkActivity);

    void openInstallPackageClean(com.solroto.clean.ui.main.activity.CleanInstallPackageActivity cleanInstallPackageActivity);

    void openPayEnvironment(com.solroto.clean.ui.toolbox.PayEnvironmentActivity payEnvironmentActivity);

    void openWiFiSecurityScan(com.solroto.clean.ui.toolbox.WiFiSecurityScanActivity wiFiSecurityScanActivity);

    void openWechatCleanFile(com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity wechatCleanFileActivity);

    void openSpeedUpResult(com.solroto.clean.ui.clean.activity.SpeedUpResultActivity speedUpResultActivity);

    void openWechatCleanHome(com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity wechatCleanHomeActivity);

    void openWiFiSecurityResult(com.solroto.clean.ui.toolbox.WiFiSecurityResultActivity wiFiSecurityResultActivity);

    void openImage(com.solroto.clean.ui.main.activity.ImageActivity imageActivity);

    void openCameraScan(com.solroto.clean.ui.toolbox.CameraScanActivity cameraScanActivity);

    void openWhiteListSpeedAdd(com.solroto.clean.ui.main.activity.WhiteListSpeedAddActivity whiteListSpeedAddActivity);

    void openPhoneThin(com.solroto.clean.ui.main.activity.PhoneThinActivity phoneThinActivity);

    void openCleanVideoManage(com.solroto.clean.ui.main.activity.CleanVideoManageActivity cleanVideoManageActivity);

    void openPreviewImage(com.solroto.clean.ui.main.activity.PreviewImageActivity previewImageActivity);

    void openBeltaFenHome(com.solroto.clean.tool.qq.activity.BeltaFenHomeActivity beltaFenHomeActivity);

    void openCleanMusicManage(com.solroto.clean.ui.main.activity.CleanMusicManageActivity cleanMusicManageActivity);

    void openCleanBigFile(com.solroto.clean.ui.main.activity.CleanBigFileActivity cleanBigFileActivity);

    void openBeltaFenFile(com.solroto.clean.tool.qq.activity.BeltaFenFileActivity beltaFenFileActivity);

    void openBeltaFenAud(com.solroto.clean.tool.qq.activity.BeltaFenAudActivity beltaFenAudActivity);

    void openSoftManage(com.solroto.clean.ui.main.activity.SoftManageActivity softManageActivity);

    void openGameList(com.solroto.clean.ui.main.activity.GameListActivity gameListActivity);

    /**
     * Uses an imported simple type, like openNewCleanSecurityFinishPlus below; removing either
     * import breaks compilation of these two signatures.
     */
    void openNewCleanFinishPlus(NewCleanFinishPlusActivity newCleanFinishPlusActivity);

    void openPhoneCooling(com.solroto.clean.ui.main.activity.PhoneCoolingActivity phoneCoolingActivity);

    void openGame(com.solroto.clean.ui.main.activity.GameActivity gameActivity);

    void openNewCleanSecurityFinishPlus(NewCleanSecurityFinishPlusActivity newCleanSecurityFinishPlusActivity);

    void openPhoneThinResult(com.solroto.clean.ui.main.activity.PhoneThinResultActivity phoneThinResultActivity);

    void openVirusLibraryUpdate(com.solroto.clean.ui.toolbox.VirusLibraryUpdateActivity virusLibraryUpdateActivity);

    void openPhoneClean(com.solroto.clean.ui.main.activity.PhoneCleanActivity phoneCleanActivity);

    void openWhiteListSetting(com.solroto.clean.ui.main.activity.WhiteListSettingActivity whiteListSettingActivity);

    void openWechatCleanAud(com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity wechatCleanAudActivity);

    void openWhiteListInstallPackageManage(com.solroto.clean.ui.main.activity.WhiteListInstallPackgeManageActivity whiteListInstallPackgeManageActivity);

    void openWhiteListSpeedManage(com.solroto.clean.ui.main.activity.WhiteListSpeedManageActivity whiteListSpeedManageActivity);

    void openTikTokClean(com.solroto.clean.tool.tiktok.activity.TikTokCleanActivity tikTokCleanActivity);

    void openFileHome(com.solroto.clean.ui.main.activity.FileHomeActivity fileHomeActivity);

    /**
     * No method here has a default body, so an implementer must supply this one and every method
     * above it.
     */
    void openGifShow(com.solroto.clean.tool.gifmaker.activity.GifShowActivity gifShowActivity);
}
