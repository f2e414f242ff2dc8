/*
 * Maps layout ids and binding-variable ids for the data binding framework, and lists three further
 * mappers for it to use as well. The private layout lookup starts empty and nothing in this class
 * adds to it, so both getDataBinder overloads end up returning null. getLayoutId and
 * convertBrIdToString read the two public nested static tables instead.
 */
package com.solroto.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for an absent key, which is why the callers below test for a
   * value above zero.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the three mappers added below, and the list returns them in the order
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solroto.clean.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With no entries in the lookup, get yields 0, so the tag check is skipped and null is
    // returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(""));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // This takes the same path as the single-view overload, but the tag check only looks at the
    // first view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(""));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unmapped tags both give 0, so 0 means no layout is known for the tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not put into the table, so callers get null rather
    // than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Filled once when the class is initialised, with keys 0 through 7 each mapped to a decoded
     * name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, StringDecoder.decode(""));
      sKeys.put(1, StringDecoder.decode(""));
      sKeys.put(2, StringDecoder.decode(""));
      sKeys.put(3, StringDecoder.decode(""));
      sKeys.put(4, StringDecoder.decode(""));
      sKeys.put(5, StringDecoder.decode(""));
      sKeys.put(6, StringDecoder.decode(""));
      sKeys.put(7, StringDecoder.decode(""));
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Created empty, and getLayoutId reads it on every call.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
