/*
 * Turns network models from the store, reader, account and payment calls into the app's own
 * models, and turns local database rows for books and users back into them. Each mapper is a
 * static method that copies fields into one constructor call. The list mappers, such as books and
 * storeRecommends, loop over their input and hand each item to a single-item mapper, so
 * StoreRecommend, SubRecommend, Recommend and z all reuse the Book mapping in book. Two other
 * helpers format prices with a currency symbol and log store click events to analytics. The class
 * keeps no fields, so no call depends on an earlier one.
 */
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import app.model.ActOperation;
import app.model.ActOperationList;
import app.model.BadgeItem;
import app.model.Book;
import app.model.Channel;
import app.model.DiscoverChannel;
import app.model.DiscoverChannelList;
import app.model.StoreCategory;
import app.model.StoreCategoryNew;
import app.model.StoreNavigation;
import app.model.StoreRecommend;
import app.model.StoreRecommendBanner;
import app.model.SubRecommend;
import app.model.TopTag;
import app.model.Topic;
import com.airbnb.epoxy.k0_2;
import com.elritix.data.network.model.BookModel;
import com.elritix.data.network.model.ChannelModel;
import com.elritix.data.network.model.DiscoverChannelListModel;
import com.elritix.data.network.model.DiscoverChannelModel;
import com.elritix.data.network.model.StoreCategoryModel;
import com.elritix.data.network.model.StoreCategoryNewModel;
import com.elritix.data.network.model.StoreNavigationModel;
import com.elritix.data.network.model.StoreRecommendBannerModel;
import com.elritix.data.network.model.StoreRecommendModel;
import com.elritix.data.network.model.SubRecommendModel;
import com.elritix.data.network.model.TopTagModel;
import com.elritix.data.network.model.TopicModel;
import com.elritix.data.network.model.ActOperationListModel;
import com.elritix.data.network.model.ActOperationModel;
import com.elritix.data.network.model.BadgeItemModel;
import group.deny.app.analytics.Analytics;

/**
 * The app's mappings from network models to its own models, and the price text of the payment
 * screens.
 */
public final class u0_2 {

    /**
     * The class has only static members, and the private constructor keeps it from being
     * instantiated.
     */
    private u0_2() {
    }

    /** A price with its currency's symbol, e.g. 4.99 in USD gives "$4.99"; an unknown code stays. */
    public static String k(float price, String currencyCode) {
        String symbol;
        try {
            // Currency.getInstance throws IllegalArgumentException for a code that is not a known
            // ISO 4217 code, and the catch then uses the raw code as the prefix, so 2.5 with "XYZ"
            // gives "XYZ2.50". A null code throws NullPointerException instead, which this catch
            // does not handle.
            symbol = Currency.getInstance(currencyCode).getSymbol(Locale.US);
        } catch (IllegalArgumentException e) {
            symbol = currencyCode;
        }
        // Locale.US fixes the decimal point and rounds to two decimals, so 4.999f gives "5.00". A
        // device locale that writes decimals with commas does not change this output.
        return symbol + String.format(Locale.US, "%.2f", price);
    }

    public static ActOperation v(ActOperationModel model) {
        // Fields are copied straight across in the ActOperation constructor's argument order, with
        // no null checks or conversions, so a change to that constructor's order must be mirrored
        // here.
        return new ActOperation(model.getId(), model.getTitle(), model.getDesc(), model.getUrl(), model.getGroupId(),
                model.getStartTime(), model.getEndTime(), model.getUpdateTime(), model.getPopPosition(), model.getPopType(),
                model.getPopRelationId(), model.getImage(), model.getCancelRect(), model.getConfirmRect(), model.getType(),
                model.getEventId());
    }

    public static ActOperationList w(ActOperationListModel model) {
        // The list is presized from getList(), which is read twice and must not be null. An empty
        // list yields an ActOperationList with no items but still carries the model's total.
        List<ActOperation> list = new ArrayList<>(model.getList().size());
        for (ActOperationModel item : model.getList()) {
            list.add(v(item));
        }
        // The total is taken from the model as given, not from list.size().
        return new ActOperationList(list, model.getTotal());
    }

    public static BadgeItem x(BadgeItemModel model) {
        return new BadgeItem(model.getShow(), model.getMessage(), model.getMultiparty(), model.getUnreadNum());
    }

