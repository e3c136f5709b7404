package cl.brabemex.gymcel.presentacion.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cl.brabemex.gymcel.data.api.exercise.ExerciseDbApiService
import cl.brabemex.gymcel.data.local.db.GymDatabase
import cl.brabemex.gymcel.data.local.entities.ItemTreinoEntity
import cl.brabemex.gymcel.data.local.entities.TreinoEntity
import cl.brabemex.gymcel.data.local.entities.relations.MaestroRutina
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Sesión de entrenamiento de una rutina: el treino se crea al registrar la primera serie y se
 * marca terminado al finalizar.
 */
class DetalleTreinoViewModel(private val db: GymDatabase, private val api: ExerciseDbApiService) : ViewModel() {
    var cargando by mutableStateOf(true)
        private set
    /** Null cuando la rutina no existe. */
    var rutina by mutableStateOf<MaestroRutina?>(null)
        private set
    var mensaje by mutableStateOf<String?>(null)
        private set
    /** Nombre de cada ejercicio según la API, o su id si la llamada falla. */
    val nombres = mutableStateMapOf<String, String>()
    /** Última serie registrada de cada ejercicio en este treino. */
    val ultimas = mutableStateMapOf<String, ItemTreinoEntity>()
    private var treinoId: Long? = null
    private var ultimaSerieNanos: Long? = null
    private val escritura = Mutex()

    fun cargar(rutinaId: Long) {
        viewModelScope.launch {
            rutina = db.maestroRutinaDao().getById(rutinaId)
            cargando = false
            rutina?.items?.map { it.exercise_externalid }?.distinct()?.forEach { id ->
                nombres[id] = try {
                    api.getExerciseById(id).body()?.data?.name
                } catch (e: Exception) {
                    null
                } ?: id
            }
        }
    }

    /** Registra una serie; reps o carga que no son números se rechazan con un mensaje. */
    fun registrarSerie(exerciseId: String, reps: String, carga: String, rir: String) {
        val repsValor = reps.trim().toIntOrNull()
        val cargaValor = carga.trim().replace(',', '.').toDoubleOrNull()
        if (repsValor == null || cargaValor == null) {
            mensaje = "Reps y carga deben ser números"
            return
        }
        mensaje = null
        viewModelScope.launch {
            escritura.withLock {
                val ahora = System.nanoTime()
                val id = treinoId ?: db.treinoDao().insert(
                    TreinoEntity(rutina_id = rutina!!.rutina.id, timestamp = System.currentTimeMillis(), done = false)
                ).also { treinoId = it }
                db.itemTreinoDao().insert(
                    ItemTreinoEntity(
                        treino_id = id, exercise_externalid = exerciseId, effective_reps = repsValor,
                        effective_load = cargaValor, load_unit = "kg", rir = rir.trim().toIntOrNull(),
                        rest_nanos = ultimaSerieNanos?.let { ahora - it }
                    )
                )
                ultimaSerieNanos = ahora
                db.itemTreinoDao().getUltimoPorEjercicio(exerciseId, id).firstOrNull()?.let { ultimas[exerciseId] = it }
            }
        }
    }

    /** Marca el treino terminado con [notas] y llama a [alTerminar]. */
    fun terminar(notas: String, alTerminar: () -> Unit) {
        viewModelScope.launch {
            escritura.withLock {
                treinoId?.let { id ->
                    db.treinoDao().update(db.treinoDao().getById(id).copy(done = true, notas = notas.ifBlank { null }))
                }
            }
            alTerminar()
        }
    }
}
