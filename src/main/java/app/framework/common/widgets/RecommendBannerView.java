/*
 * Looping carousel of image banners with a row of indicator dots and timed auto-advance. setData
 * fills the adapter, builds one dot per item and jumps the RecyclerView to a mid-range position
 * aligned to the first item; positions map back to items by modulo the list size. A Handler-posted
 * runnable advances one page per interval, and attach, detach, visibility changes and user drags
 * start or stop it through autoScrollState. Both the runnable and the scroll listener keep
 * currentPosition current and call updateIndicators, which mirrors it onto the dots and notifies
 * the optional IndicatorListener.
 */
package app.framework.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewpager.widget.ViewPager;

import com.idealfic.app.R;

import util.DensityUtil;

import app.prediction.ViewFinder;

import java.util.ArrayList;
import java.util.List;

import elritix.io.component.widget.IconTextView;
import elritix.io.component.widget.NoConflictRecyclerView;

public class RecommendBannerView extends LinearLayout {
    /**
     * Created in the constructor; its items list backs binding, click lookup, item ids and
     * getCurrentIndex.
     */
    public BannerAdapter adapter;
    // Reschedules itself and advances the banner by one page while visible.
    public Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // The runnable reschedules itself before the checks, so the loop keeps ticking while
            // hidden or with one item, and it stops only when stopAutoScroll clears the handler.
            RecommendBannerView.this.handler.postDelayed(RecommendBannerView.this.autoScrollTask, RecommendBannerView.this.interval);
            // Advances only when shown with at least two items; otherwise this tick is skipped,
            // but the next one is already posted.
            if (RecommendBannerView.this.isShown() && RecommendBannerView.this.adapter.items.size() >= 2) {
                RecommendBannerView.this.currentPosition = RecommendBannerView.this.currentPosition + 1;
                RecommendBannerView.this.recyclerView.smoothScrollToPosition(RecommendBannerView.this.currentPosition);
                RecommendBannerView recommendBannerView = RecommendBannerView.this;
                RecommendBannerView.updateIndicators(recommendBannerView, recommendBannerView.currentPosition);
            }
        }
    };
    // 1 while auto scrolling is scheduled, 2 once stopped.
    public int autoScrollState;
    public boolean circleIndicator = false;
    /**
     * Raw adapter position of the shown page, not an item index; take it modulo items.size(), as
     * getCurrentIndex does, to get the item.
     */
    public int currentPosition;
    /**
     * Bound to the looper of the thread that builds the view; stopAutoScroll and setData remove
     * every message on it, not only the auto-scroll runnable.
     */
    public Handler handler = new Handler();
    public IndicatorListener indicatorListener;
    public LinearLayout indicatorContainer;
    /**
     * Milliseconds between ticks; startAutoScroll overwrites it, so the scroll listener and
     * lifecycle hooks reuse the last value passed.
     */
    public long interval = 5000;
    /**
     * Shared by every unselected dot; setData and updateIndicators swap each dot between this and
     * selectedDrawable.
     */
    public GradientDrawable normalDrawable;
    public NoConflictRecyclerView recyclerView;
    public GradientDrawable selectedDrawable;

    /**
     * Binds items by position modulo items.size(), so any of the very large position range maps
     * onto a real item; a colour left at -1 means the fixed fallback colour is used.
     */
    public static final class BannerAdapter extends RecyclerView.Adapter<BannerViewHolder> {
        public ItemClickListener onItemClickListener;
        public ArrayList<BannerItem> items = new ArrayList<>();
        public int placeholderColor = -1;
        public int errorColor = -1;

        // Reports an effectively endless list so the banner can loop.
        @Override
        public final int getItemCount() {
            // Reporting zero when empty keeps onBindViewHolder and getItemId from running with an
            // empty list as divisor.
            return this.items.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public final long getItemId(int position) {
            // Ids come from the cover URL's hash, so every looped copy of an item shares one id,
            // and items with the same URL share an id too.
            return (long) ((BannerItem) this.items.get(position % this.items.size())).getCoverUrl().hashCode();
        }

        @Override
        public final BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BannerViewHolder holder = new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_recommend_banner, parent, false));
            // One listener per holder; it reads the holder's adapter position at click time, so a
            // recycled holder resolves the item it currently shows.
            holder.itemView.setOnClickListener(new BannerItemClickListener(this, holder));
            return holder;
        }

        @Override
        public final void onBindViewHolder(BannerViewHolder holder, int position) {
            if (this.items.isEmpty()) {
                return;
            }
            int index = position % this.items.size();
            BannerItem bannerItem = (BannerItem) this.items.get(index);
            // Placeholder and error fills use the configured colours, or the fixed fallback when
            // left at -1.
            com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(bannerItem.getCoverUrl()).placeholder(new ColorDrawable(this.placeholderColor == -1 ? Color.parseColor("#FFEEEEEE") : this.placeholderColor)).error(new ColorDrawable(this.errorColor == -1 ? Color.parseColor("#FFEEEEEE") : this.errorColor)).into(holder.cover);
            holder.nameView.setText(bannerItem.getName());
        }
    }

    public interface BannerItem<T> {
        String getCoverUrl();

        T getItem();

        String getName();
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public IconTextView nameView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            this.cover = (ImageView) itemView.findViewById(R.id.banner_cover);
            this.nameView = (IconTextView) itemView.findViewById(R.id.banner_name);
        }
    }

    public interface IndicatorListener {
        void onIndicatorChanged();
    }

    public interface ItemClickListener {
        void onItemClick();
    }

    public class BannerLayoutManager extends LinearLayoutManager {
        public BannerLayoutManager(Context context) {
            super(context);
        }
    }

    /**
     * Reads styled attributes by index: 0 and 1 are the normal and selected dot colours, 2 is the
     * circle flag, 3 to 6 are dot sizes defaulting to 8dp, and 7 is the indicator top margin,
     * defaulting to 16dp.
     */
    public RecommendBannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int defaultSize = DensityUtil.dpToPx(8);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, com.idealfic.app.R.styleable.RecommendBannerView);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(3, defaultSize);
        int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(4, defaultSize);
        int dimensionPixelSize3 = obtainStyledAttributes.getDimensionPixelSize(5, defaultSize);
        int dimensionPixelSize4 = obtainStyledAttributes.getDimensionPixelSize(6, defaultSize);
        int dimensionPixelSize5 = obtainStyledAttributes.getDimensionPixelSize(7, DensityUtil.dpToPx(16));
        int color = obtainStyledAttributes.getColor(0, 2080374783);
        int color2 = obtainStyledAttributes.getColor(1, -1);
        this.circleIndicator = obtainStyledAttributes.getBoolean(2, false);
        obtainStyledAttributes.getFloat(8, 1.0f);
        // Recycling releases the TypedArray, so every attribute has to be read before this line.
        obtainStyledAttributes.recycle();
        this.adapter = new BannerAdapter();
        // Stable ids have to be switched on before setAdapter registers an observer, because
        // RecyclerView rejects the change after that.
        this.adapter.setHasStableIds(true);
        this.recyclerView = new NoConflictRecyclerView(context);
        this.indicatorContainer = new LinearLayout(context);
        addView(this.recyclerView, new LayoutParams(-1, -2));
        this.recyclerView.setLayoutManager(new BannerLayoutManager(getContext()));
        // Snaps each drag or fling to a single page, which the idle branch below relies on when it
        // reads the first visible position.
        new PagerSnapHelper().attachToRecyclerView(this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setFocusable(false);
        this.recyclerView.setFocusableInTouchMode(false);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle records the settled page, syncs the dots and restarts the timer with a full
                // interval; dragging stops the timer so no tick scrolls while the finger is down.
                if (newState == 0) {
                    RecommendBannerView.this.recyclerView.clearFocus();
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    RecommendBannerView.this.currentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    RecommendBannerView recommendBannerView = RecommendBannerView.this;
                    RecommendBannerView.updateIndicators(recommendBannerView, recommendBannerView.currentPosition);
                    RecommendBannerView recommendBannerView2 = RecommendBannerView.this;
                    recommendBannerView2.startAutoScroll(recommendBannerView2.interval);
                } else if (newState == 1) {
                    RecommendBannerView.this.recyclerView.requestFocus();
                    RecommendBannerView.this.stopAutoScroll();
                }
            }
        });
        this.indicatorContainer.setGravity(17);
        // The indicator row is added after the RecyclerView and gets the top margin read from
        // attribute 7.
        LayoutParams layoutParams = new LayoutParams(-1, -2, 80.0f);
        layoutParams.topMargin = dimensionPixelSize5;
        addView(this.indicatorContainer, layoutParams);
        this.normalDrawable = new GradientDrawable();
        this.selectedDrawable = new GradientDrawable();
        // Circle mode uses separate width and height with a corner radius of half the height, so
        // an 8px-tall dot gets radius 4; otherwise both dots are square at the attribute 3 size,
        // with the radius equal to that size.
        if (this.circleIndicator) {
            this.normalDrawable.setSize(dimensionPixelSize2, dimensionPixelSize);
            this.normalDrawable.setColor(color);
            this.normalDrawable.setCornerRadius((float) (dimensionPixelSize >> 1));
            this.selectedDrawable.setSize(dimensionPixelSize4, dimensionPixelSize3);
            this.selectedDrawable.setColor(color2);
            this.selectedDrawable.setCornerRadius((float) (dimensionPixelSize3 >> 1));
            return;
        }
        this.normalDrawable.setSize(dimensionPixelSize, dimensionPixelSize);
        this.normalDrawable.setColor(color);
        this.normalDrawable.setCornerRadius((float) dimensionPixelSize);
        this.selectedDrawable.setSize(dimensionPixelSize, dimensionPixelSize);
        this.selectedDrawable.setColor(color2);
        this.selectedDrawable.setCornerRadius((float) dimensionPixelSize);
    }

    /**
     * Static helper called by the tick and by the idle branch. The selected dot is position modulo
     * dot count, so 1073741824 with 3 dots selects index 1; with no dots it returns without
     * notifying the listener.
     */
    public static void updateIndicators(RecommendBannerView recommendBannerView, int position) {
        int childCount = recommendBannerView.indicatorContainer.getChildCount();
        if (childCount != 0) {
            int selected = position % childCount;
            for (int index = 0; index < childCount; index++) {
                ((ImageView) recommendBannerView.indicatorContainer.getChildAt(index)).setImageDrawable(index == selected ? recommendBannerView.selectedDrawable : recommendBannerView.normalDrawable);
            }
            IndicatorListener listener = recommendBannerView.indicatorListener;
            if (listener != null) {
                listener.onIndicatorChanged();
            }
        }
    }

    public final void startAutoScroll(long delay) {
        this.interval = delay;
        // The guard keeps a second start from posting a duplicate runnable; the new delay is
        // stored either way and is used by the next reschedule.
        if (this.autoScrollState != 1) {
            this.autoScrollState = 1;
            this.handler.postDelayed(this.autoScrollTask, delay);
        }
    }

    public final void stopAutoScroll() {
        // Only a running loop is stopped, and removeCallbacksAndMessages(null) drops every pending
        // message on this handler.
        if (this.autoScrollState == 1) {
            this.autoScrollState = 2;
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    // Keeps an enclosing ViewPager from taking over horizontal swipes.
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Walks up to the nearest ViewPager ancestor on every event and stops there; if there is
        // none, the event passes on unchanged.
        ViewParent parent = getParent();
        while (true) {
            if (parent == null) {
                break;
            } else if (parent instanceof ViewPager) {
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            } else {
                parent = parent.getParent();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getCurrentIndex() {
        // Needs non-empty items: before setData has stored anything, the modulo divides by zero
        // and throws ArithmeticException.
        return this.currentPosition % this.adapter.items.size();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching restarts the loop with the last interval; detaching stops it, so no runnable
        // stays posted for a detached view.
        startAutoScroll(this.interval);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Remeasures every child with an exact height equal to this view's measured height, then
        // keeps the size that super computed.
        measureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824));
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only VISIBLE runs the loop; invisible and gone both stop it, including when the change
        // comes from an ancestor.
        if (visibility == 0) {
            startAutoScroll(this.interval);
        } else {
            stopAutoScroll();
        }
    }

    public void setData(List<? extends BannerItem> list) {
        // An empty list is ignored and leaves the previous items and dots in place.
        if (!list.isEmpty()) {
            // Removing and reposting restarts the countdown at a full interval while the loop
            // runs; when it is stopped, nothing is reposted.
            this.handler.removeCallbacksAndMessages(null);
            if (this.autoScrollState == 1) {
                this.handler.postDelayed(this.autoScrollTask, this.interval);
            }
            this.adapter.items.clear();
            int size = list.size();
            if (this.indicatorContainer.getChildCount() > 0) {
                this.indicatorContainer.removeAllViews();
            }
            // Dots are built only for two or more items, and the first starts selected to match
            // the aligned start position below.
            if (size > 1) {
                int spacing = DensityUtil.dpToPx(8);
                int selected = 0;
                for (int index = 0; index < size; index++) {
                    ImageView imageView = new ImageView(getContext());
                    imageView.setImageDrawable(index == selected ? this.selectedDrawable : this.normalDrawable);
                    // Each dot gets a third of 8dp as padding on both sides.
                    int padding = spacing / 3;
                    imageView.setPadding(padding, 0, padding, 0);
                    this.indicatorContainer.addView(imageView, new LayoutParams(-2, -2));
                }
            }
            this.adapter.items.addAll(list);
            this.adapter.notifyDataSetChanged();
            // Start near the middle of the endless list, aligned to the first item.
            this.currentPosition = 1073741823 - (1073741823 % list.size());
            this.recyclerView.scrollToPosition(this.currentPosition);
        }
    }

    public void setOnIndicatorPositionChangedListener(IndicatorListener listener) {
        this.indicatorListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        // Stored on the adapter, where each banner click listener reads it at click time, so
        // setting it after setData still takes effect.
        this.adapter.onItemClickListener = itemClickListener;
    }
}
