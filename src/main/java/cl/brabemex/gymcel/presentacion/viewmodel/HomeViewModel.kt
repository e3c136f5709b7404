package cl.brabemex.gymcel.presentacion.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cl.brabemex.gymcel.data.local.db.GymDatabase
import kotlinx.coroutines.launch

/** Conteos de rutinas y de entrenamientos guardados, para la pantalla de inicio. */
class HomeViewModel(private val db: GymDatabase) : ViewModel() {
    var rutinas by mutableIntStateOf(0)
        private set
    var treinos by mutableIntStateOf(0)
        private set

    /** Lee de nuevo ambos conteos. */
    fun cargar() {
        viewModelScope.launch {
            rutinas = db.rutinaDao().count()
            treinos = db.treinoDao().count()
        }
    }
}
