/*
 * Runs one of several follow-up steps as an RxJava Action. The kind fixed at construction picks
 * the step, and each branch casts the target object to the type that step expects. Most branches
 * push a signal into a view model subject, one disposes a held subscription and one invalidates
 * the session balance. Kind 2 does the most work: it collects the feedback text and attached
 * images from SubmitFeedBackFragment and compresses each image to JPEG. It then submits everything
 * through the SubmitViewModel repository and keeps the subscription in that view model's
 * disposables.
 */
package app.framework.common.ui.bookdetail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import app.framework.common.ui.download.DownloadViewModel;
import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;
import app.framework.common.ui.feedback.submit.SubmitFeedBackImgAdapter;
import app.framework.common.ui.feedback.submit.SubmitViewModel;
import app.framework.common.ui.history.HistoryViewModel;
import app.framework.common.ui.profile.nickname.NickViewModel;

import kotlin.jvm.internal.Intrinsics;
import com.elritix.common.transform.KeyedEventBus;
import com.elritix.data.BookDataRepository;

import app.ui.binding.FeedBackBinding;

import io.reactivex.functions.Action;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import io.reactivex.Single;

import androidx.viewbinding.ViewBinding;

public final class BookDetailTask implements Action {
    public final int kind;
    /**
     * Typed as Object because the targets range from view models to a fragment, a Disposable and a
     * repository.
     */
    public final Object target;

    public BookDetailTask(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    /**
     * run declares FileNotFoundException because kind 2 opens image URIs through the content
     * resolver.
     */
    @Override
    public final void run() throws FileNotFoundException {
        byte[] byteArray;
        switch (this.kind) {
            case 0:
                BookDetailViewModel this$0 = (BookDetailViewModel) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Sets the status to true; BookDetailPurchaseConsumer sets it back to false only
                // on error code -3.
                this$0.statusSubject.onNext(Boolean.TRUE);
                return;
            case 1:
                DownloadViewModel this$02 = (DownloadViewModel) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.getLoadingSubject().onNext(Boolean.TRUE);
                return;
            case 2:
                SubmitFeedBackFragment this$03 = (SubmitFeedBackFragment) this.target;
                SubmitFeedBackFragment.Companion companion = SubmitFeedBackFragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                SubmitViewModel submitViewModel = this$03.getMViewModel();
                ViewBinding viewBinding = this$03.binding;
                // A null binding throws here, before any image work starts.
                Intrinsics.checkNotNull(viewBinding);
                String content = kotlin.text.StringsKt.trim(String.valueOf(((FeedBackBinding) viewBinding).feedBackEditInput.getText())).toString();
                // A reply carries the fragment's feed id, and a new submission sends 0.
                int i2 = this$03.reply ? this$03.feedId : 0;
                int i3 = this$03.feedType;
                Intrinsics.checkNotNullExpressionValue(Build.VERSION.RELEASE, "RELEASE");
                Iterable data = this$03.getMViewImgAdapter().getData();
                Intrinsics.checkNotNullExpressionValue(data, "mViewImgAdapter.data");
                ArrayList arrayList = new ArrayList();
                // Keeps only the image items from the adapter data and drops any other item types.
                for (Object obj : data) {
                    if (obj instanceof SubmitFeedBackImgAdapter.ItemImg) {
                        arrayList.add(obj);
                    }
                }
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                for (SubmitFeedBackImgAdapter.ItemImg itemImg : (ArrayList<SubmitFeedBackImgAdapter.ItemImg>) arrayList) {
                    InputStream imgStream = this$03.requireContext().getContentResolver().openInputStream(itemImg.getUri());
                    Bitmap decodeStream;
                    try {
                        decodeStream = BitmapFactory.decodeStream(imgStream);
                    } finally {
                        // The stream is closed even if decoding throws, and closeQuietly also
                        // accepts a null stream.
                        closeQuietly(imgStream);
                    }
                    if (decodeStream != null) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        decodeStream.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
                        // The size is compared in whole kilobytes by integer division, so anything
                        // up to 52223 bytes still counts as 50 and ends the loop.
                        int i4 = 90;
                        // Lower the JPEG quality in steps of 10 until the image fits in 50 KB.
                        while (byteArrayOutputStream.toByteArray().length / 1024 > 50) {
                            byteArrayOutputStream.reset();
                            i4 -= 10;
                            // Quality bottoms out at 10. After 20, the next step compresses at 10
                            // and breaks, so an image that is still large is kept at that size.
                            if (i4 <= 10) {
                                decodeStream.compress(Bitmap.CompressFormat.JPEG, i4, byteArrayOutputStream);
                                break;
                            }
                            decodeStream.compress(Bitmap.CompressFormat.JPEG, i4, byteArrayOutputStream);
                        }
                        byteArray = byteArrayOutputStream.toByteArray();
                    } else {
                        // An image that cannot be decoded becomes an empty array, so the list
                        // keeps one entry per selected image, in order.
                        byteArray = new byte[0];
                    }
                    arrayList2.add(byteArray);
                }
                Objects.requireNonNull(submitViewModel);
                Intrinsics.checkNotNullParameter(content, "content");
                Single single = submitViewModel.getRepository().startDownload(content, i2, i3, arrayList2);
                androidx.room.e_2 e_2Var = androidx.room.e_2.o;
                Objects.requireNonNull(single);
                // Failures are turned into a value by the onErrorReturn step before the success
                // callback runs. The subscription is then held in the view model's disposables.
                io.reactivex.internal.operators.single.SingleOnErrorReturn k_2Var = new io.reactivex.internal.operators.single.SingleOnErrorReturn<>(single, e_2Var, null);
                androidx.room.z_2 z_2Var = new androidx.room.z_2(submitViewModel, 9);
                io.reactivex.disposables.Disposable disposable = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(k_2Var, z_2Var).subscribe();
                submitViewModel.getDisposables().add(disposable);
                return;
            case 3:
                HistoryViewModel this$04 = (HistoryViewModel) this.target;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.getSelectionSubject().onNext(Boolean.TRUE);
                return;
            case 4:
                NickViewModel this$05 = (NickViewModel) this.target;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                this$05.getClickSubject().onNext(new Object());
                return;
            case 5:
                io.reactivex.disposables.Disposable disposable2 = (io.reactivex.disposables.Disposable) this.target;
                KeyedEventBus keyedEventBus = KeyedEventBus.INSTANCE;
                // Ends the subscription that was passed in as the target.
                disposable2.dispose();
                return;
            default:
                BookDataRepository this$06 = (BookDataRepository) this.target;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                this$06.session.invalidateBalance();
                return;
        }
    }

    /**
     * Closes a stream, tolerates null and swallows IOException, so a failure on close cannot
     * replace the decoded bitmap or an exception already thrown in the try block.
     */
    private static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
