package com.pridalor.ui.customComponents.slCustomSpinner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerViewBaseBinding
import app.spinner.SpinnerAdapter
import app.spinner.SpinnerItem

/**
 * Dialog listing a spinner's items (sl_custom_spinner_dialog_fragment_layout); picking one hands it
 * to the callback and closes the dialog.
 */
class SLCustomSpinnerDialog : DialogFragment(), SpinnerAdapter.SpinnerAdapterListener {

    private var items: List<SpinnerItem> = listOf()
    private var callback: SpinnerAdapter.SpinnerAdapterListener? = null

    fun setCallback(callback: SpinnerAdapter.SpinnerAdapterListener) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RecyclerViewBaseBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The dialog is its own adapter listener, so it can close itself after passing the pick
        // on.
        binding.recyclerView.adapter = SpinnerAdapter(requireContext(), items, this)
        return binding.root
    }

    /**
     * The callback runs before dismiss. Without a callback the pick is dropped, but the dialog
     * still closes.
     */
    override fun onItemSelected(item: SpinnerItem?) {
        callback?.onItemSelected(item)
        dismiss()
    }

    companion object {
        /**
         * Items are held in a field; setCallback may follow, and until then picks are dropped.
         */
        fun newInstance(items: List<SpinnerItem>): SLCustomSpinnerDialog {
            return SLCustomSpinnerDialog().apply { this.items = items }
        }
    }
}
