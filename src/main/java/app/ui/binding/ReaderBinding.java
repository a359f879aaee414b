/*
 * Binds the reader screen, whose root is a CustomDrawerLayout. bind finds thirty-one children by
 * id under that root and stores twenty-nine of them together with the root. It throws a
 * NullPointerException naming the first id it cannot find. The root is stored twice, as rootView
 * and as readerDrawerLayout. No partly filled binding is returned: either every lookup and cast
 * succeeds and the constructor runs once with all views, or an exception leaves no object.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.ui.reader.GuideLayout;
import app.framework.common.ui.reader.ReaderSettingView;
import app.framework.common.ui.reader.mark.CustomDrawerLayout;
import app.framework.common.widgets.LimitChronometer;
import app.framework.common.widgets.LoadingView;
import app.framework.common.widgets.StatusLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.idealfic.app.R;

import group.deny.app.reader.BookPageView2;
import group.deny.app.reader.InsetsHeaderLayout;

public final class ReaderBinding implements androidx.viewbinding.ViewBinding {
  /**
   * getRoot returns this view; when built by bind it is the same object as readerDrawerLayout.
   */
  @NonNull
  public final CustomDrawerLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Held as AppCompatTextView, so the view under adContainer_close must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView adContainerClose;

  @NonNull
  public final LinearLayoutCompat adContainerParent;

  /**
   * Typed as android.widget.LinearLayout; LinearLayoutCompat extends ViewGroup rather than
   * LinearLayout, so a LinearLayoutCompat under book_mark_view would fail the cast.
   */
  @NonNull
  public final LinearLayout bookMarkView;

  /**
   * One of three StatusLayout fields, with readerCatalogState and readerStatus; each comes from
   * its own id, so when built by bind they hold three distinct views.
   */
  @NonNull
  public final StatusLayout bookmarkStatusLayout;

  /**
   * An androidx RecyclerView, while readerCatalog is a framework ListView; the two lists come from
   * separate ids.
   */
  @NonNull
  public final RecyclerView bookmarksList;

  /**
   * chaptersTotalDes and readerBookName are typed as plain TextView, while most other texts here
   * are AppCompatTextView; an AppCompatTextView under these ids still passes the cast, since it
   * extends TextView.
   */
  @NonNull
  public final TextView chaptersTotalDes;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final ShapeableImageView indexBookImage;

  @NonNull
  public final LimitChronometer limitTime;

  @NonNull
  public final AppCompatTextView readerAddToLibrary;

  @NonNull
  public final TextView readerBookName;

  @NonNull
  public final LinearLayoutCompat readerBottomPanel;

  /**
   * Filled from reader_catalog and copied into catalogList by the constructor.
   */
  @NonNull
  public final ListView readerCatalog;
  /** The same view as readerCatalog, under the name the Java handlers read. */
  public final ListView catalogList;

  @NonNull
  public final AppCompatTextView readerCatalogCurrentChapter;

  @NonNull
  public final InsetsHeaderLayout readerCatalogPanel;

  @NonNull
  public final AppCompatTextView readerCatalogPositionPointerBottom;

  @NonNull
  public final AppCompatTextView readerCatalogPositionPointerTop;

  @NonNull
  public final StatusLayout readerCatalogState;

  /**
   * Never found by id: bind fills it with the root cast to CustomDrawerLayout.
   */
  @NonNull
  public final CustomDrawerLayout readerDrawerLayout;

  @NonNull
  public final LoadingView readerLoadingIndicator;

  @NonNull
  public final BookPageView2 readerPageView;

  @NonNull
  public final FrameLayout readerSettingBackground;

  @NonNull
  public final FrameLayout readerSettingOutline;

  @NonNull
  public final ReaderSettingView readerSettingView;

  @NonNull
  public final StatusLayout readerStatus;

  @NonNull
  public final AppCompatTextView tableContent;

  @NonNull
  public final AppCompatTextView tableMark;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar, so the view under the toolbar id
   * must be the appcompat class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * A Material AppBarLayout; its id is the last one bind looks up.
   */
  @NonNull
  public final AppBarLayout topPanel;

  /**
   * Parameters follow the field order without catalogList, which the constructor fills itself.
   * Many neighbours share a type, such as the two position pointer texts, the setting background
   * and outline, or tableContent and tableMark. A swapped pair therefore still compiles but fills
   * the wrong fields.
   */
  public ReaderBinding(@NonNull CustomDrawerLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull AppCompatTextView adContainerClose, @NonNull LinearLayoutCompat adContainerParent,
      @NonNull LinearLayout bookMarkView, @NonNull StatusLayout bookmarkStatusLayout,
      @NonNull RecyclerView bookmarksList, @NonNull TextView chaptersTotalDes,
      @NonNull GuideLayout guideLayout, @NonNull ShapeableImageView indexBookImage,
      @NonNull LimitChronometer limitTime, @NonNull AppCompatTextView readerAddToLibrary,
      @NonNull TextView readerBookName, @NonNull LinearLayoutCompat readerBottomPanel,
      @NonNull ListView readerCatalog, @NonNull AppCompatTextView readerCatalogCurrentChapter,
      @NonNull InsetsHeaderLayout readerCatalogPanel,
      @NonNull AppCompatTextView readerCatalogPositionPointerBottom,
      @NonNull AppCompatTextView readerCatalogPositionPointerTop,
      @NonNull StatusLayout readerCatalogState, @NonNull CustomDrawerLayout readerDrawerLayout,
      @NonNull LoadingView readerLoadingIndicator, @NonNull BookPageView2 readerPageView,
      @NonNull FrameLayout readerSettingBackground, @NonNull FrameLayout readerSettingOutline,
      @NonNull ReaderSettingView readerSettingView, @NonNull StatusLayout readerStatus,
      @NonNull AppCompatTextView tableContent, @NonNull AppCompatTextView tableMark,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout topPanel) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainerClose = adContainerClose;
    this.adContainerParent = adContainerParent;
    this.bookMarkView = bookMarkView;
    this.bookmarkStatusLayout = bookmarkStatusLayout;
    this.bookmarksList = bookmarksList;
    this.chaptersTotalDes = chaptersTotalDes;
    this.guideLayout = guideLayout;
    this.indexBookImage = indexBookImage;
    this.limitTime = limitTime;
    this.readerAddToLibrary = readerAddToLibrary;
    this.readerBookName = readerBookName;
    this.readerBottomPanel = readerBottomPanel;
    this.readerCatalog = readerCatalog;
    // catalogList has no @NonNull mark, yet it takes the same reference as readerCatalog and so is
    // non-null whenever that argument is.
    this.catalogList = readerCatalog;
    this.readerCatalogCurrentChapter = readerCatalogCurrentChapter;
    this.readerCatalogPanel = readerCatalogPanel;
    this.readerCatalogPositionPointerBottom = readerCatalogPositionPointerBottom;
    this.readerCatalogPositionPointerTop = readerCatalogPositionPointerTop;
    this.readerCatalogState = readerCatalogState;
    // Kept as given; bind passes the same root here as for rootView.
    this.readerDrawerLayout = readerDrawerLayout;
    this.readerLoadingIndicator = readerLoadingIndicator;
    this.readerPageView = readerPageView;
    this.readerSettingBackground = readerSettingBackground;
    this.readerSettingOutline = readerSettingOutline;
    this.readerSettingView = readerSettingView;
    this.readerStatus = readerStatus;
    this.tableContent = tableContent;
    this.tableMark = tableMark;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the id whose view was
    // absent.
    int id;
    // Each required child is looked up by id; the first missing one ends in the exception below.
    missingId: {
      // Lookups run in alphabetical order of the id names, so when several views are absent, the
      // one earliest in that order is the one reported.
      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adContainer_close;
      AppCompatTextView adContainerClose = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (adContainerClose == null) {
        break missingId;
      }

      id = R.id.adContainer_parent;
      LinearLayoutCompat adContainerParent = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (adContainerParent == null) {
        break missingId;
      }

      id = R.id.book_mark_view;
      LinearLayout bookMarkView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookMarkView == null) {
        break missingId;
      }

      id = R.id.bookmark_status_layout;
      StatusLayout bookmarkStatusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkStatusLayout == null) {
        break missingId;
      }

      id = R.id.bookmarks_list;
      RecyclerView bookmarksList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bookmarksList == null) {
        break missingId;
      }

      id = R.id.chapters_total_des;
      TextView chaptersTotalDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chaptersTotalDes == null) {
        break missingId;
      }

      // drawer_view_content has to exist for bind to succeed, but no field keeps it.
      id = R.id.drawer_view_content;
      FrameLayout drawerViewContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (drawerViewContent == null) {
        break missingId;
      }

      id = R.id.guide_layout;
      GuideLayout guideLayout = (GuideLayout) ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.index_book_image;
      ShapeableImageView indexBookImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (indexBookImage == null) {
        break missingId;
      }

      id = R.id.limit_time;
      LimitChronometer limitTime = (LimitChronometer) ViewBindings.findChildViewById(rootView, id);
      if (limitTime == null) {
        break missingId;
      }

      id = R.id.reader_add_to_library;
      AppCompatTextView readerAddToLibrary = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (readerAddToLibrary == null) {
        break missingId;
      }

      id = R.id.reader_book_name;
      TextView readerBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readerBookName == null) {
        break missingId;
      }

      id = R.id.reader_bottomPanel;
      LinearLayoutCompat readerBottomPanel = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (readerBottomPanel == null) {
        break missingId;
      }

      id = R.id.reader_catalog;
      ListView readerCatalog = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (readerCatalog == null) {
        break missingId;
      }

      id = R.id.reader_catalog_current_chapter;
      AppCompatTextView readerCatalogCurrentChapter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (readerCatalogCurrentChapter == null) {
        break missingId;
      }

      id = R.id.reader_catalog_panel;
      InsetsHeaderLayout readerCatalogPanel = (InsetsHeaderLayout) ViewBindings.findChildViewById(rootView, id);
      if (readerCatalogPanel == null) {
        break missingId;
      }

      // Required to exist but not stored; only the bottom and top pointer texts below are kept.
      id = R.id.reader_catalog_position_pointer;
      FrameLayout readerCatalogPositionPointer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (readerCatalogPositionPointer == null) {
        break missingId;
      }

      id = R.id.reader_catalog_position_pointer_bottom;
      AppCompatTextView readerCatalogPositionPointerBottom = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (readerCatalogPositionPointerBottom == null) {
        break missingId;
      }

      id = R.id.reader_catalog_position_pointer_top;
      AppCompatTextView readerCatalogPositionPointerTop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (readerCatalogPositionPointerTop == null) {
        break missingId;
      }

      id = R.id.reader_catalog_state;
      StatusLayout readerCatalogState = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (readerCatalogState == null) {
        break missingId;
      }

      // No lookup here, because the root itself is the drawer. If the root is another type, this
      // cast throws ClassCastException only after the twenty-one lookups above have passed, not
      // the missing-view exception.
      CustomDrawerLayout readerDrawerLayout = (CustomDrawerLayout) rootView;

      id = R.id.reader_loading_indicator;
      LoadingView readerLoadingIndicator = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (readerLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.reader_page_view;
      BookPageView2 readerPageView = (BookPageView2) ViewBindings.findChildViewById(rootView, id);
      if (readerPageView == null) {
        break missingId;
      }

      id = R.id.reader_setting_background;
      FrameLayout readerSettingBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (readerSettingBackground == null) {
        break missingId;
      }

      id = R.id.reader_setting_outline;
      FrameLayout readerSettingOutline = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (readerSettingOutline == null) {
        break missingId;
      }

      id = R.id.reader_setting_view;
      ReaderSettingView readerSettingView = (ReaderSettingView) ViewBindings.findChildViewById(rootView, id);
      if (readerSettingView == null) {
        break missingId;
      }

      id = R.id.reader_status;
      StatusLayout readerStatus = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (readerStatus == null) {
        break missingId;
      }

      id = R.id.table_content;
      AppCompatTextView tableContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tableContent == null) {
        break missingId;
      }

      id = R.id.table_mark;
      AppCompatTextView tableMark = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tableMark == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast once more for the first argument, so rootView and readerDrawerLayout name
      // one object.
      return new ReaderBinding((CustomDrawerLayout) rootView, adContainer, adContainerClose,
          adContainerParent, bookMarkView, bookmarkStatusLayout, bookmarksList, chaptersTotalDes,
          guideLayout, indexBookImage, limitTime, readerAddToLibrary, readerBookName,
          readerBottomPanel, readerCatalog, readerCatalogCurrentChapter, readerCatalogPanel,
          readerCatalogPositionPointerBottom, readerCatalogPositionPointerTop, readerCatalogState,
          readerDrawerLayout, readerLoadingIndicator, readerPageView, readerSettingBackground,
          readerSettingOutline, readerSettingView, readerStatus, tableContent, tableMark, toolbar,
          topPanel);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message carries a
    // readable name. Example: with toolbar and topPanel both absent, toolbar is checked first and
    // is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
