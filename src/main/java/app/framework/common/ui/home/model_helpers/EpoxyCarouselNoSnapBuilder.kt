/*
 * Lets child models be declared inside a builder block and feeds them to a wrapped
 * CarouselNoSnapModel_, while every carousel setter is forwarded unchanged to that model. As a
 * ModelCollector it receives each child through add, which keeps its own running list and hands
 * that list to the model after every append. The configuration methods return the wrapped model's
 * own result, so chained calls continue on that value rather than on this builder.
 */
package app.framework.common.ui.home.model_helpers

import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.epoxy_models.CarouselNoSnap
import app.framework.common.ui.home.epoxy_models.CarouselNoSnapModelBuilder
import app.framework.common.ui.home.epoxy_models.CarouselNoSnapModel_
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

/**
 * Defaults to a fresh model; carouselNoSnapBuilder reads this property after running the builder
 * block and adds it to the outer collector.
 */
class EpoxyCarouselNoSnapBuilder(
  internal val carouselNoSnapModel: CarouselNoSnapModel_ = CarouselNoSnapModel_()
) :
  ModelCollector, CarouselNoSnapModelBuilder {
  /**
   * Children gathered through add, in call order; models(...) neither reads nor changes this list.
   */
  private val models = mutableListOf<EpoxyModel<*>>()

  /**
   * Passing the full list after each append keeps the carousel holding every child added so far,
   * so three add calls leave it with three models.
   */
  override fun add(model: EpoxyModel<*>) {
    models.add(model)
    carouselNoSnapModel.models(models)
  }

  override fun hasFixedSize(g: Boolean): CarouselNoSnapModelBuilder {
    return carouselNoSnapModel.hasFixedSize(g)
  }

  override fun initialPrefetchItemCount(i: Int): CarouselNoSnapModelBuilder {
    return carouselNoSnapModel.initialPrefetchItemCount(i)
  }

  override fun itemDecoration(f: RecyclerView.ItemDecoration): CarouselNoSnapModelBuilder {
    return carouselNoSnapModel.itemDecoration(f)
  }

  override fun numViewsToShowOnScreen(h: Float): CarouselNoSnapModelBuilder {
    return carouselNoSnapModel.numViewsToShowOnScreen(h)
  }

  override fun onBind(b: OnModelBoundListener<CarouselNoSnapModel_, CarouselNoSnap>): CarouselNoSnapModelBuilder {
    return carouselNoSnapModel.onBind(b)
  }

  override fun onUnbind(c: OnModelUnboundListener<CarouselNoSnapModel_, CarouselNoSnap>): CarouselNoSnapModelBuilder {
    return carouselNoSnapModel.onUnbind(c)
  }

  override fun onVisibilityChanged(e: OnModelVisibilityChangedListener<CarouselNoSnapModel_, CarouselNoSnap>): CarouselNoSnapModelBuilder {
    return carouselNoSnapModel.onVisibilityChanged(e)
  }

  override fun onVisibilityStateChanged(d: OnModelVisibilityStateChangedListener<CarouselNoSnapModel_, CarouselNoSnap>): CarouselNoSnapModelBuilder {
    return carouselNoSnapModel.onVisibilityStateChanged(d)
  }

  override fun padding(l: Carousel.Padding): CarouselNoSnapModelBuilder {
    return carouselNoSnapModel.padding(l)
  }

  override fun paddingDp(k: Int): CarouselNoSnapModelBuilder {
    return carouselNoSnapModel.paddingDp(k)
  }

  override fun paddingRes(j: Int): CarouselNoSnapModelBuilder {
    return carouselNoSnapModel.paddingRes(j)

  }

  override fun id(l: Long): CarouselNoSnapModelBuilder {
    return carouselNoSnapModel.id(l)
  }

  override fun id(l: Long, l1: Long): CarouselNoSnapModelBuilder {
    return carouselNoSnapModel.id(l, l1)
  }

  override fun id(sequence: CharSequence): CarouselNoSnapModelBuilder {
    return carouselNoSnapModel.id(sequence)
  }

  override fun id(sequence: CharSequence, l: Long): CarouselNoSnapModelBuilder {
    return carouselNoSnapModel.id(sequence, l)
  }

  override fun id(
    sequence: CharSequence,
    vararg sequences: CharSequence
  ): CarouselNoSnapModelBuilder {
    return carouselNoSnapModel.id(sequence, *sequences)
  }

  override fun id(vararg numbers: Number): CarouselNoSnapModelBuilder {
    return carouselNoSnapModel.id(*numbers)
  }

  /**
   * Sets the model's children directly, but a later add call hands the model the builder's own
   * accumulated list again.
   */
  override fun models(models: MutableList<out EpoxyModel<*>>): CarouselNoSnapModelBuilder {
    return carouselNoSnapModel.models(models)
  }

  override fun spanSizeOverride(c: EpoxyModel.SpanSizeOverrideCallback?): CarouselNoSnapModelBuilder {
    return carouselNoSnapModel.spanSizeOverride(c)
  }
}