    /** Logs a click on a recommended link of a store page (home, channel). */
    public static void q(String link, String page) {
        // Both click loggers build the same Bundle shape with the page under "position". q adds
        // the link under "link", and p adds the clicked part under "entrance"; each is sent under
        // its own event name.
        Bundle params = new Bundle();
        params.putString("position", page);
        params.putString("link", link);
        Analytics.mFbLogger.logEvent("link_click", params);
    }

    /** Logs which part of a book item (cover, name, ...) was clicked on a store page. */
    public static void p(String part, String page) {
        Bundle params = new Bundle();
        params.putString("position", page);
        params.putString("entrance", part);
        Analytics.mFbLogger.logEvent("book_item_click", params);
    }

    /** A book as the store pages get it. The list models carry no shelf state: not updated. */
    public static Book book(BookModel model) {
        // Arguments follow the Book constructor order. updateTime fills two slots: the update time
        // and the later slot that bookOf fills from chapterLatestUpdate. The false goes into the
        // slot that bookOf fills from bookUpdateState. A null cover stays null rather than being
        // passed to k0_2.Q. A missing author gives an empty home link, not null.
        return new Book(model.getId(), model.getSectionId(), model.getUserId(), model.getName(), model.getAuthorName(),
                model.getLabel(), model.getIntro(), model.getShortIntro(), model.getTags(), model.getUpdateTime(),
                model.getChapterCount(), model.getLastChapterId(), model.getLastChapterTitle(), model.getWordCount(),
                model.getStatus(), model.getClassName(), model.getSubclassName(), model.getWholeSubscribe(),
                model.getVoteNumber(), model.getReadNumber(), model.getBadgeText(), model.getEvaluation(),
                model.getCover() == null ? null : k0_2.Q(model.getCover()), model.getUpdateTime(), false,
                model.getScore(), model.getBookTag(), model.getCreateTime(), model.getCopyright(), model.isOriginal(),
                model.getAgeClass(), model.getAuthor() == null ? "" : model.getAuthor().getAuthorHomeLink(),
                model.getTotalPv(), model.getVipBookLabel());
    }

    public static List<Book> books(List<BookModel> models) {
        // Output keeps the input order and size, and an empty input gives an empty list. A null
        // input throws on size().
        List<Book> list = new ArrayList<>(models.size());
        for (BookModel model : models) {
            list.add(book(model));
        }
        return list;
    }

    /** One section of a store page. */
    public static StoreRecommend L(StoreRecommendModel model) {
        // Each nested list is copied field by field into a new list, so the result holds no
        // network models. Every list getter used below is iterated directly, so each must return a
        // non-null list; an empty one just gives an empty list.
        List<Topic> topics = new ArrayList<>();
        for (TopicModel it : model.getTopics()) {
            topics.add(new Topic(it.getId(), it.getName(), it.getDesc(), it.getLink(), it.getImage(), it.getPopPosition()));
        }
        List<StoreRecommendBanner> banners = new ArrayList<>();
        for (StoreRecommendBannerModel it : model.getBanners()) {
            banners.add(new StoreRecommendBanner(it.getId(), it.getDataType(), it.getTitle(), it.getDesc(), it.getAppLink(),
                    it.getImg(), it.getPopPosition(), it.getEventId(), it.getGroupId()));
        }
        List<StoreCategory> categories = new ArrayList<>();
        for (StoreCategoryModel it : model.getCategory()) {
            categories.add(new StoreCategory(it.getName(), it.getId(), it.getCover(), it.getType()));
        }
        List<StoreCategoryNew> categoriesNew = new ArrayList<>();
        for (StoreCategoryNewModel it : model.getCategoryNew()) {
            categoriesNew.add(new StoreCategoryNew(it.getGroupId(), it.getName(), it.getCover(), it.getAppLink()));
        }
        List<Channel> channels = new ArrayList<>();
        for (ChannelModel it : model.getChannels()) {
            channels.add(new Channel(it.getAppLink(), it.getChannelId(), it.getChannelName(), it.getImg()));
        }
        List<TopTag> topTags = new ArrayList<>();
        for (TopTagModel it : model.getTopTags()) {
            topTags.add(new TopTag(it.getAppLink(), it.getTagName()));
        }
        List<StoreNavigation> navigations = new ArrayList<>();
        for (StoreNavigationModel it : model.getNavigations()) {
            // Every navigation gets the fixed value 1 in its fifth constructor slot, rather than a
            // value taken from the model.
            navigations.add(new StoreNavigation(it.getTitle(), it.getUrl(), it.getIcon(), it.getAppLink(), 1, it.getAction()));
        }
        // Books go through books(), so they get the same cover and author-link handling as a
        // single book().
        return new StoreRecommend(model.getName(), model.getSubtitle(), books(model.getBooks()), topics, model.getType(),
                model.getLimitTime(), model.getPosId(), banners, categories, categoriesNew, model.getActionName(),
                model.getAction(), model.getDiscountTime(), model.getNextId(), channels, topTags, navigations);
    }

