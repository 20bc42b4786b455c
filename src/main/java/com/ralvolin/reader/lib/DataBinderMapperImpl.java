/*
 * Turns Android layout resource ids into data binding objects for the 46 layouts listed here. The
 * static layoutIds table maps each R.layout id to a dense index from 1 to 46, and getDataBinder
 * switches on that index. It checks that the root view's tag is exactly the expected layout marker
 * string before building the matching binding class. getLayoutId goes the other way, from a tag
 * string to a resource id, through InnerLayoutIdLookup. convertBrIdToString reads variable names
 * from InnerBrLookup, and collectDependencies adds the androidx base adapters mapper as a second
 * mapper.
 */
package com.ralvolin.reader.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.reader.lib.databinding.HdEmptyView1BindingImpl;
import com.ralvolin.reader.lib.databinding.HdEmptyViewNotRefreshBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemBookDetailCopyrightBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemBookDetailLoadmoreBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemBookDetailRecTitleBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemBookDetailSelfBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemBookReadStateBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemBookRecBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemBookShelfBannerChildBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemBookShelfBannersBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemBookShelfBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemBookShelfHeaderBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemBookShelfPlusBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemBookShelfTipsBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemChapterBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemDiscoverSortBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemEmptyBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemHomeAdBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemHomeBannerChildBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemHomeBannersBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemHomeBookMenuBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemHomeDividerBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemHomeHBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemHomeHImgAuthorBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemHomeHImgBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemHomeHSlide2BindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemHomeHSlideChildBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemHomeHeaderBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemHomeListenHBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemHomeListenVBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemHomeRecBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemHomeVBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemListenHBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemReadBgSetting2BindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemReadHistoryBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemReaderBookmarkBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemRecRankListBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemSearchBannerChildBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemSearchHistoryTitleBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemSearchHotHBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemSearchResultBookBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemSearchSuggestBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemShakeBookBindingImpl;
import com.ralvolin.reader.lib.databinding.HdItemTagListBindingImpl;
import com.ralvolin.reader.lib.databinding.HdLayoutSearchHistoryHotBindingImpl;
import com.ralvolin.reader.lib.databinding.HdSearchHistoryFlowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup table is a static field filled in a static initializer, so all three tables are
 * complete before any method can run. Only the static initializers write to them; all four
 * overridden methods only read them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the switch indexes 1 to 46. SparseIntArray.get
   * returns 0 for a missing key, so 0 is kept free to mean "not a layout of this mapper". The
   * initial capacity of 46 equals the number of entries, so filling the table needs no growth.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(46);

  static {
    // Each value here must equal the case label that builds the binding for the same layout in
    // getDataBinder. Adding a layout means adding a put here, a case there, and a tag entry in
    // InnerLayoutIdLookup; if one of the three is missing, that layout either gets null or an
    // exception.
    layoutIds.put(R.layout.hd_empty_view1, 1);
    layoutIds.put(R.layout.hd_empty_view_not_refresh, 2);
    layoutIds.put(R.layout.hd_item_book_detail_copyright, 3);
    layoutIds.put(R.layout.hd_item_book_detail_loadmore, 4);
    layoutIds.put(R.layout.hd_item_book_detail_rec_title, 5);
    layoutIds.put(R.layout.hd_item_book_detail_self, 6);
    layoutIds.put(R.layout.hd_item_book_read_state, 7);
    layoutIds.put(R.layout.hd_item_book_rec, 8);
    layoutIds.put(R.layout.hd_item_book_shelf, 9);
    layoutIds.put(R.layout.hd_item_book_shelf_banner_child, 10);
    layoutIds.put(R.layout.hd_item_book_shelf_banners, 11);
    layoutIds.put(R.layout.hd_item_book_shelf_header, 12);
    layoutIds.put(R.layout.hd_item_book_shelf_plus, 13);
    layoutIds.put(R.layout.hd_item_book_shelf_tips, 14);
    layoutIds.put(R.layout.hd_item_chapter, 15);
    layoutIds.put(R.layout.hd_item_discover_sort, 16);
    layoutIds.put(R.layout.hd_item_empty, 17);
    layoutIds.put(R.layout.hd_item_home_ad, 18);
    layoutIds.put(R.layout.hd_item_home_banner_child, 19);
    layoutIds.put(R.layout.hd_item_home_banners, 20);
    layoutIds.put(R.layout.hd_item_home_book_menu, 21);
    layoutIds.put(R.layout.hd_item_home_divider, 22);
    layoutIds.put(R.layout.hd_item_home_h, 23);
    layoutIds.put(R.layout.hd_item_home_h_img, 24);
    layoutIds.put(R.layout.hd_item_home_h_img_author, 25);
    layoutIds.put(R.layout.hd_item_home_h_slide2, 26);
    layoutIds.put(R.layout.hd_item_home_h_slide_child, 27);
    layoutIds.put(R.layout.hd_item_home_header, 28);
    layoutIds.put(R.layout.hd_item_home_listen_h, 29);
    layoutIds.put(R.layout.hd_item_home_listen_v, 30);
    layoutIds.put(R.layout.hd_item_home_rec, 31);
    layoutIds.put(R.layout.hd_item_home_v, 32);
    layoutIds.put(R.layout.hd_item_listen_h, 33);
    layoutIds.put(R.layout.hd_item_read_bg_setting2, 34);
    layoutIds.put(R.layout.hd_item_read_history, 35);
    layoutIds.put(R.layout.hd_item_reader_bookmark, 36);
    layoutIds.put(R.layout.hd_item_rec_rank_list, 37);
    layoutIds.put(R.layout.hd_item_search_banner_child, 38);
    layoutIds.put(R.layout.hd_item_search_history_title, 39);
    layoutIds.put(R.layout.hd_item_search_hot_h, 40);
    layoutIds.put(R.layout.hd_item_search_result_book, 41);
    layoutIds.put(R.layout.hd_item_search_suggest, 42);
    layoutIds.put(R.layout.hd_item_shake_book, 43);
    layoutIds.put(R.layout.hd_item_tag_list, 44);
    layoutIds.put(R.layout.hd_layout_search_history_hot, 45);
    layoutIds.put(R.layout.hd_search_history_flow, 46);
  }

  /**
   * Single-view path: returns a new binding for a known layout whose root tag matches, throws if
   * the tag is missing or does not match, and returns null for an id that is not in layoutIds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, passing R.layout.hd_item_chapter gives 15, which selects the
    // HdItemChapterBindingImpl case. A resource id from another module is not a key, so get
    // returns 0, the if is skipped, and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of foreign layouts are
      // never asked for a tag. A null tag means the view carries no layout marker at all, and that
      // is reported with a plain RuntimeException before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default branch. Every positive value stored in layoutIds is one of 1 to
      // 46, and each of those has a case below, so once this switch is entered it either returns
      // or throws.
      switch(localizedLayoutId) {
        // Every case follows the same pattern: compare the tag to one fixed string ending in "_0",
        // build that layout's binding on a match, and otherwise throw with the received tag in the
        // message. equals is called on the string literal, so a tag that is not a String simply
        // fails the match instead of causing a cast error.
        case  1: {
          // For example, the tag "layout/hd_empty_view1_0" builds HdEmptyView1BindingImpl. The tag
          // "layout/hd_item_empty_0" paired with this layout id throws, because each case accepts
          // only its own layout's marker.
          if ("layout/hd_empty_view1_0".equals(tag)) {
            return new HdEmptyView1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_empty_view1 is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/hd_empty_view_not_refresh_0".equals(tag)) {
            return new HdEmptyViewNotRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_empty_view_not_refresh is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/hd_item_book_detail_copyright_0".equals(tag)) {
            return new HdItemBookDetailCopyrightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_book_detail_copyright is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/hd_item_book_detail_loadmore_0".equals(tag)) {
            return new HdItemBookDetailLoadmoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_book_detail_loadmore is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/hd_item_book_detail_rec_title_0".equals(tag)) {
            return new HdItemBookDetailRecTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_book_detail_rec_title is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/hd_item_book_detail_self_0".equals(tag)) {
            return new HdItemBookDetailSelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_book_detail_self is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/hd_item_book_read_state_0".equals(tag)) {
            return new HdItemBookReadStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_book_read_state is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/hd_item_book_rec_0".equals(tag)) {
            return new HdItemBookRecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_book_rec is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/hd_item_book_shelf_0".equals(tag)) {
            return new HdItemBookShelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_book_shelf is invalid. Received: " + tag);
        }
        // Cases 10 and 11, like 19 and 20, have names that differ by only a few letters. The tag
        // strings are compared exactly, so a child view's tag never satisfies the banners case or
        // the reverse.
        case  10: {
          if ("layout/hd_item_book_shelf_banner_child_0".equals(tag)) {
            return new HdItemBookShelfBannerChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_book_shelf_banner_child is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/hd_item_book_shelf_banners_0".equals(tag)) {
            return new HdItemBookShelfBannersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_book_shelf_banners is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/hd_item_book_shelf_header_0".equals(tag)) {
            return new HdItemBookShelfHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_book_shelf_header is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/hd_item_book_shelf_plus_0".equals(tag)) {
            return new HdItemBookShelfPlusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_book_shelf_plus is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/hd_item_book_shelf_tips_0".equals(tag)) {
            return new HdItemBookShelfTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_book_shelf_tips is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/hd_item_chapter_0".equals(tag)) {
            return new HdItemChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_chapter is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/hd_item_discover_sort_0".equals(tag)) {
            return new HdItemDiscoverSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_discover_sort is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/hd_item_empty_0".equals(tag)) {
            return new HdItemEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_empty is invalid. Received: " + tag);
        }
        // Names that look alike, such as hd_item_home_h and hd_item_home_h_img, are still separate
        // keys, separate indexes (23 and 24) and separate tag strings. A prefix of another name
        // never matches.
        case  18: {
          if ("layout/hd_item_home_ad_0".equals(tag)) {
            return new HdItemHomeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_home_ad is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/hd_item_home_banner_child_0".equals(tag)) {
            return new HdItemHomeBannerChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_home_banner_child is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/hd_item_home_banners_0".equals(tag)) {
            return new HdItemHomeBannersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_home_banners is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/hd_item_home_book_menu_0".equals(tag)) {
            return new HdItemHomeBookMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_home_book_menu is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/hd_item_home_divider_0".equals(tag)) {
            return new HdItemHomeDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_home_divider is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/hd_item_home_h_0".equals(tag)) {
            return new HdItemHomeHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_home_h is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/hd_item_home_h_img_0".equals(tag)) {
            return new HdItemHomeHImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_home_h_img is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/hd_item_home_h_img_author_0".equals(tag)) {
            return new HdItemHomeHImgAuthorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_home_h_img_author is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/hd_item_home_h_slide2_0".equals(tag)) {
            return new HdItemHomeHSlide2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_home_h_slide2 is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/hd_item_home_h_slide_child_0".equals(tag)) {
            return new HdItemHomeHSlideChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_home_h_slide_child is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/hd_item_home_header_0".equals(tag)) {
            return new HdItemHomeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_home_header is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/hd_item_home_listen_h_0".equals(tag)) {
            return new HdItemHomeListenHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_home_listen_h is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/hd_item_home_listen_v_0".equals(tag)) {
            return new HdItemHomeListenVBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_home_listen_v is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/hd_item_home_rec_0".equals(tag)) {
            return new HdItemHomeRecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_home_rec is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/hd_item_home_v_0".equals(tag)) {
            return new HdItemHomeVBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_home_v is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/hd_item_listen_h_0".equals(tag)) {
            return new HdItemListenHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_listen_h is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/hd_item_read_bg_setting2_0".equals(tag)) {
            return new HdItemReadBgSetting2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_read_bg_setting2 is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/hd_item_read_history_0".equals(tag)) {
            return new HdItemReadHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_read_history is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/hd_item_reader_bookmark_0".equals(tag)) {
            return new HdItemReaderBookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_reader_bookmark is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/hd_item_rec_rank_list_0".equals(tag)) {
            return new HdItemRecRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_rec_rank_list is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/hd_item_search_banner_child_0".equals(tag)) {
            return new HdItemSearchBannerChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_search_banner_child is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/hd_item_search_history_title_0".equals(tag)) {
            return new HdItemSearchHistoryTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_search_history_title is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/hd_item_search_hot_h_0".equals(tag)) {
            return new HdItemSearchHotHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_search_hot_h is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/hd_item_search_result_book_0".equals(tag)) {
            return new HdItemSearchResultBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_search_result_book is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/hd_item_search_suggest_0".equals(tag)) {
            return new HdItemSearchSuggestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_search_suggest is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/hd_item_shake_book_0".equals(tag)) {
            return new HdItemShakeBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_shake_book is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/hd_item_tag_list_0".equals(tag)) {
            return new HdItemTagListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_item_tag_list is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/hd_layout_search_history_hot_0".equals(tag)) {
            return new HdLayoutSearchHistoryHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_layout_search_history_hot is invalid. Received: " + tag);
        }
        // Index 46 is the largest value stored in layoutIds, so this is the last reachable case. A
        // new layout would need index 47 both here and in the static initializer.
        case  46: {
          if ("layout/hd_search_history_flow_0".equals(tag)) {
            return new HdSearchHistoryFlowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hd_search_history_flow is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds had no entry for layoutId, because every known index returns or
    // throws inside the switch. The null tells the caller that this mapper has no binding for that
    // id.
    return null;
  }

  /**
   * Multi-view path, taking an array of root views for one layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same id translation as the single-view path: 0 means the layout is not in this mapper's
    // table.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other entries in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This method has no switch. A known layout with a tagged first view still yields null, and
    // the only other outcome is the exception for a missing tag on the first view.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the layout resource id it marks, using
   * InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. Like an unknown tag, it gets the same 0 that
    // layoutIds uses for "not found".
    if (tag == null) {
      return 0;
    }
    // For example, "layout/hd_item_chapter_0" gives R.layout.hd_item_chapter. An unknown string
    // such as "layout/other_0" gives null from the map, and the check below turns that into 0
    // instead of failing when the Integer is unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a small variable id into its name by reading InnerBrLookup. Nothing here bounds the
   * id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and that null is passed straight back. For
    // example, 5 gives "item" and 7 gives null, since only ids 0 to 6 are stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that cover layouts and variables this one does not.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added. A new base adapters mapper instance and a
    // new list are created on every call rather than cached.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table of variable ids and names read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Keys run without gaps from 0 to 6, so the capacity of 7 holds every entry. Any id outside
     * that range reads as null.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is "_all", and the named variables follow from 1 in alphabetical order. A new name
      // needs its own id here and must not reuse an existing key, because put would overwrite it.
      sKeys.put(0, "_all");
      sKeys.put(1, "bookDetail");
      sKeys.put(2, "bookShelf");
      sKeys.put(3, "followMd");
      sKeys.put(4, "homeListItem");
      sKeys.put(5, "item");
      sKeys.put(6, "searchResult");
    }
  }

  /**
   * Holds the inverse of the two tables above: each key is the exact tag string that getDataBinder
   * accepts for a layout, and each value is that layout's R.layout id.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A plain HashMap sized for the 46 entries. Its keys are case-sensitive full strings, so
     * getLayoutId matches only tags spelled exactly as listed.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each key here must be spelled the same as the string compared in the matching case of
      // getDataBinder. Otherwise, for a given tag, getLayoutId could return an id whose binding
      // case then throws on that same tag.
      sKeys.put("layout/hd_empty_view1_0", R.layout.hd_empty_view1);
      sKeys.put("layout/hd_empty_view_not_refresh_0", R.layout.hd_empty_view_not_refresh);
      sKeys.put("layout/hd_item_book_detail_copyright_0", R.layout.hd_item_book_detail_copyright);
      sKeys.put("layout/hd_item_book_detail_loadmore_0", R.layout.hd_item_book_detail_loadmore);
      sKeys.put("layout/hd_item_book_detail_rec_title_0", R.layout.hd_item_book_detail_rec_title);
      sKeys.put("layout/hd_item_book_detail_self_0", R.layout.hd_item_book_detail_self);
      sKeys.put("layout/hd_item_book_read_state_0", R.layout.hd_item_book_read_state);
      sKeys.put("layout/hd_item_book_rec_0", R.layout.hd_item_book_rec);
      sKeys.put("layout/hd_item_book_shelf_0", R.layout.hd_item_book_shelf);
      sKeys.put("layout/hd_item_book_shelf_banner_child_0", R.layout.hd_item_book_shelf_banner_child);
      sKeys.put("layout/hd_item_book_shelf_banners_0", R.layout.hd_item_book_shelf_banners);
      sKeys.put("layout/hd_item_book_shelf_header_0", R.layout.hd_item_book_shelf_header);
      sKeys.put("layout/hd_item_book_shelf_plus_0", R.layout.hd_item_book_shelf_plus);
      sKeys.put("layout/hd_item_book_shelf_tips_0", R.layout.hd_item_book_shelf_tips);
      sKeys.put("layout/hd_item_chapter_0", R.layout.hd_item_chapter);
      sKeys.put("layout/hd_item_discover_sort_0", R.layout.hd_item_discover_sort);
      sKeys.put("layout/hd_item_empty_0", R.layout.hd_item_empty);
      sKeys.put("layout/hd_item_home_ad_0", R.layout.hd_item_home_ad);
      sKeys.put("layout/hd_item_home_banner_child_0", R.layout.hd_item_home_banner_child);
      sKeys.put("layout/hd_item_home_banners_0", R.layout.hd_item_home_banners);
      sKeys.put("layout/hd_item_home_book_menu_0", R.layout.hd_item_home_book_menu);
      sKeys.put("layout/hd_item_home_divider_0", R.layout.hd_item_home_divider);
      // Entries appear in the same order as layoutIds. The order has no effect on a HashMap; it
      // only makes the three tables easier to compare line by line when a layout is added or
      // removed.
      sKeys.put("layout/hd_item_home_h_0", R.layout.hd_item_home_h);
      sKeys.put("layout/hd_item_home_h_img_0", R.layout.hd_item_home_h_img);
      sKeys.put("layout/hd_item_home_h_img_author_0", R.layout.hd_item_home_h_img_author);
      sKeys.put("layout/hd_item_home_h_slide2_0", R.layout.hd_item_home_h_slide2);
      sKeys.put("layout/hd_item_home_h_slide_child_0", R.layout.hd_item_home_h_slide_child);
      sKeys.put("layout/hd_item_home_header_0", R.layout.hd_item_home_header);
      sKeys.put("layout/hd_item_home_listen_h_0", R.layout.hd_item_home_listen_h);
      sKeys.put("layout/hd_item_home_listen_v_0", R.layout.hd_item_home_listen_v);
      sKeys.put("layout/hd_item_home_rec_0", R.layout.hd_item_home_rec);
      sKeys.put("layout/hd_item_home_v_0", R.layout.hd_item_home_v);
      sKeys.put("layout/hd_item_listen_h_0", R.layout.hd_item_listen_h);
      sKeys.put("layout/hd_item_read_bg_setting2_0", R.layout.hd_item_read_bg_setting2);
      sKeys.put("layout/hd_item_read_history_0", R.layout.hd_item_read_history);
      sKeys.put("layout/hd_item_reader_bookmark_0", R.layout.hd_item_reader_bookmark);
      sKeys.put("layout/hd_item_rec_rank_list_0", R.layout.hd_item_rec_rank_list);
      sKeys.put("layout/hd_item_search_banner_child_0", R.layout.hd_item_search_banner_child);
      sKeys.put("layout/hd_item_search_history_title_0", R.layout.hd_item_search_history_title);
      sKeys.put("layout/hd_item_search_hot_h_0", R.layout.hd_item_search_hot_h);
      sKeys.put("layout/hd_item_search_result_book_0", R.layout.hd_item_search_result_book);
      sKeys.put("layout/hd_item_search_suggest_0", R.layout.hd_item_search_suggest);
      sKeys.put("layout/hd_item_shake_book_0", R.layout.hd_item_shake_book);
      sKeys.put("layout/hd_item_tag_list_0", R.layout.hd_item_tag_list);
      sKeys.put("layout/hd_layout_search_history_hot_0", R.layout.hd_layout_search_history_hot);
      // The 46th key matches index 46 in layoutIds. The two tables hold the same set of layouts,
      // so every id returned here also has an entry there.
      sKeys.put("layout/hd_search_history_flow_0", R.layout.hd_search_history_flow);
    }
  }
}
