/*
 * Shares one click listener between two unrelated screens, and mode decides what first and second
 * hold. Mode 0 takes a ReaderFragment and a FinishNotice and pushes the notice's finish ids, as an
 * int array, into the chapter view model's pageIndexSubject. Any other mode takes a
 * WelfareSignItem and a MissionCheckInItem and passes the item to the check-in listener. Both
 * paths then report the click.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.framework.common.ui.rewards.epoxy.MissionCheckInItem;

import kotlin.jvm.internal.Intrinsics;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import app.model.FinishNotice;
import app.model.WelfareSignItem;

public final class ReaderItemClickListener implements View.OnClickListener {

	/**
	 * The fields are typed only by mode, so a mode that does not match its pair of objects fails
	 * with a ClassCastException in onClick.
	 */
	public final Object first;
	public final Object second;
	public final int mode;

	public void onClick(final View view) {
		switch (this.mode) {
			case 0: {
				final ReaderFragment fragment = (ReaderFragment) this.first;
				final FinishNotice report = (FinishNotice) this.second;
				final ReaderFragment.Companion companion = ReaderFragment.Companion;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Intrinsics.checkNotNullParameter(report, "$report");
				final ChapterViewModel viewModel = (ChapterViewModel) fragment.chapterViewModel.getValue();
				// finishIds are copied into a fresh int array before being emitted.
				final int[] ids = CollectionsKt.toIntArray(report.finishIds);
				Objects.requireNonNull(viewModel);
				viewModel.pageIndexSubject.onNext(ids);
				break;
			}
			default: {
				final WelfareSignItem item = (WelfareSignItem) this.first;
				final MissionCheckInItem missionCheckInItem = (MissionCheckInItem) this.second;
				final int DEFAULT_TODAY_POSITION = MissionCheckInItem.DEFAULT_TODAY_POSITION;
				Intrinsics.checkNotNullParameter(item, "$item");
				Intrinsics.checkNotNullParameter(missionCheckInItem, "this$0");
				// An item whose status is signed does nothing, and a missing listener is ignored.
				if (!Intrinsics.areEqual(item.status, "signed")) {
					final Function1 checkInListener = missionCheckInItem.getCheckInListener();
					if (checkInListener != null) {
						checkInListener.invoke(item);
					}
				}
				break;
			}
		}

		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	public ReaderItemClickListener(final Object first, final Object second, final int mode) {
		this.mode = mode;
		this.first = first;
		this.second = second;
	}
}
