/*
 * Resolves this module's layouts in both directions: getLayoutId turns a root-view tag into an
 * R.layout id, getDataBinder turns that id plus the tagged root into a concrete binding, and
 * convertBrIdToString names BR ids. Three static tables carry the mapping: R.layout id to a dense
 * local id, tag string to R.layout id, and BR id to name. The tag strings checked in getDataBinder
 * and the keys of InnerLayoutIdLookup must stay in step, or a valid view is rejected.
 */
package co.kr.bririmex.stockinfoline;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import co.kr.bririmex.stockinfoline.databinding.ActivityLoginBindingImpl;
import co.kr.bririmex.stockinfoline.databinding.ActivityMainBindingImpl;
import co.kr.bririmex.stockinfoline.databinding.ActivityPermissionRequestBindingImpl;
import co.kr.bririmex.stockinfoline.databinding.ActivitySettingBindingImpl;
import co.kr.bririmex.stockinfoline.databinding.FragmentInvestBindingImpl;
import co.kr.bririmex.stockinfoline.databinding.FragmentLiveBindingImpl;
import co.kr.bririmex.stockinfoline.databinding.FragmentVodBindingImpl;
import co.kr.bririmex.stockinfoline.databinding.FragmentVodNewBindingImpl;
import co.kr.bririmex.stockinfoline.databinding.ListviewVodItemBindingImpl;
import co.kr.bririmex.stockinfoline.databinding.ToolbarCustomBindingImpl;
import co.kr.bririmex.stockinfoline.databinding.ViewpagerLiveBindingImpl;

/**
 * Maps the app's data-bound layouts to their binding classes; the layouts of twice, wings and the
 * data binding library are left to the mappers that collectDependencies names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 11 so that 0, which SparseIntArray.get returns for a missing key, can
   * mean the id is not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPERMISSIONREQUEST = 3;

  private static final int LAYOUT_ACTIVITYSETTING = 4;

  private static final int LAYOUT_FRAGMENTINVEST = 5;

  private static final int LAYOUT_FRAGMENTLIVE = 6;

  private static final int LAYOUT_FRAGMENTVOD = 7;

  private static final int LAYOUT_FRAGMENTVODNEW = 8;

  private static final int LAYOUT_LISTVIEWVODITEM = 9;

  private static final int LAYOUT_TOOLBARCUSTOM = 10;

  private static final int LAYOUT_VIEWPAGERLIVE = 11;

  /**
   * Keyed by R.layout id and sized for the eleven entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Adding a layout needs a line here, a case in getDataBinder and a tag in InnerLayoutIdLookup;
    // without the line here the id maps to 0 and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_request, LAYOUT_ACTIVITYPERMISSIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invest, LAYOUT_FRAGMENTINVEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vod, LAYOUT_FRAGMENTVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vod_new, LAYOUT_FRAGMENTVODNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listview_vod_item, LAYOUT_LISTVIEWVODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_custom, LAYOUT_TOOLBARCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewpager_live, LAYOUT_VIEWPAGERLIVE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids from other modules, or any id not put above, give 0 and go straight to the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not as a layout from
      // elsewhere.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // Example: layoutId R.layout.activity_login maps to 1, and only the tag
          // layout/activity_login_0 builds an ActivityLoginBindingImpl; any other tag throws
          // IllegalArgumentException naming the tag received.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONREQUEST: {
          if ("layout/activity_permission_request_0".equals(tag)) {
            return new ActivityPermissionRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVEST: {
          if ("layout/fragment_invest_0".equals(tag)) {
            return new FragmentInvestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOD: {
          if ("layout/fragment_vod_0".equals(tag)) {
            return new FragmentVodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVODNEW: {
          if ("layout/fragment_vod_new_0".equals(tag)) {
            return new FragmentVodNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVIEWVODITEM: {
          if ("layout/listview_vod_item_0".equals(tag)) {
            return new ListviewVodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listview_vod_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARCUSTOM: {
          if ("layout/toolbar_custom_0".equals(tag)) {
            return new ToolbarCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAGERLIVE: {
          if ("layout/viewpager_live_0".equals(tag)) {
            return new ViewpagerLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewpager_live is invalid. Received: " + tag);
        }
      }
    }
    // Each of the eleven cases returns or throws, so only unknown ids reach this line.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before the table is consulted.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For these layouts only the first view's tag is checked; no case builds a binding from
    // several roots, so even a tagged known layout returns null.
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
    // Inverse of the tag check in getDataBinder: layout/fragment_vod_0 gives
    // R.layout.fragment_vod, while null or an unknown tag gives 0, the same no-match value used
    // above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, so the value is checked before unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: 1 gives isPlaying and 2 gives visible; ids outside 0 to 2 give null, as
    // SparseArray.get does for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list with new mapper instances; capacity 3 matches the three added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new kr.co.braterex.twice.DataBinderMapperImpl());
    result.add(new kr.co.braterex.wings.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is filled only when convertBrIdToString first reads it, by
   * Java's lazy class initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isPlaying");
      sKeys.put(2, "visible");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Values are the same R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP is keyed by, so a result of
     * getLayoutId can be passed straight to getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_permission_request_0", R.layout.activity_permission_request);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/fragment_invest_0", R.layout.fragment_invest);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_vod_0", R.layout.fragment_vod);
      sKeys.put("layout/fragment_vod_new_0", R.layout.fragment_vod_new);
      sKeys.put("layout/listview_vod_item_0", R.layout.listview_vod_item);
      sKeys.put("layout/toolbar_custom_0", R.layout.toolbar_custom);
      sKeys.put("layout/viewpager_live_0", R.layout.viewpager_live);
    }
  }
}
