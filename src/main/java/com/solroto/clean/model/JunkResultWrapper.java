/*
 * Each instance fills exactly one of junkGroup and firstJunkInfo, depending on which constructor
 * runs; the other stays null. itemType is stored as given, so the caller must keep it in step with
 * the object passed.
 */
package com.solroto.clean.model;

import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;

// One row of the scan result list: a group header (itemType 1) or one of its entries (itemType 2).
public class JunkResultWrapper {
    public static final int ITEM_TYPE_PARENT = 1;
    public static final int ITEM_TYPE_CHILDREN = 2;

    public int itemType;
    public ScanningResultType scanningResultType;
    public JunkGroup junkGroup;
    public FirstJunkInfo firstJunkInfo;

    /**
     * Header row: firstJunkInfo stays null.
     */
    public JunkResultWrapper(int itemType, ScanningResultType scanningResultType, JunkGroup junkGroup) {
        this.itemType = itemType;
        this.scanningResultType = scanningResultType;
        this.junkGroup = junkGroup;
    }

    /**
     * Entry row: junkGroup stays null.
     */
    public JunkResultWrapper(int itemType, ScanningResultType scanningResultType, FirstJunkInfo firstJunkInfo) {
        this.itemType = itemType;
        this.scanningResultType = scanningResultType;
        this.firstJunkInfo = firstJunkInfo;
    }
}
