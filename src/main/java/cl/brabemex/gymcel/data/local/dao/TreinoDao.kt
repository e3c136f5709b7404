/*
 * Room DAO for treino rows that implements every GymcelDao operation; getAll lists treinos with
 * the newest timestamp first.
 */
package cl.brabemex.gymcel.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import cl.brabemex.gymcel.data.local.entities.TreinoEntity

/**
 * DAO de entrenamientos.
 *
 * Operaciones CRUD e inserciones masivas.
 */
@Dao
abstract class TreinoDao: GymcelDao<TreinoEntity>() {
    @Query("SELECT COUNT(*) FROM treino")
    abstract override suspend fun count(): Int

    @Query("SELECT * FROM treino ORDER BY timestamp DESC")
    abstract override suspend fun getAll(): List<TreinoEntity>

    @Query("SELECT * FROM treino WHERE treino_id = :id")
    abstract override suspend fun getById(id: Long): TreinoEntity

    /**
     * Uses the default conflict strategy, so inserting an existing treino_id fails, whereas
     * insertAll replaces the stored row.
     */
    @Insert
    abstract override suspend fun insert(entity: TreinoEntity): Long

    /**
     * The returned list holds one row id for each entity, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override suspend fun insertAll(entities: List<TreinoEntity>): List<Long>

    /**
     * Returns the number of rows changed, which is 0 when the entity's key is not stored.
     */
    @Update
    abstract override suspend fun update(entity: TreinoEntity): Int

    @Delete
    abstract override suspend fun delete(entity: TreinoEntity): Int

    /**
     * Deletes by key without loading the entity and returns 0 for an unknown id.
     */
    @Query("DELETE FROM treino WHERE treino_id = :id")
    abstract override suspend fun deleteById(id: Long): Int
}
