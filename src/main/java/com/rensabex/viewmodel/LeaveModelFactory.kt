/*
 * Supplies a ViewModelProvider factory that builds each LeaveViewModel around the LeaveRepository
 * given to its constructor.
 */
package com.rensabex.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rensabex.model.Leave.Repository.LeaveRepository

class LeaveModelFactory(private val repository: LeaveRepository) :
    ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read, so every request gets a new LeaveViewModel sharing that
        // repository.
        return LeaveViewModel(repository) as T
    }
}
