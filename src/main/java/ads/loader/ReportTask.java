/*
 * Runnable that sends count reports for one placement index, depending on the stored upload level
 * and the current config. It skips indices the controller already marks as reported and marks this
 * index when done.
 */
package ads.loader;

import ads.config.ComponentResolver;
import ads.config2.AdConfig;
import ads.config2.AdConfigManager;

import ad.adx.cache.ReportSender;

public final class ReportTask implements Runnable {
    public final UploadDataController uploader;
    public final int placementIndex;

    public ReportTask(UploadDataController uploader, int index) {
        this.uploader = uploader;
        this.placementIndex = index;
    }

    @Override
    public void run() {
        if (!this.uploader.isReported(this.placementIndex)) {
            UploadDataController controller = UploadDataController.getInstance(SessionManager.getInstance().context);
            AdConfig config = ComponentResolver.resolve(AdConfigManager.getInstance(SessionManager.getInstance().context));
            // Upload level 2 reports with code 1 only when config.reportLevel is 1 and reportFlag
            // is 0. Level 1 reports with code 2 only when useCustomLevel and reportLevel are both
            // 0.
            int uploadLevel = controller.uploadLevel;
            if (uploadLevel == 2) {
                int reportLevel = config.reportLevel;
                if (reportLevel == 1 && config.reportFlag == 0) {
                    ReportSender.reportCounts(1, uploadLevel, reportLevel, this.placementIndex);
                }
            }
            uploadLevel = controller.uploadLevel;
            if (uploadLevel == 1 && config.useCustomLevel == 0) {
                int reportLevel = config.reportLevel;
                if (reportLevel == 0) {
                    ReportSender.reportCounts(2, uploadLevel, reportLevel, this.placementIndex);
                }
            }
            // The index is marked even when neither branch reported, so it is not checked again.
            this.uploader.reportedPlacements.put(this.placementIndex, true);
        }
    }
}
