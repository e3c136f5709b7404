/*
 * Room row for one logged set. It cascades from gmc_treino, so deleting a session removes its
 * sets.
 */
package cl.brabemex.gymcel.data.local.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** Serie registrada en un treino; [rest_nanos] es el descanso desde la serie anterior. */
@Entity(
    tableName = "gmc_itemtreino",
    foreignKeys = [ForeignKey(
        entity = TreinoEntity::class,
        parentColumns = ["id"],
        childColumns = ["treino_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("treino_id")]
)
/**
 * rir and rest_nanos may be null. load_unit is free text stored alongside effective_load, and
 * nothing converts between units.
 */
data class ItemTreinoEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val treino_id: Long,
    val exercise_externalid: String,
    val effective_reps: Int,
    val effective_load: Double,
    val load_unit: String,
    val rir: Int?,
    val rest_nanos: Long?,
)
