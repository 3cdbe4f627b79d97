/*
 * Supplies the ExerciseSelectionState for the severity rating screen, built with the rating title
 * and the severity repository. The lambda it is given captures this view model, so its call
 * navigates from here, single-top, to the offline home fragment.
 */
package de.ji.schwabe.tebonin.ui.vertigoseverity

import app.base.BaseViewModel
import app.repository.UserInformationRepository
import app.repository.VertigoSeverityRepository
import de.ji.schwabe.tebonin.R
import app.resources.ResourceProvider
import selection.ExerciseSelectionState
import selection.ExerciseSelectionViewModel

/**
 * The first vertigo-severity rating during onboarding (OnboardingVertigoSeverityRatingFragment).
 * Once the level is confirmed the first-exercise onboarding follows.
 */
class VertigoSeverityRatingViewModel(
    val resourceProvider: ResourceProvider,
    vertigoSeverityRepository: VertigoSeverityRepository,
    val userInformationRepository: UserInformationRepository
) : BaseViewModel(), ExerciseSelectionViewModel {

    override val selectionState = ExerciseSelectionState(R.string.vertigo_severity_rating_title, vertigoSeverityRepository, {
        navigate(R.id.offline_home_fragment, singleTop = true)
    })
}
