package com.rensabex.fragments.leave

import com.rensabex.viewmodel.LeaveModelFactory
import org.kodein.type.TypeReference

/**
 * Captures LeaveModelFactory as a reified generic type so Kodein can look up the binding.
 */
class CalendarViewLeaveActivitySpecialInstanceDefault1: TypeReference<LeaveModelFactory>()
