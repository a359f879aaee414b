/*
 * Converts network models, local entities and id arrays into the app's display models for RxJava
 * streams, picking the conversion from a kind number fixed when the instance is built. The static
 * instances each pin one kind, so a caller hands one of them to a stream as its Function, and
 * apply casts each incoming object to the type that kind expects before converting it. The same
 * class also serves as a Firebase library-version extractor that reports the app's target SDK
 * level, and as a Sensors Data track-event callback that filters screen-view events. The only
 * state is the final kind, so instances hold nothing between calls.
 */
package com.applovin.exoplayer2.m;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.JsonReader;

import com.airbnb.epoxy.k0_2;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.assetpacks.u0_2;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.elritix.common.network.model.MessageModel;
import com.elritix.common.network.model.PaginationModel;
import com.elritix.data.comment.CommentDataRepository;
import com.elritix.data.network.model.ActOperationListModel;
import com.elritix.data.network.model.BadgeItemModel;
import com.elritix.data.network.model.BatchSubscribeDetailModel;
import com.elritix.data.network.model.BookFreeInfoModel;
import com.elritix.data.network.model.BookModel;
import com.elritix.data.network.model.ChapterDetailModel;
import com.elritix.data.network.model.CheckNewBookModel;
import com.elritix.data.network.model.ComplaintChapterModel;
import com.elritix.data.network.model.DailyRewardsModel;
import com.elritix.data.network.model.DedicatedBookModel;
import com.elritix.data.network.model.DedicatedDataModel;
import com.elritix.data.network.model.DedicatedEventModel;
import com.elritix.data.network.model.EndPageBookModel;
import com.elritix.data.network.model.EndPageChapterContentModel;
import com.elritix.data.network.model.RecommendModel;
import com.elritix.data.network.model.SubRecommendModel;
import com.elritix.data.network.model.UpdateBookListModel;
import com.elritix.data.network.model.UserBadgeModel;
import com.elritix.data.network.model.UserVipOwnerModel;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import crypto.ContentCipher;
import app.dialog.entity.UserActionDialogTimeEntity;
import app.ads.EntityDetail;
import app.ads.ExtendBookShelfEntity;
import io.reactivex.functions.Function;
import group.deny.app.analytics.AnalyticsTracker;
import history.DialogRecord;
import app.model.BadgeItem;
import app.model.BatchSubscribeDetail;
import app.model.ChapterPurchase;
import app.model.DailyRewards;
import app.model.DedicatedBook;
import app.model.DedicatedData;
import app.model.DedicatedEvent;
import app.model.NewBook;
import app.model.PromptInfo;
import app.model.UpdateBookList;
import app.model.UserBadge;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import app.prediction.ViewFinder;

/**
 * Three unrelated callbacks share one class; only apply reads kind, while extract and onTrackEvent
 * behave the same for every instance.
 */
