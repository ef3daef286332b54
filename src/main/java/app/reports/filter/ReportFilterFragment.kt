/*
 * Builds the report filter screen: a tag list with one tag per DecisionType, two date pickers, a
 * city spinner, a road-or-city switch and two click handlers. Shared state lives in the
 * activity-scoped ReportFilterViewModel, so the host activity and its other fragments see the same
 * categories, ranges and filter. Date ranges reach the pickers through LiveData observers, and a
 * one-year default range is pushed through the view model. Finally, a filter saved in the
 * application cache, if present, is copied into the view model and restores the selected tags,
 * dates, city, road text and switch mode.
 */
package app.reports.filter

import app.reportedit2.ReportTagAdapter
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.flexbox.FlexboxLayoutManager
import com.pridalor.R
import com.pridalor.SLApplication
import com.pridalor.ui.dashboard.reports.reportsFilter.ReportsFilterActivity
import app.databinding.ReportFilterFragmentBaseBinding
import app.model5.DecisionType
import com.google.android.flexbox.FlexboxItemDecoration
import app.ui.listeners.ActionClickListener
import app.chat.ClickDispatcher
import app.location.CityEntity
import app.model2.TagItem
import app.spinner.SpinnerItem
import videorecording.VideoRecordingObserver

class ReportFilterFragment : Fragment() {
    val viewModel: ReportFilterViewModel by activityViewModels<ReportFilterViewModel>()
    lateinit var binding: ReportFilterFragmentBaseBinding

    /**
     * Pushes a window from exactly one year ago to now, calling updateDateRange once with isTo
     * true and once with false using the same bounds; each call reads the clock separately, so the
     * two end values can differ by a few milliseconds.
     */
    fun setDefaultDateRange() {
        val yearAgo = java.util.Calendar.getInstance()
        yearAgo.add(java.util.Calendar.YEAR, -1)

        viewModel.updateDateRange(
            isTo = true,
            endMillis = java.util.Calendar.getInstance().timeInMillis,
            startMillis = yearAgo.timeInMillis
        )

        viewModel.updateDateRange(
            isTo = false,
            endMillis = java.util.Calendar.getInstance().timeInMillis,
            startMillis = yearAgo.timeInMillis
        )


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from the fragment's own layoutInflater and not attached to the container;
        // onViewCreated reads binding, so it must be assigned here or the lateinit access would
        // throw.
        binding = ReportFilterFragmentBaseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.scrollViewContainer.setOnClickListener(ScrollContainerClickListener())
        binding.root.setOnClickListener(RootClickListener())
        val decisionTags: MutableList<TagItem> = mutableListOf()
        // One tag per enum constant in declaration order, labelled by decisionText and keyed by
        // code; the list is kept in the view model so the cached-filter step can rebuild the
        // adapter with selections.
        DecisionType.values().forEach { item ->
            val decisionTag = TagItem(
                label = item.decisionText, id = item.code
            )
            decisionTags.add(decisionTag)
        }
        viewModel.categories = decisionTags

        binding.tagsRecycler.addItemDecoration(
            FlexboxItemDecoration(requireContext()).apply {
                setOrientation(FlexboxItemDecoration.HORIZONTAL)
            }
        )
        // flex settings of the tag list
        binding.tagsRecycler.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = com.google.android.flexbox.FlexDirection.ROW
            justifyContent = com.google.android.flexbox.JustifyContent.FLEX_START
            alignItems = com.google.android.flexbox.AlignItems.CENTER
        }
        // This first adapter shows every tag unselected; it is replaced further down when a cached
        // filter exists.
        binding.tagsRecycler.adapter = ReportTagAdapter(items = decisionTags)
        (requireActivity() as ReportsFilterActivity).let {
            binding.startPicker.setActivity(it)
        }
        (requireActivity() as ReportsFilterActivity).let {
            binding.endPicker.setActivity(it)
        }
        // A null start leaves the start picker untouched; a non-null value is turned from epoch
        // milliseconds into a Calendar.
        viewModel.fromRange.observe(viewLifecycleOwner, Observer {
            it.start?.let { ms -> binding.startPicker.setDateFromCalender(java.util.Calendar.getInstance().apply { timeInMillis = ms }) }
        })
        // The end picker cannot go before the chosen start date nor past today.
        viewModel.fromRange.observe(viewLifecycleOwner, VideoRecordingObserver(binding, 2))
        viewModel.toRange.observe(viewLifecycleOwner, Observer {
            it.end?.let { ms -> binding.endPicker.setDateFromCalender(java.util.Calendar.getInstance().apply { timeInMillis = ms }) }
        })
        setDefaultDateRange()
        binding.startPicker.slListener = StartDatePickerListener(this)
        binding.endPicker.slListener = EndDatePickerListener(this)

        val clearAllTextString = getString(R.string.report_filter_fragment_clear_all_fields_text)
        val spannableString = SpannableString(clearAllTextString)
        // The underline covers the whole text, from index 0 to its length, with no span flags.
        spannableString.setSpan(UnderlineSpan(), 0, clearAllTextString.length, 0)

        binding.clearAllText.apply {
            text = spannableString
            setOnClickListener(
                ActionClickListener(
                    8, this@ReportFilterFragment, binding
                )
            )
        }

        binding.button.setOnClickListener(ClickDispatcher(13, this, binding))
        binding.citySpinner.setActivity(requireActivity() as AppCompatActivity)

        // First fill of the spinner; the list is empty when filterCities or its cities are null.
        val cityItems: List<SpinnerItem> = viewModel.filterCities?.getCities()?.map { it: CityEntity ->
            SpinnerItem(it.cityName, it.cityCode?.toInt())
        }?.filter {
            // Drops entries with a null or empty name or a null code, so a city named "" is
            // removed even when its code is set.
            !it.text.isNullOrEmpty() && it.value != null
        } ?: emptyList<SpinnerItem>()
        binding.citySpinner.setRecyclerData(
            cityItems
        )

        binding.citySpinner.slListener = SpinnerSelectionListener(this)
        binding.roadOrCitySwitch.setSwitchListener(
            TextButtonsSwitchListener(
                binding, this
            )
        )

        // applying value to field


        viewModel.filter = SLApplication.appCache.reportFilter
        // Without a cached filter the method stops here: tags stay unselected and the spinner,
        // road box and switch keep their initial state.
        viewModel.filter?:return
        // Rebuilds the tag adapter so the cached decisionCodes appear selected; categories was
        // assigned earlier, so this runs whenever a filter exists.
        viewModel.categories?.let { categoryList ->
            val tagAdapter =
                ReportTagAdapter(items = categoryList, selectedIds = viewModel.filter!!.decisionCodes)
            binding.tagsRecycler.adapter = tagAdapter
        }
        // Cached dates are written straight to the pickers, not through the view model ranges.
        viewModel.filter!!.startDate?.let {
            binding.startPicker.setDateFromCalender(it)
        }
        viewModel.filter!!.endDate?.let {
            binding.endPicker.setDateFromCalender(it)
        }

        viewModel.filter!!.city?.also {
            // Restores the city with a SpinnerItem built the same way as the list entries, from
            // the name and the numeric code.
            binding.citySpinner.onItemSelected(item = SpinnerItem(it.cityName, it.cityCode?.toInt()))
        }
        viewModel.filter!!.roadName?.also {
            binding.roadTextBox.customEditText.setText(it)
        }
        viewModel.filter!!.switchMode?.also {
            binding.roadOrCitySwitch.setMode(it, true)
        }

    }
}
