/*
 * Shows a five-level rating control for one book and submits the chosen rating through a
 * BookInfoViewModel. A caller sets the book id, then the view model, which subscribes to the
 * model's detail and error streams and loads the book. Rating changes go to a score-change
 * callback, and submit results go to an OnSubmitListener. The subscriptions are cleared on detach
 * and rebuilt on reattach.
 */
package app.framework.common.ui.bookdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.idealfic.app.R
import app.ui.binding.StoryDevelopmentBinding as BookDetailScoreViewLayoutBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ScoreView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Each level pairs a score from 1 to 5 with its emoji drawable.
     */
    enum class Score(val score: Int, @DrawableRes val iconRes: Int) {
        HEAT(1, R.drawable.score_view_emoji_heat),
        BAD(2, R.drawable.score_view_emoji_bad),
        GENERAL(3, R.drawable.score_view_emoji_general),
        HAPPY(4, R.drawable.score_view_emoji_happy),
        LOVE(5, R.drawable.score_view_emoji_love);

        companion object
    }

    @JvmField val mBinding: BookDetailScoreViewLayoutBinding
    private lateinit var mViewModel: BookInfoViewModel
    @JvmField var mSubmitListener: OnSubmitListener? = null
    /**
     * Stays 0 until setBookId is called.
     */
    private var mBookId: Int = DEFAULT_VALUE
    /**
     * Defaults to a no-op so notifyScoreChanged can call it before a listener is set.
     */
    private var mScoreChangeListener: (Int, Int) -> Unit = { _, _ -> }
    private val mDisposables = CompositeDisposable()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {

        mBinding =
            BookDetailScoreViewLayoutBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.book_detail_score_view_layout, null, false)
            )

        addView(mBinding.root)
    }

    interface OnSubmitListener {
        fun onCancel()
        fun onSubmit()
    }

    fun notifyScoreChanged(): Boolean {
        // The rating is truncated to an Int, so 3.5 is reported as 3; the first argument passed is
        // always 0, and the result is true only for a positive rating.
        val value = mBinding.storyDevelopmentRating.rating.toInt()
        mScoreChangeListener(0, value)
        return value > 0
    }

    fun submitScore() {
        // Nothing is sent when the rating is 0.
        if (notifyScoreChanged()) {
            val vm = mViewModel
            // On success the book is reloaded; on error the stack trace is printed and onCancel is
            // called.
            val disposable = vm.repository.evaluateBook(mBookId, mBinding.storyDevelopmentRating.rating.toInt())
                .doOnSuccess { vm.loadBook(mBookId) }
                .doOnError { it.printStackTrace() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { mSubmitListener?.onCancel() })
            // The disposable is held by the view model rather than this view, so detaching does
            // not cancel a submit in flight.
            vm.disposables.add(disposable)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // This listener is registered only when the view finishes inflating from XML.
        mBinding.storyDevelopmentRating.setOnRatingChangeListener { _ ->
            notifyScoreChanged()
        }
    }

    fun setViewModel(viewModel: BookInfoViewModel) {
        mViewModel = viewModel

        observeViewModel()

        mViewModel.loadBook(mBookId)
    }

    private fun observeViewModel() {
        // Clearing first stops repeated setViewModel calls from stacking duplicate subscriptions.
        mDisposables.clear()

        mDisposables.add(mViewModel.detail
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result ->
                when (result) {
                    is BookInfoViewModel.Results.Evaluate -> mSubmitListener?.onSubmit()
                }
            }
            .subscribe())

        mDisposables.add(mViewModel.errorSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mSubmitListener?.onCancel()
            }
            .subscribe())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes again after a detach has cleared the subscriptions, but only once a view
        // model has been set.
        if (::mViewModel.isInitialized && mDisposables.size() == 0) observeViewModel()
    }

    override fun onDetachedFromWindow() {
        mDisposables.clear()
        super.onDetachedFromWindow()
    }

    val rating get() = mBinding.storyDevelopmentRating.rating.toInt()

    val starView get() = mBinding.storyDevelopmentRating

    fun setBookId(value: Int) {
        mBookId = value
    }

    fun setOnScoreChangeListener(block: (Int, Int) -> Unit) {
        mScoreChangeListener = block
    }

    fun setOnSubmitListener(listener: OnSubmitListener) {
        mSubmitListener = listener
    }

}
