/*
 * Room DAO for the rutina table that overrides all eight GymcelDao operations, so none of them
 * reaches the throwing defaults.
 */
package cl.brabemex.gymcel.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import cl.brabemex.gymcel.data.local.entities.RutinaEntity

/** DAO de rutinas. */
@Dao
abstract class RutinaDao: GymcelDao<RutinaEntity>() {
    @Query("SELECT COUNT(*) FROM rutina")
    abstract override suspend fun count(): Int

    @Query("SELECT * FROM rutina")
    abstract override suspend fun getAll(): List<RutinaEntity>

    /**
     * Because of LIMIT 1 and the nullable return type, an unknown id gives null.
     */
    @Query("SELECT * FROM rutina WHERE rutina_id = :id LIMIT 1")
    abstract override suspend fun getById(id: Long): RutinaEntity?

    @Insert
    abstract override suspend fun insert(entity: RutinaEntity): Long

    /**
     * With REPLACE, a conflicting key overwrites the stored row; the returned list holds each row
     * id in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override suspend fun insertAll(entities: List<RutinaEntity>): List<Long>

    /**
     * Matches by primary key and returns how many rows were affected, which is 0 if the entity is
     * not stored.
     */
    @Update
    abstract override suspend fun update(entity: RutinaEntity): Int

    @Delete
    abstract override suspend fun delete(entity: RutinaEntity): Int

    /**
     * Deletes without loading the entity first and returns 0 when the id is absent.
     */
    @Query("DELETE FROM rutina WHERE rutina_id = :id")
    abstract override suspend fun deleteById(id: Long): Int
}
