/*
 * Chained setters for the book "more" list model: the book, its report data, three callbacks and
 * an id.
 */
package app.framework.common.ui.home.more;

import android.view.ViewGroup;
import app.framework.common.ui.home.ItemSensorData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.jvm.internal.Intrinsics;
import java.util.BitSet;
import kotlin.Unit;
import app.model.Book;

/**
 * Builder of the model BookMoreListItemModel: each setter returns the builder, so calls chain.
 */
public interface BookMoreListItemModelBuilder {
    BookMoreListItemModelBuilder book(Book book);

    BookMoreListItemModelBuilder sensorData(ItemSensorData sensorData);

    /**
     * The callback receives the Book and its ItemSensorData.
     */
    BookMoreListItemModelBuilder listener(kotlin.jvm.functions.Function2<? super Book, ? super ItemSensorData, Unit> itemClickCallback);

    /**
     * The visibility callback receives a Boolean, then the Book and its ItemSensorData.
     */
    BookMoreListItemModelBuilder visibleChangeListener(kotlin.jvm.functions.Function3<? super Boolean, ? super Book, ? super ItemSensorData, Unit> visibleChangeListener);

    /**
     * A separate callback that receives only a String.
     */
    BookMoreListItemModelBuilder itemClickListener(kotlin.jvm.functions.Function1<? super String, Unit> itemClickCallback);

    /**
     * Sets the model id from a text key.
     */
    BookMoreListItemModelBuilder withId(CharSequence key);
}
