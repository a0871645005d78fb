/*
 * Gives the UI the asset list and the stored mode and id as flows passed straight through from the
 * repositories. Mode, id and custom file writes go to SettingsRepository in coroutines on
 * viewModelScope, so a write is cancelled if the ViewModel is cleared first.
 */
package me.cyritix.crosshairherofps.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.Asset
import repository.AssetRepository
import repository.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class AssetViewModel(
    private val repository: SettingsRepository,
    private val assetRepository: AssetRepository,
) : ViewModel() {

    fun observeAssets(): Flow<List<Asset>> {
        return assetRepository.observeAssets()
    }

    fun observeMode(): Flow<Int> {
        return repository.observeMode()
    }

    fun observeId(): Flow<Int> {
        return repository.observeId()
    }

    /**
     * Each update returns the launched Job without waiting for it, so a caller that needs the
     * stored value should join the Job or watch the matching flow.
     */
    fun updateCustomFile(value: String) = viewModelScope.launch {
        repository.updateCustomFile(value)
    }

    fun updateId(id: Int) = viewModelScope.launch {
        repository.updateId(id)
    }

    fun updateMode(mode: Int) = viewModelScope.launch {
        repository.updateMode(mode)
    }
}
