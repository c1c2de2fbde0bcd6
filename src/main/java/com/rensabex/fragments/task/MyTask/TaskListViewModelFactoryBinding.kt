package com.rensabex.fragments.task.MyTask

import com.rensabex.viewmodel.TaskListViewModelFactory

import org.kodein.type.TypeReference

/** Type token used to look up [TaskListViewModelFactory] in Kodein. */
internal val _binding_taskListViewModelFactory = object : TypeReference<TaskListViewModelFactory>() {}