public final class v_2
        implements LibraryVersionComponent.VersionExtractor, Function, SensorsDataTrackEventCallBack {
    /**
     * Shared instances, one per kind; there is none for 3, and kinds 0, 1, 2, 4, 25 and 26 match
     * no case in apply, so those instances fall to its default branch.
     */
    public static final v_2 mapper0 = new v_2(0);
    public static final v_2 mapper1 = new v_2(1);
    public static final v_2 mapper2 = new v_2(2);
    public static final v_2 mapper4 = new v_2(4);
    public static final v_2 mapper5 = new v_2(5);
    public static final v_2 mapper6 = new v_2(6);
    public static final v_2 mapper7 = new v_2(7);
    public static final v_2 mapper8 = new v_2(8);
    public static final v_2 mapper9 = new v_2(9);
    public static final v_2 mapper10 = new v_2(10);
    public static final v_2 mapper11 = new v_2(11);
    public static final v_2 mapper12 = new v_2(12);
    public static final v_2 mapper13 = new v_2(13);
    public static final v_2 mapper14 = new v_2(14);
    public static final v_2 mapper15 = new v_2(15);
    public static final v_2 mapper16 = new v_2(16);
    public static final v_2 mapper17 = new v_2(17);
    public static final v_2 mapper18 = new v_2(18);
    public static final v_2 mapper19 = new v_2(19);
    public static final v_2 mapper20 = new v_2(20);
    public static final v_2 mapper21 = new v_2(21);
    public static final v_2 mapper22 = new v_2(22);
    public static final v_2 mapper23 = new v_2(23);
    public static final v_2 mapper24 = new v_2(24);
    public static final v_2 mapper25 = new v_2(25);
    public static final v_2 mapper26 = new v_2(26);
    /**
     * Set once in the constructor and never changed; it alone decides which cast and conversion
     * apply performs.
     */
    public final int kind;

    public v_2(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object obj) {
        // Each case casts obj to the type its kind expects, so any other type fails with
        // ClassCastException before conversion starts; most cases then reject null through
        // checkNotNullParameter, whose label names the value in the error.
        switch (this.kind) {
            case 5:
                List details = (List) obj;
                Intrinsics.checkNotNullParameter(details, "it");
                // collectionSizeOrDefault returns the real size for a Collection and 10 otherwise;
                // a List is always a Collection, so a list of 3 details gives a list sized for 3
                // that holds 3 BatchSubscribeDetail objects in the same order.
                ArrayList detailList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(details, 10));
                for (BatchSubscribeDetailModel detailModel : (Iterable<BatchSubscribeDetailModel>) details) {
                    // Each element is checked as well, so a null entry throws instead of yielding
                    // a shorter result.
                    Intrinsics.checkNotNullParameter(detailModel, "<this>");
                    detailList.add(new BatchSubscribeDetail(detailModel.getBookId(), detailModel.getChapterId(), detailModel.time, detailModel.getChapterTitle()));
                }
                return detailList;
            // Kinds 6 and 15 run the same conversion of a MessageModel, so either instance gives
            // the same result for the same input.
            case 6:
                MessageModel messageModel = (MessageModel) obj;
                Intrinsics.checkNotNullParameter(messageModel, "it");
                return k0_2.R(messageModel);
            case 7:
                ActOperationListModel actOperationListModel = (ActOperationListModel) obj;
                Intrinsics.checkNotNullParameter(actOperationListModel, "it");
                return u0_2.w(actOperationListModel);
            case 8:
                CheckNewBookModel checkNewBookModel = (CheckNewBookModel) obj;
                Intrinsics.checkNotNullParameter(checkNewBookModel, "it");
                return new NewBook(checkNewBookModel.isNewBook, checkNewBookModel.getTime(), checkNewBookModel.voteNumber, checkNewBookModel.fuzzyVoteNumber, checkNewBookModel.rewardNum, checkNewBookModel.fuzzyRewardNum, checkNewBookModel.bookMonthTicket);
            case 9:
                BookFreeInfoModel bookFreeInfoModel = (BookFreeInfoModel) obj;
                Intrinsics.checkNotNullParameter(bookFreeInfoModel, "it");
                return new PromptInfo(bookFreeInfoModel.getFreeStatus(), bookFreeInfoModel.getEndTime(), bookFreeInfoModel.prompt);
            case 10:
                DedicatedDataModel dedicatedDataModel = (DedicatedDataModel) obj;
                Intrinsics.checkNotNullParameter(dedicatedDataModel, "it");
                DedicatedBookModel dedicatedBookModel = dedicatedDataModel.book;
                // Both the nested book and event are checked, so a DedicatedDataModel missing
                // either one throws here rather than yielding DedicatedData with a null half.
                Intrinsics.checkNotNullParameter(dedicatedBookModel, "<this>");
                DedicatedBook dedicatedBook = new DedicatedBook(dedicatedBookModel.getBookCover(), dedicatedBookModel.bookId, dedicatedBookModel.getBookName(), dedicatedBookModel.getSubclassName(), dedicatedBookModel.getBookScore());
                DedicatedEventModel dedicatedEventModel = dedicatedDataModel.event;
                Intrinsics.checkNotNullParameter(dedicatedEventModel, "<this>");
                DedicatedEvent dedicatedEvent = new DedicatedEvent(dedicatedEventModel.eventId, dedicatedEventModel.getPrizeId(), dedicatedEventModel.getPrizeValue());
                return new DedicatedData(dedicatedBook, dedicatedEvent);
            case 11:
                int[] chapterIds = (int[]) obj;
                Intrinsics.checkNotNullParameter(chapterIds, "it");
                // The id array goes straight to the constructor, always with false as the second
                // argument; an empty array still produces a ChapterPurchase.
                return new ChapterPurchase(chapterIds, false);
            case 12:
                ChapterDetailModel chapterDetailModel = (ChapterDetailModel) obj;
                Intrinsics.checkNotNullParameter(chapterDetailModel, "it");
                return u0_2.P(chapterDetailModel);
            case 13:
                ComplaintChapterModel complaintChapterModel = (ComplaintChapterModel) obj;
                Intrinsics.checkNotNullParameter(complaintChapterModel, "it");
                return u0_2.E(complaintChapterModel);
            case 14:
                List entities = (List) obj;
                // The list is checked under the label entity; each element is cast to
                // ExtendBookShelfEntity and converted one at a time, keeping the input order.
                Intrinsics.checkNotNullParameter(entities, "entity");
                ArrayList shelfList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entities, 10));
                Iterator entityIterator = entities.iterator();
                while (entityIterator.hasNext()) {
                    shelfList.add(ViewFinder.toModel((ExtendBookShelfEntity) entityIterator.next()));
                }
                return shelfList;
            case 15:
                MessageModel message = (MessageModel) obj;
                Intrinsics.checkNotNullParameter(message, "it");
                return k0_2.R(message);
            case 16:
                RecommendModel recommendModel = (RecommendModel) obj;
                Intrinsics.checkNotNullParameter(recommendModel, "it");
                return u0_2.J(recommendModel);
            case 17:
                EndPageBookModel endPageBookModel = (EndPageBookModel) obj;
                Intrinsics.checkNotNullParameter(endPageBookModel, "model");
                // Decrypt each chapter's content in place.
                for (EndPageChapterContentModel endPageChapterContentModel : endPageBookModel.chapters) {
                    ContentCipher.Companion cipher = ContentCipher.Companion;
                    // decrypt takes the book id, the chapter id and the still-encrypted content,
                    // so it has to run before content is overwritten; the returned bytes are
                    // decoded as UTF-8 and then passed through toPlainText.
                    byte[] decrypted = cipher.decrypt(endPageBookModel.bookId, endPageChapterContentModel.chapterId, endPageChapterContentModel.content);
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    endPageChapterContentModel.content = cipher.toPlainText(new String(decrypted, charset));
                }
                // The same EndPageBookModel comes back with its chapters changed, not a copy;
                // sending it through this kind a second time would hand already converted text to
                // decrypt.
                return endPageBookModel;
            case 18:
                SubRecommendModel subRecommendModel = (SubRecommendModel) obj;
                Intrinsics.checkNotNullParameter(subRecommendModel, "it");
                return u0_2.M(subRecommendModel);
            case 19:
                UpdateBookListModel updateBookListModel = (UpdateBookListModel) obj;
                Intrinsics.checkNotNullParameter(updateBookListModel, "it");
                // The title is carried over unchanged while every BookModel is converted in list
                // order; an empty list yields an UpdateBookList with no books.
                String title = updateBookListModel.title;
                List<BookModel> bookModels = updateBookListModel.getList();
                ArrayList books = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(bookModels, 10));
                Iterator bookIterator = bookModels.iterator();
                while (bookIterator.hasNext()) {
                    books.add(u0_2.z((BookModel) bookIterator.next()));
                }
                return new UpdateBookList(title, books);
            case 20:
                EntityDetail entityDetail = (EntityDetail) obj;
                Intrinsics.checkNotNullParameter(entityDetail, "it");
                return ViewFinder.toModel(entityDetail);
            case 21:
                UserVipOwnerModel userVipOwnerModel = (UserVipOwnerModel) obj;
                Intrinsics.checkNotNullParameter(userVipOwnerModel, "it");
                return u0_2.O(userVipOwnerModel);
            case 22:
                UserBadgeModel userBadgeModel = (UserBadgeModel) obj;
                Intrinsics.checkNotNullParameter(userBadgeModel, "it");
                // Each of the six badge slots is optional: a null model stays null and only
                // present ones are converted. For example, a response with only pay set gives a
                // UserBadge whose first argument is a BadgeItem and whose other five are null.
                BadgeItemModel pay = userBadgeModel.pay;
                BadgeItem payBadge = pay == null ? null : u0_2.x(pay);
                BadgeItemModel feedback = userBadgeModel.feedback;
                BadgeItem feedbackBadge = feedback == null ? null : u0_2.x(feedback);
                BadgeItemModel taskDaily = userBadgeModel.taskDaily;
                BadgeItem taskDailyBadge = taskDaily == null ? null : u0_2.x(taskDaily);
                BadgeItemModel messageCenter = userBadgeModel.getMessage();
                BadgeItem messageCenterBadge = messageCenter == null ? null : u0_2.x(messageCenter);
                BadgeItemModel eventCenter = userBadgeModel.eventCenter;
                BadgeItem eventCenterBadge = eventCenter == null ? null : u0_2.x(eventCenter);
                BadgeItemModel prizeCenter = userBadgeModel.prizeCenter;
                // The prize-center slot follows the same null rule, converted inline in the
                // constructor call.
                return new UserBadge(payBadge, feedbackBadge, taskDailyBadge, messageCenterBadge, eventCenterBadge, prizeCenter != null ? u0_2.x(prizeCenter) : null);
            case 23:
                DailyRewardsModel dailyRewardsModel = (DailyRewardsModel) obj;
                Intrinsics.checkNotNullParameter(dailyRewardsModel, "it");
                return new DailyRewards(dailyRewardsModel.reward, dailyRewardsModel.premiumName);
            case 24:
                // Unlike the other cases there is no null check here, so what a null page does
                // depends on toCommentPage.
                return CommentDataRepository.toCommentPage((PaginationModel) obj);
            // Every kind not matched above lands here, so those instances all expect a
            // UserActionDialogTimeEntity and turn it into a DialogRecord of its id and show time.
            default:
                UserActionDialogTimeEntity userActionDialogTimeEntity = (UserActionDialogTimeEntity) obj;
                Intrinsics.checkNotNullParameter(userActionDialogTimeEntity, "it");
                return new DialogRecord(userActionDialogTimeEntity.getId(), userActionDialogTimeEntity.getShowTime());
        }
    }

    @Override
    public String extract(Object context) {
        // context must be a Context; the ApplicationInfo null check makes the result an empty
        // string instead of throwing. With a target SDK of 33 the result is "33".
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override // com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack
    public boolean onTrackEvent(String eventName, JSONObject eventPropertie) {
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        // eventName is dereferenced directly, so it must be non-null; only this one event name is
        // ever filtered.
        if (eventName.equals("$AppViewScreen")) {
            // optString yields an empty string when $url is absent, so a missing url and an empty
            // one take the same path.
            String optString = eventPropertie.optString("$url");
            Intrinsics.checkNotNullExpressionValue(optString, "value");
            // Drop screen views without a usable url.
            if (optString.length() == 0 || kotlin.text.StringsKt.equals(optString, ".", true)) {
                return false;
            }
        }
        // Every other event, and any screen view with a url other than empty or ".", returns true.
        return true;
    }

    /** A chapter as the reader shows it (see {@link results.ResultMappers#CHAPTER_DETAIL}). */
    public static final io.reactivex.functions.Function o = results.ResultMappers.CHAPTER_DETAIL;

    /** A cached book with no library row, as book and empty extension (see x_2#bookOnly). */
    public static final io.reactivex.functions.Function n = com.applovin.exoplayer2.d.ResponseMappers.bookOnly;
}
