/*
 * One RxJava Consumer class carries three callbacks, and the integer type given at construction
 * picks which one accept runs. The target, first and second fields hold the values that callback
 * needs, and accept receives the emitted item. Type 0 flips a comment's vote and republishes the
 * comment pair on the book detail view model. Type 1 forwards a product resource to a payment view
 * model, then publishes the client's order id with the channel name. Any other type forwards a
 * product list to a payment dialog view model, then publishes the channel and channel name.
 */
package app.framework.common.ui.bookdetail;

import app.framework.common.ui.payment.PaymentViewModel;

import app.framework.common.ui.payment.dialog.PaymentDialogViewModel;

import app.comment.Comment;

import group.deny.platform_api.payment.IPaymentClient;

import kotlin.Pair;

import app.model.Message;

import app.resource.Resource;

import io.reactivex.functions.Consumer;

public final class BookDetailActionConsumer implements Consumer {
    public final int type;

    public BookDetailActionConsumer(Object target, Object first, Object second, int type) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.second = second;
    }


    /**
     * The casts in accept depend on type. For 0 these must be Comment, BookDetailViewModel and
     * Pair. For 1 they must be PaymentViewModel, IPaymentClient and String. For any other type
     * they must be PaymentDialogViewModel, String and String. A mismatch fails with
     * ClassCastException only when an item arrives.
     */
    public final Object target;
    public final Object first;
    public final Object second;


    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                Comment comment = (Comment) target;
                BookDetailViewModel bookDetailViewModel = (BookDetailViewModel) first;
                Pair<Integer, Comment> pair = (Pair) second;
                Message message = (Message) obj;
                // Each check throws if its captured value is null, so a null constructor argument
                // is reported at emission time, not at construction.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(comment, "$comment");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookDetailViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "$pair");
                // The Message itself is not read. For a voted comment, isVote becomes 0 and
                // voteNum drops by one, so 5 becomes 4. For an unvoted comment, isVote becomes 1
                // and 5 becomes 6. Selection is cleared in both cases.
                comment.selected = false;
                if (comment.isVoted()) {
                    comment.isVote = 0;
                    comment.voteNum--;
                } else {
                    comment.isVote = 1;
                    comment.voteNum++;
                }
                bookDetailViewModel.commentSubject.onNext(new Resource<>(pair));
                return;
            case 1:
                PaymentViewModel paymentViewModel = (PaymentViewModel) target;
                IPaymentClient paymentClient = (IPaymentClient) first;
                String paymentChannelName = (String) second;
                Resource resource = (Resource) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentClient, "$paymentClient");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentChannelName, "$channelName");
                // Products are emitted before the purchase pair, so a subscriber to both sees them
                // in that order.
                paymentViewModel.productsSubject.onNext(resource);
                // The order id is read from the client when the item arrives, not when the
                // consumer is built.
                paymentViewModel.purchaseSubject.onNext(new Resource<>(new Pair(paymentClient.getOrderId(), paymentChannelName)));
                return;
            default:
                PaymentDialogViewModel paymentDialogViewModel = (PaymentDialogViewModel) target;
                String channel = (String) first;
                String channelName = (String) second;
                Resource productList = (Resource) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentDialogViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "$channel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelName, "$channelName");
                paymentDialogViewModel.productListSubject.onNext(productList);
                paymentDialogViewModel.messageSubject.onNext(new Resource<>(new Pair(channel, channelName)));
                return;
        }
    }
}
