/*
 * Turns scan groups and their per-type children into the flat row list for the clean-result screen
 * and keeps check flags consistent. toggleCheck flips one part of a child, recomputes child and
 * group flags, then resubmits through submitResult, which rebuilds rows with buildWrappers; that
 * also pushes the checked-size text from getCheckedSize to an attached view.
 */
package app.presenter;

import app.net.JunkSizeUtils;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ref.ContextRef;

import ui.CleanResultView;

import app.util2.Collections2;

public class CleanResultPresenter extends ContextRef<CleanResultView> {
    // Model

    public LinkedHashMap<ScanningResultType, JunkGroup> groups = new LinkedHashMap<>();
    /**
     * A type gets rows only if it has at least one child here.
     */
    public LinkedHashMap<ScanningResultType, ArrayList<FirstJunkInfo>> childrenByType = new LinkedHashMap<>();

    /**
     * Returns null, not an empty list, when there are no groups, and then the checked-size text is
     * not updated.
     */
    public final List<JunkResultWrapper> buildWrappers() {
        if (null == groups || groups.size() == 0) {
            return null;
        }

        List<JunkResultWrapper> list = new ArrayList<>();

        for (Map.Entry<ScanningResultType, JunkGroup> e : groups.entrySet()) {
            List<FirstJunkInfo> ss = childrenByType.get(e.getKey());
            if (null != ss && ss.size() > 0) {
                // A kind-1 header row, then one kind-2 row per child only while the group is
                // expanded; two children give three rows when expanded and one when collapsed.
                list.add(new JunkResultWrapper(1, e.getKey(), e.getValue()));

                if (e.getValue().isExpand) {
                    for (FirstJunkInfo l2 : ss) {
                        list.add(new JunkResultWrapper(2, e.getKey(), l2));
                    }
                }
            }
        }

        // set result
        if (view != null) {
            CountEntity countEntity = JunkSizeUtils.buildCountEntity(getCheckedSize());
            view.setCheckedJunkResult(countEntity.getResultSize());
        }

        return list;
    }

    public final void submitResult() {
        if (view != null) view.setSubmitResult(buildWrappers());
    }

    /**
     * part 1 flips the uncareful check and part 0 the careful check of every child equal to the
     * target; other values flip nothing, yet the flags are still recomputed and resubmitted.
     */
    public void toggleCheck(JunkResultWrapper target, int part) {
        if (groups == null || groups.size() == 0) {
            return;
        }

        ArrayList<FirstJunkInfo> list = childrenByType.get(target.scanningResultType);
        if (Collections2.isCollectionEmpty(list)) {
            return;
        }

        // children
        // must traverse all
        int checkedCount = 0;
        int partCount = 0;
        for (FirstJunkInfo f2 : list) {
            if (f2.equals(target.firstJunkInfo)) {
                if (part == 1) {
                    f2.setUncarefulIsChecked(!f2.isUncarefulIsChecked());
                    // With a careful portion, both parts checked makes the child all-checked,
                    // neither makes it unchecked, any other mix marks it partly checked; without
                    // one the child follows the uncareful flag alone.
                    if (f2.getCareFulSize() > 0) {
                        if (f2.getUncarefulSize() > 0 && f2.isUncarefulIsChecked() && f2.getCareFulSize() > 0 && f2.isCarefulIsChecked()) {
                            f2.setAllchecked(true);
                            f2.setSomeShecked(false);
                        } else if (!f2.isUncarefulIsChecked() && !f2.isCarefulIsChecked()) {
                            f2.setAllchecked(false);
                            f2.setSomeShecked(false);
                        } else {
                            f2.setAllchecked(false);
                            f2.setSomeShecked(true);
                        }
                    } else {
                        f2.setAllchecked(f2.isUncarefulIsChecked());
                        f2.setSomeShecked(false);
                    }
                } else if (part == 0) {
                    f2.setCarefulIsChecked(!f2.isCarefulIsChecked());

                    // Mirror of the rule above: without an uncareful portion the child follows the
                    // careful flag alone.
                    if (f2.getUncarefulSize() > 0) {

                        if (f2.getUncarefulSize() > 0 && f2.isUncarefulIsChecked() && f2.getCareFulSize() > 0 && f2.isCarefulIsChecked()) {
                            f2.setAllchecked(true);
                            f2.setSomeShecked(false);
                        } else if (!f2.isUncarefulIsChecked() && !f2.isCarefulIsChecked()) {
                            f2.setAllchecked(false);
                            f2.setSomeShecked(false);
                        } else {
                            f2.setAllchecked(false);
                            f2.setSomeShecked(true);
                        }
                    } else {
                        f2.setAllchecked(f2.isCarefulIsChecked());
                        f2.setSomeShecked(false);
                    }
                }
            }

            if (f2.isAllchecked()) checkedCount++;
            else if (f2.isSomeShecked()) partCount++;
        }
        childrenByType.put(target.scanningResultType, list);

        // parent handle
        JunkGroup g2 = groups.get(target.scanningResultType);
        if (null != g2) {
            // With three children: one all-checked gives isCheckPart true and isChecked false;
            // three give isCheckPart false and isChecked true; none checked and none partial clear
            // both.
            g2.isCheckPart = (checkedCount != 0 || partCount != 0) && checkedCount != list.size();
            if (0 == checkedCount) g2.isChecked = false;
            else g2.isChecked = checkedCount == list.size();
            groups.put(target.scanningResultType, g2);
        }

        submitResult();
    }

    /**
     * An all-checked child adds its total; otherwise a three-level child adds its careful size if
     * checked, else its uncareful size if checked. Example: careful 300, uncareful 200, only
     * uncareful checked adds 200. Collapsed groups count too.
     */
    public final long getCheckedSize() {
        long sum = 0;

        for (Map.Entry<ScanningResultType, ArrayList<FirstJunkInfo>> subEntry : childrenByType.entrySet()) {
            if(Collections2.isCollectionEmpty(subEntry.getValue()))continue;
            for(FirstJunkInfo f2 : subEntry.getValue()){
                if(f2.isAllchecked()){
                    sum+=f2.getTotalSize();
                }else if(f2.isIsthreeLevel() && f2.isCarefulIsChecked()){
                    sum+=f2.getCareFulSize();
                }else if(f2.isIsthreeLevel() && f2.isUncarefulIsChecked()){
                    sum+=f2.getUncarefulSize();
                }
            }
        }
        return sum;
    }

}
