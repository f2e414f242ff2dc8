/*
 * Reads a video's width and height from its metadata with MediaMetadataRetriever, taking either a
 * file path or a FileDescriptor. Both methods follow the same steps and the same error handling.
 */
package ad.loader;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.io.FileDescriptor;

public final class VideoInfoReader {

    public static Size readVideoSize(String path) {
        // An empty or null path returns null without creating a retriever.
        if (TextUtils.isEmpty(path)) return null;

        Size result = null;
        try {
            // 文件路径不是空白
            result = new Size();

            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
            metadataRetriever.setDataSource(path);

            String widthStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            // The retriever is released before parsing, so a parse error happens after it is
            // already freed.
            metadataRetriever.release();

            // If a dimension is missing, parseInt throws, because a null or non-numeric string is
            // not a number, and the exception is caught below.
            result.width = Integer.parseInt(widthStr);
            result.height = Integer.parseInt(heightStr);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After an exception, the Size created earlier is returned rather than null. Example: with
        // no width metadata, parseInt throws and the caller gets a Size of 0 x 0.
        return result;
    }

    public static Size readVideoSizeFromFd(FileDescriptor fd) {
        // A null descriptor returns null, as an empty path does in readVideoSize.
        if (fd == null) return null;

        Size result = null;
        try {
            result = new Size();

            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
            metadataRetriever.setDataSource(fd);

            String widthStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            metadataRetriever.release();

            result.width = Integer.parseInt(widthStr);
            result.height = Integer.parseInt(heightStr);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Plain holder in pixels; both fields start at 0 and stay 0 when parsing fails.
     */
    public static final class Size {
        public int width;
        public int height;
    }
}
