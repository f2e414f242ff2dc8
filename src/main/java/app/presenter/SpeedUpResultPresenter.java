/*
 * Prepares the speed-up result screen. applyGroups copies scan groups, trims each type's children
 * to a requested count, tops up short lists with system apps, fixes the APK group's check flags,
 * then pushes rows and the total size to the view. buildResultWrappers turns expanded groups into
 * child rows and sends the checked-size text. The view from the base class is cast to
 * SpeedUpResultActivity, and view steps are skipped while it is null.
 */
package app.presenter;

import app.net.JunkSizeUtils;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.clean.activity.SpeedUpResultActivity;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util2.AppUtils;
import app.util2.Collections2;
import app.util2.FileUtils;

import base.LifecycleBase;

public final class SpeedUpResultPresenter extends LifecycleBase {
    public final LinkedHashMap<ScanningResultType, JunkGroup> groups;
    public final LinkedHashMap<ScanningResultType, ArrayList<FirstJunkInfo>> childrenByType;
    public RxAppCompatActivity activity;

    public SpeedUpResultPresenter(RxAppCompatActivity activity) {
        super(2);
        this.activity = activity;


        this.groups = new LinkedHashMap<>();
        this.childrenByType = new LinkedHashMap<>();
    }

    /**
     * When original is empty both maps keep their previous contents; otherwise they are cleared
     * and rebuilt in its iteration order.
     */
    public final void applyGroups(LinkedHashMap<ScanningResultType, JunkGroup> original, int count) {
        LinkedHashMap<ScanningResultType, JunkGroup> ScanningToCleanMaps = original;

        if (ScanningToCleanMaps.size() > 0) {
            this.groups.clear();
            this.childrenByType.clear();

            for (Map.Entry<ScanningResultType, JunkGroup> e : ScanningToCleanMaps.entrySet()) {
                ScanningResultType key = e.getKey();
                JunkGroup value = e.getValue();
                this.groups.put(key, value);

                // choose sub elements
                List<FirstJunkInfo> ss = value.mChildren;

                ArrayList<FirstJunkInfo> sublist = new ArrayList<FirstJunkInfo>();
                for (Object element : ss) {
                    FirstJunkInfo l2 = (FirstJunkInfo) element;
                    if (!FileUtils.isSystemApp(l2.getAppPackageName())) {
                        sublist.add(l2);
                    }
                }

                int resultListSize = count;
                ArrayList<FirstJunkInfo> resultList;

                // With enough non-system items the first count of them are kept with their check
                // state untouched; a count of zero or less gives an empty list.
                if (sublist.size() >= resultListSize) {
                    resultList = new ArrayList<FirstJunkInfo>();

                    if (resultListSize > 0) {
                        int idx = 0;
                        while (true) {
                            resultList.add(sublist.get(idx));
                            idx++;
                            if (idx >= resultListSize) {
                                break;
                            }
                        }
                    }
                } else {
                    // Too few: the filtered list itself is extended with system apps to cover the
                    // shortfall, and every item is marked all-checked. Count 5 with 3 non-system
                    // items requests 2 system apps.
                    resultList = sublist;
                    List<FirstJunkInfo> sysApps = AppUtils.getSystemApps(this.activity, resultListSize - sublist.size());
                    resultList.addAll(sysApps);
                    for (FirstJunkInfo info : resultList) {
                        info.setAllchecked(true);
                    }
                }

                this.childrenByType.put(key, resultList);
            }
        }

        SpeedUpResultActivity activity = (SpeedUpResultActivity) this.view;
        if (activity != null) {
            ScanningResultType pkgType = ScanningResultType.APK_JUNK;
            ArrayList<FirstJunkInfo> pkgList = this.childrenByType.get(pkgType);

            // Only the APK junk group has its flags recomputed, from how many of its children are
            // all-checked.
            if (!Collections2.isCollectionEmpty(pkgList)) {
                ArrayList<FirstJunkInfo> pkgItems = this.childrenByType.get(pkgType);

                int selectedCount = 0;
                for (FirstJunkInfo item : pkgItems) {
                    if (item.isAllchecked()) {
                        selectedCount++;
                    }
                }

                JunkGroup g2 = this.groups.get(pkgType);
                if (g2 != null) {
                    // With four children: four all-checked gives isChecked true and isCheckPart
                    // false; two gives isCheckPart true and isChecked false; none clears both.
                    g2.isCheckPart = selectedCount != 0 && selectedCount != pkgList.size();
                    if (selectedCount == 0) {
                        g2.isChecked = false;
                    } else {
                        g2.isChecked = (selectedCount == pkgList.size());
                    }
                    this.groups.put(pkgType, g2);
                }
            }

            // pushInit
            List<JunkResultWrapper> resultList = buildResultWrappers();
            // buildResultWrappers has already sent the checked-size text, so the view gets rows
            // and selection size together.
            activity.setInitSubmitResult(resultList);
        }


        long totalSize = 0;

        // Sums each group's own mSize, not its trimmed children, so the trimming above does not
        // change this total.
        for (Map.Entry<ScanningResultType, JunkGroup> e : this.groups.entrySet()) {
            JunkGroup g3 = e.getValue();
            totalSize += g3.mSize;
        }

        CountEntity countEntity = JunkSizeUtils.buildCountEntity(totalSize);


        SpeedUpResultActivity activity2 = (SpeedUpResultActivity) this.view;
        if (activity2 != null) {
            String totalSizeText = countEntity.getTotalSize();
            long number = countEntity.getNumber();
            activity2.setJunkTotalResultSize(totalSizeText, countEntity.getUnit(), number);
        }

        return;
    }

    /**
     * Unlike the clean-result list there are no header rows: each expanded group with children
     * gives one kind-2 row per child, and collapsed groups give nothing.
     */
    public final List<JunkResultWrapper> buildResultWrappers() {
        List<JunkResultWrapper> list = new ArrayList<>();

        for (Map.Entry<ScanningResultType, JunkGroup> e : this.groups.entrySet()) {
            ScanningResultType key = e.getKey();
            JunkGroup value = e.getValue();

            ArrayList<FirstJunkInfo> ss = this.childrenByType.get(key);
            if (ss != null && ss.size() > 0) {
                if (value.isExpand) {
                    for (FirstJunkInfo l2 : ss) {
                        list.add(new JunkResultWrapper(2, key, l2));
                    }
                }
            }
        }


        SpeedUpResultActivity activity2 = (SpeedUpResultActivity) this.view;
        if (activity2 != null) {
            long sum = 0;

            // All-checked adds the total; else a three-level item adds its careful size, or
            // failing that its uncareful size, when checked. The sum covers collapsed groups too.
            for (Map.Entry<ScanningResultType, ArrayList<FirstJunkInfo>> subEntry : this.childrenByType.entrySet()) {
                ArrayList<FirstJunkInfo> value = subEntry.getValue();
                if (Collections2.isCollectionEmpty(value)) continue;

                for (FirstJunkInfo f2 : value) {
                    if (f2.isAllchecked()) {
                        sum += f2.getTotalSize();
                    } else if (f2.isIsthreeLevel() && f2.isCarefulIsChecked()) {
                        sum += f2.getCareFulSize();
                    } else if (f2.isIsthreeLevel() && f2.isUncarefulIsChecked()) {
                        sum += f2.getUncarefulSize();
                    }
                }
            }

            CountEntity countEntity = JunkSizeUtils.buildCountEntity(sum);
            String resultSizeString = countEntity.getResultSize();
            activity2.setCheckedJunkResult(resultSizeString);
        }

        return list;
    }
}
