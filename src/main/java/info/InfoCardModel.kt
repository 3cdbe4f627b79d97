package info

import app.base.BaseViewModel

/** What the info card binding (InfoCardBinding) reads of its model: the card's images. VertigoSupportViewModel is one. */
abstract class InfoCardModel(@JvmField val images: List<Int>) : BaseViewModel()
