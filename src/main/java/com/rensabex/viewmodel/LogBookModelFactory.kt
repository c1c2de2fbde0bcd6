/*
 * Supplies a ViewModelProvider factory that answers every create call with a LogBookViewModel
 * built on the given LogBookRepository.
 */
package com.rensabex.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rensabex.model.Logbook.Repository.LogBookRepository

class LogBookModelFactory(private val repository: LogBookRepository) :
    ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LogBookViewModel(repository) as T
    }
}
