/*
 * Kodein type token that captures the generic type TaskListViewModelFactory? for lookups by type.
 */
package com.rensabex.activity.home

import com.rensabex.viewmodel.TaskListViewModelFactory
import org.kodein.type.TypeReference

class TaskListViewModelFactoryToken : TypeReference<TaskListViewModelFactory?>()
