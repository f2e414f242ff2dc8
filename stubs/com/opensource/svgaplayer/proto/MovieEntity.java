// Stand-in for SVGAPlayer's com.opensource.svgaplayer.proto.MovieEntity (com.github.yyued:SVGAPlayer-Android),
// which the registry here does not serve. The parsed SVGA movie; the app reads only its audio list.
package com.opensource.svgaplayer.proto;

import java.util.ArrayList;
import java.util.List;

public final class MovieEntity {

    public final List<Object> audios = new ArrayList<>();
}
