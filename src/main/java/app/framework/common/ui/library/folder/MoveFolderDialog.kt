/*
 * Shows a bottom-anchored list of folders to move into, built from a folder list and a selected
 * folder name read from the fragment arguments. onViewCreated wires the list and the buttons.
 * Picking a row or pressing add dismisses the dialog and then passes a folder name to one of the
 * two callbacks, while close and cancel only dismiss. Click streams from RxBinding are held in one
 * CompositeDisposable, which dismiss disposes.
 */
package app.framework.common.ui.library.folder

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.MoveToFolderDialogBinding
import com.idealfic.app.R
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class MoveFolderDialog : DialogFragment() {

    private lateinit var mBinding: MoveToFolderDialogBinding

    /**
     * Disposing here ends the click subscriptions whenever dismiss is called. A disposed
     * CompositeDisposable also disposes anything added to it later.
     */
    override fun dismiss() {
        super.dismiss()
        disposables.dispose()
    }

    val adapter: FolderListAdapter by lazy { FolderListAdapter() }
    private val disposables = CompositeDisposable()
    // Input
    var onOpenBookFolder: (String) -> Unit = {}
    /**
     * Receives the generated default name when the add button is clicked, while onOpenBookFolder
     * gets the name of a picked row. Both defaults do nothing.
     */
    var onOpenNewBookFolder: (String) -> Unit = {}

    /**
     * Read once on first access. A missing arguments bundle or key gives an empty list.
     */
    private val folderInfos: ArrayList<FolderInfo> by lazy {
        arguments?.getParcelableArrayList<FolderInfo>("key_folder_infos") ?: ArrayList<FolderInfo>()
    }
    private val selectedFolderName: String by lazy {
        arguments?.getString("key_selected_folder_name") ?: ""
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = MoveToFolderDialogBinding.bind(layoutInflater.inflate(R.layout.dialog_move_to_folder, null, false))
        return mBinding.rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // The window is full width, sized to its content and pinned to the bottom. The
            // transparent background lets the inflated layout's own background show.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.BOTTOM)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.dialogMoveToFolderRv.layoutManager = LinearLayoutManager(requireContext())
        mBinding.dialogMoveToFolderRv.adapter = adapter

        disposables.addAll(
                Observable.merge(
                        mBinding.dialogMoveToFolderClose.clicks(),
                        mBinding.dialogMoveToFolderCancel.clicks()
                ).subscribe { dismiss() },

                mBinding.dialogMoveToFolderAdd.clicks().subscribe {
                    dismiss()
                    onOpenNewBookFolder(newFolderName)
                }
        )
        // Rows are cast to FolderInfo because the adapter holds Any items, and any other row is
        // ignored. The dialog is dismissed before the callback runs.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) as? FolderInfo ?: return@setOnItemClickListener
            dismiss()
            onOpenBookFolder(item.folderName)
        }
        // Lists every folder except the one whose name equals selectedFolderName, copied into a
        // new ArrayList<Any> for the adapter.
        adapter.setNewData(
                folderInfos.filterTo(ArrayList<Any>()) {
                    it.folderName != selectedFolderName
                }
        )
        adapter.notifyDataSetChanged()

        // Names come from all folders, including the selected one, so the generated name matches
        // none of them.
        val existName = folderInfos.map {
            it.folderName
        }
        // Pick the first default folder name that no existing folder uses yet
        for (i in 0 until 100) {
            // Index 0 formats with an empty argument and trims surrounding whitespace, and indices
            // 1 to 99 insert the number. If the first two candidates are taken, i = 2 is chosen.
            // If all 100 are taken, newFolderName keeps its earlier value.
            val string = if (i == 0) {
                getString(R.string.new_collection).format("").trim()
            } else {
                getString(R.string.new_collection).format(i.toString())
            }
            if (string !in existName) {
                newFolderName = string
                break
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomSheetEditStyle)
    }

    /**
     * Set by onViewCreated and passed to onOpenNewBookFolder when add is clicked.
     */
    @JvmField var newFolderName: String = ""

    companion object {

        const val DEFAULT_VALUE = 0
    }


}
