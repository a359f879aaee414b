/*
 * Handles values from the profile fragment's streams, with index choosing the action. Index 0
 * handles taps on the user id: when getStoreBalance() is not 0 it copies the shown id to the
 * clipboard and shows a toast, and otherwise it opens LoginActivity. Any other index expects a
 * Pair of a number and a string, passes them to bindAccount, and takes the result on the main
 * thread.
 */
package app.framework.common.ui.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.room.a0_2

import app.framework.common.ui.login.LoginActivity

import com.idealfic.app.R

import app.di.ServiceLocator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver

import util.ToastUtils

class ProfileFragmentConsumer(private val fragment: ProfileFragment, private val index: Int) :
    Consumer<Any> {
    override fun accept(t: Any) {
        when (index) {
            0 -> {
                if (ServiceLocator.getStoreBalance() != 0) {
                    val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("user-id", fragment.mBinding.userId.text.toString());
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.showToast(fragment.requireContext(), fragment.getString(R.string.nickname_click_id_tip))
                } else {
                    LoginActivity.launcher.start(fragment.requireContext())
                }
            }
            else -> {
                // A value that is not a Pair throws ClassCastException here, and so does a first
                // element that is not a Number or a second that is not a String.
                val pair = t as Pair<*, *>
                val viewModel = fragment.viewModel
                val result = viewModel.config
                    .bindAccount((pair.first as Number).toLong(), pair.second as String)
                    .observeOn(AndroidSchedulers.mainThread())
                val observer = ConsumerSingleObserver<Any>(
                    ProfileDataConsumer(viewModel, 1),
                    a0_2(viewModel, 28)
                )
                result.subscribe(observer)
                // Kept in the view model's disposables, so clearing the view model cancels a bind
                // that has not finished.
                viewModel.disposables.add(observer)
            }
        }
    }
}
