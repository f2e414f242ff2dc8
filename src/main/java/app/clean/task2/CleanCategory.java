/*
 * Holds grouped scan results: child entries, their combined size, and one direct reference per
 * file kind.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.bean.SecondLevelEntity;

import java.util.ArrayList;
import java.util.List;

import base.LifecycleBase;

public class CleanCategory extends LifecycleBase {

    public List<SecondLevelEntity> children = new ArrayList<>();
    public long totalSize;
    public SecondLevelEntity imageEntity, videoEntity,
            audioEntity, documentEntity, otherEntity, apkEntity;

    public CleanCategory() {
        super(2);
    }
}
