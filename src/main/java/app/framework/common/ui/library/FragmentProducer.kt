/*
 * Wraps one fixed Fragment as a zero-argument function that returns that same instance on every
 * call.
 */
package app.framework.common.ui.library

import androidx.fragment.app.Fragment

class FragmentProducer(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
