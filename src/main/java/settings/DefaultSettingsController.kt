/*
 * Gives the base settings controller a concrete class that adds no behaviour. Every constructor
 * argument is passed unchanged, in the same order, to BaseSettingsController.
 */
package settings

import config.SettingsBuilder
import config.SettingsFooter
import config.SettingsGroup
import config.SettingsHeader
import config.SettingsItem
import config.TypeAliasDescriptor

import store.SettingsStore

import storage.SettingsStorage

import t5.h_2

/**
 * All eleven parameters except the two Booleans are nullable, and nulls are passed through to the
 * base class as they are.
 */
class DefaultSettingsController(
    typeAliasResolver: TypeAliasDescriptor?,
    settingsStore: SettingsStore?,
    settingsItem: SettingsItem?,
    settingsGroup: SettingsGroup?,
    showNamespaceInTitle: Boolean,
    fallbackStore: SettingsStorage?,
    settingsFooter: SettingsFooter?,
    settingsHeader: SettingsHeader?,
    listener: SettingsBuilder.Listener?,
    collapseTooltip: Boolean,
    valueFactoryRegistry: h_2?
) : BaseSettingsController(
    typeAliasResolver, settingsStore, settingsItem, settingsGroup, showNamespaceInTitle, fallbackStore,
    settingsFooter, settingsHeader, listener, collapseTooltip, valueFactoryRegistry
)
