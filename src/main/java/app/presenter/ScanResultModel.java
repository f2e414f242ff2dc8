/*
 * Holds scan results for a clean view: children per result type, null until assigned, expanded and
 * enabled flags that start true, and a TimeFactorCalculator.
 */
package app.presenter;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.ref.ContextRef;

import ui.clean.CleanView;

import app.util2.TimeFactorCalculator;

/**
 * 接受扫描结果
 */
public class ScanResultModel extends ContextRef<CleanView> {

    public LinkedHashMap<ScanningResultType, ArrayList<FirstJunkInfo>> junkGroups;

    public boolean expanded = true;

    public boolean enabled = true;

    public TimeFactorCalculator stats = new TimeFactorCalculator();


}
