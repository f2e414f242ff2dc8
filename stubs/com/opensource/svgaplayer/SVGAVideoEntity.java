// Stand-in for SVGAPlayer's com.opensource.svgaplayer.SVGAVideoEntity (com.github.yyued:SVGAPlayer-Android),
// which the registry here does not serve. The parsed movie a drawer draws; the app's copy of the drawer
// (app/svga/core/FrameLoader.java) reads only the size of its sprite list. Only that member exists.
package com.opensource.svgaplayer;

import java.util.ArrayList;
import java.util.List;

public class SVGAVideoEntity {

    private final List<Object> spriteList = new ArrayList<>();

    public List<Object> getSpriteList() {
        return spriteList;
    }
}
