// Stand-in for SVGAPlayer's com.opensource.svgaplayer.entities.SVGAVideoSpriteFrameEntity
// (com.github.yyued:SVGAPlayer-Android), which the registry here does not serve. One frame of a sprite;
// the app's copy of the drawer (app/svga/core/FrameLoader.java) only holds and returns it, so it has no members.
package com.opensource.svgaplayer.entities;

public class SVGAVideoSpriteFrameEntity {
}
