/*
 * Converts network response models into app domain objects and runs two small checks. A single
 * class does all of this: each instance picks its behaviour from an integer kind fixed at
 * construction. Callers pass one of the shared static instances wherever an RxJava Function or
 * Predicate is expected. apply and test then switch on the kind, cast their argument to the model
 * that kind expects and build the result, so an argument of the wrong type fails with
 * ClassCastException. parse and getDeviceType ignore the kind and behave the same on every
 * instance.
 */
package app.data.mapper;

import android.content.Context;
import android.os.Build;
import android.util.JsonReader;

import com.airbnb.epoxy.k0_2;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.assetpacks.u0_2;
import com.elritix.common.network.model.ImageModel;
import com.elritix.common.network.model.MessageModel;
import com.elritix.common.network.model.PaginationModel;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.data.comment.CommentDataRepository;
import com.elritix.data.network.model.ActAllListModel;
import com.elritix.data.network.model.ActAllModel;
import com.elritix.data.network.model.AdConfigModel;
import com.elritix.data.network.model.AdsConfigsModel;
import com.elritix.data.network.model.AuthModel;
import com.elritix.data.network.model.BaseDataModel;
import com.elritix.data.network.model.BindDeviceModel;
import com.elritix.data.network.model.BookModel;
import com.elritix.data.network.model.BookRewardModel;
import com.elritix.data.network.model.BookSubscriptionModel;
import com.elritix.data.network.model.CostBookModel;
import com.elritix.data.network.model.FanRanksListModel;
import com.elritix.data.network.model.LastPageBookInfoModel;
import com.elritix.data.network.model.MessageDataModel;
import com.elritix.data.network.model.MessageTypeListModel;
import com.elritix.data.network.model.MotionMenuModel;
import com.elritix.data.network.model.NewMessageModel;
import com.elritix.data.network.model.PurchaseProductModel;
import com.elritix.data.network.model.RecommendModel;
import com.elritix.data.network.model.StoreRecommendModel;
import com.elritix.data.network.model.VipDailyRewardsModel;
import com.elritix.data.search.network.model.SearchFilterModel;
import com.elritix.domain.model.PurchaseProduct;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import codecs.MessageCodecs;

import json.JsonModels;
import app.model.Message;
import encoding.MessageWriter;

import app.ads.BookEntity;
import app.ads.DownloadEntity;
import app.model.ActAll;
import app.model.ActAllList;
import app.model.AdConfig;
import app.model.BindDevice;
import app.model.CostBook;
import app.model.FanRanksList;
import app.model.MessageData;
import app.model.MessageTypeList;
import app.model.NewMessage;
import app.model.SectionMap;
import app.model.VipDailyRewards;
import app.prediction.ViewFinder;

import io.reactivex.Single;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import serialization.Serializers;
import device.DeviceTypeProvider;

/**
 * The only state is the final kind field, so an instance gives the same behaviour on every call,
 * and the shared static instances can be reused across streams without setup.
 */