    public static List<StoreRecommend> storeRecommends(List<StoreRecommendModel> models) {
        List<StoreRecommend> list = new ArrayList<>(models.size());
        for (StoreRecommendModel model : models) {
            // Sections keep the server's order, with one StoreRecommend per model.
            list.add(L(model));
        }
        return list;
    }

    /** A page of store sections under its title. */
    public static SubRecommend M(SubRecommendModel model) {
        return new SubRecommend(model.getTitle(), storeRecommends(model.getRecommends()));
    }

    /** The channels of the discover page. */
    public static DiscoverChannelList G(DiscoverChannelListModel model) {
        // Only the channel id and name are carried over from each entry.
        List<DiscoverChannel> list = new ArrayList<>(model.getList().size());
        for (DiscoverChannelModel it : model.getList()) {
            list.add(new DiscoverChannel(it.getChannelId(), it.getName()));
        }
        return new DiscoverChannelList(list);
    }

    /** One fan of a book's rewards: who, how often, when, what, and the rank. */
    public static app.model.BookReward A(com.elritix.data.network.model.BookRewardModel model) {
        return new app.model.BookReward(model.getUserId(), model.getNum(), model.getCostTime(), model.getAvatarUrl(),
                model.getPrizeDesc(), model.getName(), model.getRanking(), model.getUserVipLevel(), model.getUserVipType());
    }

    /** The chapters of a book the user owns and the price of the whole book. */
    public static app.model.ChapterPurchase B(com.elritix.data.network.model.BookSubscriptionModel model) {
        // The owned-chapter count is computed as chapterIds.length, so it always matches the id
        // array passed beside it; a null array throws here.
        return new app.model.ChapterPurchase(model.getChapterIds(), model.getFreeLimitTime(), model.getDiscountTime(),
                model.getDiscountRelief(), model.getWholeSubscrpition(), model.getDiscount(), model.getOriginalPrice(),
                model.getRealPrice(), model.getVipPrice(), model.getChapterIds().length, model.getBookVip(),
                model.getVipExpiry());
    }

    /** A titled list of recommended books. */
    public static app.model.Recommend J(com.elritix.data.network.model.RecommendModel model) {
        // The books are read from the model's field directly, while the other values come through
        // getters, and books() keeps their order.
        return new app.model.Recommend(model.getName(), books(model.books), model.getType(), model.getLimitTime(),
                model.getId());
    }

    /** A book of the reader's end page with its first chapters (already decrypted). */
    public static app.model.EndPageBook endPageBook(com.elritix.data.network.model.EndPageBookModel model) {
        List<app.model.EndPageChapterContent> chapters = new ArrayList<>(model.chapters.size());
        for (com.elritix.data.network.model.EndPageChapterContentModel it : model.chapters) {
            // Each chapter keeps only its id, title and content, with the content copied as given.
            chapters.add(new app.model.EndPageChapterContent(it.chapterId, it.getTitle(), it.content));
        }
        // The cover is handled as in book(): null stays null, and any other value goes through
        // k0_2.Q.
        return new app.model.EndPageBook(model.bookId, model.getWordCount(), model.getLabel(), model.getStatus(),
                model.getSubclassId(), model.getAuthorName(), model.getShortIntro(), model.getSectionId(),
                model.getLastChapterId(), model.getLastChapterTitle(), model.getName(), model.getBookAddonIcon(),
                model.getIntro(), model.getSubclassName(), model.getReadNumber(),
                model.getCover() == null ? null : k0_2.Q(model.getCover()), model.getTotalRows(), model.getPosId(),
                model.getContinueChapterId(), model.getBadgeText(), model.getRecommendText(), chapters, model.getScore(),
                model.getTotalPv());
    }

