/*
 * Room row for one exercise slot in a routine. Its foreign key to gmc_rutina cascades, so deleting
 * a routine also deletes its items.
 */
package cl.brabemex.gymcel.data.local.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** Ejercicio de una rutina, en la posición [order_index], con su objetivo de series y repeticiones. */
@Entity(
    tableName = "gmc_itemrutina",
    foreignKeys = [ForeignKey(
        entity = RutinaEntity::class,
        parentColumns = ["id"],
        childColumns = ["rutina_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("rutina_id")]
)
/**
 * ControlMaestroRutina.guardar overwrites rutina_id and order_index before inserting, so the
 * values a caller sets there are replaced.
 */
data class ItemRutinaEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val rutina_id: Long,
    val exercise_externalid: String,
    val order_index: Int,
    val sets_amount: Int,
    val reps_goal: Int?,
    val reps_range_min: Int?,
    val reps_range_max: Int?,
    val variation: String,
)
