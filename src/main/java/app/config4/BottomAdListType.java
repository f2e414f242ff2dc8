package app.config4;

import com.solroto.clean.ui.main.bean.BottoomAdList;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Generic type holder for a list of {@link BottoomAdList.DataBean}.
 */
public class BottomAdListType extends TypeToken<List<BottoomAdList.DataBean>> {
}
