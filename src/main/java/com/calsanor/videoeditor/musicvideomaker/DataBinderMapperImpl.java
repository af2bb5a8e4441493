/*
 * Maps this app's layout resource ids to their data binding classes. A layout id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP to a local id from 1 to 26. The root view's tag is
 * then checked against the expected "layout/<name>_0" string before the binding is constructed.
 * InnerLayoutIdLookup performs the reverse step, from tag to resource id. collectDependencies
 * names two further mappers alongside this one.
 */
package com.calsanor.videoeditor.musicvideomaker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.AlbumItemBinding;
import app.databinding2.CardShimmerAdsBindingAltImpl;
import app.databinding2.CardShimmerAdsBindingImpl;
import app.databinding2.FragmentLanguage2Binding;
import app.databinding2.FragmentLanguageBinding;
import app.databinding2.ItemPhotoBindingImpl;
import app.databinding2.ItemPhotoPickBindingImpl;
import app.databinding2.LanguageItemBinding;
import app.databinding2.MainMenuBinding;
import app.databinding2.MusicTabsBinding;
import app.databinding2.NativeAdContainerBinding;
import app.databinding2.PickPhotosBinding;
import app.databinding2.PictureBinding;
import app.databinding2.RelativeRootBinding;
import app.databinding2.SettingsBindingImpl;
import app.databinding2.ShimmerAdsButtonBinding;
import app.databinding2.ShimmerAdsCardBindingImpl;
import app.databinding2.ShimmerNative300LayoutBinding;
import app.databinding2.SplashBindingImpl;
import app.databinding2.SplashHomeBindingImpl;
import app.databinding2.TutorialActivityBinding;
import app.databinding2.TutorialSlideBinding;
import app.databinding2.VideoActivityBinding;
import app.databinding2.VideoEditorBinding;
import app.databinding2.VideoListBinding;
import app.databinding2.VideoSavedBindingImpl;

