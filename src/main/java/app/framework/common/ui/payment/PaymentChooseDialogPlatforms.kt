package app.framework.common.ui.payment

/**
 * Callers invoke this object as a function to get the list.
 */
internal object PaymentChooseDialogPlatforms : () -> List<String> {
    override fun invoke(): List<String> {
        return kotlin.collections.j_2.j0(com.bumptech.glide.f_2.c)
    }
}
