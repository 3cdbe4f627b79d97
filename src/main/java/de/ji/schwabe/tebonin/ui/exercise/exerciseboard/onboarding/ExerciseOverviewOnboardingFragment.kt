/*
 * An onboarding fragment that only binds its layout through BaseBindingFragment and adds nothing
 * of its own.
 */
package de.ji.schwabe.tebonin.ui.exercise.exerciseboard.onboarding

import app.exercise.overview.onboarding.ExerciseOverviewOnboardingBinding
import ui.fragment.BaseBindingFragment

class ExerciseOverviewOnboardingFragment :
    BaseBindingFragment<ExerciseOverviewOnboardingBinding>()
