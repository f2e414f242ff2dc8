package filescan;

import com.solroto.clean.ui.main.bean.SecondLevelEntity;

import java.util.ArrayList;
import java.util.List;

import app.clean.handler.CleanTaskHandler;
import io.reactivex.Observable;

/**
 * Big files (10 MB and more) of the media store, sorted into five categories by type; emits the total size,
 * then the categories that hold files.
 */
public class BigFileScanPresenter {
    public final SecondLevelEntity firstCategoryGroup = new SecondLevelEntity();
    public final SecondLevelEntity secondCategoryGroup = new SecondLevelEntity();
    public final SecondLevelEntity thirdCategoryGroup = new SecondLevelEntity();
    public final SecondLevelEntity fourthCategoryGroup = new SecondLevelEntity();
    public final SecondLevelEntity fifthCategoryGroup = new SecondLevelEntity();
    public final List<SecondLevelEntity> categoryGroups = new ArrayList<>();

    public BigFileScanPresenter() {
        categoryGroups.add(firstCategoryGroup);
        categoryGroups.add(secondCategoryGroup);
        categoryGroups.add(thirdCategoryGroup);
        categoryGroups.add(fourthCategoryGroup);
        categoryGroups.add(fifthCategoryGroup);
    }

    public Observable<Object> scan() {
        return Observable.create(new CleanTaskHandler(this));
    }
}
