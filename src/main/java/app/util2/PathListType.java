package app.util2;

import com.solroto.clean.ui.main.bean.PathData;

import java.util.List;

import o00O0O0O.OooO00o_2;

public class PathListType extends OooO00o_2<List<PathData>> {
}
