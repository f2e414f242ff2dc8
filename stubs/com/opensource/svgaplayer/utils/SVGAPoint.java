// Stand-in for SVGAPlayer's com.opensource.svgaplayer.utils.SVGAPoint (com.github.yyued:SVGAPlayer-Android),
// which the registry here does not serve: a point (x, y) with a value, as the path builder in
// ad/bidding/ExtraParamsManager.java uses it. Written from the app's calls; only those members exist.
package com.opensource.svgaplayer.utils;

public class SVGAPoint {
    public final float x;
    public final float y;
    public final float value;

    public SVGAPoint(float x, float y, float value) {
        this.x = x;
        this.y = y;
        this.value = value;
    }
}
