/*
 * Shows the overview legend layout through data binding, inflated without attaching to the
 * container, and dismisses the screen when the container is tapped.
 */
package de.ji.schwabe.tebonin.ui.overview.legend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseFragment
import app.ui.binding.FrameContainerBinding
import de.ji.schwabe.tebonin.R

class OverviewLegendFragment : BaseFragment() {
    override fun onCreateView2(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<FrameContainerBinding>(
          inflater, R.layout.fragment_overview_legend, container, false
        )

        // Any tap inside the container calls close() from BaseFragment.
        binding.mContainer.setOnClickListener {
            close()
        }

        return binding.root
    }
}
