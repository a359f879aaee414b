/*
 * Builds and binds one RecommendDialogSixItem row as an Epoxy model: a book card that carries a
 * Book, a Recommend, sensor data, a title, an in-library flag and three callbacks. Builder setters
 * store values and mark the required ones in a bit set, and addTo refuses the model unless book,
 * recommend, sensorData and title were all set. A first bind pushes every value to the view. A
 * rebind against an older model of this class writes only values that differ, and bindViews runs
 * after each bind. When Epoxy reports visibility states, the callbacks stored on the view receive
 * impression events with either the book and recommend ids or the sensor data.
 */
package app.framework.common.ui.library.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import app.framework.common.ui.home.ItemSensorData;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.model.Book;
import app.model.Recommend;

/**
 * Model View for 用户推书弹窗
 */
public final class RecommendDialogSixItemModel extends EpoxyModel<RecommendDialogSixItem> implements GeneratedModel<RecommendDialogSixItem>, RecommendDialogSixItemModelBuilder {
   /**
    * Bits 0, 1, 2 and 4 record that book, recommend, sensorData and title were set through their
    * builder methods; addTo checks these four and reset clears them.
    */
   public final BitSet assignedAttributes = new BitSet(8);
   public Book book_Book;
   public Recommend recommend_Recommend;
   public ItemSensorData sensorData_ItemSensorData;
   public boolean inLib_Boolean = false;
   public String title_String;
   /**
    * Callback taking a View, the book, the recommend and the sensor data, handed over with
    * setListener; it and the two visibility callbacks below count in equals, hashCode and the
    * diffing bind only by whether they are null.
    */
   public Function4<? super View, ? super Book, ? super Recommend, ? super ItemSensorData, kotlin.Unit> listener = null;
   public Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibleChangeListener = null;
   public Function3<? super Boolean, ? super String, ? super String, kotlin.Unit> fullVisibleChangeListener = null;

  /**
   * Full bind for a fresh view: listeners are set first and the title text last, while book,
   * sensorData and recommend are written straight into view fields instead of through setters.
   */
  @Override
  public void bind(RecommendDialogSixItem object) {
    super.bind(object);
    object.setVisibleChangeListener(visibleChangeListener);
    object.setFullVisibleChangeListener(fullVisibleChangeListener);
    object.book = book_Book;
    object.sensorData = sensorData_ItemSensorData;
    object.setInLib(inLib_Boolean);
    object.setListener(listener);
    object.recommend = recommend_Recommend;
    object.setText(title_String);
  }

