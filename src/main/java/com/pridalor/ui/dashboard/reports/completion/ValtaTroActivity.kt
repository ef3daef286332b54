package com.pridalor.ui.dashboard.reports.completion

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ui.base.LocaleActivity
import app.databinding.ValtaTroActivityBaseBinding
import java.util.concurrent.TimeUnit
import model.ReportCompletionData
import app.valtatro.ReportFinalStageFragmentDialog
import app.valtatro.StreamViewModel

class ValtaTroActivity : LocaleActivity(),
    ReportFinalStageFragmentDialog.StageListener {
    private val viewModel by viewModels<StreamViewModel>()
    /**
     * The binding is created on first use in onCreate; NONE skips locking, so it must only be
     * touched from the main thread.
     */
    val binding: ValtaTroActivityBaseBinding by lazy(LazyThreadSafetyMode.NONE) {
        ValtaTroActivityBaseBinding.inflate(layoutInflater)
    }
    private val backPressCallback = BackPressCallback()


    // Draws edge to edge and hides the system bars until the user swipes them in.
    override fun onStageConfirmed() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowInsetsControllerCompat(window, binding.root)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.loadingView.hideProgress()
        // The stream URL comes from the "streamUrl" extra; it stays null when the activity is
        // started without extras.
        viewModel.streamUrl = intent.extras?.getString("streamUrl")
        // The flag is only copied when extras exist, so a missing bundle leaves isViewOnlyMode
        // at the view model's own value.
        intent.extras?.getBoolean("IS_VIEW_ONLY_MODE", false)?.let {
            viewModel.isViewOnlyMode = it
        }
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onCompletionStatusChosen(resultState: ResultState) {
        Intent().apply {
            putExtra(
                "REPORTCOMPLETIONDATAKEY", ReportCompletionData(
                    plateImageUri = viewModel.licensePlateShotUri.toString(),
                    timeStamp = TimeUnit.MILLISECONDS.toSeconds(viewModel.seekPosition ?: 0L).toString(),
                    licensePlate = viewModel.licensePlate,
                    carData = viewModel.carData
                )
            )
            // The result must be set before finish() so the caller receives this result code and
            // data.
            setResult(resultState.resultCode, this)
        }
        // Bitmaps are recycled and the references cleared so they are not reused once the screen
        // closes.
        viewModel.snapshot?.apply {
            recycle()
            viewModel.snapshot = null
        }
        viewModel.thumbnail?.apply {
            recycle()
            viewModel.thumbnail = null
        }
        finish()
    }


    /**
     * These codes are what the caller reads back from the result, so changing a number changes
     * what the caller sees.
     */
    enum class ResultState(val resultCode: Int) {
        FULL_DATA(123),
        DATA_NOT_MATCHING(124),
        NOT_COMPLETED(125)
    }

    // Swallows back presses so the screen is only left through a chosen result.
    class BackPressCallback : OnBackPressedCallback(true) {
        /**
         * The callback stays enabled for the whole life of the screen.
         */
        override fun handleOnBackPressed() {}
    }
}
