/*
 * Reacts to two event streams of the chapter download screen, choosing its behaviour from the mode
 * given at construction. Mode 0 receives the loaded User, stores it on the fragment and repaints
 * the balance labels and the unlock button. Any other mode acts on a press of that button. Both
 * paths test the fragment's chapterInfo in the same order: already downloaded, then free, then
 * balance too low, otherwise paid unlock. While the inputs are unchanged, the label shown matches
 * the action a press takes, so the two chains must be edited together. The press path reads the
 * User stored by mode 0, so a press before any balance has arrived does nothing.
 */
package app.framework.common.ui.download;

import android.app.Activity;
import android.content.Context;

import app.api.ApiService;
import app.framework.common.ui.bookdetail.BookDetailTask;
import app.framework.common.ui.download.manage.ChapterDownloadManageActivity;
import app.framework.common.ui.payment.PayActivity;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.BookDataRepository;

import app.ui.binding.DownloadSettingsBinding;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import kotlin.Unit;

import app.model.ChapterDownloadItem;
import app.model.User;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * An untyped Consumer, so accept casts its argument according to mode; delivering the wrong type
 * for the mode fails with ClassCastException.
 */
public final class ChapterDownloadObserver implements Consumer {
    /**
     * 0 selects the balance handler; every other value selects the press handler.
     */
    public final int mode;
    /**
     * Fragment whose binding, chapterInfo, stored user, extraCoins and view model both handlers
     * read.
     */
    public final ChapterDownloadFragment fragment;

