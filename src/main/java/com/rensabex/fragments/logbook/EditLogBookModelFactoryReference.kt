/*
 * Captures LogBookModelFactory as a Kodein generic type token.
 */
package com.rensabex.fragments.logbook

import com.rensabex.viewmodel.LogBookModelFactory

import org.kodein.di.TypeReference

class EditLogBookModelFactoryReference :
    TypeReference<LogBookModelFactory>() {}
