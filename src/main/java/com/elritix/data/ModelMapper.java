/*
 * Converts RxJava stream values from network models and local entities into domain objects. Each
 * shared instance holds a kind number, apply switches on it to pick one conversion, and test
 * checks a Pair. List cases build a new ArrayList, presized from the source, and copy each element
 * field by field. Nested cases (ranking tabs, genre groups, user-action pops) repeat that per
 * level. Message cases all pass through k0_2.R, and a few others delegate to static helpers on
 * u0_2 and ViewFinder.
 */
package com.elritix.data;

import com.airbnb.epoxy.k0_2;
import kotlin.jvm.internal.Intrinsics;
import com.elritix.common.network.model.MessageModel;
import com.elritix.data.network.model.AccountListModel;
import com.elritix.data.network.model.ActOperationModel;
import com.elritix.data.network.model.BindAccountModel;
import com.elritix.data.network.model.BookRewardModel;
import com.elritix.data.network.model.ChapterDownloadItemModel;
import com.elritix.data.network.model.ChapterDownloadListModel;
import com.elritix.data.network.model.MonTicketModel;
import com.elritix.data.network.model.NewGenreGroupModel;
import com.elritix.data.network.model.NewGenreItemModel;
import com.elritix.data.network.model.NewGenreListModel;
import com.elritix.data.network.model.PaymentChannelModel;
import com.elritix.data.network.model.PaymentChannelsModel;
import com.elritix.data.network.model.PurchaseDetailModel;
import com.elritix.data.network.model.RankingSelectModel;
import com.elritix.data.network.model.RankingTabListModel;
import com.elritix.data.network.model.RankingTabModel;
import com.elritix.data.network.model.TortBookInfoModel;
import com.elritix.data.network.model.UserVipOwnerModel;
import com.elritix.data.search.network.model.SearchFilterModel;
import com.elritix.data.useraction.network.model.UserActionDialogDataModel;
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel;
import com.elritix.data.useraction.network.model.UserActionPopModel;
import com.elritix.domain.model.RankingSelect;
import com.elritix.domain.model.RankingTab;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.prediction.ViewFinder;
import model.DialogCache;
import model.PageRule;
import app.ads.AdsConfigEntity;
import app.ads.BookmarkEntity;
import kotlin.Pair;
import app.model.AccountList;
import app.model.AdConfig;
import app.model.BindAccount;
import app.model.ChapterDownloadItem;
import app.model.ChapterDownloadList;
import app.model.MonTicket;
import app.model.NewGenreGroup;
import app.model.NewGenreItem;
import app.model.NewGenreList;
import app.model.PaymentChannel;
import app.model.PaymentChannels;
import app.model.PurchaseDetail;
import app.model.RankingTabList;
import app.model.TortBookInfo;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * Maps network and local models to domain models; {@link #kind} selects the mapping.
 */
public final class ModelMapper implements Function, Predicate {
    /**
     * Each constant fixes one kind value between 0 and 20. apply casts its argument to the type
     * its branch expects, so a value of another type throws ClassCastException.
     */
    public static final ModelMapper PURCHASE_DETAIL_LIST = new ModelMapper(0);
    public static final ModelMapper AD_CONFIG_LIST = new ModelMapper(1);
    public static final ModelMapper MESSAGE_2 = new ModelMapper(2);
    public static final ModelMapper BOOK_REWARD_LIST = new ModelMapper(3);
    public static final ModelMapper MESSAGE_4 = new ModelMapper(4);
    public static final ModelMapper MESSAGE_5 = new ModelMapper(5);
    public static final ModelMapper TORT_BOOK_INFO_LIST = new ModelMapper(6);
    public static final ModelMapper CHAPTER_DOWNLOAD_LIST = new ModelMapper(7);
    public static final ModelMapper MESSAGE_8 = new ModelMapper(8);
    /**
     * Used as a Predicate. test never reads kind, so every instance filters pairs the same way.
     */
    public static final ModelMapper PAIR_FILTER = new ModelMapper(9);
    public static final ModelMapper BOOKMARK_LIST = new ModelMapper(10);
    public static final ModelMapper MESSAGE_11 = new ModelMapper(11);
    public static final ModelMapper PAYMENT_CHANNELS = new ModelMapper(12);
    public static final ModelMapper RANKING_TAB_LIST = new ModelMapper(13);
    public static final ModelMapper NEW_GENRE_LIST = new ModelMapper(14);
    public static final ModelMapper ACT_OPERATION = new ModelMapper(15);
    public static final ModelMapper USER_VIP_OWNER = new ModelMapper(16);
    public static final ModelMapper BIND_ACCOUNT = new ModelMapper(17);
    public static final ModelMapper MONTH_TICKET = new ModelMapper(18);
    public static final ModelMapper SEARCH_FILTER = new ModelMapper(19);
    public static final ModelMapper USER_ACTION_DIALOG_DATA = new ModelMapper(20);
    /**
     * Chooses the branch in apply. Any value without its own case, including 20, runs the default
     * user-action dialog branch.
     */
    public final int kind;

    public ModelMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Each branch first runs a Kotlin null check that throws with the parameter name, so a
        // null emission fails before any mapping starts.
        switch (this.kind) {
            case 0: {
                Iterable list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "list");
                // collectionSizeOrDefault sizes the list from the input when it is a Collection,
                // and falls back to 10 only for iterables of unknown size.
                ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                for (PurchaseDetailModel purchaseDetailModel : (Iterable<PurchaseDetailModel>) list) {
                    Intrinsics.checkNotNullParameter(purchaseDetailModel, "<this>");
                    // Seven fields are copied into PurchaseDetail in order. An empty input list
                    // yields an empty output list, never null.
                    arrayList.add(new PurchaseDetail(purchaseDetailModel.orderFee, purchaseDetailModel.orderCoin,
                            purchaseDetailModel.orderPremium, purchaseDetailModel.orderModify,
                            purchaseDetailModel.productName, purchaseDetailModel.channelName,
                            purchaseDetailModel.currencyCode));
                }
                return arrayList;
            }
            case 1: {
                Iterable iterable = (List) obj;
                Intrinsics.checkNotNullParameter(iterable, "it");
                // This branch reads AdsConfigEntity rows, so ad settings come from local storage
                // rather than a network model.
                ArrayList arrayList2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (AdsConfigEntity adsConfigEntity : (Iterable<AdsConfigEntity>) iterable) {
                    Intrinsics.checkNotNullParameter(adsConfigEntity, "<this>");
                    // Only the entity's fields vary per item; the local state, timer, type and
                    // book fields start at zero for every entry.
                    arrayList2.add(new AdConfig(adsConfigEntity.id, adsConfigEntity.platform, adsConfigEntity.page,
                            adsConfigEntity.pageTitle, adsConfigEntity.desc, adsConfigEntity.reward,
                            adsConfigEntity.showNum, adsConfigEntity.interval, adsConfigEntity.lastShowTime,
                            adsConfigEntity.totalNum, adsConfigEntity.versionId, adsConfigEntity.pageId, 0, 0L, 0, 0, 0, 0,
                            adsConfigEntity.advertisType, adsConfigEntity.nextAdIntervalTime));
                }
                return arrayList2;
            }
            case 2: {
                // Cases 2, 4, 5, 8 and 11 run this same body: the MessageModel goes to k0_2.R and
                // its result is returned as it is.
                MessageModel messageModel = (MessageModel) obj;
                Intrinsics.checkNotNullParameter(messageModel, "it");
                return k0_2.R(messageModel);
            }
            case 3: {
                Iterable list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "list");
                ArrayList arrayList3 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                for (BookRewardModel bookRewardModel : (Iterable<BookRewardModel>) list2) {
                    // Each BookRewardModel goes through u0_2.A, giving one output per input in the
                    // same order.
                    arrayList3.add(com.google.android.play.core.assetpacks.u0_2.A(bookRewardModel));
                }
                return arrayList3;
            }
            case 4: {
                MessageModel messageModel2 = (MessageModel) obj;
                Intrinsics.checkNotNullParameter(messageModel2, "it");
                return k0_2.R(messageModel2);
            }
            case 5: {
                MessageModel messageModel3 = (MessageModel) obj;
                Intrinsics.checkNotNullParameter(messageModel3, "it");
                return k0_2.R(messageModel3);
            }
            case 6: {
                Iterable iterable2 = (List) obj;
                Intrinsics.checkNotNullParameter(iterable2, "it");
                ArrayList arrayList4 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                for (TortBookInfoModel tortBookInfoModel : (Iterable<TortBookInfoModel>) iterable2) {
                    Intrinsics.checkNotNullParameter(tortBookInfoModel, "<this>");
                    // Four fields are copied per item, and list order is kept.
                    arrayList4.add(new TortBookInfo(tortBookInfoModel.title, tortBookInfoModel.intro,
                            tortBookInfoModel.type, tortBookInfoModel.url));
                }
                return arrayList4;
            }
            case 7: {
                ChapterDownloadListModel chapterDownloadListModel = (ChapterDownloadListModel) obj;
                Intrinsics.checkNotNullParameter(chapterDownloadListModel, "it");
                // Case 7 unwraps a wrapper: its data list is mapped item by item, then
                // wholeSubscribe and dedicatedPremium are copied from the wrapper itself.
                Iterable iterable3 = chapterDownloadListModel.data;
                ArrayList<ChapterDownloadItem> arrayList5 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                for (ChapterDownloadItemModel chapterDownloadItemModel : (Iterable<ChapterDownloadItemModel>) iterable3) {
                    Intrinsics.checkNotNullParameter(chapterDownloadItemModel, "<this>");
                    // Eleven positional values must follow the ChapterDownloadItem constructor
                    // order; a swap between fields of equal type would still compile.
                    arrayList5.add(new ChapterDownloadItem(chapterDownloadItemModel.chapterNum,
                            chapterDownloadItemModel.chapterTitle, chapterDownloadItemModel.chapterCodeDesc,
                            chapterDownloadItemModel.count, chapterDownloadItemModel.discount,
                            chapterDownloadItemModel.discountRelief, chapterDownloadItemModel.ifDiscountPrice,
                            chapterDownloadItemModel.originPrice, chapterDownloadItemModel.realPrice,
                            chapterDownloadItemModel.discountReliefZH, chapterDownloadItemModel.chapterId));
                }
                int i = chapterDownloadListModel.wholeSubscribe;
                int i2 = chapterDownloadListModel.dedicatedPremium;
                // The two totals come straight from the wrapper and are not computed from the
                // mapped items.
                return new ChapterDownloadList(arrayList5, i, i2);
            }
            case 8: {
                MessageModel messageModel4 = (MessageModel) obj;
                Intrinsics.checkNotNullParameter(messageModel4, "it");
                return k0_2.R(messageModel4);
            }
            case 10: {
                Iterable iterable4 = (List) obj;
                Intrinsics.checkNotNullParameter(iterable4, "it");
                ArrayList arrayList6 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable4, 10));
                for (BookmarkEntity bookmarkEntity : (Iterable<BookmarkEntity>) iterable4) {
                    // Bookmark entities become domain bookmarks through ViewFinder.toBookmark,
                    // keeping their order.
                    arrayList6.add(ViewFinder.toBookmark(bookmarkEntity));
                }
                return arrayList6;
            }
            case 11: {
                MessageModel messageModel5 = (MessageModel) obj;
                Intrinsics.checkNotNullParameter(messageModel5, "it");
                return k0_2.R(messageModel5);
            }
            case 12: {
                PaymentChannelsModel paymentChannelsModel = (PaymentChannelsModel) obj;
                Intrinsics.checkNotNullParameter(paymentChannelsModel, "it");
                // Only the channels list is mapped per entry; isReview is carried across unchanged
                // into PaymentChannels.
                Iterable iterable5 = paymentChannelsModel.channels;
                ArrayList<PaymentChannel> arrayList7 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable5, 10));
                for (PaymentChannelModel paymentChannelModel : (Iterable<PaymentChannelModel>) iterable5) {
                    Intrinsics.checkNotNullParameter(paymentChannelModel, "<this>");
                    // Eleven values are copied positionally, from badgeColor through opcId.
                    arrayList7.add(new PaymentChannel(paymentChannelModel.badgeColor, paymentChannelModel.badgeText,
                            paymentChannelModel.channelCode, paymentChannelModel.channelId,
                            paymentChannelModel.channelName, paymentChannelModel.channelScale,
                            paymentChannelModel.currencyCode, paymentChannelModel.paymentType,
                            paymentChannelModel.paymentLogo, paymentChannelModel.countryCode,
                            paymentChannelModel.opcId));
                }
                boolean isReview = paymentChannelsModel.isReview;
                return new PaymentChannels(arrayList7, isReview);
            }
            case 13: {
                RankingTabListModel rankingTabListModel = (RankingTabListModel) obj;
                Intrinsics.checkNotNullParameter(rankingTabListModel, "it");
                // Two-level mapping: each tab keeps its icon URLs, id and title, and its inner
                // list becomes a new RankingSelect list. For example, a tab holding three selects
                // yields one RankingTab with three RankingSelect objects.
                Iterable iterable6 = rankingTabListModel.list;
                ArrayList<RankingTab> arrayList8 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable6, 10));
                for (RankingTabModel rankingTabModel : (Iterable<RankingTabModel>) iterable6) {
                    Intrinsics.checkNotNullParameter(rankingTabModel, "<this>");
                    String iconUrl = rankingTabModel.iconUrl;
                    String iconUrlActive = rankingTabModel.iconUrlActive;
                    Iterable iterable7 = rankingTabModel.list;
                    ArrayList<RankingSelect> arrayList9 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable7, 10));
                    for (RankingSelectModel rankingSelectModel : (Iterable<RankingSelectModel>) iterable7) {
                        Intrinsics.checkNotNullParameter(rankingSelectModel, "<this>");
                        // RankingSelectModel values are read through getters, while the other
                        // models here are read through fields.
                        arrayList9.add(new RankingSelect(rankingSelectModel.getDataType(), rankingSelectModel.getRankId(),
                                rankingSelectModel.getRankTitle()));
                    }
                    int rankTypeId = rankingTabModel.rankTypeId;
                    String rankTypeTitle = rankingTabModel.rankTypeTitle;
                    // The inner select list is passed third, between the icon URLs and the rank
                    // type id and title.
                    arrayList8.add(new RankingTab(iconUrl, iconUrlActive, arrayList9, rankTypeId, rankTypeTitle));
                }
                return new RankingTabList(arrayList8);
            }
            case 14: {
                NewGenreListModel newGenreListModel = (NewGenreListModel) obj;
                Intrinsics.checkNotNullParameter(newGenreListModel, "it");
                // Genre groups and their items map in two nested loops. Items come from getItem(),
                // and each group pairs its item list with its title.
                Iterable iterable8 = newGenreListModel.list;
                ArrayList<NewGenreGroup> arrayList10 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable8, 10));
                for (NewGenreGroupModel newGenreGroupModel : (Iterable<NewGenreGroupModel>) iterable8) {
                    Intrinsics.checkNotNullParameter(newGenreGroupModel, "<this>");
                    Iterable iterable9 = newGenreGroupModel.getItem();
                    ArrayList<NewGenreItem> arrayList11 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable9, 10));
                    for (NewGenreItemModel newGenreItemModel : (Iterable<NewGenreItemModel>) iterable9) {
                        Intrinsics.checkNotNullParameter(newGenreItemModel, "<this>");
                        arrayList11.add(new NewGenreItem(newGenreItemModel.groupId, newGenreItemModel.groupImg,
                                newGenreItemModel.groupName, newGenreItemModel.sort));
                    }
                    String title = newGenreGroupModel.title;
                    arrayList10.add(new NewGenreGroup(arrayList11, title));
                }
                return new NewGenreList(arrayList10);
            }
            case 15: {
                ActOperationModel actOperationModel = (ActOperationModel) obj;
                Intrinsics.checkNotNullParameter(actOperationModel, "it");
                // Cases 15 and 16 hand the whole object to a static helper on u0_2 and return its
                // result.
                return com.google.android.play.core.assetpacks.u0_2.v(actOperationModel);
            }
            case 16: {
                UserVipOwnerModel userVipOwnerModel = (UserVipOwnerModel) obj;
                Intrinsics.checkNotNullParameter(userVipOwnerModel, "it");
                return com.google.android.play.core.assetpacks.u0_2.O(userVipOwnerModel);
            }
            case 17: {
                BindAccountModel bindAccountModel = (BindAccountModel) obj;
                Intrinsics.checkNotNullParameter(bindAccountModel, "it");
                Iterable iterable10 = bindAccountModel.accounts;
                ArrayList<AccountList> arrayList12 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable10, 10));
                for (AccountListModel accountListModel : (Iterable<AccountListModel>) iterable10) {
                    Intrinsics.checkNotNullParameter(accountListModel, "<this>");
                    // Each bound account keeps only nick and site.
                    arrayList12.add(new AccountList(accountListModel.nick, accountListModel.site));
                }
                return new BindAccount(arrayList12);
            }
            case 18: {
                MonTicketModel monTicketModel = (MonTicketModel) obj;
                Intrinsics.checkNotNullParameter(monTicketModel, "it");
                // Only monthTicketNumber is carried into MonTicket.
                return new MonTicket(monTicketModel.monthTicketNumber);
            }
            case 19: {
                SearchFilterModel searchFilterModel = (SearchFilterModel) obj;
                Intrinsics.checkNotNullParameter(searchFilterModel, "it");
                // The search filter conversion is left entirely to ViewFinder.toSearchFilter.
                return ViewFinder.toSearchFilter(searchFilterModel);
            }
            default: {
                UserActionDialogDataModel userActionDialogDataModel = (UserActionDialogDataModel) obj;
                Intrinsics.checkNotNullParameter(userActionDialogDataModel, "it");
                // This branch serves USER_ACTION_DIALOG_DATA. The version is copied, and pops is
                // rebuilt as key to PageRule, each with the enabled flag and action key to
                // ViewFinder.toActionDetail.
                long j = userActionDialogDataModel.version;
                Map<String, UserActionPopModel> map = userActionDialogDataModel.pops;
                // The LinkedHashMap keeps the iteration order of pops. mapCapacity sizes it from
                // map.size() so filling it does not force a resize.
                Map linkedHashMap2 = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(map.size()));
                for (Map.Entry<String, UserActionPopModel> entry : map.entrySet()) {
                    Object key = entry.getKey();
                    UserActionPopModel value = entry.getValue();
                    // Each pop value is null-checked, while its key is copied as given.
                    Intrinsics.checkNotNullParameter(value, "<this>");
                    boolean z = value.enabled;
                    Map<String, UserActionPopActionDetailModel> map2 = value.actions;
                    Map linkedHashMap3 = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(map2.size()));
                    for (Map.Entry entry2 : map2.entrySet()) {
                        linkedHashMap3.put(entry2.getKey(),
                                ViewFinder.toActionDetail((UserActionPopActionDetailModel) entry2.getValue()));
                    }
                    // toMutableMap copies the built map into a fresh mutable LinkedHashMap, so
                    // PageRule holds its own map.
                    Map actions = kotlin.collections.MapsKt.toMutableMap(linkedHashMap3);
                    linkedHashMap2.put(key, new PageRule(z, actions));
                }
                Map pops = kotlin.collections.MapsKt.toMutableMap(linkedHashMap2);
                // An empty pops map yields a DialogCache with an empty rule map, never null.
                return new DialogCache(j, pops);
            }
        }
    }

    /**
     * Accepts pairs whose first value is at most 100.
     */
    @Override
    public final boolean test(Object obj) {
        // The argument is cast without a type check, so a non-Pair value throws
        // ClassCastException.
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "it");
        // The cast to Number accepts any numeric first value. intValue truncates, so 100.9 passes
        // as 100 while 101 fails, and a non-numeric first value throws ClassCastException.
        return ((Number) pair.getFirst()).intValue() <= 100;
    }
}
