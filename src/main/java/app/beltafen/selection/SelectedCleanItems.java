/*
 * Holds the static photo and video selection lists whose selected sizes CleanHomePresenter sums.
 */
package app.beltafen.selection;

import com.solroto.clean.tool.qq.bean.CleanWxClearInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectedCleanItems {

    public static List<CleanWxClearInfo> selectedPhotos = new ArrayList();
    public static List<CleanWxClearInfo> selectedVideos = new ArrayList();
}
