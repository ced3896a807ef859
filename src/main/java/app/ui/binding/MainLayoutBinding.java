/*
 * Gathers the views of activity_main_layout into one object: the ConstraintLayout root and forty
 * child views, each held in a final field that the private constructor sets once. Instances come
 * only from bind, either directly or through either inflate overload. bind looks up every child by
 * id in a fixed order and returns a binding only when all of them are found. One local, id, tracks
 * the lookup in progress, so the NullPointerException thrown on failure names the first absent
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalsavo.miaoyinyue.R;

public final class MainLayoutBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot; it is the same object bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are grouped by view type, not by where they sit on screen. Each is final and
   * non-null once the constructor returns, because bind passes on only lookups that succeeded.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final HorizontalScrollView tabsScrollView;

  @NonNull
  public final ImageView libraryTopSearchIcon;

  @NonNull
  public final ImageView logoTextImage;

  /**
   * These four nav icons share name stems with the nav layouts and nav texts further down. Each is
   * looked up on its own, so if any one of those twelve views is absent the whole bind fails.
   */
  @NonNull
  public final ImageView navCourseIcon;

  @NonNull
  public final ImageView navHomeIcon;

  @NonNull
  public final ImageView navProfileIcon;

  @NonNull
  public final ImageView navSongsIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout bottomNavigation;

  @NonNull
  public final LinearLayout courseContent;

  @NonNull
  public final LinearLayout courseSeries;

  @NonNull
  public final LinearLayout libraryContent;

  @NonNull
  public final LinearLayout librarySeries;

  @NonNull
  public final LinearLayout navCourseLayout;

  @NonNull
  public final LinearLayout navHomeLayout;

  @NonNull
  public final LinearLayout navProfileLayout;

  @NonNull
  public final LinearLayout navSongsLayout;

  /**
   * The five tab layouts share name stems with the five tab texts below. Nothing in this class
   * links them, so any pairing is up to callers.
   */
  @NonNull
  public final LinearLayout tabBeginnerLayout;

  @NonNull
  public final LinearLayout tabClassicLayout;

  @NonNull
  public final LinearLayout tabCollectionLayout;

  @NonNull
  public final LinearLayout tabExamLayout;

  @NonNull
  public final LinearLayout tabPopularLayout;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final NestedScrollView contentScrollView;

  /**
   * This class sets no adapter or layout manager on these three lists.
   */
  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final RecyclerView libraryGroupsList;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView libraryClassicalText;

  @NonNull
  public final TextView libraryPopularText;

  @NonNull
  public final TextView navCourseText;

  @NonNull
  public final TextView navHomeText;

  @NonNull
  public final TextView navProfileText;

  @NonNull
  public final TextView navSongsText;

  @NonNull
  public final TextView tabBeginnerText;

  @NonNull
  public final TextView tabClassicText;

  @NonNull
  public final TextView tabCollectionText;

  @NonNull
  public final TextView tabExamText;

  @NonNull
  public final TextView tabPopularText;

  /**
   * The parameter order must match the argument order in bind exactly. Many neighbouring
   * parameters share a type, so swapping two ImageView, LinearLayout or TextView arguments would
   * still compile but store views in the wrong fields.
   */
  private MainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull HorizontalScrollView tabsScrollView,
      @NonNull ImageView libraryTopSearchIcon, @NonNull ImageView logoTextImage,
      @NonNull ImageView navCourseIcon, @NonNull ImageView navHomeIcon,
      @NonNull ImageView navProfileIcon, @NonNull ImageView navSongsIcon,
      @NonNull ImageView searchIcon, @NonNull LinearLayout bottomNavigation,
      @NonNull LinearLayout courseContent, @NonNull LinearLayout courseSeries,
      @NonNull LinearLayout libraryContent, @NonNull LinearLayout librarySeries,
      @NonNull LinearLayout navCourseLayout, @NonNull LinearLayout navHomeLayout,
      @NonNull LinearLayout navProfileLayout, @NonNull LinearLayout navSongsLayout,
      @NonNull LinearLayout tabBeginnerLayout, @NonNull LinearLayout tabClassicLayout,
      @NonNull LinearLayout tabCollectionLayout, @NonNull LinearLayout tabExamLayout,
      @NonNull LinearLayout tabPopularLayout, @NonNull LinearLayout tabsLayout,
      @NonNull LinearLayout topBarLayout, @NonNull NestedScrollView contentScrollView,
      @NonNull RecyclerView courseList, @NonNull RecyclerView libraryGroupsList,
      @NonNull RecyclerView recommendList, @NonNull TextView libraryClassicalText,
      @NonNull TextView libraryPopularText, @NonNull TextView navCourseText,
      @NonNull TextView navHomeText, @NonNull TextView navProfileText,
      @NonNull TextView navSongsText, @NonNull TextView tabBeginnerText,
      @NonNull TextView tabClassicText, @NonNull TextView tabCollectionText,
      @NonNull TextView tabExamText, @NonNull TextView tabPopularText) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.tabsScrollView = tabsScrollView;
    this.libraryTopSearchIcon = libraryTopSearchIcon;
    this.logoTextImage = logoTextImage;
    this.navCourseIcon = navCourseIcon;
    this.navHomeIcon = navHomeIcon;
    this.navProfileIcon = navProfileIcon;
    this.navSongsIcon = navSongsIcon;
    this.searchIcon = searchIcon;
    this.bottomNavigation = bottomNavigation;
    this.courseContent = courseContent;
    this.courseSeries = courseSeries;
    this.libraryContent = libraryContent;
    this.librarySeries = librarySeries;
    this.navCourseLayout = navCourseLayout;
    this.navHomeLayout = navHomeLayout;
    this.navProfileLayout = navProfileLayout;
    this.navSongsLayout = navSongsLayout;
    this.tabBeginnerLayout = tabBeginnerLayout;
    this.tabClassicLayout = tabClassicLayout;
    this.tabCollectionLayout = tabCollectionLayout;
    this.tabExamLayout = tabExamLayout;
    this.tabPopularLayout = tabPopularLayout;
    this.tabsLayout = tabsLayout;
    this.topBarLayout = topBarLayout;
    this.contentScrollView = contentScrollView;
    this.courseList = courseList;
    this.libraryGroupsList = libraryGroupsList;
    this.recommendList = recommendList;
    this.libraryClassicalText = libraryClassicalText;
    this.libraryPopularText = libraryPopularText;
    this.navCourseText = navCourseText;
    this.navHomeText = navHomeText;
    this.navProfileText = navProfileText;
    this.navSongsText = navSongsText;
    this.tabBeginnerText = tabBeginnerText;
    this.tabClassicText = tabClassicText;
    this.tabCollectionText = tabCollectionText;
    this.tabExamText = tabExamText;
    this.tabPopularText = tabPopularText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout_ attributes are ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from it
    // while still returning the inflated root. The manual addView then attaches it, and bind
    // receives the root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main_layout, parent, false);
    // addView runs before bind, so if bind then throws, the inflated root stays attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit. Each break skips the remaining
    // lookups and the constructor call and lands on the throw, with id holding the last value
    // assigned.
    missingId: {
      // Each step assigns id before it calls findViewById, which searches rootView and its
      // descendants. Keeping that order is what lets the error message name the right view.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.hsv_tabs;
      HorizontalScrollView tabsScrollView = rootView.findViewById(id);
      if (tabsScrollView == null) {
        break missingId;
      }

      // Example: if fragment_container and hsv_tabs are found but iv_library_top_search is not, id
      // holds R.id.iv_library_top_search at the break. The remaining 37 lookups never run, and the
      // message names that id.
      id = R.id.iv_library_top_search;
      ImageView libraryTopSearchIcon = rootView.findViewById(id);
      if (libraryTopSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo_text;
      ImageView logoTextImage = rootView.findViewById(id);
      if (logoTextImage == null) {
        break missingId;
      }

      id = R.id.iv_nav_course;
      ImageView navCourseIcon = rootView.findViewById(id);
      if (navCourseIcon == null) {
        break missingId;
      }

      id = R.id.iv_nav_home;
      ImageView navHomeIcon = rootView.findViewById(id);
      if (navHomeIcon == null) {
        break missingId;
      }

      id = R.id.iv_nav_profile;
      ImageView navProfileIcon = rootView.findViewById(id);
      if (navProfileIcon == null) {
        break missingId;
      }

      id = R.id.iv_nav_songs;
      ImageView navSongsIcon = rootView.findViewById(id);
      if (navSongsIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      // The lookups run in the same order as the fields are declared, sorted by view type and then
      // by id name. The reported id is therefore the first absent one in that order, not in layout
      // order.
      id = R.id.ll_bottom_navigation;
      LinearLayout bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.ll_course_content;
      LinearLayout courseContent = rootView.findViewById(id);
      if (courseContent == null) {
        break missingId;
      }

      id = R.id.ll_course_series;
      LinearLayout courseSeries = rootView.findViewById(id);
      if (courseSeries == null) {
        break missingId;
      }

      id = R.id.ll_library_content;
      LinearLayout libraryContent = rootView.findViewById(id);
      if (libraryContent == null) {
        break missingId;
      }

      id = R.id.ll_library_series;
      LinearLayout librarySeries = rootView.findViewById(id);
      if (librarySeries == null) {
        break missingId;
      }

      id = R.id.ll_nav_course;
      LinearLayout navCourseLayout = rootView.findViewById(id);
      if (navCourseLayout == null) {
        break missingId;
      }

      id = R.id.ll_nav_home;
      LinearLayout navHomeLayout = rootView.findViewById(id);
      if (navHomeLayout == null) {
        break missingId;
      }

      id = R.id.ll_nav_profile;
      LinearLayout navProfileLayout = rootView.findViewById(id);
      if (navProfileLayout == null) {
        break missingId;
      }

      id = R.id.ll_nav_songs;
      LinearLayout navSongsLayout = rootView.findViewById(id);
      if (navSongsLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab_beginner;
      LinearLayout tabBeginnerLayout = rootView.findViewById(id);
      if (tabBeginnerLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab_classic;
      LinearLayout tabClassicLayout = rootView.findViewById(id);
      if (tabClassicLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab_collection;
      LinearLayout tabCollectionLayout = rootView.findViewById(id);
      if (tabCollectionLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab_exam;
      LinearLayout tabExamLayout = rootView.findViewById(id);
      if (tabExamLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab_popular;
      LinearLayout tabPopularLayout = rootView.findViewById(id);
      if (tabPopularLayout == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout tabsLayout = rootView.findViewById(id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout topBarLayout = rootView.findViewById(id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      // findViewById returns a generic type, so the cast to NestedScrollView happens at this
      // assignment. A view with this id that is not a NestedScrollView throws ClassCastException
      // here instead of taking the break.
      NestedScrollView contentScrollView = rootView.findViewById(id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.rv_course_list;
      RecyclerView courseList = rootView.findViewById(id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.rv_library_groups;
      RecyclerView libraryGroupsList = rootView.findViewById(id);
      if (libraryGroupsList == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView recommendList = rootView.findViewById(id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.tv_library_classical;
      TextView libraryClassicalText = rootView.findViewById(id);
      if (libraryClassicalText == null) {
        break missingId;
      }

      id = R.id.tv_library_popular;
      TextView libraryPopularText = rootView.findViewById(id);
      if (libraryPopularText == null) {
        break missingId;
      }

      id = R.id.tv_nav_course;
      TextView navCourseText = rootView.findViewById(id);
      if (navCourseText == null) {
        break missingId;
      }

      id = R.id.tv_nav_home;
      TextView navHomeText = rootView.findViewById(id);
      if (navHomeText == null) {
        break missingId;
      }

      id = R.id.tv_nav_profile;
      TextView navProfileText = rootView.findViewById(id);
      if (navProfileText == null) {
        break missingId;
      }

      id = R.id.tv_nav_songs;
      TextView navSongsText = rootView.findViewById(id);
      if (navSongsText == null) {
        break missingId;
      }

      id = R.id.tv_tab_beginner;
      TextView tabBeginnerText = rootView.findViewById(id);
      if (tabBeginnerText == null) {
        break missingId;
      }

      id = R.id.tv_tab_classic;
      TextView tabClassicText = rootView.findViewById(id);
      if (tabClassicText == null) {
        break missingId;
      }

      id = R.id.tv_tab_collection;
      TextView tabCollectionText = rootView.findViewById(id);
      if (tabCollectionText == null) {
        break missingId;
      }

      id = R.id.tv_tab_exam;
      TextView tabExamText = rootView.findViewById(id);
      if (tabExamText == null) {
        break missingId;
      }

      // This is the last lookup, so falling through this check means all forty child views were
      // found.
      id = R.id.tv_tab_popular;
      TextView tabPopularText = rootView.findViewById(id);
      if (tabPopularText == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list. The cast requires the layout
      // root to be a ConstraintLayout and throws ClassCastException otherwise, even after all
      // forty lookups have succeeded.
      return new MainLayoutBinding((ConstraintLayout) rootView, fragmentContainer, tabsScrollView,
          libraryTopSearchIcon, logoTextImage, navCourseIcon, navHomeIcon, navProfileIcon,
          navSongsIcon, searchIcon, bottomNavigation, courseContent, courseSeries, libraryContent,
          librarySeries, navCourseLayout, navHomeLayout, navProfileLayout, navSongsLayout,
          tabBeginnerLayout, tabClassicLayout, tabCollectionLayout, tabExamLayout, tabPopularLayout,
          tabsLayout, topBarLayout, contentScrollView, courseList, libraryGroupsList, recommendList,
          libraryClassicalText, libraryPopularText, navCourseText, navHomeText, navProfileText,
          navSongsText, tabBeginnerText, tabClassicText, tabCollectionText, tabExamText,
          tabPopularText);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package-qualified
    // name, for example one ending in id/ll_tab_exam when that view is absent. It throws
    // Resources.NotFoundException instead if the id has no name in this view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
