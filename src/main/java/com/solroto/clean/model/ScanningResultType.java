package com.solroto.clean.model;

// The kinds of junk a scan finds, in the order the result list shows them.
public enum ScanningResultType {
    MEMORY_JUNK,
    CACHE_JUNK,
    AD_JUNK,
    UNINSTALL_JUNK,
    APK_JUNK
}
