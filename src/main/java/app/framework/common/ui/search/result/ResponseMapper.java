/*
 * One class serves as callback for several unrelated library interfaces, and the final type value
 * chosen at construction picks which branch each switching method takes. Thirty shared instances,
 * one per type from 0 to 29, hold no state beyond that value. apply, the RxJava mapping function,
 * carries most of the logic: it turns network response models into app models, Resource wrappers,
 * id lists or a boolean. fromBundle, createExtractors and a(uri, map) also switch on type, while
 * parse, evaluate, extract and then ignore it. A value with no case of its own falls to each
 * switch's default branch.
 */
package app.framework.common.ui.search.result;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import app.ads.EntityDetail;

import com.airbnb.epoxy.k0_2;
import kotlin.jvm.internal.Intrinsics;
import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.ba;
import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.i.w_2;
import com.applovin.exoplayer2.g_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.u0_2;
import com.google.firebase.FirebaseCommonRegistrar;
import com.elritix.common.network.model.MessageModel;
import com.elritix.data.network.model.BookModel;
import com.elritix.data.network.model.ChapterDetailNewModel;
import com.elritix.data.network.model.PaymentOrderModel;
import com.elritix.data.network.model.RankBookModel;
import com.elritix.data.network.model.RankingBookListModel;
import com.elritix.data.network.model.RecommendModel;
import com.elritix.data.network.model.RewardTopThreeItemModel;
import com.elritix.data.network.model.RewardTopThreeModel;
import com.elritix.data.network.model.ShelfGradeBookModel;
import com.elritix.data.network.model.StoreRecommendModel;
import com.elritix.data.network.model.UserModel;

import com.google.android.datatransport.Encoding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import json.JsonModels;

import app.model.BindAccount;
import app.model.PaymentOrder;
import app.model.RankBook;
import app.model.RankingBookList;
import app.model.RewardTopThree;
import app.model.RewardTopThreeItem;
import app.model.ShelfGradeBook;
import app.model.User;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import app.prediction.ViewFinder;

import io.reactivex.functions.Function;

import app.resource.Resource;
import resource.ResourceStatus;


