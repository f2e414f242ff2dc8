package com.solroto.clean.model;

// How much junk the running scan has found so far (below 50 MB, up to 100 MB, more); each has its background colour.
public enum ScanningLevel {
    Little(0xFF2E7CF6),
    Middle(0xFFFF9C1A),
    Large(0xFFFF4D3E);

    private final int color;

    ScanningLevel(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
