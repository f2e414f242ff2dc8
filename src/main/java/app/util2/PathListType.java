/*
 * Captures List<PathData> as a generic type so Gson can deserialize a JSON array into that list
 * despite type erasure.
 */
package app.util2;

import com.solroto.clean.ui.main.bean.PathData;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class PathListType extends TypeToken<List<PathData>> {
}
