/*
 * Read-only DAO that loads MaestroRutina relation objects from rutina; only getAll and getById are
 * overridden, so any other inherited call throws.
 */
package cl.brabemex.gymcel.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cl.brabemex.gymcel.data.local.entities.relations.MaestroRutina

/** DAO de maestro de rutinas con detalles. */
@Dao
abstract class MaestroRutinaDao: GymcelDao<MaestroRutina>()
{
    @Transaction
    @Query("SELECT * FROM rutina")
    abstract override suspend fun getAll(): List<MaestroRutina>

    @Transaction
    @Query("SELECT * FROM rutina WHERE rutina_id = :id LIMIT 1")
    abstract override suspend fun getById(id: Long): MaestroRutina?
}