public final class ModelMapper
        implements
        Function,
        Predicate,
        JsonModels.Parser,
        Serializers.Serializer,
        DeviceTypeProvider {
    /**
     * Each shared instance carries the kind named by its suffix. apply has no case for kinds 0, 1,
     * 16, 19 and 28, so they fall to its default branch. test has a case only for kind 16, and
     * every other kind uses its recommend-model branch.
     */
    public static final ModelMapper MAPPER_0 = new ModelMapper(0);
    public static final ModelMapper MAPPER_1 = new ModelMapper(1);
    public static final ModelMapper MAPPER_2 = new ModelMapper(2);
    public static final ModelMapper MAPPER_3 = new ModelMapper(3);
    public static final ModelMapper MAPPER_4 = new ModelMapper(4);
    public static final ModelMapper MAPPER_5 = new ModelMapper(5);
    public static final ModelMapper MAPPER_6 = new ModelMapper(6);
    public static final ModelMapper MAPPER_7 = new ModelMapper(7);
    public static final ModelMapper MAPPER_8 = new ModelMapper(8);
    public static final ModelMapper MAPPER_9 = new ModelMapper(9);
    public static final ModelMapper MAPPER_10 = new ModelMapper(10);
    public static final ModelMapper MAPPER_11 = new ModelMapper(11);
    public static final ModelMapper MAPPER_12 = new ModelMapper(12);
    public static final ModelMapper MAPPER_13 = new ModelMapper(13);
    public static final ModelMapper MAPPER_14 = new ModelMapper(14);
    public static final ModelMapper MAPPER_15 = new ModelMapper(15);
    public static final ModelMapper MAPPER_16 = new ModelMapper(16);
    public static final ModelMapper MAPPER_17 = new ModelMapper(17);
    public static final ModelMapper MAPPER_18 = new ModelMapper(18);
    public static final ModelMapper MAPPER_19 = new ModelMapper(19);
    public static final ModelMapper MAPPER_20 = new ModelMapper(20);
    public static final ModelMapper MAPPER_21 = new ModelMapper(21);
    public static final ModelMapper MAPPER_22 = new ModelMapper(22);
    public static final ModelMapper MAPPER_23 = new ModelMapper(23);
    /** The user centre's animated menu entries (kind 23). */
    public static final ModelMapper MOTION_MENU_MAPPER = MAPPER_23;
    public static final ModelMapper MAPPER_24 = new ModelMapper(24);
    public static final ModelMapper MAPPER_25 = new ModelMapper(25);
    public static final ModelMapper MAPPER_26 = new ModelMapper(26);
    public static final ModelMapper MAPPER_27 = new ModelMapper(27);
    public static final ModelMapper MAPPER_28 = new ModelMapper(28);

    // Selects which mapping or check this instance performs.
    public final int type;

    /**
     * The kind is not range-checked, so any int is accepted. A value with no case of its own
     * reaches the default branch of apply or test.
     */
    public ModelMapper(int type) {
        this.type = type;
    }

    @Override // json.JsonModels.Parser
    public final Object parse(JsonReader it) {
        // Reads one message from the reader through the shared JSON parsing helper; the kind plays
        // no part.
        return JsonModels.parseMessage(it);
    }

    @Override // device.DeviceTypeProvider
    public final String getDeviceType(Object obj) {
        // The argument must be a Context; anything else fails the cast with ClassCastException.
        Context context = (Context) obj;
        int sdkInt = Build.VERSION.SDK_INT;
        // Features are checked in a fixed order and the first match wins, so a device reporting
        // both television and watch yields "tv". Automotive is checked only from API 23 and
        // embedded only from API 26, because the && short-circuits on older releases. A device
        // matching none of the four gets the empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television")
                ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch")
                ? "watch" : sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")
                ? "auto" : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")
                ? "embedded" : "";
    }

    @Override // Predicate
    public final boolean test(Object obj) {
        // Kind 16 tests a Boolean directly; every other kind tests a recommend model.
        switch (this.type) {
            case 16:
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Passes exactly when the value is true; a null Boolean is rejected by the
                // not-null check before unboxing.
                return it.booleanValue();
            default:
                RecommendModel recommend = (RecommendModel) obj;
                Intrinsics.checkNotNullParameter(recommend, "it");
                // A recommendation passes only when its book list has at least one entry, so empty
                // recommendations are dropped from a filtered stream.
                return !recommend.books.isEmpty();
        }
    }

    @Override // functions.Function
    public final Object apply(Object obj) {
        DownloadEntity downloadEntity;
        BookEntity bookEntity;
        BookEntity bookEntity2;
        // Each case casts obj to its own input type, so the caller must pair each instance with
        // the stream whose element type matches its kind.
        switch (this.type) {
            case 2:
                Message message = (Message) obj;
                MessageWriter writer = MessageCodecs.WRITER;
                // Encodes the message into a growable in-memory buffer and returns a fresh byte
                // array of what was written.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    writer.encode(message, stream);
                } catch (IOException ignored) {
                    // writing into memory is not expected to fail
                }
                return stream.toByteArray();
            case 3:
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "e");
                // Returns a failed Single instead of throwing, so this kind can sit in an
                // error-resume step and replace the upstream error with the converted runtime
                // exception.
                return Single.error(ExceptionTransform.getRuntimeException(throwable));
            case 4:
                List<CostBookModel> it3 = (List) obj;
                Intrinsics.checkNotNullParameter(it3, "list");
                // For a real list, collectionSizeOrDefault returns its size, so the output list is
                // allocated once at full size; the 10 is used only for iterables that are not
                // Collections.
                ArrayList costBooks = new ArrayList(CollectionsKt.collectionSizeOrDefault(it3, 10));
                for (CostBookModel it4 : it3) {
                    Intrinsics.checkNotNullParameter(it4, "<this>");
                    // A missing cover stays null, and the image conversion is called only when a
                    // cover is present.
                    ImageModel imageModel = it4.getBookCover();
                    // Arguments are positional, so their order must match CostBook's constructor
                    // exactly; swapping two values of the same type would still compile.
                    CostBook costBook = new CostBook(
                            it4.getCoin(),
                            it4.getPremium(),
                            it4.getCostNum(),
                            it4.getBookId(),
                            it4.getBookName(),
                            it4.getAuthorName(),
                            it4.isDiscount(),
                            imageModel == null ? null : k0_2.Q(imageModel),
                            it4.getEntireSubscription(),
                            it4.getCostTime(),
                            it4.getSection());
                    costBooks.add(costBook);
                }
                return costBooks;
            case 5:
                AdsConfigsModel it5 = (AdsConfigsModel) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                Map<String, AdConfigModel> map = it5.getAds();
                // mapCapacity sizes the table so that map.size() entries fit without a rehash.
                // LinkedHashMap keeps the ad keys in the order the source map returns them.
                LinkedHashMap destination = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(map.size()));
                for (Map.Entry<String, AdConfigModel> entry : map.entrySet()) {
                    String key = entry.getKey();
                    AdConfigModel it6 = entry.getValue();
                    Intrinsics.checkNotNullParameter(it6, "<this>");
                    // The map keys are kept unchanged. The five AdConfig fields that have no
                    // source value in the model are filled with zero (the 0L and 0 arguments),
                    // which gives every fresh config zeroed runtime counters.
                    destination.put(key, new AdConfig(
                            it6.getId(),
                            it6.getPlatform(),
                            it6.getPage(),
                            it6.getPageTitle(),
                            it6.getDesc(),
                            it6.getReward(),
                            it6.getShowNum(),
                            it6.getInterval(),
                            0L,
                            it6.getTotalNum(),
                            it6.getVersionId(),
                            it6.getPageId(),
                            0,
                            0L,
                            0,
                            it6.getShowBookNum(),
                            0,
                            it6.getDedicatedPremium(),
                            it6.getAdvertisType(),
                            it6.getNextAdIntervalTime()));
                }
                // The result is wrapped in a read-only copy of the built map, with the same keys
                // and order.
                return new SectionMap(MapsKt.toMap(destination));
            case 6:
                // The response content is not inspected: any non-null auth model counts as success
                // and yields TRUE. Kind 8 behaves identically.
                Intrinsics.checkNotNullParameter((AuthModel) obj, "it");
                return Boolean.TRUE;
            case 7:
                MessageModel it7 = (MessageModel) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                // Kinds 7, 17 and 27 share this same message conversion.
                return k0_2.R(it7);
            case 8:
                Intrinsics.checkNotNullParameter((AuthModel) obj, "it");
                return Boolean.TRUE;
            case 9:
                ActAllListModel it8 = (ActAllListModel) obj;
                Intrinsics.checkNotNullParameter(it8, "it");
                // The output is presized to the event list's size, and events keep their source
                // order.
                ArrayList actAlls = new ArrayList(CollectionsKt.collectionSizeOrDefault(it8.getList(), 10));
                for (ActAllModel it9 : it8.getList()) {
                    Intrinsics.checkNotNullParameter(it9, "<this>");
                    actAlls.add(new ActAll(
                            it9.getEventId(),
                            it9.getEventName(),
                            it9.getEventDesc(),
                            it9.getActiveTime(),
                            it9.getExpiryTime(),
                            it9.getEventStatus(),
                            it9.getFireStatus(),
                            it9.getUrl(),
                            it9.isNeedLogin() == 1,
                            it9.getImage()
                    ));
                }
                // The next id is passed through unchanged alongside the converted events, for
                // fetching the following page.
                return new ActAllList(actAlls, it8.getNextId());
            case 10:
                List<BookModel> it10 = (List) obj;
                Intrinsics.checkNotNullParameter(it10, "it");
                ArrayList bookIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(it10, 10));
                // Keeps only each book's id, boxed and in list order; for example, books with ids
                // 5 and 9 give [5, 9]. Elements are not null-checked, so a null book fails on
                // getId.
                for (BookModel it11 : it10) {
                    bookIds.add(Integer.valueOf(it11.getId()));
                }
                return bookIds;
            case 11:
                BookSubscriptionModel it12 = (BookSubscriptionModel) obj;
                Intrinsics.checkNotNullParameter(it12, "it");
                return u0_2.B(it12);
            case 12:
                FanRanksListModel it13 = (FanRanksListModel) obj;
                Intrinsics.checkNotNullParameter(it13, "it");
                ArrayList rewards = new ArrayList(CollectionsKt.collectionSizeOrDefault(it13.getList(), 10));
                for (BookRewardModel it14 : it13.getList()) {
                    // Each reward entry is converted one-to-one. The overall reward count and its
                    // fuzzy form are copied into the list object unchanged.
                    rewards.add(u0_2.A(it14));
                }
                return new FanRanksList(rewards, it13.getRewardNum(), it13.getFuzzyRewardNum());
            case 13:
                downloadEntity = (DownloadEntity) obj;
                Intrinsics.checkNotNullParameter(downloadEntity, "it");
                // Converts a stored download entity into the download domain object.
                return ViewFinder.toDownload(downloadEntity);
            case 14:
                bookEntity = (BookEntity) obj;
                Intrinsics.checkNotNullParameter(bookEntity, "it");
                // Kinds 14 and 15 perform the same book-entity conversion.
                return com.google.android.play.core.assetpacks.u0_2.bookOf(bookEntity);
            case 15:
                bookEntity2 = (BookEntity) obj;
                Intrinsics.checkNotNullParameter(bookEntity2, "it");
                return com.google.android.play.core.assetpacks.u0_2.bookOf(bookEntity2);
            case 17:
                MessageModel it16 = (MessageModel) obj;
                Intrinsics.checkNotNullParameter(it16, "it");
                return k0_2.R(it16);
            case 18:
                List<PurchaseProductModel> productModels = (List) obj;
                Intrinsics.checkNotNullParameter(productModels, "list");
                ArrayList products = new ArrayList(CollectionsKt.collectionSizeOrDefault(productModels, 10));
                for (PurchaseProductModel it17 : productModels) {
                    Intrinsics.checkNotNullParameter(it17, "<this>");
                    products.add(new PurchaseProduct(
                            it17.getProductId(),
                            it17.getName(),
                            it17.getPremium(),
                            it17.getPriceValue(),
                            it17.isFirst(),
                            it17.getCurrencyCode(),
                            Intrinsics.areEqual(it17.getType(), "recommend") ? PurchaseProduct.ProductType.RECOMMEND :
                                    Intrinsics.areEqual(it17.getType(), "activity") ? PurchaseProduct.ProductType.ACTIVITY :
                                            PurchaseProduct.ProductType.NONE,
                            it17.getBadgeText(),
                            it17.getBadgeColor(),
                            it17.isOpenVip(),
                            it17.getVipPremium(),
                            it17.getPrize(),
                            it17.getCoinNum(),
                            it17.getPremiumNum(),
                            it17.isActivity(),
                            it17.getExpiryTime(),
                            it17.getCurrentTime(),
                            it17.isNewUserEvent(),
                            it17.getDefaultSelected(),
                            it17.getPrizePremium(),
                            it17.getPrizePremiumNum()
                    ));
                }
                return products;
            case 20:
                List<StoreRecommendModel> it19 = (List) obj;
                Intrinsics.checkNotNullParameter(it19, "it");
                ArrayList recommends = new ArrayList(CollectionsKt.collectionSizeOrDefault(it19, 10));
                for (StoreRecommendModel it20 : it19) {
                    // Each store recommendation is converted one-to-one, in source order.
                    recommends.add(u0_2.L(it20));
                }
                return recommends;
            case 21:
                MessageDataModel it21 = (MessageDataModel) obj;
                Intrinsics.checkNotNullParameter(it21, "it");
                // The type list and the message list are converted independently, each in source
                // order; an empty source list simply yields an empty result list.
                ArrayList typeLists = new ArrayList(CollectionsKt.collectionSizeOrDefault(it21.getTypeList(), 10));
                for (MessageTypeListModel it22 : it21.getTypeList()) {
                    Intrinsics.checkNotNullParameter(it22, "<this>");
                    typeLists.add(new MessageTypeList(it22.getId(), it22.getTitle(), it22.getShow(), it22.getUnreadNum(), it22.getPlatform()));
                }
                ArrayList newMessages = new ArrayList(CollectionsKt.collectionSizeOrDefault(it21.getList(), 10));
                for (NewMessageModel it23 : it21.getList()) {
                    Intrinsics.checkNotNullParameter(it23, "<this>");
                    newMessages.add(new NewMessage(it23.getId(), it23.getTitle(), it23.getContent(), it23.getStatusCode(), it23.getPlatform(), it23.getAddTime(), it23.getType(), it23.getStatus(), it23.getEventId(), it23.getGroupId()));
                }
                return new MessageData(typeLists, newMessages);
            case 22:
                BindDeviceModel it24 = (BindDeviceModel) obj;
                Intrinsics.checkNotNullParameter(it24, "it");
                // The bound flag and token are copied straight from the model's public fields.
                return new BindDevice(it24.isBound, it24.token);
            case 23:
                List<MotionMenuModel> it25 = (List) obj;
                Intrinsics.checkNotNullParameter(it25, "it");
                ArrayList menus = new ArrayList(CollectionsKt.collectionSizeOrDefault(it25, 10));
                for (MotionMenuModel it26 : it25) {
                    // Each menu model is converted one-to-one, in source order.
                    menus.add(u0_2.H(it26));
                }
                return menus;
            case 24:
                VipDailyRewardsModel it27 = (VipDailyRewardsModel) obj;
                Intrinsics.checkNotNullParameter(it27, "it");
                // Copies the four reward fields unchanged into the domain object.
                return new VipDailyRewards(it27.getReward(), it27.getPremiumName(), it27.getHasReceived(), it27.getDesc());
            case 25:
                // Unlike the other cases, there is no not-null check here; the whole page
                // conversion, including null handling, is left to the repository's helper.
                return CommentDataRepository.toNewCommentPage((PaginationModel) obj);
            case 26:
                BaseDataModel it28 = (BaseDataModel) obj;
                Intrinsics.checkNotNullParameter(it28, "it");
                // Unwraps the payload with an unchecked cast. A payload of another type fails with
                // ClassCastException, and a null payload is returned as null.
                return (LastPageBookInfoModel) it28.getData();
            case 27:
                MessageModel it29 = (MessageModel) obj;
                Intrinsics.checkNotNullParameter(it29, "it");
                return k0_2.R(it29);
            default:
                // Reached by kinds 0, 1, 16, 19 and 28, all of which expect a search filter model.
                SearchFilterModel searchFilterModel = (SearchFilterModel) obj;
                Intrinsics.checkNotNullParameter(searchFilterModel, "it");
                return ViewFinder.toSearchFilter(searchFilterModel);
        }
    }
}
