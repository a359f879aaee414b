/*
 * One callback class fills several unrelated listener and RxJava roles: the constructor stores a
 * target object and a case index, and each interface method casts the target to the type it needs.
 * Only apply reads caseIndex, choosing among mapping steps for rating, nickname, reader, bookmark,
 * mission, comment-cache, balance and error-fallback chains. The other methods ignore caseIndex
 * and assume the target was built with their matching type. A wrong pairing of target and method
 * shows up as a ClassCastException when the method runs, not at construction.
 */
package app.framework.common.ui.comment;

import android.text.Editable;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.api.ApiService;

import app.framework.common.BaseFragment;
import app.framework.common.ads.SwitchedCallback;
import app.framework.common.ui.bookdetail.FolderTextView;
import app.framework.common.ui.login.email.LoginEmailFragment;
import app.framework.common.ui.mine.RatingViewModel;
import app.framework.common.ui.payment.ResultDispatcher;
import app.framework.common.ui.profile.ProfileEventConsumer2;
import app.framework.common.ui.profile.nickname.NickNameFragment;
import app.framework.common.ui.reader.ReaderViewModel2;
import app.framework.common.ui.reader.ReaderFragment;
import app.framework.common.ui.rewards.MissionViewModel;
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elritix.data.CoreStore;
import com.elritix.data.comment.CommentDataRepository;
import com.elritix.data.comment.database.AppDatabase;

import app.comment.Comment;

import java.util.concurrent.atomic.AtomicReference;

import app.ui.binding.EmailLoginBinding;
import app.ui.binding.ExNickNameBinding;

import local.LocalCommentSource;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import group.deny.app.util.MarketUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


import app.model.BatchSubscribeDetail;
import app.model.BookExtension;
import app.model.Bookmark;
import app.model.Pagination;

import io.reactivex.Single;

import io.reactivex.functions.Function;

import androidx.viewbinding.ViewBinding;

public final class CommentActionHandler implements FolderTextView.OnFoldListener, Toolbar.OnMenuItemClickListener, Function, BaseQuickAdapter.RequestLoadMoreListener, com.applovin.exoplayer2.l.p_2.a_2, Deferred.DeferredHandler, Continuation {

    /**
     * Selects the branch in apply. Values with no case of their own (0, 1, 7 to 11, negatives and
     * anything above 13) fall to the default branch, which returns target as an error fallback.
     */
    public final  int caseIndex;

    /**
     * Receiver for whichever interface method runs: an image view, an atomic reference, a view
     * model, a fragment, a repository, a store or a plain fallback value, depending on how the
     * instance was built.
     */
    public final  Object target;

    public CommentActionHandler(Object obj, int i10) {
        this.caseIndex = i10;
        this.target = obj;
    }

    /**
     * Copies the fold state straight into the image view's selected flag; target must be an
     * ImageView.
     */
    @Override
    public final void onToggled(boolean z10) {
        ((ImageView) this.target).setSelected(z10);
    }

    /**
     * Runs once the deferred dependency is available and publishes its instance through the shared
     * AtomicReference, so any holder of that same reference sees it after this call.
     */
    @Override
    public final void handle(Provider provider) {
        ((AtomicReference) this.target).set(provider.get());
    }

