package app.svga.core;

import app.svga.audio.BiddingRequest;

import app.svga.source.FrameSource;

import app.svga.util.Preconditions;

import app.download.DownloadRequest;

public class FrameLoader {
    public final BiddingRequest biddingRequest;
    public final DownloadRequest downloadRequest;
    public final Preconditions preconditions;

    public FrameLoader(BiddingRequest biddingRequest) {
        this.biddingRequest = biddingRequest;
        this.preconditions = new Preconditions();
        // The value passed is never below 1. No items still gives 1, and five items give 5.
        this.downloadRequest = new DownloadRequest(Math.max(1, this.biddingRequest.items.size()));
    }

    public final class FrameEntry {
        public String key = null;
        public String value = null;
        public FrameSource source = null;

        // The arguments are not stored; every field starts out null.
        public FrameEntry(String key, String value, FrameSource source, int flags) {
        }

        /**
         * Returns the source when set. If the call below returns, throw null raises a
         * NullPointerException.
         */
        public final FrameSource requireSource() {
            FrameSource frameSource = this.source;
            if (frameSource != null) {
                return frameSource;
            }
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }
}
