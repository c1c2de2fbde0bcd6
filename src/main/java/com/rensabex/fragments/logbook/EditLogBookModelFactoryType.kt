package com.rensabex.fragments.logbook

import com.rensabex.viewmodel.LogBookModelFactory
import org.kodein.type.TypeReference

/**
 * Type token so Kodein can resolve the generic LogBookModelFactory binding for the edit screen.
 */
class EditLogBookModelFactoryType : TypeReference<LogBookModelFactory>()
