/*
 * Bottom-anchored menu dialog with fixed back, forward, refresh and report buttons and a
 * horizontal list of extra items. The items and title come from a MenuViewModel shared with the
 * host activity. A tap on a fixed button goes to onActionSelected, and a tap on a list item goes
 * from the view holder through the adapter to onItemSelected. Both callbacks are set by the caller
 * before showing; while one is null, its taps do nothing.
 */
package app.framework.common.ui.web

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WebMenuBinding
import com.idealfic.app.R
import com.bumptech.glide.Glide

class MenuDialog : DialogFragment() {

    /**
     * Scoped to the host activity, so whatever the activity posts to its MenuViewModel drives this
     * dialog. LiveData delivers the latest value when observation starts, so values posted before
     * showing still appear.
     */
    private val viewModel by activityViewModels<MenuViewModel>()

    @JvmField var onActionSelected: ((Action) -> Unit)? = null
    var onItemSelected: ((Bundle) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before onViewCreated, which reads mBinding for every listener.
        mBinding = WebMenuBinding.bind(
            inflater.inflate(
                R.layout.external_web_menu_dialog,
                container,
                false
            )
        )
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created; without one, the layout step is
        // skipped.
        val window = dialog?.window ?: return
        // Full width, content height and bottom gravity make the dialog sit like a bottom sheet;
        // the transparent background lets the layout's own background show.
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.back.setOnClickListener { onActionSelected?.invoke(Action.BACK) }
        mBinding.forward.setOnClickListener { onActionSelected?.invoke(Action.FORWARD) }
        mBinding.refresh.setOnClickListener { onActionSelected?.invoke(Action.REFRESH) }
        mBinding.report.setOnClickListener { onActionSelected?.invoke(Action.REPORT) }
        mBinding.close.setOnClickListener { dismiss() }


        mBinding.externalMenuList.adapter = externalAdapter
        mBinding.externalMenuList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)


        // Clears the list before refilling, so a null or empty list leaves the row empty instead
        // of keeping stale items; notifyDataSetChanged rebinds every row.
        viewModel.menuItems.observe(this) { data ->
            externalAdapter.items.clear()
            if (data?.isNotEmpty() == true) {
                externalAdapter.items += data
            }
            externalAdapter.notifyDataSetChanged()
        }

        viewModel.title.observe(this) { data ->
            mBinding.webMenuTitle.text = data
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a plain Dialog with the given theme style instead of the default dialog.
        return Dialog(requireContext(), R.style.BottomSheetEditStyle)
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Shows with a null tag, so the dialog cannot later be found by tag.
         */
        fun showDialog(dialog: MenuDialog, manager: androidx.fragment.app.FragmentManager) {
            dialog.show(manager, null)
        }
    }

    /**
     * Each item is a Bundle whose "icon" string is loaded by Glide and whose "title" string is
     * shown as text; the click callback is handed to every holder it creates.
     */
    class MenuAdapter(private val onClick: (Bundle) -> Unit) :
        RecyclerView.Adapter<MenuViewHolder>() {

        @JvmField val items = arrayListOf<Bundle>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
            return MenuViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.external_web_menu_item, parent, false),
                onClick
            )
        }

        override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
            val bundle = items[position]

            // Holders are recycled, so the bundle is stored per bind; the click listener then
            // sends the item currently shown, not the one first bound.
            holder.bundle = bundle
            Glide.with(holder.icon)
                .load(bundle.getString("icon"))
                .into(holder.icon)

            holder.title.text = bundle.getString("title")
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    class MenuViewHolder(itemview: View, private val onClick: (Bundle) -> Unit) :
        RecyclerView.ViewHolder(itemview) {

        var bundle: Bundle? = null
        val icon: ImageView = itemview.findViewById(R.id.icon)
        val title: TextView = itemview.findViewById(R.id.title)

        /** Hands an item's bundle to the dialog, as a tap on the item does. */
        fun onItemClick(bundle: Bundle) = onClick(bundle)

        init {
            // Registered once per holder; a tap before the first bind finds a null bundle and is
            // ignored.
            itemview.setOnClickListener {
                bundle?.let {
                    onClick(it)
                }
            }
        }
    }

    /**
     * Reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: WebMenuBinding

    /**
     * The lambda reads onItemSelected at tap time, so reassigning the callback after the adapter
     * exists still takes effect.
     */
    val externalAdapter: MenuAdapter by lazy {
        MenuAdapter {
            onItemSelected?.invoke(it)
        }
    }

    /** The dialog's views; only valid between onCreateView and onDestroyView. */
    val binding: WebMenuBinding
        get() = mBinding
}
