/*
 * Wraps an SVGA video entity with a default SVGAScaleInfo and a pool for recycling FrameEntry
 * objects. The pool holds as many entries as there are sprites, with a minimum of one. Each
 * FrameEntry pairs two strings with a sprite frame.
 */
package app.svga.core;

import androidx.core.util.Pools;

import com.opensource.svgaplayer.SVGAVideoEntity;

import com.opensource.svgaplayer.entities.SVGAVideoSpriteFrameEntity;

import com.opensource.svgaplayer.utils.SVGAScaleInfo;

public class FrameLoader {
    public final SVGAVideoEntity videoItem;
    public final Pools.SimplePool<FrameEntry> framePool;
    public final SVGAScaleInfo scaleInfo;

    public FrameLoader(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        this.scaleInfo = new SVGAScaleInfo();
        // Math.max keeps the capacity at least 1, because SimplePool rejects a size of zero, which
        // an entity with no sprites would otherwise give.
        this.framePool = new Pools.SimplePool<>(Math.max(1, this.videoItem.getSpriteList().size()));
    }

    /**
     * An inner class, so each entry can only be created through a FrameLoader instance.
     */
    public final class FrameEntry {
        public String key = null;
        public String value = null;
        public SVGAVideoSpriteFrameEntity source = null;

        // The key, value and source arguments are stored; flags is not kept.
        public FrameEntry(String key, String value, SVGAVideoSpriteFrameEntity source, int flags) {
            this.key = key;
            this.value = value;
            this.source = source;
        }

        public final SVGAVideoSpriteFrameEntity requireSource() {
            SVGAVideoSpriteFrameEntity frameSource = this.source;
            if (frameSource != null) {
                return frameSource;
            }
            kotlin.jvm.internal.Intrinsics.throwNpe();
            // throwNpe always throws; this statement only lets the method compile without a
            // return.
            throw null;
        }
    }
}