    /** A book as the local database keeps it. */
    public static Book bookOf(app.ads.BookEntity entity) {
        // Maps the entity's field names onto Book's argument order. authorId fills the user id
        // slot, caption and shortCaption fill the intro slots, and category and subcategory fill
        // the class-name slots. The badge text is always passed as empty. Of the cover, only
        // cover.vert is kept, wrapped in an Image.
        return new Book(entity.bookId, entity.sectionId, entity.authorId, entity.name, entity.authorName, entity.label,
                entity.caption, entity.shortCaption, entity.tags, entity.chapterUpdateTime, entity.chapterCount,
                entity.lastChapterId, entity.lastChapterTitle, entity.wordCount, entity.status, entity.category,
                entity.subcategory, entity.entireSubscribe, entity.voteNumber, entity.readNumber, "", entity.evaluation,
                entity.cover == null ? null : new app.model.Image(entity.cover.vert), entity.chapterLatestUpdate,
                entity.bookUpdateState, entity.score, entity.bookTag, entity.createTime, entity.copyright,
                entity.isOriginal, entity.ageClass, entity.authorHomeLink, entity.totalPv, entity.vipBookLabel);
    }

    /** The user's premium membership. */
    public static app.model.UserVipOwner O(com.elritix.data.network.model.UserVipOwnerModel model) {
        return new app.model.UserVipOwner(model.getDesc(), model.getOpening(), model.getExpiryTime(),
                model.getAutoRenewing(), model.getSkuId(), model.getPurchaseToken(), model.getPlatform(),
                model.getMemberH5(), model.getMemberPrivilegeH5(), model.getMemberDesc(), model.getVipType(), model.isHasActive(), model.getSubscript());
    }

    /** One feedback the user sent. */
    public static app.model.FeedItem N(com.elritix.data.network.model.UserFeedModel model) {
        return new app.model.FeedItem(model.getFeedId(), model.getUserNick(), model.getUserAvatar(),
                model.getFeedContent(), model.getFeedPubtime(), model.getFeedTimestamp(), model.getFeedType(),
                model.getFeedTypeContent(), model.getFeedImages(), model.getFeedLikes(), model.getLiked());
    }

    /** The signed-in user as the local database keeps it. */
    public static app.model.User userOf(app.ads.EntityDetail user) {
        // Null text fields become empty strings, so the User never holds null for nick, avatar,
        // mobile or email. emailVerify counts as verified only when it equals exactly 1, so 0 or 2
        // both give false.
        return new app.model.User(user.uid, user.nick == null ? "" : user.nick, user.avatar == null ? "" : user.avatar,
                user.mobile == null ? "" : user.mobile, user.email == null ? "" : user.email, user.emailVerify == 1,
                user.regTime, user.vipLevel, user.vipTime, user.vipExpiredTime, user.coin, user.premium,
                user.dedicatedPremium, user.checkedIn, user.vipState, user.lastLoginType, user.followAuthorNumber,
                user.userIdentity);
    }

    /** The user a sign-in answer holds, with its token, marked as signed in by loginType. */
    public static app.ads.EntityDetail authEntityOf(com.elritix.data.network.model.AuthModel model, int loginType) {
        // entityOf has already copied lastLoginType from the model. Overwriting it here makes the
        // caller's loginType win, so a model value of 0 with a loginType of 3 stores 3.
        app.ads.EntityDetail user = entityOf(model.user, model.getToken());
        user.lastLoginType = loginType;
        return user;
    }

    /** The user the server sent, to be stored with the token it signed in with. */
    public static app.ads.EntityDetail entityOf(com.elritix.data.network.model.UserModel model, String token) {
        // Builds a fresh EntityDetail on each call. Some field names change on the way: vipExpiry
        // goes to vipExpiredTime, checkIn to checkedIn, and id to uid.
        app.ads.EntityDetail user = new app.ads.EntityDetail();
        user.uid = model.id;
        user.nick = model.nick;
        user.avatar = model.avatar;
        user.mobile = model.mobile;
        user.email = model.email;
        user.emailVerify = model.emailVerify;
        user.regTime = model.regTime;
        user.vipLevel = model.vipLevel;
        user.vipTime = model.vipTime;
        user.vipExpiredTime = model.vipExpiry;
        user.coin = model.coin;
        user.premium = model.premium;
        user.dedicatedPremium = model.dedicatedPremium;
        user.checkedIn = model.checkIn;
        user.vipState = model.vipState;
        user.lastLoginType = model.lastLoginType;
        user.token = token;
        // Stamped with the device clock in whole seconds, with the remainder truncated, so
        // 12345999 ms becomes 12345.
        user.lastLoginTime = System.currentTimeMillis() / 1000L;
        user.followAuthorNumber = model.followAuthorNumber;
        user.userIdentity = model.userIdentity;
        return user;
    }

