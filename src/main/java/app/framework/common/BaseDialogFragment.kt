package app.framework.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import android.content.Intent
import app.di.ServiceLocator
import app.framework.common.ui.login.LoginActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType

/**
 * A dialog fragment whose view is the binding named by its type argument, inflated through the
 * binding class's static inflate(LayoutInflater, ViewGroup, boolean). [binding] may be read
 * between onCreateView and onDestroyView; the subscriptions in [disposables] end with the view.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    /** Set in onCreateView; a public field for the Java listeners beside the subclasses. */
    lateinit var binding: VB

    @JvmField
    val disposables = CompositeDisposable()

    abstract fun initViews()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    /** Inflates the view's binding; by default through the binding class's static inflate. */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        inflateBinding(inflater, container)

    /**
     * Runs [block] for a signed-in account (a guest has no active VIP); anyone else is sent to sign
     * in, with [sourcePage] when given, and for a result when [requestCode] is given.
     */
    fun startIfLoggedIn(requestCode: Int? = null, sourcePage: String? = null, block: () -> Unit) {
        if (ServiceLocator.hasActiveVip()) {
            block.invoke()
        } else {
            val intent = Intent(requireContext(), LoginActivity::class.java)
            if (sourcePage != null) {
                intent.putExtra("source_page", sourcePage)
            }
            if (requestCode == null) startActivity(intent) else startActivityForResult(intent, requestCode)
        }
    }

    fun addDisposable(subscriber: () -> Disposable) {
        disposables.add(subscriber.invoke())
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        var type: Class<*> = javaClass
        while (type.genericSuperclass !is ParameterizedType ||
            (type.genericSuperclass as ParameterizedType).rawType != BaseDialogFragment::class.java
        ) {
            type = type.superclass
        }
        val bindingClass = (type.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        val inflate = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        return inflate.invoke(null, inflater, container, false) as VB
    }
}
