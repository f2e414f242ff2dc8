/*
 * Holds three fixed grid items and decides which one the recommend bar shows next. shownFlags
 * marks items already handled, and index keeps where nextItem stopped, so a full scan needs index
 * reset to -1 first.
 */
package recommend.data;

import com.solroto.clean.R;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView;

import app.util.StringDecoder;
import app.util2.CleanPrefs;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 推荐栏数据提供器
 */
public final class RecommendBarProvider {
    public int index;
    public Boolean[] shownFlags;
    public SecurityHomeFunctionGridView.ItemInfo[] gridItems;

    public RecommendBarProvider(DefaultConstructorMarker marker) {
        gridItems=new SecurityHomeFunctionGridView.ItemInfo[]{
                new SecurityHomeFunctionGridView.ItemInfo(StringDecoder.decode(""), R.drawable.ic_function_clean, "", StringDecoder.decode("")),
                new SecurityHomeFunctionGridView.ItemInfo(StringDecoder.decode(""), R.drawable.ic_function_backup, "", StringDecoder.decode("")),
                new SecurityHomeFunctionGridView.ItemInfo(StringDecoder.decode(""), R.drawable.ic_function_sand, "", StringDecoder.decode(""))
        };
        // Parallel to gridItems: each grid item needs a flag at the same index, or nextItem throws
        // ArrayIndexOutOfBoundsException when it reaches that item.
        shownFlags = new Boolean[]{false, false, false};
        index = -1;
    }

    // 从当前位置之后取下一个需要展示的推荐项，没有则返回 null
    public final SecurityHomeFunctionGridView.ItemInfo nextItem(){
        index++;
        if(index >= gridItems.length) return null;
        // For example, with flags {true, false, false} and only isBackupStale true, index 0 is
        // skipped and gridItems[1] is returned.
        if(!shownFlags[index]){
            boolean needShow = false;
            if(index == 0){
                needShow = CleanPrefs.isScanStale();
            }
            else if(index == 1){
                needShow = CleanPrefs.isBackupStale();
            }
            else if(index == 2){
                needShow = CleanPrefs.isAdStale();
            }
            if(needShow) return gridItems[index];
        }
        // Recursion moves to the next index and ends in null once index passes the last item.
        return nextItem();
    }

    // 单例
    public static volatile RecommendBarProvider instance;
    public static final SingletonHolder instanceLock = new SingletonHolder(null);

    public static final class SingletonHolder {
        public SingletonHolder(DefaultConstructorMarker marker) {}
    }
}
