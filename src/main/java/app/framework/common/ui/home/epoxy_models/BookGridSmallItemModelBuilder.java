/*
 * Declares setters that take the book, its recommend group, its sensor data, a position, a
 * four-argument click listener and two Boolean visibility listeners. It also declares an id key
 * and a span size override.
 */
package app.framework.common.ui.home.epoxy_models;

import android.view.View;
import android.view.ViewGroup;
import java.util.BitSet;
import java.util.Objects;
import app.model.Book;
import app.model.StoreRecommend;
import app.framework.common.ui.home.ItemSensorData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Builder of BookGridSmallItemModel: each setter returns the builder so calls can be chained.
 */
public interface BookGridSmallItemModelBuilder {
    BookGridSmallItemModelBuilder book(Book book);

    BookGridSmallItemModelBuilder fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> listener);

    /**
     * The click listener receives the book, its StoreRecommend, a String and the item's
     * ItemSensorData, the same shape as BookItemModel's clickListener.
     */
    BookGridSmallItemModelBuilder listener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener);

    BookGridSmallItemModelBuilder realPos(int position);

    BookGridSmallItemModelBuilder recommend(StoreRecommend recommend);

    BookGridSmallItemModelBuilder sensorData(ItemSensorData sensorData);

    /**
     * Both visibility listeners take a Boolean flag and the item's sensor data.
     */
    BookGridSmallItemModelBuilder visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> listener);

    BookGridSmallItemModelBuilder withId(CharSequence key);

    BookGridSmallItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
