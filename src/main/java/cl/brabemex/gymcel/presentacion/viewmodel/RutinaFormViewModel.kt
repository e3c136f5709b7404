package cl.brabemex.gymcel.presentacion.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cl.brabemex.gymcel.data.local.entities.ItemRutinaEntity
import cl.brabemex.gymcel.data.local.entities.RutinaEntity
import cl.brabemex.gymcel.data.local.master.ControlMaestroRutina
import cl.brabemex.gymcel.domain.model.DetalleRutina
import kotlinx.coroutines.launch

/** Formulario de una rutina nueva y sus ejercicios, guardados por [control]. */
class RutinaFormViewModel(private val control: ControlMaestroRutina) : ViewModel() {
    var nombre by mutableStateOf("")
    var descripcion by mutableStateOf("")
    var dia by mutableStateOf("")
    var mensaje by mutableStateOf<String?>(null)
        private set
    val items = mutableStateListOf<RutinaDetalleItemUi>()
    private var siguienteLocalId = 1L

    /** Agrega el ejercicio como un item nuevo, aunque ya esté en la lista. */
    fun agregarEjercicio(ejercicioId: String) {
        items += RutinaDetalleItemUi(siguienteLocalId++, ejercicioId, ejercicioId, DetalleRutina())
    }

    fun editarItem(localId: Long, cambio: (DetalleRutina) -> DetalleRutina) {
        val i = items.indexOfFirst { it.localId == localId }
        if (i >= 0) items[i] = items[i].copy(detalle = cambio(items[i].detalle))
    }

    fun quitarItem(localId: Long) {
        items.removeAll { it.localId == localId }
    }

    /** Guarda la rutina con sus items en orden y llama a [alGuardar]; un nombre vacío no se guarda. */
    fun guardar(alGuardar: () -> Unit) {
        if (nombre.isBlank()) {
            mensaje = "La rutina necesita un nombre"
            return
        }
        mensaje = null
        val rutina = RutinaEntity(name = nombre.trim(), desc = descripcion.ifBlank { null }, dia = dia.ifBlank { null })
        val detalles = items.map {
            val d = it.detalle
            ItemRutinaEntity(0, 0, it.ejercicioId, 0, d.series, d.repsObjetivo, d.repsMin, d.repsMax, d.variacion)
        }
        viewModelScope.launch {
            control.guardar(rutina, detalles)
            alGuardar()
        }
    }
}
