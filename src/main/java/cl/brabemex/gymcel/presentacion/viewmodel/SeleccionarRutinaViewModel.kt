/*
 * Reads every saved routine with its items once, when the ViewModel is created, into Compose state
 * that the screen observes. Nothing here reads the routines again, so routines saved later only
 * appear in a new instance.
 */
package cl.brabemex.gymcel.presentacion.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cl.brabemex.gymcel.data.local.db.GymDatabase
import cl.brabemex.gymcel.data.local.entities.relations.MaestroRutina
import kotlinx.coroutines.launch

/** Rutinas guardadas con sus ejercicios; null mientras se leen. */
class SeleccionarRutinaViewModel(db: GymDatabase) : ViewModel() {
    var rutinas by mutableStateOf<List<MaestroRutina>?>(null)
        private set

    init {
        viewModelScope.launch { rutinas = db.maestroRutinaDao().getAll() }
    }
}