    /** One chapter of a book's catalogue; its update time stands for the publication time. */
    public static app.model.Chapter C(com.elritix.data.network.model.SimpleChapterModel model, int bookId) {
        // bookId comes from the caller, not from the model, and the three zeros fill constructor
        // slots with no model value.
        return new app.model.Chapter(model.chapterId, bookId, model.title, model.vip, 0, 0, 0, model.updateTime, model.getPrice());
    }

    /** An animated menu entry of the user centre. */
    public static app.model.MotionMenu H(com.elritix.data.network.model.MotionMenuModel model) {
        return new app.model.MotionMenu(model.getDeepLink(), model.getIcon(), model.getId(), model.getTitle(),
                model.getPosition(), model.getShowType(), model.getShowValue(), model.getShowColor());
    }

    /** A chapter as the reader shows it, with its neighbours (theirs left out); no content reads as empty. */
    public static app.model.ChapterDetail P(com.elritix.data.network.model.ChapterDetailModel model) {
        // Building the neighbours with chapterLink instead of P stops the nesting after one level,
        // however far the server's previous and next links reach.
        return new app.model.ChapterDetail(model.chapterId, model.getTitle(), model.getVip(),
                model.previous == null ? null : chapterLink(model.previous),
                model.next == null ? null : chapterLink(model.next),
                model.content == null ? "" : model.content, model.getHash(), model.getChapterCode());
    }

    private static app.model.ChapterDetail chapterLink(com.elritix.data.network.model.ChapterDetailModel model) {
        // Mirrors P without the links, and again turns null content into an empty string.
        return new app.model.ChapterDetail(model.chapterId, model.getTitle(), model.getVip(), null, null,
                model.content == null ? "" : model.content, model.getHash(), model.getChapterCode());
    }

    /**
     * The answer of a chapter request: status 1 is success; the chapter, the unlock price and the
     * balance after it come as the server sends them. The answer carries no unlock hint.
     */
    public static app.model.ChapterUnlock D(com.elritix.data.network.model.ChapterDetailNewModel model) {
        com.elritix.data.network.model.ChapterDetailModel chapter = model.getChapter();
        com.elritix.data.network.model.BalanceModel balance = model.getBalance();
        // A null chapter becomes a placeholder ChapterDetail with id 0 and empty text, so the
        // result always holds a chapter object. Only status 1 counts as success, so 0 and 2 both
        // read as failure. The paid flag is true only when the chapter exists and its payStatus is
        // 1. A null balance stays null.
        return new app.model.ChapterUnlock(model.getStatus() == 1, model.getCode(), model.getMessage(),
                chapter == null ? new app.model.ChapterDetail(0, "", 0, null, null, "", 0, 0) : P(chapter), null,
                chapter != null && chapter.getPayStatus() == 1, model.getPrice(),
                balance == null ? null : new app.model.Balance(balance.coin, balance.premium, balance.dedicatedPremium,
                        balance.getGoldTotal(), balance.getGoldRemain(), balance.getCashTotal(), balance.getCashRemain()));
    }

    /** A book of a list page (see {@link #book}). */
    public static Book z(BookModel model) {
        // Delegates to book, so list pages and store pages map books identically.
        return book(model);
    }

    /** The answer to a chapter complaint: how many complained, whether it is shielded, whether this user has. */
    public static app.model.ComplaintChapter E(com.elritix.data.network.model.ComplaintChapterModel model) {
        com.elritix.data.network.model.ComplaintChapterDataModel data = model.getData();
        // The code and desc come from the outer answer, while the count and the two flags are read
        // from its data part.
        return new app.model.ComplaintChapter(model.getCode(), model.getDesc(),
                new app.model.ComplaintChapterData(data.getNumber(), data.getShield(), data.getStatus()));
    }
}
