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
import decoration.ItemSpacingDecoration
import filters.DatePickerConfig
import app.ui.listeners.ActionClickListener
import app.location.CityEntity
import app.model2.DecisionItem
import spinner.SpinnerItem

/**
 * Builds the report filter form and writes its state into a view model scoped to the host
 * activity.
 */
class ReportFilterFragment : Fragment() {
    /**
     * Scoped to the activity, so the filter state outlives this fragment's view and is shared with
     * the activity.
     */
    val viewModel: ReportFilterViewModel by activityViewModels<ReportFilterViewModel>()
    lateinit var binding: ReportFilterFragmentBaseBinding

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Sets both ends of the range, with the lower bound at one year before the current time.
     */
    fun setDefaultDateRange() {
        val calendarFrom = java.util.Calendar.getInstance()
        calendarFrom.add(java.util.Calendar.YEAR, -1)

        viewModel.updateDateRange(
            isFromDate = true,
            calendar = java.util.Calendar.getInstance().timeInMillis,
            filtersCalendar = calendarFrom.timeInMillis
        )

        viewModel.updateDateRange(
            isFromDate = false,
            calendar = java.util.Calendar.getInstance().timeInMillis,
            filtersCalendar = calendarFrom.timeInMillis
        )


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReportFilterFragmentBaseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.scrollViewContainer.setOnClickListener(ScrollContainerClickListener())
        binding.root.setOnClickListener(RootClickListener())
        val decisionItem: MutableList<DecisionItem> = mutableListOf()
        // Adds one tag per DecisionType, in enum declaration order.
        DecisionType.values().forEach { item ->
            val decisionItemObject = DecisionItem(
                title = item.getDecisionText(), code = item.getCode()
            )
            decisionItem.add(decisionItemObject)
        }
        // Kept on the view model so the saved-config block below can rebuild the adapter from the
        // same list.
        viewModel.categories = decisionItem

        binding.tagsRecycler.addItemDecoration(
            ItemSpacingDecoration(context).apply {
                itemSpacing = 1
            }
        )
        // flex settings of the tag list, set through the shrunk flexbox members
        binding.tagsRecycler.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            e1(0)
            if (r != 0) {
                r = 0
                r0()
            }
            d1(2)
        }
        binding.tagsRecycler.adapter = ReportTagAdapter(items = decisionItem)
        val nextYear = java.util.Calendar.getInstance()
        nextYear.add(java.util.Calendar.YEAR, -1)
        (requireActivity() as ReportsFilterActivity).let {
            binding.startPicker.setActivity(it)
        }
        (requireActivity() as ReportsFilterActivity).let {
            binding.endPicker.setActivity(it)
        }
        viewModel.fromRange.observe(viewLifecycleOwner, Observer {
            binding.startPicker.setDateFromCalender(it)
        })
        viewModel.toRange.observe(viewLifecycleOwner, Observer {
            binding.endPicker.setDateFromCalender(it)
        })
        // Runs after the observers are registered, so the pickers receive the defaults through
        // LiveData; a saved config below can still overwrite them.
        setDefaultDateRange()
        binding.startPicker.setSlListener(StartDatePickerListener(this))
        binding.endPicker.setSlListener(EndDatePickerListener(this))

        val clearAllTextString = getString(R.string.report_filter_fragment_clear_all_fields_text)
        val spannableString = SpannableString(clearAllTextString)
        // The underline covers the whole string.
        spannableString.setSpan(UnderlineSpan(), 0, clearAllTextString.length, 0)

        binding.clearAllText.apply {
            text = spannableString
            setOnClickListener(
                ActionClickListener(
                    this@ReportFilterFragment, binding
                )
            )
        }

        // Rebuilds the city list from the filter mode current at click time; it does nothing while
        // filterMode is null.
        binding.button.setOnClickListener {
            viewModel.filterMode?.let { viewModelMode ->
                val cityItems: List<SpinnerItem> =
                    viewModelMode.getCities()?.map { it: CityEntity ->
                        SpinnerItem(
                            name = it.getCityName(), code = it.getCityCode()?.toInt()
                        )
                    }?.filter {
                        // Drops cities with no name or no code, so every spinner entry has both.
                        !it.name.isNullOrEmpty() && it.code != null
                    } ?: emptyList<SpinnerItem>()
                binding.citySpinner.setRecyclerData(
                    cityItems
                )
            }
        }
        binding.citySpinner.setActivity(requireActivity() as AppCompatActivity)

        // First fill of the spinner; the list is empty when filterMode or its cities are null.
        val cityItems: List<SpinnerItem> = viewModel.filterMode?.getCities()?.map { it: CityEntity ->
            SpinnerItem(it.getCityName(), it.getCityCode()?.toInt())
        }?.filter {
            !it.name.isNullOrEmpty() && it.code != null
        } ?: emptyList<SpinnerItem>()
        binding.citySpinner.setRecyclerData(
            cityItems
        )

        binding.citySpinner.setSlListener(SpinnerSelectionListener(this))
        binding.roadOrCitySwitch.setSwitchListener(
            TextButtonsSwitchListener(
                binding, this
            )
        )

        // applying value to field


        val dateConfig = SLApplication.crashReporter.filterState as DatePickerConfig?
        viewModel.dateRangeConfig = dateConfig
        // Without a saved config the form keeps the defaults set above.
        viewModel.dateRangeConfig?:return
        // Replaces the adapter so that the saved decision codes show as selected.
        viewModel.categories?.let { categoryList ->
            val tagAdapter =
                ReportTagAdapter(items = categoryList, selectedItems = viewModel.dateRangeConfig!!.getDecisionCodes())
            binding.tagsRecycler.adapter = tagAdapter
        }
        viewModel.dateRangeConfig!!.getFromDate()?.let {
            binding.startPicker.setDateFromCalender(it)
        }
        viewModel.dateRangeConfig!!.getToDate()?.let {
            binding.endPicker.setDateFromCalender(it)
        }

        // Goes through onItemSelected so the spinner handles the saved city like a user pick.
        viewModel.dateRangeConfig!!.getCity()?.also {
            binding.citySpinner.onItemSelected(item = SpinnerItem(it.getCityName(), it.getCityCode()?.toInt()))
        }
        viewModel.dateRangeConfig!!.getRoad()?.also {
            binding.roadTextBox.getCustomEditText().setText(it)
        }
        viewModel.dateRangeConfig!!.getSwitchMode()?.also {
            binding.roadOrCitySwitch.setMode(it, true)
        }

    }
}