import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class ResponseMapper implements Function, g_2.a_2, com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.g.e.g_2.a_2, SQLiteEventStore.SqlFunction, LibraryVersionComponent.VersionExtractor, JsonModels.Parser, Continuation {
    /**
     * One ready-made instance per type value 0 to 29. Because type is final and is the only field,
     * each instance can be shared across any number of streams and callers at once.
     */
    public static final ResponseMapper mapper0 = new ResponseMapper(0);
    public static final ResponseMapper mapper1 = new ResponseMapper(1);
    public static final ResponseMapper mapper2 = new ResponseMapper(2);
    public static final ResponseMapper mapper3 = new ResponseMapper(3);
    public static final ResponseMapper mapper4 = new ResponseMapper(4);
    public static final ResponseMapper mapper5 = new ResponseMapper(5);
    public static final ResponseMapper mapper6 = new ResponseMapper(6);
    public static final ResponseMapper mapper7 = new ResponseMapper(7);
    public static final ResponseMapper mapper8 = new ResponseMapper(8);
    public static final ResponseMapper mapper9 = new ResponseMapper(9);
    public static final ResponseMapper mapper10 = new ResponseMapper(10);
    public static final ResponseMapper mapper11 = new ResponseMapper(11);
    public static final ResponseMapper mapper12 = new ResponseMapper(12);
    public static final ResponseMapper mapper13 = new ResponseMapper(13);
    public static final ResponseMapper mapper14 = new ResponseMapper(14);
    public static final ResponseMapper mapper15 = new ResponseMapper(15);
    public static final ResponseMapper mapper16 = new ResponseMapper(16);
    public static final ResponseMapper mapper17 = new ResponseMapper(17);
    public static final ResponseMapper mapper18 = new ResponseMapper(18);
    public static final ResponseMapper mapper19 = new ResponseMapper(19);
    public static final ResponseMapper mapper20 = new ResponseMapper(20);
    public static final ResponseMapper mapper21 = new ResponseMapper(21);
    public static final ResponseMapper mapper22 = new ResponseMapper(22);
    public static final ResponseMapper mapper23 = new ResponseMapper(23);
    public static final ResponseMapper mapper24 = new ResponseMapper(24);
    public static final ResponseMapper mapper25 = new ResponseMapper(25);
    public static final ResponseMapper mapper26 = new ResponseMapper(26);
    public static final ResponseMapper mapper27 = new ResponseMapper(27);
    public static final ResponseMapper mapper28 = new ResponseMapper(28);
    public static final ResponseMapper mapper29 = new ResponseMapper(29);

    /**
     * Read by every switch below, and fixed for the life of the instance. Any value without its
     * own case uses that switch's default branch.
     */
    public final int type;

    public ResponseMapper(int i10) {
        this.type = i10;
    }

    @Override // json.JsonModels.Parser
    public final Object parse(JsonReader jsonReader) {
        // Ignores type and delegates the whole read to JsonModels.readObject.
        return JsonModels.readObject(jsonReader);
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // All three branches make the same call with the same arguments, so type does not change
        // this method's result.
        switch (this.type) {
            case 6:
                return b0_2.a(this, uri, map);
            case 7:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Type 6 and type 7 each return their own array, and every other type, including 0 to 5,
        // gets the default array.
        switch (this.type) {
            case 6:
                return com.applovin.exoplayer2.e.b.b_2.d();
            case 7:
                return com.applovin.exoplayer2.e.g.g_2.g();
            default:
                return w_2.b();
        }
    }

    @Override // com.applovin.exoplayer2.g.e.g_2.a_2
    public final boolean evaluate(int i10, int i11, int i12, int i13, int i14) {
        // Passes the five ints through unchanged, whatever the type.
        return com.applovin.exoplayer2.g.e.g_2.c(i10, i11, i12, i13, i14);
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final g_2 fromBundle(Bundle bundle) {
        // Types 2 to 5 each rebuild from the bundle with their own factory. Types 0, 1 and 6 and
        // up all share the default factory.
        switch (this.type) {
            case 2:
                return ab_2.c_2.b(bundle);
            case 3:
                return am.b(bundle);
            case 4:
                return com.applovin.exoplayer2.b.d_2.b(bundle);
            case 5:
                return ba.c_2.b(bundle);
            default:
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
        }
    }

    @Override // LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        // The argument must be a Context or the cast throws ClassCastException. The installer
        // package name is looked up for the app's own package name.
        String installerPackageName = ((Context) obj).getPackageManager().getInstallerPackageName(((Context) obj).getPackageName());
        // When no installer is recorded, the lookup returns null and the result is the empty
        // string, so this never returns null.
        return installerPackageName != null ? FirebaseCommonRegistrar.b(installerPackageName) : "";
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Returns the boxed Integer -1 for every task, without reading the task's result or
        // checking whether it failed.
        return -1;
    }

    @Override // reactive.Function
    public final Object apply(Object obj) {
        // Each case casts the input to the type that branch expects, so a stream must be paired
        // with the matching instance or the cast throws ClassCastException.
        switch (this.type) {
            case 0:
                Throwable th = (Throwable) obj;
                // Builds an error Resource from a code and a description derived from the
                // throwable, so a failure becomes a value the stream can emit instead of an error.
                int code = androidx.appcompat.widget.i_2.c(th, "it", th);
                String desc = androidx.appcompat.widget.j_2.e(th, "desc");
                return new Resource(new ResourceStatus.Error(code, desc));
            case 1:
                BindAccount bindAccount = (BindAccount) obj;
                Intrinsics.checkNotNullParameter(bindAccount, "it");
                // Wraps the account list as a Resource's data without copying it.
                return new Resource(bindAccount.accounts);
            case 11:
                Cursor cursor = (Cursor) obj;
                Encoding defaultEncoding = SQLiteEventStore.DEFAULT_ENCODING;
                // True when the query returned at least one row. For example, a count of 1 gives
                // true and a count of 0 gives false.
                return Boolean.valueOf(cursor.getCount() > 0);
            case 15:
                MessageModel messageModel = (MessageModel) obj;
                Intrinsics.checkNotNullParameter(messageModel, "it");
                // Types 15, 16, 19 and 22 all make this same call on a MessageModel, so they map
                // alike.
                return k0_2.R(messageModel);
            case 16:
                MessageModel messageModel2 = (MessageModel) obj;
                Intrinsics.checkNotNullParameter(messageModel2, "it");
                return k0_2.R(messageModel2);
            case 17:
                RewardTopThreeModel rewardTopThreeModel = (RewardTopThreeModel) obj;
                Intrinsics.checkNotNullParameter(rewardTopThreeModel, "it");
                List<RewardTopThreeItemModel> list = rewardTopThreeModel.list;
                // The list is presized to the source's size; collectionSizeOrDefault uses 10 only
                // when the argument is not a Collection.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                for (RewardTopThreeItemModel rewardTopThreeItemModel : list) {
                    Intrinsics.checkNotNullParameter(rewardTopThreeItemModel, "<this>");
                    // Copies each entry's num, user id, avatar URL and name field for field,
                    // keeping source order, so a three-entry list gives three items in the same
                    // order.
                    arrayList.add(new RewardTopThreeItem(rewardTopThreeItemModel.num, rewardTopThreeItemModel.userId, rewardTopThreeItemModel.avatarUrl, rewardTopThreeItemModel.name));
                }
                // Both the exact and the fuzzy reward totals are carried over unchanged next to
                // the converted list.
                return new RewardTopThree(arrayList, rewardTopThreeModel.rewardNum, rewardTopThreeModel.fuzzyRewardNum);
            case 18:
                ChapterDetailNewModel chapterDetailNewModel = (ChapterDetailNewModel) obj;
                Intrinsics.checkNotNullParameter(chapterDetailNewModel, "it");
                // Keeps only the chapter and drops the rest of the response.
                return chapterDetailNewModel.getChapter();
            case 19:
                MessageModel messageModel3 = (MessageModel) obj;
                Intrinsics.checkNotNullParameter(messageModel3, "it");
                return k0_2.R(messageModel3);
            case 20:
                ChapterDetailNewModel chapterDetailNewModel2 = (ChapterDetailNewModel) obj;
                Intrinsics.checkNotNullParameter(chapterDetailNewModel2, "it");
                // Type 20 maps the same response class as type 18, but through a separate
                // converter instead of taking the chapter field.
                return u0_2.D(chapterDetailNewModel2);
            case 21:
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "it");
                // The map must hold the list under the "data" key. If the key is absent or its
                // value is null, the result is null rather than an empty list.
                List list2 = (List) map.get("data");
                if (list2 == null) {
                    return null;
                }
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    // Every element is cast to ShelfGradeBookModel, so a list holding other types
                    // throws ClassCastException partway through.
                    ShelfGradeBookModel shelfGradeBookModel = (ShelfGradeBookModel) it.next();
                    Intrinsics.checkNotNullParameter(shelfGradeBookModel, "<this>");
                    // Only the cover goes through a converter. The id, name, section, badge text,
                    // badge color and group are copied as they are.
                    arrayList2.add(new ShelfGradeBook(shelfGradeBookModel.bookId, shelfGradeBookModel.bookName, shelfGradeBookModel.sectionId, k0_2.Q(shelfGradeBookModel.bookCover), shelfGradeBookModel.badgeText, shelfGradeBookModel.badgeColor, shelfGradeBookModel.groupId));
                }
                return arrayList2;
            case 22:
                MessageModel messageModel4 = (MessageModel) obj;
                Intrinsics.checkNotNullParameter(messageModel4, "it");
                return k0_2.R(messageModel4);
            case 23:
                PaymentOrderModel paymentOrderModel = (PaymentOrderModel) obj;
                Intrinsics.checkNotNullParameter(paymentOrderModel, "it");
                // Copies all eleven getter values in constructor order. A change to either class's
                // field order must be made in both places.
                return new PaymentOrder(paymentOrderModel.getId(), paymentOrderModel.getSkuId(), paymentOrderModel.getCoin(), paymentOrderModel.getPremium(), paymentOrderModel.getPrice(), paymentOrderModel.getCreateTime(), paymentOrderModel.getStatus(), paymentOrderModel.getStatusDesc(), paymentOrderModel.getExpiryTime(), paymentOrderModel.getChannel(), paymentOrderModel.getPaypalUrl());
            case 24:
                RankingBookListModel rankingBookListModel = (RankingBookListModel) obj;
                Intrinsics.checkNotNullParameter(rankingBookListModel, "it");
                List<RankBookModel> list3 = rankingBookListModel.list;
                ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list3, 10));
                // Each entry becomes a RankBook in the same position, so rank order follows the
                // server's list order.
                for (RankBookModel rankBookModel : list3) {
                    Intrinsics.checkNotNullParameter(rankBookModel, "<this>");
                    // The cover is converted only when present, and a missing cover stays null
                    // instead of reaching the converter.
                    arrayList3.add(new RankBook(rankBookModel.bookId, rankBookModel.sectionId, rankBookModel.name, rankBookModel.wordCount, rankBookModel.bookStatus, rankBookModel.intro, rankBookModel.category, rankBookModel.bookCover != null ? k0_2.Q(rankBookModel.bookCover) : null, rankBookModel.subCategory, rankBookModel.bookTags, rankBookModel.shortIntro, rankBookModel.authorName, rankBookModel.score, rankBookModel.totalPv, rankBookModel.vipBookLabel));
                }
                // The ranking title goes with the converted list so the two stay paired.
                return new RankingBookList(arrayList3, rankingBookListModel.rankTypeTitle);
            case 25:
                RecommendModel recommendModel = (RecommendModel) obj;
                Intrinsics.checkNotNullParameter(recommendModel, "it");
                List<BookModel> list4 = recommendModel.books;
                ArrayList arrayList4 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list4, 10));
                // Keeps only each book's id, boxed as Integer, in list order. For books with ids
                // 7, 3 and 9 the result is [7, 3, 9].
                for (BookModel bookModel : list4) {
                    arrayList4.add(Integer.valueOf(bookModel.getId()));
                }
                return arrayList4;
            case 26:
                List list5 = (List) obj;
                Intrinsics.checkNotNullParameter(list5, "it");
                ArrayList arrayList5 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list5, 10));
                Iterator it2 = list5.iterator();
                while (it2.hasNext()) {
                    StoreRecommendModel storeRecommendModel = (StoreRecommendModel) it2.next();
                    // Type 26 applies to each list element the same converter that type 27 applies
                    // to a single model, so it is the list form of type 27.
                    arrayList5.add(u0_2.L(storeRecommendModel));
                }
                return arrayList5;
            case 27:
                StoreRecommendModel storeRecommendModel2 = (StoreRecommendModel) obj;
                Intrinsics.checkNotNullParameter(storeRecommendModel2, "it");
                return u0_2.L(storeRecommendModel2);
            case 28:
                UserModel userModel = (UserModel) obj;
                Intrinsics.checkNotNullParameter(userModel, "it");
                // emailVerify equal to 1 becomes true; any other value, including 0, becomes false. The
                // sixteenth argument is always 0.
                return new User(userModel.id, userModel.nick, userModel.avatar, userModel.mobile, userModel.email, userModel.emailVerify == 1, userModel.regTime, userModel.vipLevel, userModel.vipTime, userModel.vipExpiry, userModel.coin, userModel.premium, userModel.dedicatedPremium, userModel.checkIn, userModel.vipState, 0, userModel.followAuthorNumber, userModel.userIdentity);
            default:
                // Every type without its own case lands here, including 2 to 10, 12 to 14 and 29,
                // and expects a list of EntityDetail.
                List list6 = (List) obj;
                Intrinsics.checkNotNullParameter(list6, "it");
                ArrayList arrayList6 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list6, 10));
                Iterator it3 = list6.iterator();
                while (it3.hasNext()) {
                    // Converts each entry through ViewFinder.toModel, keeping order. An empty
                    // input gives an empty list.
                    arrayList6.add(ViewFinder.toModel((EntityDetail) it3.next()));
                }
                return arrayList6;
        }
    }

    /** The chapter of a chapter request's answer (kind 18). */
    public static final ResponseMapper TO_CHAPTER_DETAIL = mapper18;

    /** A chapter request's answer as an unlock result (kind 20). */
    public static final ResponseMapper TO_UNLOCK_RESULT = mapper20;
}
