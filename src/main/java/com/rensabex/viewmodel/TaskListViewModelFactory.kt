/*
 * Lets ViewModelProvider build TaskListViewModel around a supplied TaskRepository.
 */
package com.rensabex.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rensabex.model.Tasks.Repository.TaskRepository

class TaskListViewModelFactory(private val repository: TaskRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns TaskListViewModel whatever modelClass is requested.
        return TaskListViewModel(repository) as T
    }
}
