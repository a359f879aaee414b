/*
 * An Epoxy model for the top-fans header block, inflated from item_top_fans_top_layout and holding
 * a list of BookReward entries. Builder calls return this concrete type, so setters chain. addTo
 * registers the model and records debug state, which both bind hooks then check to catch later
 * edits to topList. equals and hashCode cover the parent's state plus topList, so Epoxy redraws
 * the block when the list content differs. reset clears the list so a reused model starts empty.
 */
package app.framework.common.ui.bookdetail.topfans;

import app.framework.common.ui.home.model_helpers.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.idealfic.app.R;

import java.util.List;

import app.model.BookReward;

public class TopFansTopItemModel_ extends TopFansTopItemModel implements GeneratedModel<ViewBindingHolder>, TopFansTopItemModelBuilder {

   @Override
   public int getDefaultLayout() {
      return R.layout.item_top_fans_top_layout;
   }

   @Override
   public void addTo(EpoxyController controller)
   {
       super.addTo(controller);
       addWithDebugValidation(controller);
   }

   @Override
   public TopFansTopItemModel_ id(long id) {
       super.id(id);
       return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (!(o instanceof TopFansTopItemModel_)) {
         return false;
      }
      if (!super.equals(o)) {
         return false;
      }
      TopFansTopItemModel_ that = (TopFansTopItemModel_) o;
      if (topList != null ? !topList.equals(that.topList) : that.topList != null) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      int result = android.support.v4.media.session.b_2.a(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
      result = result + (topList != null ? topList.hashCode() : 0);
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
   public TopFansTopItemModel_ reset() {
      topList = null;
      super.reset();
      return this;
   }

   @Override
   public void unbind(ViewBindingHolder holder) {
      super.unbind(holder);
   }

   @Override
   public TopFansTopItemModel_ setId(CharSequence id) {
       super.id(id);
       return this;
   }

   @Override
   public TopFansTopItemModel_ topList(List<BookReward> topList) {
       onMutation();
       this.topList = topList;
       return this;
   }

   @Override
   public TopFansTopItemModel_ id(Number[] epoxyId) {
      super.id(epoxyId);
      return this;
   }

   @Override
   public TopFansTopItemModel_ id(CharSequence key1, CharSequence... key2) {
      super.id(key1, key2);
      return this;
   }

   @Override
   public TopFansTopItemModel_ id(CharSequence key1, long key2) {
      super.id(key1, key2);
      return this;
   }

   @Override
   public TopFansTopItemModel_ id(CharSequence id) {
      super.id(id);
      return this;
   }

   @Override
   public TopFansTopItemModel_ id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   @Override
   public TopFansTopItemModel_ show(boolean show) {
      super.show(show);
      return this;
   }

   @Override
   public TopFansTopItemModel_ show() {
      super.show();
      return this;
   }

   @Override
   public TopFansTopItemModel_ hide() {
      super.hide();
      return this;
   }

   @Override
   public TopFansTopItemModel_ layout(int arg1) {
      super.layout(arg1);
      return this;
   }

   @Override
   public TopFansTopItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg1) {
      super.spanSizeOverride(arg1);
      return this;
   }

   @Override
   public String toString() {
      return "TopFansTopItemModel_{"  +  "topList=" + topList  +  "}" + super.toString();
   }
}