/**
 * Builds bindings only for the 26 layouts listed below; any other layout id yields null from both
 * getDataBinder methods.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 26 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not one of these layouts" and must never be assigned.
   */
  private static final int LAYOUT_ACTIVITYCHOOSEPHOTO = 1;

  private static final int LAYOUT_ACTIVITYMENUNATIVE = 2;

  private static final int LAYOUT_ACTIVITYMUSIC = 3;

  private static final int LAYOUT_ACTIVITYMYVIDEO = 4;

  private static final int LAYOUT_ACTIVITYSETTING = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYSPLASH2 = 7;

  /**
   * activity_tuatorial and activity_tutorial are two distinct layouts, each with its own id and
   * binding class; renaming one means changing its table, switch and tag entries together.
   */
  private static final int LAYOUT_ACTIVITYTUATORIAL = 8;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 9;

  private static final int LAYOUT_ACTIVITYVIDEOEDITOR = 10;

  private static final int LAYOUT_ACTIVITYVIDEOSAVEDSUCCESS = 11;

  private static final int LAYOUT_FRAGMENTLANGUAGE = 12;

  private static final int LAYOUT_FRAGMENTLANGUAGE2 = 13;

  private static final int LAYOUT_ITEMADS = 14;

  private static final int LAYOUT_ITEMALBUMPHOTO = 15;

  private static final int LAYOUT_ITEMLANGUAGE = 16;

  private static final int LAYOUT_ITEMNATIVEAD100 = 17;

  private static final int LAYOUT_ITEMPHOTO = 18;

  private static final int LAYOUT_ITEMPHOTOPICK = 19;

  private static final int LAYOUT_ITEMSHIMMERADS150DP = 20;

  private static final int LAYOUT_ITEMSHIMMERADS200DP = 21;

  private static final int LAYOUT_ITEMSHIMMERADS300DP = 22;

  private static final int LAYOUT_ITEMTUTORIAL = 23;

  private static final int LAYOUT_SHIMMERNATIVE100LAYOUT = 24;

  private static final int LAYOUT_SHIMMERNATIVE300LAYOUT = 25;

  /**
   * The last id equals the number of layouts; a new layout takes 27 and needs entries in
   * INTERNAL_LAYOUT_ID_LOOKUP, the switch and InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIDEOACTIVITY = 26;

  /**
   * Translates each R.layout id to the local id the switch tests; the initial capacity 26 matches
   * the number of entries put below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Example: R.layout.activity_choose_photo maps to 1, and getDataBinder then expects the tag
    // "layout/activity_choose_photo_0" and returns a PickPhotosBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_photo, LAYOUT_ACTIVITYCHOOSEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_native, LAYOUT_ACTIVITYMENUNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music, LAYOUT_ACTIVITYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_video, LAYOUT_ACTIVITYMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash2, LAYOUT_ACTIVITYSPLASH2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tuatorial, LAYOUT_ACTIVITYTUATORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_editor, LAYOUT_ACTIVITYVIDEOEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_saved_success, LAYOUT_ACTIVITYVIDEOSAVEDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_language2, LAYOUT_FRAGMENTLANGUAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ads, LAYOUT_ITEMADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_photo, LAYOUT_ITEMALBUMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ad_100, LAYOUT_ITEMNATIVEAD100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_pick, LAYOUT_ITEMPHOTOPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shimmer_ads_150dp, LAYOUT_ITEMSHIMMERADS150DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shimmer_ads_200dp, LAYOUT_ITEMSHIMMERADS200DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shimmer_ads_300dp, LAYOUT_ITEMSHIMMERADS300DP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tutorial, LAYOUT_ITEMTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_native_100_layout, LAYOUT_SHIMMERNATIVE100LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_native_300_layout, LAYOUT_SHIMMERNATIVE300LAYOUT);
    // Each resource id appears once; putting the same key twice would overwrite the earlier local
    // id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_activity, LAYOUT_VIDEOACTIVITY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new libs.photoeditor.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here, which skips the tag check entirely and reaches the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so untagged views of other layouts never throw.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout without a tag fails with RuntimeException, while a wrong tag fails with
        // IllegalArgumentException in its case below.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHOOSEPHOTO: {
          // The comparison is exact and case-sensitive, and the "_0" suffix must be present, so a
          // tag of "layout/activity_choose_photo" alone throws.
          if("layout/activity_choose_photo_0".equals(tag)) {
            return new PickPhotosBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENUNATIVE: {
          if("layout/activity_menu_native_0".equals(tag)) {
            return new MainMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu_native is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSIC: {
          if("layout/activity_music_0".equals(tag)) {
            return new MusicTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music is invalid. Received: " + tag);
        }
        // activity_my_video is bound to VideoSavedBindingImpl; the class paired with each layout
        // is the type callers receive, so changing either side means changing this case.
        case  LAYOUT_ACTIVITYMYVIDEO: {
          if("layout/activity_my_video_0".equals(tag)) {
            return new VideoSavedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new SplashHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH2: {
          if("layout/activity_splash2_0".equals(tag)) {
            return new SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUATORIAL: {
          if("layout/activity_tuatorial_0".equals(tag)) {
            return new TutorialSlideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tuatorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if("layout/activity_tutorial_0".equals(tag)) {
            return new TutorialActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOEDITOR: {
          if("layout/activity_video_editor_0".equals(tag)) {
            return new VideoEditorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_editor is invalid. Received: " + tag);
        }
        // activity_video_saved_success is bound to VideoListBinding, so the class name does not
        // follow the layout name here either.
        case  LAYOUT_ACTIVITYVIDEOSAVEDSUCCESS: {
          if("layout/activity_video_saved_success_0".equals(tag)) {
            return new VideoListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_saved_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGE: {
          if("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGE2: {
          if("layout/fragment_language2_0".equals(tag)) {
            return new FragmentLanguage2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADS: {
          if("layout/item_ads_0".equals(tag)) {
            return new NativeAdContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALBUMPHOTO: {
          if("layout/item_album_photo_0".equals(tag)) {
            return new AlbumItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_album_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if("layout/item_language_0".equals(tag)) {
            return new LanguageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        // item_native_ad_100 returns ShimmerAdsCardBindingImpl, while shimmer_native_100_layout
        // further down returns RelativeRootBinding; the two 100 layouts have separate classes.
        case  LAYOUT_ITEMNATIVEAD100: {
          if("layout/item_native_ad_100_0".equals(tag)) {
            return new ShimmerAdsCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_native_ad_100 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTO: {
          if("layout/item_photo_0".equals(tag)) {
            return new ItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOPICK: {
          if("layout/item_photo_pick_0".equals(tag)) {
            return new ItemPhotoPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIMMERADS150DP: {
          if("layout/item_shimmer_ads_150dp_0".equals(tag)) {
            return new CardShimmerAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_ads_150dp is invalid. Received: " + tag);
        }
        // The 150dp and 200dp shimmer layouts get different classes, CardShimmerAdsBindingImpl and
        // CardShimmerAdsBindingAltImpl.
        case  LAYOUT_ITEMSHIMMERADS200DP: {
          if("layout/item_shimmer_ads_200dp_0".equals(tag)) {
            return new CardShimmerAdsBindingAltImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_ads_200dp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIMMERADS300DP: {
          if("layout/item_shimmer_ads_300dp_0".equals(tag)) {
            return new ShimmerAdsButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer_ads_300dp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUTORIAL: {
          if("layout/item_tutorial_0".equals(tag)) {
            return new PictureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIMMERNATIVE100LAYOUT: {
          if("layout/shimmer_native_100_layout_0".equals(tag)) {
            return new RelativeRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_native_100_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIMMERNATIVE300LAYOUT: {
          if("layout/shimmer_native_300_layout_0".equals(tag)) {
            return new ShimmerNative300LayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_native_300_layout is invalid. Received: " + tag);
        }
        // Last of the 26 cases; a new local id without a case here would pass the tag check and
        // then return null.
        case  LAYOUT_VIDEOACTIVITY: {
          if("layout/video_activity_0".equals(tag)) {
            return new VideoActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since all 26 local ids
    // have a case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder class, so the map is built on first access to sKeys rather than when the mapper
   * class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Same lazy holder; its 26 keys must match the strings tested in getDataBinder, or a tag
   * resolved here would be rejected there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Keys carry the "_0" suffix, exactly as the tag strings checked in getDataBinder.
      sKeys.put("layout/activity_choose_photo_0", R.layout.activity_choose_photo);
      sKeys.put("layout/activity_menu_native_0", R.layout.activity_menu_native);
      sKeys.put("layout/activity_music_0", R.layout.activity_music);
      sKeys.put("layout/activity_my_video_0", R.layout.activity_my_video);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash2_0", R.layout.activity_splash2);
      sKeys.put("layout/activity_tuatorial_0", R.layout.activity_tuatorial);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/activity_video_editor_0", R.layout.activity_video_editor);
      sKeys.put("layout/activity_video_saved_success_0", R.layout.activity_video_saved_success);
      sKeys.put("layout/fragment_language_0", R.layout.fragment_language);
      sKeys.put("layout/fragment_language2_0", R.layout.fragment_language2);
      sKeys.put("layout/item_ads_0", R.layout.item_ads);
      sKeys.put("layout/item_album_photo_0", R.layout.item_album_photo);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_native_ad_100_0", R.layout.item_native_ad_100);
      sKeys.put("layout/item_photo_0", R.layout.item_photo);
      sKeys.put("layout/item_photo_pick_0", R.layout.item_photo_pick);
      sKeys.put("layout/item_shimmer_ads_150dp_0", R.layout.item_shimmer_ads_150dp);
      sKeys.put("layout/item_shimmer_ads_200dp_0", R.layout.item_shimmer_ads_200dp);
      sKeys.put("layout/item_shimmer_ads_300dp_0", R.layout.item_shimmer_ads_300dp);
      sKeys.put("layout/item_tutorial_0", R.layout.item_tutorial);
      sKeys.put("layout/shimmer_native_100_layout_0", R.layout.shimmer_native_100_layout);
      sKeys.put("layout/shimmer_native_300_layout_0", R.layout.shimmer_native_300_layout);
      sKeys.put("layout/video_activity_0", R.layout.video_activity);
    }
  }
}
