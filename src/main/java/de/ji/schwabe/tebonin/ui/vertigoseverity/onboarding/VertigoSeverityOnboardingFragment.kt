package de.ji.schwabe.tebonin.ui.vertigoseverity.onboarding

import app.di.providers.CardBinding
import ui.fragment.BaseBindingFragment

/**
 * Adds no behaviour of its own; everything comes from BaseBindingFragment with CardBinding.
 */
class VertigoSeverityOnboardingFragment :
  BaseBindingFragment<CardBinding>()
