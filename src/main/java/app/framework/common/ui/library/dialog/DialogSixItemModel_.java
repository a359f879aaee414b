/*
 * Epoxy model that builds a full-width DialogSixItem in code and feeds it a book, sensor data, an
 * in-library flag, a click listener and a title. Builder setters record book, sensorData and title
 * in a bit set, and addTo refuses the model unless all three were set. Binding copies the fields
 * to the view, or only the changed ones when a previous model of this type is given. Visibility
 * callbacks then forward impression events to the view's own visibility listeners.
 */
package app.framework.common.ui.library.dialog;

import android.view.View;
import android.view.ViewGroup;

import app.framework.common.ui.home.ItemSensorData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.model.Book;

// @formatter:off

public final class DialogSixItemModel_ extends EpoxyModel<DialogSixItem> implements GeneratedModel, DialogSixItemModelBuilder {

  /**
   * Bit 0 marks book, bit 1 sensorData and bit 3 title as assigned; inLib and listener set no bit
   * because they have defaults.
   */
  public final BitSet assignedFields2 = new BitSet(7);

    public Book book;
    public ItemSensorData sensorData;
    public boolean inLib;
    public Function3<? super View, ? super Book, ? super ItemSensorData, Unit> listener;
    public String title;

public DialogSixItemModel_() {
  super();
  this.inLib = false;
  this.listener = null;
}

@Override
public int getDefaultLayout() {
  // Views come only from buildView, so asking for a layout resource is an error.
  throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
}

@Override
public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
      // Throws if the model was changed after it was added to the controller.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
}

@Override
public void handlePostBind(Object object, int position) {
  DialogSixItem view = (DialogSixItem) object;
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  // Runs after all setters in bind, so the view redraws once from the complete set of values.
  view.refreshViews();
}

@Override
public void bind(DialogSixItem view) {
  super.bind(view);
  // Visibility listeners are cleared before the new values are set, so callbacks left on a
  // recycled view do not fire for this book.
  view.setVisibleChangeListener(null);
  view.setFullVisibleChangeListener(null);
  view.setBook(book);
  view.setSensorData(sensorData);
  view.setInLib(inLib);
  view.setListener(listener);
  view.setTitle(title);
}

@Override
public void bind(DialogSixItem view, EpoxyModel<?> previouslyBoundModel) {
  // Without a previous model of the same type there is nothing to diff against, so a full bind is
  // done.
  if (!(previouslyBoundModel instanceof DialogSixItemModel_)) {
    bind(view);
    return;
  }
  DialogSixItemModel_ that = (DialogSixItemModel_) previouslyBoundModel;
      super.bind(view);
        if (book != null ? !book.equals(that.book) : that.book != null) {
        view.setBook(book);
    }
        if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
        view.setSensorData(sensorData);
    }
        if (inLib != that.inLib) {
        view.setInLib(inLib);
    }
        // The listener is compared only by being null or not, so swapping one non-null listener
        // for another does not push the new one to the view.
        if ((listener == null) != (that.listener == null)) {
        view.setListener(listener);
    }
        if (title != null ? !title.equals(that.title) : that.title != null) {
        view.setTitle(title);
    }
        }

@Override
public int getViewType() {
  return 0;
}

@Override
public void unbind(DialogSixItem view) {
  // The view's click and visibility callbacks are dropped, so a recycled view keeps none of this
  // model's callbacks.
  super.unbind(view);
  view.setListener(null);
  view.setVisibleChangeListener(null);
  view.setFullVisibleChangeListener(null);
  }

@Override
public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DialogSixItem view) {
  // Reads the book's name, so this expects a non-null book on the view; addTo requires one.
  String bookName = view.getBook().bookName;
  System.identityHashCode(view);
  super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
}

@Override
public void onVisibilityStateChanged(int visibilityState, DialogSixItem view) {
  // States: 0 visible, 1 invisible, 2 focused visible, 3 unfocused visible,
  // 4 full impression visible, 5 partial impression visible, 6 partial impression invisible.
  switch (visibilityState) {
      case 0: {
      String message = view.getBook().bookName + " Visible";
      break;
    }
      // A full impression reports true with the book id as a string (id 42 gives "42"). Unfocused
      // visible (case 3) reports false for the same listener.
      case 4: {
      Function2 fullVisibleChangeListener = view.getFullVisibleChangeListener();
      if (fullVisibleChangeListener != null) {
      fullVisibleChangeListener.invoke(true,String.valueOf(view.getBook().bookId));
      }
      String message = view.getBook().bookName + " FullImpressionVisible";

      break;
    }
      case 2: {
      String message = view.getBook().bookName + " FocusedVisible";
      break;
    }
      case 3: {
      Function2 fullVisibleChangeListener = view.getFullVisibleChangeListener();
      if (fullVisibleChangeListener != null) {
      fullVisibleChangeListener.invoke(false,String.valueOf(view.getBook().bookId));
      }
      String message = view.getBook().bookName + " UnfocusedVisible";

      break;
    }
      case 1: {
      String message = view.getBook().bookName + " Invisible";
      break;
    }
      // Partial impression states 5 and 6 report true and false to the other listener, passing the
      // item's sensor data, not the book id.
      case 5: {
      Function2 visibleChangeListener = view.getVisibleChangeListener();
      if (visibleChangeListener != null) {
      visibleChangeListener.invoke(true,view.getSensorData());
      }
      String message = view.getBook().bookName + " PartialImpressionVisible";
      int bookId = view.getBook().bookId;
      break;
    }
      case 6: {
      Function2 visibleChangeListener = view.getVisibleChangeListener();
      if (visibleChangeListener != null) {
      visibleChangeListener.invoke(false,view.getSensorData());
      }
      String message = view.getBook().bookName + " PartialImpressionInVisible";
      break;
    }
      default:
      break;
  }
  super.onVisibilityStateChanged(visibilityState, view);
}

