/*
 * Resolves data binding objects for the app's layouts: given a layout resource id and a view,
 * getDataBinder turns the id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then reads the view's tag string to pick the exact binding class, including a separate class for
 * each layout variant whose tag begins with "layout-land/". getLayoutId works the other way,
 * turning such a tag back into the resource id, and convertBrIdToString turns a bindable-property
 * index into its name. The tables are filled once in static initializers and only read afterwards,
 * so each layout has to stay consistent across the constants, the static puts, the switch cases
 * and InnerLayoutIdLookup. collectDependencies adds the library's base adapters mapper next to
 * this one.
 */
package kr.co.braterex.twice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.braterex.twice.databinding.ActivityTwiceVodBindingImpl;
import kr.co.braterex.twice.databinding.ActivityTwiceVodBindingLandImpl;
import kr.co.braterex.twice.databinding.DialogAnnounceImageBindingImpl;
import kr.co.braterex.twice.databinding.DialogAnnounceTextBindingImpl;
import kr.co.braterex.twice.databinding.FragmentLiveChatTabBindingImpl;
import kr.co.braterex.twice.databinding.ItemChatMacroBindingImpl;
import kr.co.braterex.twice.databinding.ItemTwiceCurrentVodBindingImpl;
import kr.co.braterex.twice.databinding.ItemTwiceVodBindingImpl;
import kr.co.braterex.twice.databinding.LiveChatFragmentBindingImpl;
import kr.co.braterex.twice.databinding.LiveChatFragmentBindingLandImpl;
import kr.co.braterex.twice.databinding.LivePlayerFragmentBindingImpl;
import kr.co.braterex.twice.databinding.TwiceActivityLiveBindingImpl;
import kr.co.braterex.twice.databinding.TwiceActivityLiveBindingLandImpl;
import kr.co.braterex.twice.databinding.TwiceActivityLiveControllerBindingImpl;
import kr.co.braterex.twice.databinding.TwiceHideControllerBindingImpl;
import kr.co.braterex.twice.databinding.TwiceItemChatBindingImpl;
import kr.co.braterex.twice.databinding.TwiceItemChatBindingLandImpl;
import kr.co.braterex.twice.databinding.TwiceItemChatLinkButtonBindingImpl;
import kr.co.braterex.twice.databinding.TwiceItemEmojiButtonBindingImpl;
import kr.co.braterex.twice.databinding.TwiceItemEmojiChatBindingImpl;
import kr.co.braterex.twice.databinding.TwiceLiveControllerBindingImpl;
import kr.co.braterex.twice.databinding.TwiceLiveControllerBindingLandImpl;
import kr.co.braterex.twice.databinding.TwiceOldVodControllerBindingImpl;
import kr.co.braterex.twice.databinding.TwiceVodControllerBindingImpl;
import kr.co.braterex.twice.databinding.TwiceVodSettingSpeedBindingImpl;
import kr.co.braterex.twice.databinding.TwiceVodSettingSpeedItemBindingImpl;
import kr.co.braterex.twice.databinding.TwiceWindowLiveBindingImpl;
import kr.co.braterex.twice.databinding.TwiceWindowLiveControllerBindingImpl;
import kr.co.braterex.twice.databinding.TwiceWindowVodBindingImpl;
import kr.co.braterex.twice.databinding.TwiceWindowVodControllerBindingImpl;
import kr.co.braterex.twice.databinding.VodPlayerFragmentBindingImpl;

