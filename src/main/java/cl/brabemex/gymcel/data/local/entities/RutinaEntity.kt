package cl.brabemex.gymcel.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Rutina de entrenamiento: nombre, descripción y día. */
@Entity(tableName = "gmc_rutina")
data class RutinaEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val desc: String? = null,
    val dia: String? = null,
)
