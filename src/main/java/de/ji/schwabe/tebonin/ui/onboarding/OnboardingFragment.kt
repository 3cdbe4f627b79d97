package de.ji.schwabe.tebonin.ui.onboarding

import ui.fragment.BaseBindingFragment

/**
 * The tutorial pager; everything comes from BaseBindingFragment with OnboardingViewModel.
 */
class OnboardingFragment : BaseBindingFragment<OnboardingViewModel>()
