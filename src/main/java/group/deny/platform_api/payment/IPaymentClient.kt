package group.deny.platform_api.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.payment.model.SkuItem
import io.reactivex.Observable as GenreObservable

/**
 * Lifecycle hooks from DefaultLifecycleObserver get empty bodies; only onCreate and onDestroy stay open,
 * and the rest are final.
 */
abstract class IPaymentClient : DefaultLifecycleObserver {

    final override fun onResume(owner: LifecycleOwner) {
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    final override fun onPause(owner: LifecycleOwner) {
    }

    final override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    final override fun onStart(owner: LifecycleOwner) {
    }

    abstract fun connect()

    /**
     * Launch the payment flow for [productId] from [activity].
     */
    abstract fun launchPayment(activity: Fragment, productId: String, orderId: String = "")

    /**
     * Returns the details of the products with the given [ids].
     */
    abstract fun queryProductDetails(ids: List<String>, status: Int = 0): GenreObservable<List<SkuItem>>

    abstract fun disconnect()

    abstract fun checkAvailability(): GenreObservable<Boolean>

    abstract fun restorePurchases()

    abstract fun getOrderId(): String

    /**
     * Unlike launchPayment, orderId has no default here and no Fragment is passed.
     */
    abstract fun purchase(productId: String, orderId: String)

}
