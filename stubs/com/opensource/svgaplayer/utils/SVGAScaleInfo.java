// Stand-in for SVGAPlayer's com.opensource.svgaplayer.utils.SVGAScaleInfo (com.github.yyued:SVGAPlayer-Android),
// which the registry here does not serve. The drawer's scale info; the app's copy of the drawer
// (app/svga/core/FrameLoader.java) only creates it, so only the constructor exists.
package com.opensource.svgaplayer.utils;

public class SVGAScaleInfo {
}
