/*
 * Declares chainable setters for a book model: the book, its recommend group, its sensor data and
 * its position, plus two visibility listeners, a click listener, an id key and a span size
 * override.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;
import app.framework.common.ui.home.ItemSensorData;
import app.model.Book;
import app.model.StoreRecommend;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import java.util.BitSet;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.common.JsonWriters;

/**
 * Builder of BookListSmallItemModel: each setter returns the builder so calls can be chained.
 */
public interface BookListSmallItemModelBuilder {
    BookListSmallItemModelBuilder book(Book book);

    BookListSmallItemModelBuilder recommend(StoreRecommend storeRecommend);

    BookListSmallItemModelBuilder sensorData(ItemSensorData itemSensorData);

    BookListSmallItemModelBuilder realPos(int realPos);

    /**
     * Both visibility listeners take a Boolean and the item's ItemSensorData, as BookItemModel's
     * visibleListener and fullVisibleListener do.
     */
    BookListSmallItemModelBuilder visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> changeListener);

    BookListSmallItemModelBuilder fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> changeListener);

    /**
     * The click callback gets the book, its StoreRecommend, a String and the sensor data.
     */
    BookListSmallItemModelBuilder listener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> bookClickCallback);

    BookListSmallItemModelBuilder withId(CharSequence key);

    BookListSmallItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
