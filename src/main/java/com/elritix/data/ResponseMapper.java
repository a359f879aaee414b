/*
 * Rx Function that converts network models into app models, with the conversion chosen by the type
 * given at construction and shared through five static instances. Type 0 turns a list of
 * FeedDetailModel into ReplyPair items, and 1 hands a UserVipOwnerModel to u0_2.O. Type 2 builds a
 * PostCommentResult, 3 builds ReadingPreferenceData, and any other value turns a
 * SearchHotBookModel into a SearchHotBook. Each branch casts its input to the type it expects, so
 * pairing an instance with the wrong stream fails with a ClassCastException.
 */
package com.elritix.data;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.assetpacks.u0_2;
import com.elritix.data.comment.network.model.CommentDataModel;
import com.elritix.data.comment.network.model.PostCommentResultModel;
import com.elritix.data.network.model.FeedDetailModel;
import com.elritix.data.network.model.FeedDetailReplyModel;
import com.elritix.data.network.model.UserFeedModel;
import com.elritix.data.network.model.UserVipOwnerModel;
import com.elritix.data.preference.network.model.PreferModel;
import com.elritix.data.preference.network.model.ReadingPrefersModel;
import com.elritix.data.search.network.model.SearchBookModel;
import com.elritix.data.search.network.model.SearchHotBookModel;

import app.comment.CommentData;
import app.comment.PostCommentResult;
import app.model.AdmReply;
import app.model.ReplyPair;
import app.prediction.ViewFinder;
import io.reactivex.functions.Function;
import preference.ReadingPreferenceData;
import preference.ReadingPreferenceItem;
import app.search.model.SearchBook;
import app.search.model.SearchHotBook;

import java.util.ArrayList;
import java.util.List;

public final class ResponseMapper implements Function {
    /**
     * INSTANCE carries type 0, the feed detail list conversion.
     */
    public static final ResponseMapper INSTANCE = new ResponseMapper(0);
    public static final ResponseMapper VIP_OWNER = new ResponseMapper(1);
    public static final ResponseMapper POST_COMMENT = new ResponseMapper(2);
    public static final ResponseMapper READING_PREFERS = new ResponseMapper(3);
    public static final ResponseMapper SEARCH_HOT_BOOK = new ResponseMapper(4);
    public final int type;

    public ResponseMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object o) {
        int type = this.type;
        // noComment is never assigned, so it supplies a null comment when the result carries no
        // data.
        CommentData noComment = null;
        switch (type) {
            case 0: {
                Iterable details = (List) o;
                Intrinsics.checkNotNullParameter(details, "it");
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(details, 10));
                for (FeedDetailModel model : (Iterable<FeedDetailModel>) details) {
                    Intrinsics.checkNotNullParameter(model, "<this>");
                    FeedDetailReplyModel reply;
                    UserFeedModel user;
                    // Each ReplyPair gets an AdmReply only when the model has a reply, and a
                    // converted user only when getUserFeed() is non-null; either side may be null.
                    // Example: a model with a reply and no user feed gives
                    // ReplyPair(AdmReply(...), null).
                    list.add(new ReplyPair((reply = model.reply) == null ? null
                            : new AdmReply(reply.getAdmName(), reply.getAdmContent(), reply.getAdmCtime(), reply.getReplyTimeSeconds(), reply.getReplyImages()),
                            (user = model.getUserFeed()) == null ? null : u0_2.N(user)));
                }
                return list;
            }
            case 1: {
                UserVipOwnerModel model = (UserVipOwnerModel) o;
                Intrinsics.checkNotNullParameter(model, "it");
                return u0_2.O(model);
            }
            case 2: {
                PostCommentResultModel model = (PostCommentResultModel) o;
                Intrinsics.checkNotNullParameter(model, "it");
                CommentDataModel comment;
                return new PostCommentResult(model.code, model.getDesc(),
                        (comment = model.getData()) != null ? new CommentData(comment.getCommentId()) : noComment);
            }
            case 3: {
                ReadingPrefersModel model = (ReadingPrefersModel) o;
                Intrinsics.checkNotNullParameter(model, "it");
                Iterable prefers = model.getList();
                // The output keeps the input order, with one ReadingPreferenceItem per PreferModel
                // holding its class id, name and checked flag.
                ArrayList<ReadingPreferenceItem> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(prefers, 10));
                for (PreferModel prefer : (Iterable<PreferModel>) prefers) {
                    Intrinsics.checkNotNullParameter(prefer, "<this>");
                    list.add(new ReadingPreferenceItem(prefer.getClassId(), prefer.getClassName(), prefer.isChecked()));
                }
                return new ReadingPreferenceData(list);
            }
            // Type 4 and any other unlisted value land here.
            default: {
                SearchHotBookModel model = (SearchHotBookModel) o;
                Intrinsics.checkNotNullParameter(model, "it");
                int id = model.getPosId();
                String title = model.title;
                Iterable books = model.books;
                // Books keep their order and count, each converted by ViewFinder.toSearchBook; the
                // position id and title are copied unchanged.
                ArrayList<SearchBook> list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(books, 10));
                for (SearchBookModel book : (Iterable<SearchBookModel>) books) {
                    list.add(ViewFinder.toSearchBook(book));
                }
                return new SearchHotBook(id, title, list);
            }
        }
    }
}
