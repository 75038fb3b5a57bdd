/*
 * Maps layout resource ids and view tags to binding classes for this module. A layout id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant, then the root view's tag
 * is matched before an ActivityMediaAddBindingImpl or ActivityMediaDetailsBindingImpl is built.
 * Unknown ids yield null or 0, leaving the lookup to the mappers listed by collectDependencies.
 * The two inner classes hold the reverse tables: tag to layout id, and binding id to property
 * name.
 */
package com.evnovo.hq.quad;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovo.hq.quad.databinding.ActivityMediaAddBindingImpl;
import com.evnovo.hq.quad.databinding.ActivityMediaDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMEDIAADD = 1;

  private static final int LAYOUT_ACTIVITYMEDIADETAILS = 2;

  /**
   * SparseIntArray.get returns 0 for absent keys, which is why the local constants start at 1. A
   * result above 0 means the layout belongs to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnovo.hq.quad.R.layout.activity_media_add, LAYOUT_ACTIVITYMEDIAADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnovo.hq.quad.R.layout.activity_media_details, LAYOUT_ACTIVITYMEDIADETAILS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout variant, so this is an error rather
      // than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMEDIAADD: {
          // The tag must equal this exact string. Any other tag under the same layout id is
          // rejected, with the received value in the message.
          if ("layout/activity_media_add_0".equals(tag)) {
            return new ActivityMediaAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDIADETAILS: {
          if ("layout/activity_media_details_0".equals(tag)) {
            return new ActivityMediaDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_media_details is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layout ids found in the table.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check in getDataBinder: "layout/activity_media_add_0" gives
    // R.layout.activity_media_add, and an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id not put into InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers for the listed libraries, returned so the caller can consult them for layouts this
    // class does not map.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.evnovo.lib_basic.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addRes");
      sKeys.put(2, "details");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_media_add_0", com.evnovo.hq.quad.R.layout.activity_media_add);
      sKeys.put("layout/activity_media_details_0", com.evnovo.hq.quad.R.layout.activity_media_details);
    }
  }
}
