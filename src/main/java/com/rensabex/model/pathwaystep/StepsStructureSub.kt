package com.rensabex.model.pathwaystep

/** The step entries of StepLastEdited.stepsStructure, under the name the sub-category screen uses. */
typealias StepsStructureSub = StepsStructure
