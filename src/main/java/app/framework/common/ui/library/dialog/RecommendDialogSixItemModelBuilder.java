/*
 * Takes the same kinds of values as DialogSixItemModelBuilder, plus a Recommend and two visibility
 * callbacks. Its id setter is withId rather than idText.
 */
package app.framework.common.ui.library.dialog;

import android.view.View;

import app.framework.common.ui.home.ItemSensorData;
import app.model.Book;
import app.model.Recommend;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The setters of a recommend dialog item model, each returning the builder for chaining.
 */
public interface RecommendDialogSixItemModelBuilder {
  RecommendDialogSixItemModelBuilder withId(CharSequence key);

  RecommendDialogSixItemModelBuilder book(Book book);

  RecommendDialogSixItemModelBuilder recommend(Recommend recommend);

  RecommendDialogSixItemModelBuilder sensorData(ItemSensorData sensorData);

  RecommendDialogSixItemModelBuilder inLib(boolean inLib);

  RecommendDialogSixItemModelBuilder title(String title);

  /**
   * The click callback also takes the Recommend, placed between the Book and the ItemSensorData.
   */
  RecommendDialogSixItemModelBuilder listener(
      Function4<? super View, ? super Book, ? super Recommend, ? super ItemSensorData, Unit> listener);

  /**
   * Takes a Boolean for the visibility change together with the item's ItemSensorData.
   */
  RecommendDialogSixItemModelBuilder visibleChangeListener(
      Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener);

  /**
   * Full visibility is reported as a Boolean and two Strings, with no sensor data.
   */
  RecommendDialogSixItemModelBuilder fullVisibleChangeListener(
      Function3<? super Boolean, ? super String, ? super String, Unit> fullVisibleChangeListener);
}
