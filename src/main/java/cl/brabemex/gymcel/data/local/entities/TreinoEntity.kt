package cl.brabemex.gymcel.data.local.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** Sesión de entrenamiento de una rutina ([rutina_id] nulo si se borró); [timestamp] en milisegundos. */
@Entity(
    tableName = "gmc_treino",
    foreignKeys = [ForeignKey(
        entity = RutinaEntity::class,
        parentColumns = ["id"],
        childColumns = ["rutina_id"],
        onDelete = ForeignKey.SET_NULL
    )],
    indices = [Index("rutina_id")]
)
data class TreinoEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val rutina_id: Long?,
    val timestamp: Long,
    val done: Boolean,
    val notas: String? = null,
)