    public ChapterDownloadObserver(ChapterDownloadFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        // mode 0: user balance loaded, refresh the unlock button; otherwise: the unlock button was clicked
        switch (this.mode) {
            case 0:
                final ChapterDownloadFragment chapterDownloadFragment = this.fragment;
                final User user = (User) obj;
                ChapterDownloadFragment.Companion companion = ChapterDownloadFragment.Companion;
                Intrinsics.checkNotNullParameter(chapterDownloadFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(user, "it");
                // Stored so that the press handler can re-check the balance without reloading it.
                chapterDownloadFragment.setUser(user);
                // The binding is re-read before each view access, and checkNotNull throws a
                // NullPointerException if the fragment's binding is null at that moment.
                DownloadSettingsBinding downloadSettingsBinding = (DownloadSettingsBinding) chapterDownloadFragment.binding;
                Intrinsics.checkNotNull(downloadSettingsBinding);
                downloadSettingsBinding.coinValue.setText(String.valueOf(user.coin));
                DownloadSettingsBinding downloadSettingsBinding2 = (DownloadSettingsBinding) chapterDownloadFragment.binding;
                Intrinsics.checkNotNull(downloadSettingsBinding2);
                downloadSettingsBinding2.voucherValue.setText(String.valueOf(user.premium));
                // With no chapter selected, only the balance labels change and the button keeps
                // whatever look it had before.
                final ChapterDownloadItem chapterDownloadItem = chapterDownloadFragment.chapterInfo;
                if (chapterDownloadItem != null) {
                    // This check comes first, so an already-downloaded chapter offers the jump to
                    // the download list whatever its price.
                    if (chapterDownloadFragment.getViewModel().isChaptersDownloaded(chapterDownloadItem.chapterNum, chapterDownloadItem.chapterId)) {
                        DownloadSettingsBinding downloadSettingsBinding3 = (DownloadSettingsBinding) chapterDownloadFragment.binding;
                        Intrinsics.checkNotNull(downloadSettingsBinding3);
                        downloadSettingsBinding3.chapterDownloadUnlock.setText(chapterDownloadFragment.getString(R.string.to_check_downloads));
                        DownloadSettingsBinding downloadSettingsBinding4 = (DownloadSettingsBinding) chapterDownloadFragment.binding;
                        Intrinsics.checkNotNull(downloadSettingsBinding4);
                        downloadSettingsBinding4.chapterDownloadUnlock.setBackgroundColor(chapterDownloadFragment.getResources().getColor(R.color.colorAccentAlpha));
                        DownloadSettingsBinding downloadSettingsBinding5 = (DownloadSettingsBinding) chapterDownloadFragment.binding;
                        Intrinsics.checkNotNull(downloadSettingsBinding5);
                        downloadSettingsBinding5.chapterDownloadUnlock.setTextColor(chapterDownloadFragment.getResources().getColor(R.color.colorAccent));
                        return;
                    } else if (chapterDownloadItem.count <= 0) {
                        DownloadSettingsBinding downloadSettingsBinding6 = (DownloadSettingsBinding) chapterDownloadFragment.binding;
                        Intrinsics.checkNotNull(downloadSettingsBinding6);
                        downloadSettingsBinding6.chapterDownloadUnlock.setText(chapterDownloadFragment.getString(R.string.detail_download));
                        DownloadSettingsBinding downloadSettingsBinding7 = (DownloadSettingsBinding) chapterDownloadFragment.binding;
                        Intrinsics.checkNotNull(downloadSettingsBinding7);
                        downloadSettingsBinding7.chapterDownloadUnlock.setBackgroundColor(chapterDownloadFragment.getResources().getColor(R.color.colorAccent));
                        DownloadSettingsBinding downloadSettingsBinding8 = (DownloadSettingsBinding) chapterDownloadFragment.binding;
                        Intrinsics.checkNotNull(downloadSettingsBinding8);
                        downloadSettingsBinding8.chapterDownloadUnlock.setTextColor(chapterDownloadFragment.getResources().getColor(R.color.white));
                        return;
                    } else if (user.coin + user.premium + chapterDownloadFragment.extraCoins < chapterDownloadItem.realPrice) {
                        DownloadSettingsBinding downloadSettingsBinding9 = (DownloadSettingsBinding) chapterDownloadFragment.binding;
                        Intrinsics.checkNotNull(downloadSettingsBinding9);
                        downloadSettingsBinding9.chapterDownloadUnlock.setText(chapterDownloadFragment.getString(R.string.subscribe_button_get_coins));
                        DownloadSettingsBinding downloadSettingsBinding10 = (DownloadSettingsBinding) chapterDownloadFragment.binding;
                        Intrinsics.checkNotNull(downloadSettingsBinding10);
                        downloadSettingsBinding10.chapterDownloadUnlock.setBackgroundColor(chapterDownloadFragment.getResources().getColor(R.color.colorAccent));
                        DownloadSettingsBinding downloadSettingsBinding11 = (DownloadSettingsBinding) chapterDownloadFragment.binding;
                        Intrinsics.checkNotNull(downloadSettingsBinding11);
                        downloadSettingsBinding11.chapterDownloadUnlock.setTextColor(chapterDownloadFragment.getResources().getColor(R.color.white));
                        return;
                    } else {
                        DownloadSettingsBinding downloadSettingsBinding12 = (DownloadSettingsBinding) chapterDownloadFragment.binding;
                        Intrinsics.checkNotNull(downloadSettingsBinding12);
                        downloadSettingsBinding12.chapterDownloadUnlock.setText(chapterDownloadFragment.getString(R.string.chapter_download_unlock));
                        DownloadSettingsBinding downloadSettingsBinding13 = (DownloadSettingsBinding) chapterDownloadFragment.binding;
                        Intrinsics.checkNotNull(downloadSettingsBinding13);
                        downloadSettingsBinding13.chapterDownloadUnlock.setBackgroundColor(chapterDownloadFragment.getResources().getColor(R.color.colorAccent));
                        DownloadSettingsBinding downloadSettingsBinding14 = (DownloadSettingsBinding) chapterDownloadFragment.binding;
                        Intrinsics.checkNotNull(downloadSettingsBinding14);
                        downloadSettingsBinding14.chapterDownloadUnlock.setTextColor(chapterDownloadFragment.getResources().getColor(R.color.white));
                        return;
                    }
                } else {
                    return;
                }
            default:
                final ChapterDownloadFragment chapterDownloadFragment2 = this.fragment;
                // The Unit value carries no data; only the fact of the press matters.
                Unit unit = (Unit) obj;
                ChapterDownloadFragment.Companion companion2 = ChapterDownloadFragment.Companion;
                Intrinsics.checkNotNullParameter(chapterDownloadFragment2, "this$0");
                final ChapterDownloadItem chapterDownloadItem2 = chapterDownloadFragment2.chapterInfo;
                if (chapterDownloadItem2 != null) {
                    // The User comes from the mode 0 handler; until a balance has been delivered,
                    // a press returns without any effect.
                    final User user2 = chapterDownloadFragment2.getUser();
                    if (user2 == null) {
                        return;
                    }
                    // For a downloaded chapter, this opens the download manager for this book and
                    // then closes the hosting activity if the fragment is still attached to one.
                    if (chapterDownloadFragment2.getViewModel().isChaptersDownloaded(chapterDownloadItem2.chapterNum, chapterDownloadItem2.chapterId)) {
                        ChapterDownloadManageActivity.Launcher launcher = ChapterDownloadManageActivity.launcher;
                        Context requireContext = chapterDownloadFragment2.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        launcher.start(requireContext, chapterDownloadFragment2.getBookId());
                        Activity activity = chapterDownloadFragment2.getActivity();
                        if (activity != null) {
                            activity.finish();
                            return;
                        }
                        return;
                    } else if (chapterDownloadItem2.count <= 0) {
                        chapterDownloadFragment2.downloadChapters(chapterDownloadItem2);
                        return;
                    } else if (user2.coin + user2.premium + chapterDownloadFragment2.extraCoins < chapterDownloadItem2.realPrice) {
                        PayActivity.Companion companion3 = PayActivity.Companion;
                        Context requireContext2 = chapterDownloadFragment2.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                        chapterDownloadFragment2.startActivity(PayActivity.Companion.createIntent(requireContext2, true, String.valueOf(chapterDownloadFragment2.getBookId()), "other", null, null));
                        return;
                    } else {
                        // The dialog is shown only if it is not already up, so repeated presses do
                        // not reopen it.
                        if (!chapterDownloadFragment2.getSubscribeLoadingDialog().isShowing()) {
                            chapterDownloadFragment2.getSubscribeLoadingDialog().show();
                        }
                        DownloadViewModel viewModel = chapterDownloadFragment2.getViewModel();
                        int chapterNum = chapterDownloadItem2.chapterNum;
                        Integer beginChapterId = chapterDownloadFragment2.getBeginChapterId();
                        BookDataRepository bookRepository = viewModel.bookRepository;
                        int bookId = viewModel.bookId;
                        androidx.appcompat.widget.RequestClient remoteDataSource = bookRepository.session.requestClient;
                        // The batch size is fixed at one chapter; the book id comes from the view
                        // model, and the chapter number and begin chapter id come from the
                        // selected item and the fragment.
                        Integer chapterCount = 1;
                        Single subscribeSingle = ((ApiService) remoteDataSource.e).fetchChapterBatch(bookId, chapterNum, chapterCount, beginChapterId);
                        Objects.requireNonNull(subscribeSingle);
                        // Converting to Completable drops the Single's value, and the repository
                        // task runs on success before any view model callback.
                        Completable subscribeTo = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(subscribeSingle).doOnComplete(new BookDetailTask(bookRepository, 6));
                        ExceptionTransform exceptionTransform = ExceptionTransform.INSTANCE;
                        // Errors are mapped through ExceptionTransform before the view model's
                        // error callback sees them, and the view model's completion task runs
                        // after the repository's. Nothing is requested until subscribe, and the
                        // disposable is kept in the view model's disposables.
                        io.reactivex.disposables.Disposable disposable = subscribeTo.onErrorResumeNext(error -> Completable.error(exceptionTransform.toResolvedException(error))).doOnComplete(new BookDetailTask(viewModel, 1))
                                .doOnError(new androidx.room.f_2(viewModel, 10)).subscribe();
                        viewModel.disposables.add(disposable);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
