package ads.util;

import java.io.File;
import java.util.UUID;

public final class CacheDirUtils {
    // Checks that the directory is writable by creating and removing a random subdirectory
    public static File createUniqueDir(File parent) {
        File randomDir = new File(parent, UUID.randomUUID() + "");
        if (randomDir.exists()) {
            randomDir.delete();
        }
        if (randomDir.mkdirs()) {
            randomDir.delete();
            return parent.getAbsoluteFile();
        }
        return null;
    }
}
