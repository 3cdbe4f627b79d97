package de.ji.schwabe.tebonin.ui.overview

import app.repository.ActiveTrainingRepository

// The overview asks for the active session in getter form; the repository holds it as a property.
fun ActiveTrainingRepository.getActiveSummary() = activeSummary
