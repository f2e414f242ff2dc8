/*
 * Bundles a list and an ArrayList of FirstJunkInfo with a completion flag; the constructor stores
 * the given references directly, so later changes to those lists show through.
 */
package app.model2;

import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;
import java.util.List;

/*
 * JunkResult 用于封装清理结果和相关数据。
 */
public class JunkResult {

    public List<FirstJunkInfo> junkList;

    public ArrayList<FirstJunkInfo> junkArrayList;

    public boolean complete;

    public JunkResult(List<FirstJunkInfo> junkList,
                      ArrayList<FirstJunkInfo> junkArrayList,
                      boolean complete) {
        this.junkList = junkList;
        this.junkArrayList = junkArrayList;
        this.complete = complete;
    }
}
