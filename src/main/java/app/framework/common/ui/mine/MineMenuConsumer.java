/*
 * Takes a MotionMenu list, splits it into an up list and a down list, and shows each menu panel
 * with its adapter data, or hides a panel whose list is empty (kind 0). Other kinds ask
 * MineFragment to require login before running an ActivityCenterClick. Input order is kept within
 * each list.
 */
package app.framework.common.ui.mine;

import android.view.View;

import app.framework.common.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.MineFragmentBinding;

import java.util.ArrayList;
import java.util.List;

import app.model.MotionMenu;

import io.reactivex.functions.Consumer;

public final class MineMenuConsumer implements Consumer {
  public final int kind;
  public final MineFragment fragment;

  public MineMenuConsumer(MineFragment mineFragment, int i) {
    this.kind = i;
    this.fragment = mineFragment;
  }

  @Override
  public final void accept(Object obj) {
    int i = this.kind;
    MineFragment mineFragment = this.fragment;
    switch (i) {
      case 0:
        List<MotionMenu> list = (List) obj;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        ArrayList<MotionMenu> upMenus = new ArrayList<>();
        ArrayList<MotionMenu> downMenus = new ArrayList<>();
        for (MotionMenu motionMenu : list) {
          // Only the exact position up goes to the upper list; down, any other value and null all
          // go to the lower one, so positions up, null, down give one up item and two down items.
          if (Intrinsics.areEqual(motionMenu.position, "up")) {
            upMenus.add(motionMenu);
          } else {
            downMenus.add(motionMenu);
          }
        }
        // An empty list only hides its view; the adapter is not given new data and keeps whatever
        // it held before.
        if (!upMenus.isEmpty()) {
          View view = ((MineFragmentBinding) mineFragment.binding).motionMenuUp;
          Intrinsics.checkNotNullExpressionValue(view, "mBinding.motionMenuUp");
          view.setVisibility(0);
          mineFragment.getMotionMenuUpAdapter().setNewData(upMenus);
        } else {
          View upView = ((MineFragmentBinding) mineFragment.binding).motionMenuUp;
          Intrinsics.checkNotNullExpressionValue(upView, "mBinding.motionMenuUp");
          upView.setVisibility(8);
        }
        if (!downMenus.isEmpty()) {
          View downView = ((MineFragmentBinding) mineFragment.binding).motionMenuDown;
          Intrinsics.checkNotNullExpressionValue(downView, "mBinding.motionMenuDown");
          downView.setVisibility(0);
          mineFragment.getMotionMenuDownAdapter().setNewData(downMenus);
          return;
        }
        View hiddenDownView = ((MineFragmentBinding) mineFragment.binding).motionMenuDown;
        Intrinsics.checkNotNullExpressionValue(hiddenDownView, "mBinding.motionMenuDown");
        hiddenDownView.setVisibility(8);
        return;
      default:
        // Reached for any kind other than 0.
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        mineFragment.startLoginIfNeededWithDefaults(null, "mine", new ActivityCenterClick(mineFragment));
        return;
    }
  }
}
