/*
 * Lets child models be declared inside a builder block and feeds them to a wrapped
 * CarouselSkusSnapModel_, while every carousel setter is forwarded unchanged to that model. As a
 * ModelCollector it receives each child through add, which keeps its own running list and hands
 * that list to the model after every append. The configuration methods return the wrapped model's
 * own result, so chained calls continue on that value rather than on this builder.
 */
package app.framework.common.ui.home.model_helpers

import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.home.epoxy_models.CarouselSkusSnap
import app.framework.common.ui.home.epoxy_models.CarouselSkusSnapModelBuilder
import app.framework.common.ui.home.epoxy_models.CarouselSkusSnapModel_
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

/**
 * Defaults to a fresh model; carouselSKusSnapBuilder reads this property after running the builder
 * block and adds it to the outer collector.
 */
class EpoxyCarouselSkusSnapBuilder(
  internal val carouselSkusSnapModel: CarouselSkusSnapModel_ = CarouselSkusSnapModel_()
) :
  ModelCollector, CarouselSkusSnapModelBuilder {
  /**
   * Children gathered through add, in call order; models(...) neither reads nor changes this list.
   */
  private val models = mutableListOf<EpoxyModel<*>>()

  /**
   * Passing the full list after each append keeps the carousel holding every child added so far,
   * so two add calls leave it with both models in that order.
   */
  override fun add(model: EpoxyModel<*>) {
    models.add(model)
    carouselSkusSnapModel.models(models)
  }

  override fun hasFixedSize(g: Boolean): CarouselSkusSnapModelBuilder {
    return carouselSkusSnapModel.hasFixedSize(g)
  }

  override fun initialPrefetchItemCount(i: Int): CarouselSkusSnapModelBuilder {
    return carouselSkusSnapModel.initialPrefetchItemCount(i)
  }

  override fun itemDecoration(f: RecyclerView.ItemDecoration): CarouselSkusSnapModelBuilder {
    return carouselSkusSnapModel.itemDecoration(f)
  }

  override fun numViewsToShowOnScreen(h: Float): CarouselSkusSnapModelBuilder {
    return carouselSkusSnapModel.numViewsToShowOnScreen(h)
  }

  override fun onBind(b: OnModelBoundListener<CarouselSkusSnapModel_, CarouselSkusSnap>): CarouselSkusSnapModelBuilder {
    return carouselSkusSnapModel.onBind(b)
  }

  override fun onUnbind(c: OnModelUnboundListener<CarouselSkusSnapModel_, CarouselSkusSnap>): CarouselSkusSnapModelBuilder {
    return carouselSkusSnapModel.onUnbind(c)
  }

  override fun onVisibilityChanged(e: OnModelVisibilityChangedListener<CarouselSkusSnapModel_, CarouselSkusSnap>): CarouselSkusSnapModelBuilder {
    return carouselSkusSnapModel.onVisibilityChanged(e)
  }

  override fun onVisibilityStateChanged(d: OnModelVisibilityStateChangedListener<CarouselSkusSnapModel_, CarouselSkusSnap>): CarouselSkusSnapModelBuilder {
    return carouselSkusSnapModel.onVisibilityStateChanged(d)
  }

  override fun padding(l: Carousel.Padding): CarouselSkusSnapModelBuilder {
    return carouselSkusSnapModel.padding(l)
  }

  override fun paddingDp(k: Int): CarouselSkusSnapModelBuilder {
    return carouselSkusSnapModel.paddingDp(k)
  }

  override fun paddingRes(j: Int): CarouselSkusSnapModelBuilder {
    return carouselSkusSnapModel.paddingRes(j)

  }

  override fun id(l: Long): CarouselSkusSnapModelBuilder {
    return carouselSkusSnapModel.id(l)
  }

  override fun id(l: Long, l1: Long): CarouselSkusSnapModelBuilder {
    return carouselSkusSnapModel.id(l, l1)
  }

  override fun id(sequence: CharSequence): CarouselSkusSnapModelBuilder {
    return carouselSkusSnapModel.id(sequence)
  }

  override fun id(sequence: CharSequence, l: Long): CarouselSkusSnapModelBuilder {
    return carouselSkusSnapModel.id(sequence, l)
  }

  override fun id(
    sequence: CharSequence,
    vararg sequences: CharSequence
  ): CarouselSkusSnapModelBuilder {
    return carouselSkusSnapModel.id(sequence, *sequences)
  }

  override fun id(vararg numbers: Number): CarouselSkusSnapModelBuilder {
    return carouselSkusSnapModel.id(*numbers)
  }

  /**
   * Sets the model's children directly, but a later add call hands the model the builder's own
   * accumulated list again.
   */
  override fun models(models: MutableList<out EpoxyModel<*>>): CarouselSkusSnapModelBuilder {
    return carouselSkusSnapModel.models(models)
  }

  override fun spanSizeOverride(c: EpoxyModel.SpanSizeOverrideCallback?): CarouselSkusSnapModelBuilder {
    return carouselSkusSnapModel.spanSizeOverride(c)
  }
}
