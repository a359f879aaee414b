/*
 * Inflates or binds a ranking selector layout made of a title and a right-hand group with a text
 * and an icon. inflate builds the tree from ranking_select, optionally adds it to parent, then
 * passes it to bind. bind finds all four child views by id and throws naming the first one absent;
 * all four are kept on the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;

public final class RankingSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from the ids: rankingRightLayout comes from ranking_right_ll, rightSelect
   * from ranking_right_select, rightSelectIcon from ranking_right_select_ic and selectTitle from
   * ranking_select_title.
   */
  @NonNull
  public final LinearLayout rankingRightLayout;

  @NonNull
  public final TextView rightSelect;

  @NonNull
  public final ImageView rightSelectIcon;

  @NonNull
  public final TextView selectTitle;

  public RankingSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout rankingRightLayout, @NonNull TextView rightSelect,
      @NonNull ImageView rightSelectIcon, @NonNull TextView selectTitle) {
    this.rootView = rootView;
    this.rankingRightLayout = rankingRightLayout;
    this.rightSelect = rightSelect;
    this.rightSelectIcon = rightSelectIcon;
    this.selectTitle = selectTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent is passed to inflate with attach set to false so that its layout parameters apply. When
   * attachToParent is true, parent must be non-null. The root is added before bind, so a missing
   * child throws after the root is already in parent.
   */
  @NonNull
  public static RankingSelectBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ranking_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ranking_right_ll;
      LinearLayout rightRankingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightRankingLayout == null) {
        break missingId;
      }

      id = R.id.ranking_right_select;
      TextView rankingRightSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingRightSelect == null) {
        break missingId;
      }

      id = R.id.ranking_right_select_ic;
      ImageView rankingRightSelectIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankingRightSelectIc == null) {
        break missingId;
      }

      id = R.id.ranking_select_title;
      TextView rankingSelectTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankingSelectTitle == null) {
        break missingId;
      }

      return new RankingSelectBinding((ConstraintLayout) rootView, rightRankingLayout,
          rankingRightSelect, rankingRightSelectIc, rankingSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
