package cl.brabemex.gymcel.data.local.entities.relations

import androidx.room.Embedded
import androidx.room.Relation
import cl.brabemex.gymcel.data.local.entities.ItemRutinaEntity
import cl.brabemex.gymcel.data.local.entities.RutinaEntity

/** Rutina con sus ejercicios. */
data class MaestroRutina(
    @Embedded val rutina: RutinaEntity,
    @Relation(parentColumn = "id", entityColumn = "rutina_id")
    val items: List<ItemRutinaEntity>,
)
