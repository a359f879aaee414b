/*
 * Consumer whose three object fields mean different things per kind. Kind 0 forwards a Resource to
 * a PaymentDialogViewModel's productListSubject. It then publishes the payment client's order id
 * together with the channel name on messageSubject. Any other kind toggles the vote on a captured
 * Comment when a Message arrives, then signals the CommentsViewModel with the captured pair.
 */
package app.framework.common.ui.payment.dialog;

import kotlin.jvm.internal.Intrinsics;

import app.framework.common.ui.reader.dialog.comment.CommentsViewModel;
import app.comment.Comment;
import io.reactivex.functions.Consumer;
import app.model.Message;
import app.resource.Resource;
import group.deny.platform_api.payment.IPaymentClient;

import kotlin.Pair;

public final class ClientPaymentConsumer implements Consumer {
    public final int kind;
    public final Object owner;
    public final Object client;
    public final Object pair;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PaymentDialogViewModel paymentDialogViewModel = (PaymentDialogViewModel) this.owner;
                IPaymentClient iPaymentClient = (IPaymentClient) this.client;
                String channelName = (String) this.pair;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(paymentDialogViewModel, "this$0");
                Intrinsics.checkNotNullParameter(iPaymentClient, "$paymentClient");
                Intrinsics.checkNotNullParameter(channelName, "$channelName");
                paymentDialogViewModel.productListSubject.onNext(resource);
                // getOrderId is called when the resource arrives, not when the consumer is built,
                // so it returns the client's order id at that moment.
                paymentDialogViewModel.messageSubject.onNext(new Resource(new Pair(iPaymentClient.getOrderId(), channelName)));
                return;
            default:
                Comment comment = (Comment) this.owner;
                CommentsViewModel commentsViewModel = (CommentsViewModel) this.client;
                Pair pair = (Pair) this.pair;
                Message message = (Message) obj;
                Intrinsics.checkNotNullParameter(comment, "$comment");
                Intrinsics.checkNotNullParameter(commentsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(pair, "$pair");
                comment.selected = false;
                // The vote flips based on isVoted. A voted comment with 10 votes becomes unvoted
                // with 9; an unvoted one with 10 becomes voted with 11.
                if (comment.isVoted()) {
                    comment.isVote = 0;
                    comment.voteNum--;
                } else {
                    comment.isVote = 1;
                    comment.voteNum++;
                }
                // The captured pair is published unchanged; the incoming Message only triggers the
                // update.
                commentsViewModel.stateSubject.onNext(new Resource(pair));
                return;
        }
    }

    public ClientPaymentConsumer(Object owner, Object client, Object pair, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.client = client;
        this.pair = pair;
    }
}