    /**
     * Maps one upstream value according to caseIndex. Branches that build a Completable or Single
     * return it unsubscribed, which leaves subscription to the caller's chain.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.caseIndex) {
            // Ignores the incoming integer and turns the disk-usage fetch into a Completable whose
            // errors are swallowed by onErrorComplete, so a failed fetch completes the chain
            // instead of ending it with an error.
            case 2: {
                RatingViewModel ratingViewModel = (RatingViewModel) this.target;
                Integer integer = (Integer) obj;
                Intrinsics.checkNotNullParameter(ratingViewModel, "this$0");
                Intrinsics.checkNotNullParameter(integer, "it");
                Single refresh = ratingViewModel.repository.fetchDiskUsage();
                Objects.requireNonNull(refresh);
                io.reactivex.internal.operators.completable.CompletableFromSingle fromSingle = new io.reactivex.internal.operators.completable.CompletableFromSingle<>(refresh);
                return fromSingle.onErrorComplete();
            }
            // Reads the nickname field on each event and returns its text with surrounding
            // whitespace removed, so "  Ann " becomes "Ann".
            case 3: {
                BaseFragment nickNameFragment = (NickNameFragment) this.target;
                kotlin.Unit unit = (kotlin.Unit) obj;
                Intrinsics.checkNotNullParameter(nickNameFragment, "this$0");
                Intrinsics.checkNotNullParameter(unit, "it");
                ViewBinding binding = nickNameFragment.binding;
                Editable text = ((ExNickNameBinding) binding).exNickName.getText();
                Intrinsics.checkNotNullExpressionValue(text, "mBinding.exNickName.text");
                return kotlin.text.StringsKt.trim(text).toString();
            }
            case 4: {
                ReaderViewModel2 readerViewModel = (ReaderViewModel2) this.target;
                BookExtension extension = (BookExtension) obj;
                Intrinsics.checkNotNullParameter(readerViewModel, "this$0");
                Intrinsics.checkNotNullParameter(extension, "it");
                // Without a requested chapter, continue from the stored reading progress.
                int requestedChapterId = readerViewModel.chapterId;
                int chapterId;
                // Example: with no requested chapter (0), a stored chapterId of 0 and a
                // firstChapterId of 12, loading starts at chapter 12 at the stored position; with
                // a requested chapter of 7, chapter 7 loads.
                if (requestedChapterId <= 0) {
                    chapterId = extension.chapterId;
                    if (chapterId <= 0) {
                        chapterId = extension.firstChapterId;
                    }
                } else {
                    chapterId = requestedChapterId;
                }
                // The stored position is used only when resuming, so an explicitly requested
                // chapter always opens at position 0.
                int position = requestedChapterId <= 0 ? extension.chapterPosition : 0;
                return readerViewModel.loadChapterAt(chapterId, extension.autoSubscribe, position, 0);
            }
            // Keeps only the bookmarks whose bookId matches the book currently open in the reader,
            // in their original order; an empty list or no match gives an empty list.
            case 5: {
                ReaderFragment readerFragment = (ReaderFragment) this.target;
                Iterable iterable = (List) obj;
                Intrinsics.checkNotNullParameter(readerFragment, "this$0");
                Intrinsics.checkNotNullParameter(iterable, "it");
                ArrayList bookmarks = new ArrayList<>();
                for (Object item : iterable) {
                    if (((Bookmark) item).bookId == readerFragment.readerViewModel().currentBook().id) {
                        bookmarks.add(item);
                    }
                }
                return bookmarks;
            }
            // Requests the shelf addition for the id and maps the result together with that id.
            // Any error is turned into a value by the fallback function, so the returned Single
            // does not end with an error.
            case 6: {
                MissionViewModel missionViewModel = (MissionViewModel) this.target;
                Integer id = (Integer) obj;
                Intrinsics.checkNotNullParameter(missionViewModel, "this$0");
                Intrinsics.checkNotNullParameter(id, "id");
                Single reward = missionViewModel.getRewardRepository().addToShelf(id).map(new androidx.room.f_2(id, 13));
                app.framework.common.ui.activitycenter.FunctionDispatcher fallback = app.framework.common.ui.activitycenter.FunctionDispatcher.ERROR_RESOURCE_0;
                return new io.reactivex.internal.operators.single.SingleOnErrorReturn<>(reward, fallback, null);
            }
            // For each comment in the fetched page, the locally stored row with the same commentId
            // is deleted. The page itself is then passed on unchanged.
            case 12: {
                CommentDataRepository commentDataRepository = (CommentDataRepository) this.target;
                Pagination pagination = (Pagination) obj;
                Intrinsics.checkNotNullParameter(commentDataRepository, "this$0");
                Intrinsics.checkNotNullParameter(pagination, "it");
                Iterable comments = pagination.data;
                ArrayList results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(comments, 10));
                for (Comment comment : (Iterable<Comment>) comments) {
                    LocalCommentSource localSource = commentDataRepository.getComponent().getLocalSource();
                    int commentId = comment.commentId;
                    ((AppDatabase) localSource.getCommentStore().delegate).sourceProvider().deleteById(commentId);
                    results.add(kotlin.Unit.INSTANCE);
                }
                return pagination;
            }
            // Fetches the balance, runs a profile side effect on success and maps the result
            // through a callback built from the incoming value. On error it substitutes a value
            // from a dispatcher built from that same value; the chain is returned unsubscribed.
            case 13: {
                CoreStore coreStore = (CoreStore) this.target;
                Intrinsics.checkNotNullParameter(coreStore, "$coreStore");
                Single balance = coreStore.requestClient.e.fetchBalance();
                ProfileEventConsumer2 profileMapper = new ProfileEventConsumer2(coreStore, 23);
                Objects.requireNonNull(balance);
                Single mapped = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(balance, profileMapper)
                        .map(new SwitchedCallback(obj, 3));
                ResultDispatcher resultDispatcher = new ResultDispatcher(obj, 1);
                return new io.reactivex.internal.operators.single.SingleOnErrorReturn<>(mapped, resultDispatcher, null);
            }
            // Error fallback: the arriving Throwable must be non-null, and the stored target is
            // returned in its place.
            default: {
                Object fallbackValue = this.target;
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return fallbackValue;
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.a_2.m((com.applovin.exoplayer2.a.b_2.a_2) this.target, (com.applovin.exoplayer2.a.b_2) obj);
    }

    /**
     * Only the skip item hides the keyboard, pops the back stack and fires the optional
     * verification callback. Every click, skip or not, is reported to analytics and consumed by
     * returning true.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        LoginEmailFragment loginEmailFragment = (LoginEmailFragment) this.target;
        Intrinsics.checkNotNullParameter(loginEmailFragment, "this$0");
        if (menuItem.getItemId() == com.idealfic.app.R.id.login_skip) {
            ViewBinding binding = loginEmailFragment.binding;
            MarketUtils.setKeyboardVisible(((EmailLoginBinding) binding).emailInput, false);
            loginEmailFragment.requireActivity().getSupportFragmentManager().popBackStack();
            Function0<kotlin.Unit> skipListener = loginEmailFragment.getOnCodeVerified();
            // The callback is optional; a null listener simply means no one is notified.
            if (skipListener != null) {
                skipListener.invoke();
            }
        }
        SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
        return true;
    }

    /**
     * Passes the current row count to loadPage, so 20 loaded rows give loadPage(20) and an empty
     * list gives loadPage(0).
     */
    @Override
    public void onLoadMoreRequested() {
        BatchSubscribeLogFragment batchSubscribeLogFragment = (BatchSubscribeLogFragment) this.target;
        BatchSubscribeLogFragment.Companion companion = BatchSubscribeLogFragment.Companion;
        Intrinsics.checkNotNullParameter(batchSubscribeLogFragment, "this$0");
        List<BatchSubscribeDetail> data = batchSubscribeLogFragment.getAdapter().getData();
        Intrinsics.checkNotNullExpressionValue(data, "mAdapter.data");
        batchSubscribeLogFragment.getViewModel().loadPage(data.size());
    }

    /**
     * Continuation after a Crashlytics report task. On success it tries to delete the report file
     * and returns true; on failure it returns false. The outcome of the delete does not change the
     * returned value.
     */
    @Override
    public final Object then(Task task) {
        Objects.requireNonNull(this.target);
        boolean success;
        if (task.isSuccessful()) {
            CrashlyticsReportWithSessionId result = (CrashlyticsReportWithSessionId) task.getResult();
            result.getSessionId();
            // The report file is deleted once the task has succeeded.
            File file = result.getReportFile();
            if (file.delete()) {
                file.getPath();
            } else {
                file.getPath();
            }
            success = true;
        } else {
            task.getException();
            success = false;
        }
        return success;
    }
}
