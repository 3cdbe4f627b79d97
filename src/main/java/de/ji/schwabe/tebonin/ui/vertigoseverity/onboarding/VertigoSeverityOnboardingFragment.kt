package de.ji.schwabe.tebonin.ui.vertigoseverity.onboarding

import app.di.providers.OnboardingBinding
import ui.fragment.BaseBindingFragment

/**
 * Adds no behaviour of its own; everything comes from BaseBindingFragment with OnboardingBinding.
 */
class VertigoSeverityOnboardingFragment :
  BaseBindingFragment<OnboardingBinding>()