/**
 * Keeps no instance state; every table is static, so all instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run densely from 1 to 26 and serve as the switch labels in
   * getDataBinder. 0 is never assigned because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "layout not handled here". A new layout needs a fresh number here, a
   * put in the static block below and a matching case in the switch.
   */
  private static final int LAYOUT_ACTIVITYTWICEVOD = 1;

  private static final int LAYOUT_DIALOGANNOUNCEIMAGE = 2;

  private static final int LAYOUT_DIALOGANNOUNCETEXT = 3;

  private static final int LAYOUT_FRAGMENTLIVECHATTAB = 4;

  private static final int LAYOUT_ITEMCHATMACRO = 5;

  private static final int LAYOUT_ITEMTWICECURRENTVOD = 6;

  private static final int LAYOUT_ITEMTWICEVOD = 7;

  private static final int LAYOUT_LIVECHATFRAGMENT = 8;

  private static final int LAYOUT_LIVEPLAYERFRAGMENT = 9;

  private static final int LAYOUT_TWICEACTIVITYLIVE = 10;

  private static final int LAYOUT_TWICEACTIVITYLIVECONTROLLER = 11;

  private static final int LAYOUT_TWICEHIDECONTROLLER = 12;

  private static final int LAYOUT_TWICEITEMCHAT = 13;

  private static final int LAYOUT_TWICEITEMCHATLINKBUTTON = 14;

  private static final int LAYOUT_TWICEITEMEMOJIBUTTON = 15;

  private static final int LAYOUT_TWICEITEMEMOJICHAT = 16;

  private static final int LAYOUT_TWICELIVECONTROLLER = 17;

  private static final int LAYOUT_TWICEOLDVODCONTROLLER = 18;

  private static final int LAYOUT_TWICEVODCONTROLLER = 19;

  private static final int LAYOUT_TWICEVODSETTINGSPEED = 20;

  private static final int LAYOUT_TWICEVODSETTINGSPEEDITEM = 21;

  private static final int LAYOUT_TWICEWINDOWLIVE = 22;

  private static final int LAYOUT_TWICEWINDOWLIVECONTROLLER = 23;

  private static final int LAYOUT_TWICEWINDOWVOD = 24;

  private static final int LAYOUT_TWICEWINDOWVODCONTROLLER = 25;

  /**
   * Highest internal number; it equals the number of layouts and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_VODPLAYERFRAGMENT = 26;

  /**
   * Maps an R.layout resource id to one of the internal numbers above; the keys are arbitrary
   * resource ints, so a sparse int map is used rather than an indexed array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each put pairs a layout resource with its internal number. A layout that has both a default
    // and a "layout-land/" variant still appears only once here, because both variants share one
    // resource id and are told apart later by the view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_twice_vod, LAYOUT_ACTIVITYTWICEVOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_announce_image, LAYOUT_DIALOGANNOUNCEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_announce_text, LAYOUT_DIALOGANNOUNCETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_chat_tab, LAYOUT_FRAGMENTLIVECHATTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_macro, LAYOUT_ITEMCHATMACRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_twice_current_vod, LAYOUT_ITEMTWICECURRENTVOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_twice_vod, LAYOUT_ITEMTWICEVOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_chat_fragment, LAYOUT_LIVECHATFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_player_fragment, LAYOUT_LIVEPLAYERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_activity_live, LAYOUT_TWICEACTIVITYLIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_activity_live_controller, LAYOUT_TWICEACTIVITYLIVECONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_hide_controller, LAYOUT_TWICEHIDECONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_item_chat, LAYOUT_TWICEITEMCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_item_chat_link_button, LAYOUT_TWICEITEMCHATLINKBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_item_emoji_button, LAYOUT_TWICEITEMEMOJIBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_item_emoji_chat, LAYOUT_TWICEITEMEMOJICHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_live_controller, LAYOUT_TWICELIVECONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_old_vod_controller, LAYOUT_TWICEOLDVODCONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_vod_controller, LAYOUT_TWICEVODCONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_vod_setting_speed, LAYOUT_TWICEVODSETTINGSPEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_vod_setting_speed_item, LAYOUT_TWICEVODSETTINGSPEEDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_window_live, LAYOUT_TWICEWINDOWLIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_window_live_controller, LAYOUT_TWICEWINDOWLIVECONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_window_vod, LAYOUT_TWICEWINDOWVOD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.twice_window_vod_controller, LAYOUT_TWICEWINDOWVODCONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_player_fragment, LAYOUT_VODPLAYERFRAGMENT);
      }

  /**
   * Two-stage dispatch: the resource id picks the layout, then the view's tag string picks the
   * concrete binding class. Returns null only when layoutId is not one of the 26 known layouts;
   * for a known layout every case either returns a new binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.twice_item_chat yields 13, while an unknown id yields 0 and skips the
    // whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is expected to be a string such as "layout/item_twice_vod_0"; a missing tag on a
      // known layout is a hard error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Layouts with a "layout-land/" variant test two tags. The order of the two checks does
        // not matter, because the two strings can never both equal the same tag.
        case  LAYOUT_ACTIVITYTWICEVOD: {
          // Calling equals on the literal means a tag that is not a String simply fails the match
          // and falls through to the exception, whose message shows the tag's toString.
          if ("layout-land/activity_twice_vod_0".equals(tag)) {
            return new ActivityTwiceVodBindingLandImpl(component, view);
          }
          if ("layout/activity_twice_vod_0".equals(tag)) {
            return new ActivityTwiceVodBindingImpl(component, view);
          }
          // Reached when the tag names no variant of this layout, e.g. the tag
          // "layout/item_twice_vod_0" arriving together with the activity_twice_vod id.
          throw new IllegalArgumentException("The tag for activity_twice_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANNOUNCEIMAGE: {
          if ("layout/dialog_announce_image_0".equals(tag)) {
            return new DialogAnnounceImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_announce_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGANNOUNCETEXT: {
          if ("layout/dialog_announce_text_0".equals(tag)) {
            return new DialogAnnounceTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_announce_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVECHATTAB: {
          if ("layout/fragment_live_chat_tab_0".equals(tag)) {
            return new FragmentLiveChatTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_chat_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATMACRO: {
          if ("layout/item_chat_macro_0".equals(tag)) {
            return new ItemChatMacroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_macro is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTWICECURRENTVOD: {
          if ("layout/item_twice_current_vod_0".equals(tag)) {
            return new ItemTwiceCurrentVodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_twice_current_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTWICEVOD: {
          if ("layout/item_twice_vod_0".equals(tag)) {
            return new ItemTwiceVodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_twice_vod is invalid. Received: " + tag);
        }
        // Same two-variant pattern as above: the "layout-land/" tag gives
        // LiveChatFragmentBindingLandImpl and the default tag gives LiveChatFragmentBindingImpl.
        case  LAYOUT_LIVECHATFRAGMENT: {
          if ("layout-land/live_chat_fragment_0".equals(tag)) {
            return new LiveChatFragmentBindingLandImpl(component, view);
          }
          if ("layout/live_chat_fragment_0".equals(tag)) {
            return new LiveChatFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_chat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPLAYERFRAGMENT: {
          if ("layout/live_player_fragment_0".equals(tag)) {
            return new LivePlayerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_player_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEACTIVITYLIVE: {
          if ("layout-land/twice_activity_live_0".equals(tag)) {
            return new TwiceActivityLiveBindingLandImpl(component, view);
          }
          if ("layout/twice_activity_live_0".equals(tag)) {
            return new TwiceActivityLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_activity_live is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEACTIVITYLIVECONTROLLER: {
          if ("layout/twice_activity_live_controller_0".equals(tag)) {
            return new TwiceActivityLiveControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_activity_live_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEHIDECONTROLLER: {
          if ("layout/twice_hide_controller_0".equals(tag)) {
            return new TwiceHideControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_hide_controller is invalid. Received: " + tag);
        }
        // Here the default variant is tested first. Tracing the tag
        // "layout-land/twice_item_chat_0": it fails the first equals, matches the second and
        // yields TwiceItemChatBindingLandImpl.
        case  LAYOUT_TWICEITEMCHAT: {
          if ("layout/twice_item_chat_0".equals(tag)) {
            return new TwiceItemChatBindingImpl(component, view);
          }
          if ("layout-land/twice_item_chat_0".equals(tag)) {
            return new TwiceItemChatBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_item_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEITEMCHATLINKBUTTON: {
          if ("layout/twice_item_chat_link_button_0".equals(tag)) {
            return new TwiceItemChatLinkButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_item_chat_link_button is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEITEMEMOJIBUTTON: {
          if ("layout/twice_item_emoji_button_0".equals(tag)) {
            return new TwiceItemEmojiButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_item_emoji_button is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEITEMEMOJICHAT: {
          if ("layout/twice_item_emoji_chat_0".equals(tag)) {
            return new TwiceItemEmojiChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_item_emoji_chat is invalid. Received: " + tag);
        }
        // Another layout with a default and a "layout-land/" tag, each bound to its own controller
        // binding class.
        case  LAYOUT_TWICELIVECONTROLLER: {
          if ("layout/twice_live_controller_0".equals(tag)) {
            return new TwiceLiveControllerBindingImpl(component, view);
          }
          if ("layout-land/twice_live_controller_0".equals(tag)) {
            return new TwiceLiveControllerBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_live_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEOLDVODCONTROLLER: {
          if ("layout/twice_old_vod_controller_0".equals(tag)) {
            return new TwiceOldVodControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_old_vod_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEVODCONTROLLER: {
          if ("layout/twice_vod_controller_0".equals(tag)) {
            return new TwiceVodControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_vod_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEVODSETTINGSPEED: {
          if ("layout/twice_vod_setting_speed_0".equals(tag)) {
            return new TwiceVodSettingSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_vod_setting_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEVODSETTINGSPEEDITEM: {
          if ("layout/twice_vod_setting_speed_item_0".equals(tag)) {
            return new TwiceVodSettingSpeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_vod_setting_speed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEWINDOWLIVE: {
          if ("layout/twice_window_live_0".equals(tag)) {
            return new TwiceWindowLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_window_live is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEWINDOWLIVECONTROLLER: {
          if ("layout/twice_window_live_controller_0".equals(tag)) {
            return new TwiceWindowLiveControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_window_live_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEWINDOWVOD: {
          if ("layout/twice_window_vod_0".equals(tag)) {
            return new TwiceWindowVodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_window_vod is invalid. Received: " + tag);
        }
        case  LAYOUT_TWICEWINDOWVODCONTROLLER: {
          if ("layout/twice_window_vod_controller_0".equals(tag)) {
            return new TwiceWindowVodControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for twice_window_vod_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_VODPLAYERFRAGMENT: {
          if ("layout/vod_player_fragment_0".equals(tag)) {
            return new VodPlayerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vod_player_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Only reached for a layoutId absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case in the
    // switch returns or throws.
    return null;
  }

  /**
   * Handles a binding over several root views. A null or empty array returns null before any
   * lookup. For a known layout the method checks that the first view carries a tag and throws if
   * it does not. Whatever the layout or tag, it then returns null, because no layout in this
   * mapper gets a binding from this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its layout resource id, using InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 means "no layout", both for a null tag here and for an unknown tag below.
    if (tag == null) {
      return 0;
    }
    // The default tag and the "layout-land/" tag of one layout map to the same id:
    // "layout-land/twice_live_controller_0" and "layout/twice_live_controller_0" both give
    // R.layout.twice_live_controller. The null check guards the unboxing, because get returns null
    // for an unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a bindable-property index into its name through InnerBrLookup. Any index outside 0
   * to 2 yields null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the library's base adapters mapper as the only dependency; a new list and a new mapper
   * instance are built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the index-to-name table in a nested class. Under Java class initialization rules, the
   * table is therefore built on first use of sKeys rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Index 0 is named "_all"; indices 1 and 2 name the properties isPlaying and visible.
      sKeys.put(0, "_all");
      sKeys.put(1, "isPlaying");
      sKeys.put(2, "visible");
    }
  }

  /**
   * Tag-to-resource table used by getLayoutId, also built on first access. It holds 31 entries,
   * one per tag. That is more than the 26 layouts because five layouts (activity_twice_vod,
   * live_chat_fragment, twice_activity_live, twice_item_chat and twice_live_controller) each add
   * both a default and a "layout-land/" tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Every tag listed here must match, string for string, a tag tested in getDataBinder. A tag
      // present here but missing there would resolve to a layout id whose binding lookup then
      // throws IllegalArgumentException.
      sKeys.put("layout-land/activity_twice_vod_0", R.layout.activity_twice_vod);
      sKeys.put("layout/activity_twice_vod_0", R.layout.activity_twice_vod);
      sKeys.put("layout/dialog_announce_image_0", R.layout.dialog_announce_image);
      sKeys.put("layout/dialog_announce_text_0", R.layout.dialog_announce_text);
      sKeys.put("layout/fragment_live_chat_tab_0", R.layout.fragment_live_chat_tab);
      sKeys.put("layout/item_chat_macro_0", R.layout.item_chat_macro);
      sKeys.put("layout/item_twice_current_vod_0", R.layout.item_twice_current_vod);
      sKeys.put("layout/item_twice_vod_0", R.layout.item_twice_vod);
      sKeys.put("layout-land/live_chat_fragment_0", R.layout.live_chat_fragment);
      sKeys.put("layout/live_chat_fragment_0", R.layout.live_chat_fragment);
      sKeys.put("layout/live_player_fragment_0", R.layout.live_player_fragment);
      sKeys.put("layout-land/twice_activity_live_0", R.layout.twice_activity_live);
      sKeys.put("layout/twice_activity_live_0", R.layout.twice_activity_live);
      sKeys.put("layout/twice_activity_live_controller_0", R.layout.twice_activity_live_controller);
      sKeys.put("layout/twice_hide_controller_0", R.layout.twice_hide_controller);
      sKeys.put("layout/twice_item_chat_0", R.layout.twice_item_chat);
      sKeys.put("layout-land/twice_item_chat_0", R.layout.twice_item_chat);
      sKeys.put("layout/twice_item_chat_link_button_0", R.layout.twice_item_chat_link_button);
      sKeys.put("layout/twice_item_emoji_button_0", R.layout.twice_item_emoji_button);
      sKeys.put("layout/twice_item_emoji_chat_0", R.layout.twice_item_emoji_chat);
      sKeys.put("layout/twice_live_controller_0", R.layout.twice_live_controller);
      sKeys.put("layout-land/twice_live_controller_0", R.layout.twice_live_controller);
      sKeys.put("layout/twice_old_vod_controller_0", R.layout.twice_old_vod_controller);
      sKeys.put("layout/twice_vod_controller_0", R.layout.twice_vod_controller);
      sKeys.put("layout/twice_vod_setting_speed_0", R.layout.twice_vod_setting_speed);
      sKeys.put("layout/twice_vod_setting_speed_item_0", R.layout.twice_vod_setting_speed_item);
      sKeys.put("layout/twice_window_live_0", R.layout.twice_window_live);
      sKeys.put("layout/twice_window_live_controller_0", R.layout.twice_window_live_controller);
      sKeys.put("layout/twice_window_vod_0", R.layout.twice_window_vod);
      sKeys.put("layout/twice_window_vod_controller_0", R.layout.twice_window_vod_controller);
      sKeys.put("layout/vod_player_fragment_0", R.layout.vod_player_fragment);
    }
  }
}
