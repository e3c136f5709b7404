package cl.brabemex.gymcel.data.local.entities.relations

import androidx.room.Embedded
import androidx.room.Relation
import cl.brabemex.gymcel.data.local.entities.ItemTreinoEntity
import cl.brabemex.gymcel.data.local.entities.TreinoEntity

/** Treino con sus series. */
data class MaestroTreino(
    @Embedded val treino: TreinoEntity,
    @Relation(parentColumn = "id", entityColumn = "treino_id")
    val items: List<ItemTreinoEntity>,
)
