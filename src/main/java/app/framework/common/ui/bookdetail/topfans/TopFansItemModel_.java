/*
 * An Epoxy model for one fan-ranking row, inflated from item_fan_ranks and carrying a single
 * BookReward. Each builder call returns this concrete type, so id, visibility, layout and reward
 * setters chain in any order. addTo registers the model with a controller and records debug state.
 * The two bind hooks then check that state, so changes to bookReward after adding are reported.
 * equals and hashCode both combine the parent's state with bookReward, which lets Epoxy diff rows
 * by content.
 */
package app.framework.common.ui.bookdetail.topfans;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

import app.model.BookReward;

public class TopFansItemModel_ extends TopFansItemModel implements GeneratedModel<ViewBindingHolder>, TopFansItemModelBuilder {

   @Override
   public int getDefaultLayout() {
      return R.layout.item_fan_ranks;
   }

   @Override
   public void addTo(EpoxyController controller)
   {
       super.addTo(controller);
       addWithDebugValidation(controller);
   }

   @Override
   public TopFansItemModel_ id(long id) {
       super.id(id);
       return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof TopFansItemModel_)) {
         return false;
      }
      if (!super.equals(o)) {
         return false;
      }
      TopFansItemModel_ that = (TopFansItemModel_) o;
      if (bookReward != null ? !bookReward.equals(that.bookReward) : that.bookReward != null) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      int result = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
      result = result + (bookReward != null ? bookReward.hashCode() : 0);
      return result;
   }

   @Override
   public void handlePostBind(ViewBindingHolder boundObject, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, ViewBindingHolder boundObject, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

   @Override
   public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder boundObject) {
      super.onVisibilityStateChanged(visibilityState, boundObject);
   }

   @Override
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ViewBindingHolder boundObject) {
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, boundObject);
   }

   @Override
   public TopFansItemModel_ reset() {
      bookReward = null;
      super.reset();
      return this;
   }

   @Override
   public void unbind(ViewBindingHolder holder) {
      super.unbind(holder);
   }

   @Override
   public TopFansItemModel_ setId(CharSequence id) {
       super.id(id);
       return this;
   }

   @Override
   public TopFansItemModel_ bookReward(BookReward bookReward) {
       onMutation();
       this.bookReward = bookReward;
       return this;
   }

   @Override
   public TopFansItemModel_ id(Number[] epoxyId) {
      super.id(epoxyId);
      return this;
   }

   @Override
   public TopFansItemModel_ id(CharSequence key1, CharSequence... key2) {
      super.id(key1, key2);
      return this;
   }

   @Override
   public TopFansItemModel_ id(CharSequence key1, long key2) {
      super.id(key1, key2);
      return this;
   }

   @Override
   public TopFansItemModel_ id(CharSequence id) {
      super.id(id);
      return this;
   }

   @Override
   public TopFansItemModel_ id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   @Override
   public TopFansItemModel_ show(boolean show) {
      super.show(show);
      return this;
   }

   @Override
   public TopFansItemModel_ show() {
      super.show();
      return this;
   }

   @Override
   public TopFansItemModel_ hide() {
      super.hide();
      return this;
   }

   @Override
   public TopFansItemModel_ layout(int arg1) {
      super.layout(arg1);
      return this;
   }

   @Override
   public TopFansItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg1) {
      super.spanSizeOverride(arg1);
      return this;
   }

   @Override
   public String toString() {
      return "TopFansItemModel_{"  +  "bookReward=" + bookReward  +  "}" + super.toString();
   }
}
