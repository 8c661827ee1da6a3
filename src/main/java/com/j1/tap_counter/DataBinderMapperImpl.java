/*
 * Works out which binding class to build for an inflated layout. getDataBinder turns a layout
 * resource id into a private code through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's
 * tag against the one tag expected for that layout before building the binding. getLayoutId runs
 * the other way, from a tag string back to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString maps variable ids to names. All three tables are static and filled once in
 * static initializers, so every instance shares them. collectDependencies returns the
 * base-adapters mapper as this mapper's one dependency.
 */
package com.j1.tap_counter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.j1.tap_counter.databinding.ActivityAppWidgetConfigBindingImpl;
import com.j1.tap_counter.databinding.ActivityCounterlistBindingImpl;
import com.j1.tap_counter.databinding.ActivityMainBindingImpl;
import com.j1.tap_counter.databinding.ActivitySetupBindingImpl;
import com.j1.tap_counter.databinding.DialogAddCounterBindingImpl;
import com.j1.tap_counter.databinding.DialogAppExitBindingImpl;
import com.j1.tap_counter.databinding.DialogEditCounterBindingImpl;
import com.j1.tap_counter.databinding.ItemCounterBindingImpl;
import com.j1.tap_counter.databinding.WidgetItemCounterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and view tags to binding classes for the nine data-bound layouts of
 * this module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because 0 is what SparseIntArray.get returns for a missing key, and
   * getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCOUNTERLIST = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSETUP = 3;

  private static final int LAYOUT_DIALOGADDCOUNTER = 4;

  private static final int LAYOUT_DIALOGAPPEXIT = 5;

  private static final int LAYOUT_DIALOGEDITCOUNTER = 6;

  private static final int LAYOUT_ITEMCOUNTER = 7;

  private static final int LAYOUT_ACTIVITYAPPWIDGETCONFIG = 8;

  private static final int LAYOUT_WIDGETITEMCOUNTER = 9;

  /**
   * Translates resource ids to the private 1..9 codes; an unknown id reads back as 0, which the
   * mapper treats as not handled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Each resource id is paired with exactly one code, and every code 1 to 9 is used once, so
    // each switch case below is reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_counterlist, LAYOUT_ACTIVITYCOUNTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setup, LAYOUT_ACTIVITYSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_counter, LAYOUT_DIALOGADDCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_exit, LAYOUT_DIALOGAPPEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_counter, LAYOUT_DIALOGEDITCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_counter, LAYOUT_ITEMCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_widget_config, LAYOUT_ACTIVITYAPPWIDGETCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_item_counter, LAYOUT_WIDGETITEMCOUNTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main gives 2 and goes to the LAYOUT_ACTIVITYMAIN case, while
    // an id from another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout this module knows must carry its tag on the root view, so a missing tag is an
      // error here rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOUNTERLIST: {
          // Calling equals on the constant means a tag that is not a String, or a different
          // layout's tag, fails the match and reaches the exception below.
          if ("layout/activity_counterlist_0".equals(tag)) {
            return new ActivityCounterlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_counterlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUP: {
          if ("layout/activity_setup_0".equals(tag)) {
            return new ActivitySetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDCOUNTER: {
          if ("layout/dialog_add_counter_0".equals(tag)) {
            return new DialogAddCounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_counter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPEXIT: {
          if ("layout/dialog_app_exit_0".equals(tag)) {
            return new DialogAppExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITCOUNTER: {
          if ("layout/dialog_edit_counter_0".equals(tag)) {
            return new DialogEditCounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_counter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTER: {
          if ("layout/item_counter_0".equals(tag)) {
            return new ItemCounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_counter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPWIDGETCONFIG: {
          if ("layout/activity_app_widget_config_0".equals(tag)) {
            return new ActivityAppWidgetConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_widget_config is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETITEMCOUNTER: {
          if ("layout/widget_item_counter_0".equals(tag)) {
            return new WidgetItemCounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_item_counter is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since each of the nine codes
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root view whose tag could be read, so it yields null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked; no case here builds a binding from several root views,
    // so even a known layout returns null once its tag is present.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 instead of being passed to the HashMap lookup.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives a null Integer, which is turned into 0 before unboxing so no
    // NullPointerException is thrown.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry, so only id 0 maps to a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds one mapper, so the initial capacity of 1 fits it exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Pairs id 0 with the same _all name that BR declares.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the same nine tags the getDataBinder switch accepts; change both together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_counterlist_0", com.j1.tap_counter.R.layout.activity_counterlist);
      sKeys.put("layout/activity_main_0", com.j1.tap_counter.R.layout.activity_main);
      sKeys.put("layout/activity_setup_0", com.j1.tap_counter.R.layout.activity_setup);
      sKeys.put("layout/dialog_add_counter_0", com.j1.tap_counter.R.layout.dialog_add_counter);
      sKeys.put("layout/dialog_app_exit_0", com.j1.tap_counter.R.layout.dialog_app_exit);
      sKeys.put("layout/dialog_edit_counter_0", com.j1.tap_counter.R.layout.dialog_edit_counter);
      sKeys.put("layout/item_counter_0", com.j1.tap_counter.R.layout.item_counter);
      sKeys.put("layout/activity_app_widget_config_0", com.j1.tap_counter.R.layout.activity_app_widget_config);
      sKeys.put("layout/widget_item_counter_0", com.j1.tap_counter.R.layout.widget_item_counter);
    }
  }
}
