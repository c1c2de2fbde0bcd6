package com.rensabex.fragments.task.MyTask

import com.rensabex.viewmodel.TaskListViewModelFactory
import org.kodein.type.TypeReference

/**
 * Carries the full generic type of the factory for Kodein lookups.
 */
class TaskListViewModelFactoryType : TypeReference<TaskListViewModelFactory>()
