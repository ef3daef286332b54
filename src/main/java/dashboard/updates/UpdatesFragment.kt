/*
 * Shows one update as an icon-and-label page. The update comes from the fragment's arguments under
 * the key "update". onCreateView must run before onViewCreated, because onViewCreated fills the
 * lateinit binding that onCreateView assigns. The label shows either the title alone or the title
 * followed by link text. In the second case, its last six characters are coloured and underlined,
 * and taps on the container go to a ClickDispatcher.
 */
package dashboard.updates

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.chat.ClickDispatcher
import app.dashboard.home.HomeViewModel
import app.databinding.IconLabelBinding
import com.pridalor.R
import androidx.core.content.ContextCompat
import app.chat.response.Update

class UpdatesFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned only in onCreateView, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: IconLabelBinding
    private val viewModel: HomeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = layoutInflater.inflate(R.layout.updates_list_positive_ind_item,null,false)
        // IconLabelBinding is bound to the inflated view, so the layout must contain the ids it
        // expects: icon, label, container and, optionally, trailingView.
        binding = IconLabelBinding.bind(rootView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The update comes from the arguments the pager adapter sets when it creates this page;
        // if it is null the view keeps its layout defaults.
        requireArguments().getParcelable<Update>("update")?.let { update ->
            binding.icon.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.positive_update)
            )

            // trailingView is nullable, so the new marker is shown only where the layout has it.
            // Nothing here hides it again.
            if(update.updateNewInd) {
                binding.trailingView?.visibility = View.VISIBLE
            }

            // True only when both content and link are null or empty. For example, content "x"
            // with a null link still takes the linked branch.
            val noLink = update.updateContent.isNullOrEmpty() && update.updateLink.isNullOrEmpty()
            with(binding.label) {
                if(noLink) {
                    text = update.updateTitle
                } else {
                    // The span range is counted from the end of the whole string. For a
                    // 20-character string it covers indices 14 to 19, whatever the length of the
                    // link text.
                    val text = "${update.updateTitle} ${requireActivity().getString(R.string.positive_update_link_text)}"
                    val spannable = SpannableString(text)
                    // the last six characters are styled as a link
                    spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.light_purple)),
                        spannable.length - 6, spannable.length,
                        android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The underline covers the same six-character range as the colour, here with
                    // flags 0.
                    spannable.setSpan(UnderlineSpan(), spannable.length - 6, spannable.length,
                        0)
                    setText(spannable)
                    // The listener is set only in the linked branch, so title-only pages get no
                    // click handling from this code.
                    binding.container.setOnClickListener(ClickDispatcher(6, this@UpdatesFragment, update))
                }
            }
        }
    }
}
