/*
 * Kodein type token that keeps TaskListViewModelFactory's full generic type.
 */
package com.rensabex.fragments.task.MyTask

import com.rensabex.viewmodel.TaskListViewModelFactory

import org.kodein.type.TypeReference

class TaskListViewModelFactoryType : TypeReference<TaskListViewModelFactory>()
