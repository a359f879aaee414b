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

    private u0_2() {
    }

    /** A price with its currency's symbol, e.g. 4.99 in USD gives "$4.99"; an unknown code stays. */
    public static String k(float price, String currencyCode) {
        String symbol;
        try {
            symbol = Currency.getInstance(currencyCode).getSymbol(Locale.US);
        } catch (IllegalArgumentException e) {
            symbol = currencyCode;
        }
        return symbol + String.format(Locale.US, "%.2f", price);
    }

    public static ActOperation v(ActOperationModel model) {
        return new ActOperation(model.getId(), model.getTitle(), model.getDesc(), model.getUrl(), model.getGroupId(),
                model.getStartTime(), model.getEndTime(), model.getUpdateTime(), model.getPopPosition(), model.getPopType(),
                model.getPopRelationId(), model.getImage(), model.getCancelRect(), model.getConfirmRect(), model.getType(),
                model.getEventId());
    }

    public static ActOperationList w(ActOperationListModel model) {
        List<ActOperation> list = new ArrayList<>(model.getList().size());
        for (ActOperationModel item : model.getList()) {
            list.add(v(item));
        }
        return new ActOperationList(list, model.getTotal());
    }

    public static BadgeItem x(BadgeItemModel model) {
        return new BadgeItem(model.getShow(), model.getMessage(), model.getMultiparty(), model.getUnreadNum());
    }

    /** Logs a click on a recommended link of a store page (home, channel). */
    public static void q(String link, String page) {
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
        List<Book> list = new ArrayList<>(models.size());
        for (BookModel model : models) {
            list.add(book(model));
        }
        return list;
    }

    /** One section of a store page. */
    public static StoreRecommend L(StoreRecommendModel model) {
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
            navigations.add(new StoreNavigation(it.getTitle(), it.getUrl(), it.getIcon(), it.getAppLink(), 1, it.getAction()));
        }
        return new StoreRecommend(model.getName(), model.getSubtitle(), books(model.getBooks()), topics, model.getType(),
                model.getLimitTime(), model.getPosId(), banners, categories, categoriesNew, model.getActionName(),
                model.getAction(), model.getDiscountTime(), model.getNextId(), channels, topTags, navigations);
    }

    public static List<StoreRecommend> storeRecommends(List<StoreRecommendModel> models) {
        List<StoreRecommend> list = new ArrayList<>(models.size());
        for (StoreRecommendModel model : models) {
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
        List<DiscoverChannel> list = new ArrayList<>(model.getList().size());
        for (DiscoverChannelModel it : model.getList()) {
            list.add(new DiscoverChannel(it.getChannelId(), it.getName()));
        }
        return new DiscoverChannelList(list);
    }
}