  /**
   * Diffing bind, used when the view last showed another model of this class: each value is
   * compared with the previous model's and only the differences are written. For example, if only
   * inLib went from false to true, setInLib(true) is the single call made.
   */
  @Override
  public void bind(RecommendDialogSixItem object, EpoxyModel previousModel) {
    if (!(previousModel instanceof RecommendDialogSixItemModel)) {
      bind(object);
      return;
    }
    super.bind(object);
    RecommendDialogSixItemModel that = (RecommendDialogSixItemModel) previousModel;
    // A listener is re-set only when its nullness differs from the previous model's, matching how
    // equals treats listeners.
    if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
      object.setVisibleChangeListener(visibleChangeListener);
    }
    if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
      object.setFullVisibleChangeListener(fullVisibleChangeListener);
    }
    // Null-safe comparison: the value is written when exactly one side is null, or when both are
    // non-null and not equal.
    if (book_Book != null ? !book_Book.equals(that.book_Book) : that.book_Book != null) {
      object.book = book_Book;
    }
    if (sensorData_ItemSensorData != null ? !sensorData_ItemSensorData.equals(that.sensorData_ItemSensorData) : that.sensorData_ItemSensorData != null) {
      object.sensorData = sensorData_ItemSensorData;
    }
    if (inLib_Boolean != that.inLib_Boolean) {
      object.setInLib(inLib_Boolean);
    }
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    if (recommend_Recommend != null ? !recommend_Recommend.equals(that.recommend_Recommend) : that.recommend_Recommend != null) {
      object.recommend = recommend_Recommend;
    }
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) {
      object.setText(title_String);
    }
  }

  /**
   * Clears the three callbacks so a recycled view keeps no reference to them; the data fields stay
   * until the next bind overwrites them.
   */
  @Override
  public void unbind(RecommendDialogSixItem object) {
    super.unbind(object);
    object.setListener(null);
    object.setVisibleChangeListener(null);
    object.setFullVisibleChangeListener(null);
  }

  /**
   * Builds the view in code at full parent width and wrapped height, which is why the two
   * layout-resource methods below throw.
   */
  @Override
  public View buildView(ViewGroup parent) {
    RecommendDialogSixItem view = new RecommendDialogSixItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Each setter calls onMutation before assigning, so Epoxy can detect a change made after the
   * model was added. book, recommend, sensorData and title also set their bit; inLib and the
   * listeners set none.
   */
  @Override
  public RecommendDialogSixItemModelBuilder book(Book book) {
    assignedAttributes.set(0);
    onMutation();
    this.book_Book = book;
    return this;
  }

  @Override
  public RecommendDialogSixItemModelBuilder recommend(Recommend recommend) {
    assignedAttributes.set(1);
    onMutation();
    this.recommend_Recommend = recommend;
    return this;
  }

  @Override
  public RecommendDialogSixItemModelBuilder sensorData(ItemSensorData sensorData) {
    assignedAttributes.set(2);
    onMutation();
    this.sensorData_ItemSensorData = sensorData;
    return this;
  }

  @Override
  public RecommendDialogSixItemModelBuilder inLib(boolean inLib) {
    onMutation();
    this.inLib_Boolean = inLib;
    return this;
  }

  @Override
  public RecommendDialogSixItemModelBuilder title(String title) {
    // A null title fails here at once rather than later in addTo.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    assignedAttributes.set(4);
    onMutation();
    this.title_String = title;
    return this;
  }

  @Override
  public RecommendDialogSixItemModelBuilder listener(Function4<? super View, ? super Book, ? super Recommend, ? super ItemSensorData, kotlin.Unit> listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public RecommendDialogSixItemModelBuilder visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibleChangeListener) {
    onMutation();
    this.visibleChangeListener = visibleChangeListener;
    return this;
  }

  @Override
  public RecommendDialogSixItemModelBuilder fullVisibleChangeListener(Function3<? super Boolean, ? super String, ? super String, kotlin.Unit> fullVisibleChangeListener) {
    onMutation();
    this.fullVisibleChangeListener = fullVisibleChangeListener;
    return this;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EpoxyModel<RecommendDialogSixItem> layout(@LayoutRes int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  /**
   * The required bits are checked in the order book, sensorData, recommend, title, so the
   * exception names the first one in that order that is missing.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for book");
    }
    if (!assignedAttributes.get(2)) {
      throw new IllegalStateException("A value is required for sensorData");
    }
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for recommend");
    }
    if (!assignedAttributes.get(4)) {
      throw new IllegalStateException("A value is required for title");
    }
  }

  /**
   * Returns the model to its unset state, so addTo fails again until the four required setters are
   * called.
   */
  @Override
  public EpoxyModel<RecommendDialogSixItem> reset() {
    assignedAttributes.clear();
    book_Book = null;
    recommend_Recommend = null;
    sensorData_ItemSensorData = null;
    inLib_Boolean = false;
    title_String = null;
    listener = null;
    visibleChangeListener = null;
    fullVisibleChangeListener = null;
    super.reset();
    return this;
  }

  /**
   * Runs after bind: it throws if the model was mutated while binding, then calls bindViews so the
   * view works from the values bind just stored.
   */
  @Override
  public void handlePostBind(RecommendDialogSixItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.bindViews();
  }

  /**
   * Before binding, throws if the model changed after it was added to the controller.
   */
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, RecommendDialogSixItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, RecommendDialogSixItem objectRemoved) {
    String identity = objectRemoved.getBook().bookName;
    int identityHash = System.identityHashCode(objectRemoved);
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, objectRemoved);
  }

  /**
   * States 3 and 4 report a full impression as false or true, with the book id and recommend id as
   * strings. States 5 and 6 report a partial impression as true or false, with sensorData. States
   * 0 to 2 only call Intrinsics.stringPlus. Listeners are read from the view, so they are whatever the last bind
   * left there.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, RecommendDialogSixItem obj) {
    // forwards impression changes to the item's listeners
    switch (visibilityState) {
      case 0:
        Intrinsics.stringPlus(obj.getBook().bookName, " Visible");
        break;
      case 1:
        Intrinsics.stringPlus(obj.getBook().bookName, " Invisible");
        break;
      case 2:
        Intrinsics.stringPlus(obj.getBook().bookName, " FocusedVisible");
        break;
      case 3: {
        // For example, a book id of 42 and a recommend id of 7 reach the callback as FALSE, "42",
        // "7".
        Function3<? super Boolean, ? super String, ? super String, kotlin.Unit> fullListener = obj.getFullVisibleChangeListener();
        if (fullListener != null) {
          fullListener.invoke(Boolean.FALSE, String.valueOf(obj.getBook().id), String.valueOf(obj.getRecommend().id));
        }
        Intrinsics.stringPlus(obj.getBook().bookName, " UnfocusedVisible");
        break;
      }
      case 4: {
        Function3<? super Boolean, ? super String, ? super String, kotlin.Unit> fullListener = obj.getFullVisibleChangeListener();
        if (fullListener != null) {
          fullListener.invoke(Boolean.TRUE, String.valueOf(obj.getBook().id), String.valueOf(obj.getRecommend().id));
        }
        Intrinsics.stringPlus(obj.getBook().bookName, " FullImpressionVisible");
        break;
      }
      case 5: {
        Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibleListener = obj.getVisibleChangeListener();
        if (visibleListener != null) {
          visibleListener.invoke(Boolean.TRUE, obj.getSensorData());
        }
        Intrinsics.stringPlus(obj.getBook().bookName, " PartialImpressionVisible");
        int bookId = obj.getBook().id;
        break;
      }
      case 6: {
        Function2<? super Boolean, ? super ItemSensorData, kotlin.Unit> visibleListener = obj.getVisibleChangeListener();
        if (visibleListener != null) {
          visibleListener.invoke(Boolean.FALSE, obj.getSensorData());
        }
        Intrinsics.stringPlus(obj.getBook().bookName, " PartialImpressionInVisible");
        break;
      }
      default:
        break;
    }
    // The base handler runs after the callbacks for every state, including states that fall to
    // default.
    super.onVisibilityStateChanged(visibilityState, obj);
  }

  /**
   * These id, show and hide overloads delegate to the base class and return this so calls can
   * chain; withId is the builder-typed form of id(CharSequence).
   */
  @Override
  public EpoxyModel<RecommendDialogSixItem> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<RecommendDialogSixItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<RecommendDialogSixItem> id(CharSequence key1) {
    super.id(key1);
    return this;
  }

  @Override
  public RecommendDialogSixItemModelBuilder withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<RecommendDialogSixItem> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<RecommendDialogSixItem> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel<RecommendDialogSixItem> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel<RecommendDialogSixItem> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<RecommendDialogSixItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<RecommendDialogSixItem> hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel<RecommendDialogSixItem> spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  /**
   * Each item takes the whole span count, so in a grid it fills a full row; spanCount 3 gives span
   * 3.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  /**
   * Prints the five data fields but not the listeners, then the base class's string.
   */
  @Override
  public String toString() {
    return "RecommendDialogSixItemModel_{"
        + "book_Book=" + book_Book
        + ", recommend_Recommend=" + recommend_Recommend
        + ", sensorData_ItemSensorData=" + sensorData_ItemSensorData
        + ", inLib_Boolean=" + inLib_Boolean
        + ", title_String=" + title_String
        + "}"
        + super.toString();
  }

  /**
   * Data values are compared with equals and listeners only by nullness, so two models holding
   * different non-null lambdas are equal and the diffing bind treats them as unchanged.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RecommendDialogSixItemModel)) return false;
    if (!super.equals(o)) return false;
    RecommendDialogSixItemModel that = (RecommendDialogSixItemModel) o;
    if (book_Book != null ? !book_Book.equals(that.book_Book) : that.book_Book != null) return false;
    if (recommend_Recommend != null ? !recommend_Recommend.equals(that.recommend_Recommend) : that.recommend_Recommend != null) return false;
    if (sensorData_ItemSensorData != null ? !sensorData_ItemSensorData.equals(that.sensorData_ItemSensorData) : that.sensorData_ItemSensorData != null) return false;
    if (inLib_Boolean != that.inLib_Boolean) return false;
    if (title_String != null ? !title_String.equals(that.title_String) : that.title_String != null) return false;
    if ((listener == null) != (that.listener == null)) return false;
    if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) return false;
    if ((fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) return false;
    return true;
  }

  /**
   * Kept consistent with equals: each listener adds 1 or 0 instead of its own hash.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four empty slots come before the model's own fields
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // At this point a base hash h has become h * 923521, which is 31 to the fourth power.
    result = 31 * result + (book_Book != null ? book_Book.hashCode() : 0);
    result = 31 * result + (recommend_Recommend != null ? recommend_Recommend.hashCode() : 0);
    result = 31 * result + (sensorData_ItemSensorData != null ? sensorData_ItemSensorData.hashCode() : 0);
    result = 31 * result + (inLib_Boolean ? 1 : 0);
    result = 31 * result + (title_String != null ? title_String.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (visibleChangeListener != null ? 1 : 0);
    result = 31 * result + (fullVisibleChangeListener != null ? 1 : 0);
    return result;
  }
}
