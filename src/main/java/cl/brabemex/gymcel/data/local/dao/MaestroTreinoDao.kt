/*
 * Read-only DAO that loads MaestroTreino relation objects from treino, with getAll putting the
 * newest timestamp first; every other inherited operation throws EXCEPTION.
 */
package cl.brabemex.gymcel.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cl.brabemex.gymcel.data.local.entities.relations.MaestroTreino

/** DAO de maestro de treinos con detalles. */
@Dao
abstract class MaestroTreinoDao: GymcelDao<MaestroTreino>()
{
    @Transaction
    @Query("SELECT * FROM treino ORDER BY timestamp DESC")
    abstract override suspend fun getAll(): List<MaestroTreino>

    /**
     * Returns null when no treino has this id, and the related rows load in the same transaction.
     */
    @Transaction
    @Query("SELECT * FROM treino WHERE treino_id = :id")
    abstract override suspend fun getById(id: Long): MaestroTreino?
}
