package com.elritix.data

/**
 * The answer of [PurchaseRepository.checkPaymentChannel]: result is the code of the payment
 * channel that can be used.
 */
class PaymentChannelCheck(@JvmField val result: String?)
