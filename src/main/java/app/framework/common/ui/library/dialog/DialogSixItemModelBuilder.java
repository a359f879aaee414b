/*
 * Gathers what one dialog item model needs through chained calls: a Book, its ItemSensorData, an
 * inLib flag, a title and a click callback.
 */
package app.framework.common.ui.library.dialog;

import android.view.View;

import app.framework.common.ui.home.ItemSensorData;
import app.model.Book;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Builder of DialogSixItemModel_: each setter returns the builder so calls can be chained.
 */
public interface DialogSixItemModelBuilder {
  DialogSixItemModelBuilder idText(CharSequence key);

  DialogSixItemModelBuilder book(Book book);

  DialogSixItemModelBuilder sensorData(ItemSensorData sensorData);

  DialogSixItemModelBuilder inLib(boolean inLib);

  /**
   * The callback takes a View along with the Book and the ItemSensorData, and returns Unit.
   */
  DialogSixItemModelBuilder listener(
      Function3<? super View, ? super Book, ? super ItemSensorData, Unit> listener);

  DialogSixItemModelBuilder title(String title);
}