/**
 * Each setter calls onMutation before writing, so a change made after the model was added can be
 * detected.
 */
public DialogSixItemModelBuilder book(Book book) {
  assignedFields2.set(0);
  this.onMutation();
  this.book = book;
  return this;
}

public DialogSixItemModelBuilder sensorData(ItemSensorData sensorData) {
  assignedFields2.set(1);
  this.onMutation();
  this.sensorData = sensorData;
  return this;
}

public DialogSixItemModelBuilder inLib(boolean inLib) {
  this.onMutation();
  this.inLib = inLib;
  return this;
}

public DialogSixItemModelBuilder listener(Function3<? super View, ? super Book, ? super ItemSensorData, Unit> listener) {
  this.onMutation();

  this.listener = listener;
  return this;
}

public DialogSixItemModelBuilder title(String title) {
  // A null title is rejected here, so the title bit is only set for a real string.
  if (title == null) {
    throw new IllegalArgumentException("title cannot be null");
  }
  assignedFields2.set(3);
  this.onMutation();
  this.title = title;
  return this;
}

@Override
public void addTo(EpoxyController modelCollector) {
  // The required-field checks run after the model has been added, so a missing value still throws,
  // but only after addTo has run.
  super.addTo(modelCollector);
  addWithDebugValidation(modelCollector);

  // Only book, sensorData and title are required; inLib stays false and listener stays null if
  // unset.
  if (!assignedFields2.get(0)) {
    throw new IllegalStateException("A value is required for book");
  }
  if (!assignedFields2.get(1)) {
    throw new IllegalStateException("A value is required for sensorData");
  }
  if (!assignedFields2.get(3)) {
    throw new IllegalStateException("A value is required for title");
  }
}


  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DialogSixItemModel_)) {
      return false;
    }
    // The parent comparison covers Epoxy's own state, such as the id, before the item fields are
    // checked.
    if (!super.equals(o)) {
      return false;
    }
    DialogSixItemModel_ that = (DialogSixItemModel_) o;
    if (book != null ? !book.equals(that.book) : that.book != null) {
      return false;
    }
    if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
      return false;
    }
    if (inLib != that.inLib) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same fields as equals, with the listener counted only as present (1) or absent
    // (0), so equal models give equal hashes.
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (book != null ? book.hashCode() : 0);
    result = 31 * result + (sensorData != null ? sensorData.hashCode() : 0);
    result = 31 * result + (inLib ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public String toString() {
    // The listener is left out of the text form.
    return "DialogSixItemModel_{" +
        "book_Book=" + book +
        ", sensorData_ItemSensorData=" + sensorData +
        ", inLib_Boolean=" + inLib +
        ", title_String=" + title +
        "}" + super.toString();
  }

@Override
public EpoxyModel<DialogSixItem> reset() {
  // Clears the assigned bits and restores the constructor defaults, so a reused model must have
  // book, sensorData and title set again before addTo.
  assignedFields2.clear();
  book = null;
  sensorData = null;
  inLib = false;
  title = null;
  listener = null;

  super.reset();
  return this;
}

@Override
public EpoxyModel<DialogSixItem> layout(int layoutRes) {
  // Layout resources cannot be used because the view is built in code.
  throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
}

@Override
public EpoxyModel<DialogSixItem> id(long id) {
  super.id(id);
  return this;
}

@Override
public EpoxyModel<DialogSixItem> id(Number... ids) {
  super.id(ids);
  return this;
}

@Override
public EpoxyModel<DialogSixItem> id(long id1, long id2) {
  super.id(id1, id2);
  return this;
}

@Override
public DialogSixItemModel_ id(CharSequence key) {
  super.id(key);
  return this;
}

/**
 * Sets the same string id as id(CharSequence) but returns the builder type for chaining.
 */
public DialogSixItemModelBuilder idText(CharSequence key) {
  super.id(key);
  return this;
}

@Override
public EpoxyModel<DialogSixItem> id(CharSequence key, CharSequence... otherKeys) {
  super.id(key, otherKeys);
  return this;
}

@Override
public EpoxyModel<DialogSixItem> id(CharSequence key, long id) {
  super.id(key, id);
  return this;
}

@Override
public EpoxyModel<DialogSixItem> show() {
  super.show();
  return this;
}

@Override
public EpoxyModel<DialogSixItem> show(boolean show) {
  super.show(show);
  return this;
}

@Override
public EpoxyModel<DialogSixItem> hide() {
  super.hide();
  return this;
}

@Override
public EpoxyModel<DialogSixItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
  super.spanSizeOverride(spanSizeOverride);
  return this;
}

@Override
public View buildView(ViewGroup parent) {
  DialogSixItem v = new DialogSixItem(parent.getContext());
  // Width fills the parent and height wraps the content.
  v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  return v;
}

@Override
public int getSpanSize(int totalSpanCount, int position, int itemCount) {
  // Always takes every span, so the item fills a whole row; with 3 spans it returns 3.
  return totalSpanCount;
}
}
// @formatter:on
