/*
 * Inflates the empty base layout through its view binding and returns that binding's root as the
 * fragment's view, keeping no state and doing no other work.
 */
package com.pridalor.ui.dashboard.driving

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.databinding.EmptyBaseBinding

class DrivingModeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding = EmptyBaseBinding.inflate(layoutInflater)
        return binding.root
    }

}
