package cl.brabemex.gymcel.presentacion.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cl.brabemex.gymcel.data.local.entities.RutinaEntity
import cl.brabemex.gymcel.data.local.entities.relations.MaestroTreino
import cl.brabemex.gymcel.data.repository.RepositoryFactory
import kotlinx.coroutines.launch

/** Historial: los treinos con sus series, el más reciente primero, y el nombre de cada rutina. */
class WorkoutLogViewModel(repo: RepositoryFactory) : ViewModel() {
    /** Null mientras se leen. */
    var treinos by mutableStateOf<List<MaestroTreino>?>(null)
        private set
    var nombresRutina by mutableStateOf<Map<Long, String>>(emptyMap())
        private set

    init {
        viewModelScope.launch {
            nombresRutina = repo.create(RutinaEntity::class.java).getAll().associate { it.id to it.name }
            treinos = repo.create(MaestroTreino::class.java).getAll()
        }
    }
}
