package cl.brabemex.gymcel.presentacion.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cl.brabemex.gymcel.data.api.exercise.ExerciseDbApiService
import cl.brabemex.gymcel.data.local.db.GymDatabase

/**
 * Crea un ViewModel de la clase [viewModelClass] entregando [dependency] a [creator]; otra clase
 * pedida falla con IllegalArgumentException.
 */
open class GenericViewModelFactory<VM : ViewModel, D>(
    private val viewModelClass: Class<VM>,
    private val dependency: D,
    private val creator: (D) -> VM
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(viewModelClass)) { "ViewModel desconocido: ${modelClass.name}" }
        @Suppress("UNCHECKED_CAST")
        return creator(dependency) as T
    }
}

/** Fábrica de ViewModels que dependen de la base de datos. */
class DatabaseViewModelFactory<VM : ViewModel>(viewModelClass: Class<VM>, db: GymDatabase, creator: (GymDatabase) -> VM) :
    GenericViewModelFactory<VM, GymDatabase>(viewModelClass, db, creator)

/** Fábrica de ViewModels que dependen del servicio de ExerciseDB. */
class ApiServiceViewModelFactory<VM : ViewModel>(viewModelClass: Class<VM>, api: ExerciseDbApiService, creator: (ExerciseDbApiService) -> VM) :
    GenericViewModelFactory<VM, ExerciseDbApiService>(viewModelClass, api, creator)
