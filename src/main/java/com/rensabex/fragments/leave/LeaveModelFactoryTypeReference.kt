/*
 * Kodein type token for LeaveModelFactory, used to look the factory up by its full type.
 */
package com.rensabex.fragments.leave

import com.rensabex.viewmodel.LeaveModelFactory
import org.kodein.di.TypeReference

class LeaveModelFactoryTypeReference: TypeReference<LeaveModelFactory>() {
}
