/*
 * Keeps per-placement pools of loaded banner, rewarded and native ads and hands them out to pages
 * on request. A single shared instance observes a lifecycle. onCreate, and onResume when the value
 * from getStoreBalance has changed, call resubscribe. resubscribe streams ad page configs from the
 * repository, records each page's placement id in pageToPosition and calls loadAd for it. loadAd
 * picks the ad kind by page key and adds its holder to adsByPosition before loading, so the
 * listeners can update it. consumeAd later reads that pool by page, and loadingStates publishes
 * page and state pairs. attach must run before banner or native loads, because those read context.
 */
package app.framework.common.ads

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.elritix.data.AdRepository
import app.di.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDoOnEach
import io.reactivex.internal.subscribers.LambdaSubscriber
import app.model.AdConfig
import schedulers.SchedulerProvider
import utils.dpToPx
import java.util.concurrent.TimeUnit

class AdManager private constructor() : DefaultLifecycleObserver {
    companion object {
        /**
         * Created lazily under a lock, so concurrent first accesses still build one instance.
         */
        val instance: AdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdManager()
        }
    }

    private val repository: AdRepository = ServiceLocator.provideCategoryRepository() as AdRepository
    private lateinit var context: Context
    private lateinit var activity: Activity

    /**
     * Sets the context only when still empty; the activity is replaced by each new one that
     * attaches.
     */
    fun attach(context: Context, activity: Activity) {
        if (!this::context.isInitialized) {
            this.context = context
        }
        this.activity = activity
    }
    private var subscription: LambdaSubscriber<*>? = null
    var owner: RewardAdListener? = null
    private val disposables = CompositeDisposable()
    /**
     * Last value read from getStoreBalance; onResume compares against it to decide whether to
     * refetch.
     */
    private var configVersion = 0
    /**
     * Page key to placement id, filled by resubscribe. Several pages may share one id, which the
     * lottery branch relies on when it notifies every page mapped to that id.
     */
    @JvmField val pageToPosition = mutableMapOf<String, String>()
    /**
     * Placement id to its pending and loaded holders. loadAd appends to it, consumeAd removes from
     * it, and expired holders are pruned on each access.
     */
    private val adsByPosition = mutableMapOf<String, MutableList<AdHolder>>()

    val adConfigs: Map<String, AdConfig> by lazy { LinkedHashMap<String, AdConfig>() }
    @JvmField val isLoading = MutableLiveData<Boolean>()
    /**
     * A BehaviorSubject, so a new subscriber immediately receives the latest page and state pair.
     */
    val loadingStates = io.reactivex.subjects.BehaviorSubject.create<Pair<String, LoadingState>>()

    override fun onResume(lifecycleOwner: LifecycleOwner) {
        val newVersion = ServiceLocator.getStoreBalance()
        // For example, with 3 stored, a resume that reads 4 stores 4 and refetches; a resume that
        // reads 3 does nothing.
        if (newVersion != configVersion) {
            configVersion = newVersion
            resubscribe()
        }
    }

    /**
     * Always refetches, then records the current value so a later call to onResume skips an unchanged
     * one.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        resubscribe()
        configVersion = ServiceLocator.getStoreBalance()
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
        // clear disposes the config stream but leaves the composite usable, so a later resubscribe
        // can add to it again.
        disposables.clear()
        owner = null
    }

    fun resubscribe() {
        // Removing from a CompositeDisposable also disposes the subscription, so only one config
        // stream stays active.
        subscription?.let { disposables.remove(it) }
        // Fetches on the background scheduler and delivers on the main thread. SwitchedCallback
        // runs first for each list, then the consumer below loads ads. Errors reach only empty
        // consumers, so a failure just ends the stream.
        val disposable = FlowableDoOnEach(repository.loadAdPages().subscribeOn(SchedulerProvider.scheduler()).observeOn(SchedulerProvider.mainThread()).doOnNext(SwitchedCallback(this, 0) as io.reactivex.functions.Consumer<List<AdConfig>>), io.reactivex.functions.Consumer<List<AdConfig>> { newAdConfigs ->
            loadingStates.onNext(Pair("app_start", LoadingState.LOADING))
            // A later config with the same page overwrites the earlier placement id for that page.
            newAdConfigs.forEach {
                val pagePref = it.page
                pageToPosition[pagePref] = it.id
                loadingStates.onNext(Pair(pagePref, LoadingState.LOADING))
                loadAd(pagePref, it.id)
            }
        }, Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
        // Kept so the next resubscribe can remove and dispose this exact subscription.
        subscription = disposable as LambdaSubscriber<*>
        disposables.add(disposable)
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    fun loadAd(pagePref: String, pid: String) {
        when (pagePref) {
            "reader_bottom" -> {
                var adsItem = adsByPosition.getOrPut(pid) { mutableListOf() }
                adsItem.removeAll { adHolder -> adHolder.isExpired() }
                "start loading banner adStart: ${adsItem.size}"
                // Caps the pool. With 2 live holders a third is added; with 3 the call returns
                // without loading.
                if (adsItem.size > 2) {
                    return
                }
                "start loading banner ad: $pid"

                loadingStates.onNext(Pair(pagePref, LoadingState.LOADING))
                val banner = AdHolder.BannerHolder(pid)
                // Added before the load starts, so it counts toward the cap and BannerAdListener
                // can update its state.
                adsItem.add(banner)
                banner.state = LoadingState.LOADING
                val view = MaxAdView(pid, context)
                view.setListener(BannerAdListener(holder = banner, adView = view, manager = this, page = pagePref))
                view.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                // Auto refresh is stopped, so the view fetches only when loadAd is called.
                view.stopAutoRefresh()
                // A full-width banner 50 dp tall.
                val heightPx = dpToPx(50)
                val width = ViewGroup.LayoutParams.MATCH_PARENT

                view.layoutParams = FrameLayout.LayoutParams(
                    width,
                    heightPx
                )
                view.loadAd()
                "loadBannerAd $adsByPosition"

            }

            "lottery" -> {
                // Rewarded ads need an activity; without one, nothing loads and no state is
                // published.
                if (!::activity.isInitialized) {
                    return
                }
                val adsItem = adsByPosition.getOrPut(pid) { mutableListOf() }
                adsItem.removeAll { it.isExpired() }
                "adsItem=$adsItem"

                // If any unexpired holder exists, no load starts; every page mapped to this id is
                // told LOADED.
                if(adsItem.size>0){
                    pageToPosition.filterValues { id -> id == pid }.forEach {
                        "adsItem pageString=${it.key}"
                        loadingStates.onNext(Pair(it.key, LoadingState.LOADED))
                    }
                }else {

                    var holder = AdHolder.RewardedHolder(pid)
                    adsItem.add(holder)
                    pageToPosition.filterValues { id -> id == pid }.forEach {
                        loadingStates.onNext(Pair(it.key, LoadingState.LOADING))
                    }
                    MaxRewardedAd.getInstance(pid, activity).also {
                        holder.rewardedAd = it

                        it.isReady
                        it.hashCode()

                        it.setListener(
                            RewardedAdListener(
                                manager = this,
                                rewardedAd = it,
                                page = pagePref,
                                holder = holder,
                                adGroup = pid
                            )
                        )
                        // The listener is set before loading so load callbacks reach the holder.
                        it.loadAd()
                    }
                }

            }
            "detail" -> {
                var adsItem = adsByPosition.getOrPut(pid) { mutableListOf() }
                adsItem.removeAll { it.isExpired() }
                adsItem.size
                // Same cap of three live holders as the banner branch.
                if (adsItem.size > 2) {
                    return
                }
                loadingStates.onNext(Pair(pagePref, LoadingState.LOADING))
                "start loading Native ad: $pid"

                MaxNativeAdLoader(pid, context).also { adLoader ->
                    var holder = AdHolder.NativeHolder(id = pid, loader = adLoader)
                    // The holder keeps its loader, and it is pooled before loadAd so the listener
                    // can mark it.
                    adsItem.add(holder)
                    adLoader.setNativeAdListener(
                        NativeAdListener(page = pagePref, holder = holder, manager = this)
                    )

                    adLoader.loadAd()
                }


            }
        }
    }

    // Returns the last usable ad for the page; rewarded ads are never removed when used.
    fun consumeAd(pagePref: String, use: Boolean): AdHolder? {
        val pid = pageToPosition[pagePref]
        // An unmapped page is reported as FAILED and gets nothing.
        if (pid.isNullOrEmpty()) {
            loadingStates.onNext(Pair(pagePref, LoadingState.FAILED))
            return null
        }
        // With no pool for the id, a detached empty list is used, so the isEmpty check below
        // starts a load.
        val adsItem = adsByPosition.get(pid) ?: mutableListOf()
        adsItem.removeAll { it.isExpired() }
        var adHolder: AdHolder? =null
        // Every holder is checked, and the last one that qualifies wins.
        adsItem.forEach{
            // Age since load. The 50-minute limit is 3,000,000 ms: an ad loaded 49 minutes ago
            // qualifies, and one loaded 51 minutes ago does not.
            val elapsed = SystemClock.elapsedRealtime() - it.loadedAt

            when(it) {
                is AdHolder.EmptyHolder-> {

                }
                is AdHolder.BannerHolder-> {
                    if (elapsed <= TimeUnit.MINUTES.toMillis(50) && it.state == LoadingState.LOADED) adHolder = it
                }
                is AdHolder.RewardedHolder-> {
                    val ad = it.rewardedAd
                    // A rewarded ad must also report isReady from the SDK.
                    val ready = elapsed <= TimeUnit.MINUTES.toMillis(50) && ad != null && ad.isReady()
                    if (ready ) adHolder = it
                }
                is AdHolder.NativeHolder-> {
                    if (elapsed <= TimeUnit.MINUTES.toMillis(50) && it.state == LoadingState.LOADED) adHolder = it
                }
        }}
        // With use false the caller only peeks, and the pool is unchanged.
        if (use && adHolder!=null && adHolder !is AdHolder.RewardedHolder) {
            adsItem.remove(adHolder)
        }

        // Refills only when the pool is empty. For example, a single banner consumed with use true
        // empties the pool and triggers loadAd.
        if (adsItem.isEmpty()) {
            loadAd(pagePref, pid)
        }
        return adHolder
    }
}
