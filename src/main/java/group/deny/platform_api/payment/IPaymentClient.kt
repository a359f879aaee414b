package group.deny.platform_api.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.i_2
import androidx.lifecycle.p_2
import app.payment.model.SkuItem
import sa.GenreObservable

/**
 * Lifecycle hooks from i_2 get empty bodies; only b and g stay open, and the rest are final.
 */
abstract class IPaymentClient : i_2 {

    final override fun a(owner: p_2) {
    }

    override fun b(owner: p_2) {
    }

    final override fun e() {
    }

    final override fun f() {
    }

    override fun g(owner: p_2) {
    }

    final override fun onStart() {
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
