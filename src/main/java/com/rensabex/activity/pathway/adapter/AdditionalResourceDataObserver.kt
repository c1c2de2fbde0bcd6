/*
 * A RecyclerView.AdapterDataObserver subclass that overrides none of its callbacks.
 */
package com.rensabex.activity.pathway.adapter

import androidx.recyclerview.widget.RecyclerView

class AdditionalResourceDataObserver: RecyclerView.AdapterDataObserver()
