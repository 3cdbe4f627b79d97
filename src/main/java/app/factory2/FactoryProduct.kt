package app.factory2

import app.base.BaseViewModel

/** The general-instructions screen's view model; its binding opens the instructions PDF from the assets. */
class FactoryProduct : BaseViewModel()
