package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class BookInfoBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ageInfo;

  @NonNull
  public final TextView copyrightAuthor;

  @NonNull
  public final LinearLayoutCompat detailBottomReportView;

  @NonNull
  public final TextView publishInfo;

  @NonNull
  public final TextView tvOriginDes;

  @NonNull
  public final TextView wordInfo;

  public BookInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView ageInfo,
      @NonNull TextView copyrightAuthor,
      @NonNull LinearLayoutCompat detailBottomReportView, @NonNull TextView publishInfo,
      @NonNull TextView tvOriginDes, @NonNull TextView wordInfo) {
    this.rootView = rootView;
    this.ageInfo = ageInfo;
    this.copyrightAuthor = copyrightAuthor;
    this.detailBottomReportView = detailBottomReportView;
    this.publishInfo = publishInfo;
    this.tvOriginDes = tvOriginDes;
    this.wordInfo = wordInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.age_info;
      // Each lookup is cast to the type its field expects; a view with the right id but a
      // different class throws ClassCastException instead of the missing-view exception.
      TextView ageInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ageInfo == null) {
        break missingId;
      }

      id = R.id.copyright_author;
      TextView copyrightAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (copyrightAuthor == null) {
        break missingId;
      }

      id = R.id.detail_bottom_report_view;
      LinearLayoutCompat detailBottomReportView = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (detailBottomReportView == null) {
        break missingId;
      }

      id = R.id.detail_copyright_info;
      // detail_copyright_info must exist or bind fails here, yet the binding stores no field for
      // it, so callers reach it only through getRoot.
      ConstraintLayout detailCopyrightInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailCopyrightInfo == null) {
        break missingId;
      }

      id = R.id.publish_info;
      TextView publishInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (publishInfo == null) {
        break missingId;
      }

      id = R.id.tv_origin_des;
      TextView tvOriginDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginDes == null) {
        break missingId;
      }

      id = R.id.word_info;
      TextView wordInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wordInfo == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed, and it is checked only
      // after all seven lookups have passed.
      return new BookInfoBinding((LinearLayout) rootView, ageInfo, copyrightAuthor,
          detailBottomReportView, publishInfo, tvOriginDes, wordInfo);
    }
    // getResourceName returns the id in package:type/entry form, so a layout missing only
    // word_info yields a message ending in id/word_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
