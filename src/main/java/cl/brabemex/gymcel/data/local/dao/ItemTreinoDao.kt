/*
 * Room DAO for item_treino rows that implements every GymcelDao operation, plus a lookup of the
 * latest item for one exercise within one treino.
 */
package cl.brabemex.gymcel.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import cl.brabemex.gymcel.data.local.entities.ItemTreinoEntity

/** DAO de detalles de treinos. */
@Dao
abstract class ItemTreinoDao: GymcelDao<ItemTreinoEntity>() {
    @Query("SELECT COUNT(*) FROM item_treino")
    abstract override suspend fun count(): Int

    @Query("SELECT * FROM item_treino")
    abstract override suspend fun getAll(): List<ItemTreinoEntity>

    @Query("SELECT * FROM item_treino WHERE item_treino_id = :id")
    abstract override suspend fun getById(id: Long): ItemTreinoEntity

    /**
     * The rutinaId argument filters the treino_id column; ordering by item_treino_id DESC with
     * LIMIT 1 keeps only the highest-id match, so the list holds at most one element and is empty
     * when nothing matches.
     */
    @Query("SELECT * FROM item_treino WHERE treino_id = :rutinaId AND exercise_id = :exerciseId ORDER BY item_treino_id DESC LIMIT 1")
    abstract suspend fun getUltimoPorEjercicio(exerciseId: String, rutinaId: Long): List<ItemTreinoEntity?>

    @Insert
    abstract override suspend fun insert(entity: ItemTreinoEntity): Long

    /**
     * REPLACE overwrites any stored row whose key conflicts, and the result lists each row id in
     * input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override suspend fun insertAll(entities: List<ItemTreinoEntity>): List<Long>

    /**
     * Matches rows by primary key and returns how many changed, which is 0 when the row is absent.
     */
    @Update
    abstract override suspend fun update(entity: ItemTreinoEntity): Int

    @Delete
    abstract override suspend fun delete(entity: ItemTreinoEntity): Int

    /**
     * Deletes by key without loading the entity and returns 0 for an unknown id.
     */
    @Query("DELETE FROM item_treino WHERE item_treino_id = :id")
    abstract override suspend fun deleteById(id: Long): Int
}
