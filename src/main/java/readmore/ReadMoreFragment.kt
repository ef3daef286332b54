package readmore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.chat.ClickDispatcher
import app.databinding.UpdateReadMoreBindingBase
import com.pridalor.R
import com.pridalor.ui.dashboard.home.readMore.UpdateReadMoreActivity

/**
 * The read-more page of an update: its title, content and link; the link opens the browser.
 */
class ReadMoreFragment : Fragment() {

    /**
     * The data is read from the host activity, so the fragment must be hosted by
     * UpdateReadMoreActivity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: UpdateReadMoreBindingBase =
            DataBindingUtil.inflate(inflater, R.layout.update_read_more_activity, container, false)
        (requireActivity() as UpdateReadMoreActivity).updateData?.let { update ->
            binding.updateReadMoreTitle.text = update.updateTitle
            binding.updateReadMoreContent.text = update.updateContent
            binding.updateReadMoreUrl.text = update.updateLink
            // Without update data the views stay as inflated and the link gets no click handler.
            binding.updateReadMoreUrl.setOnClickListener(ClickDispatcher(7, update, this))
        }
        return binding.root
    }
}
