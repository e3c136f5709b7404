/*
 * Room DAO for the item_rutina table that overrides all eight GymcelDao operations, so none of
 * them reaches the throwing defaults; Room generates each body from its annotation.
 */
package cl.brabemex.gymcel.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import cl.brabemex.gymcel.data.local.entities.ItemRutinaEntity

/** DAO de detalles de rutinas. */
@Dao
abstract class ItemRutinaDao : GymcelDao<ItemRutinaEntity>()
{
    @Query("SELECT COUNT(*) FROM item_rutina")
    abstract override suspend fun count(): Int

    @Query("SELECT * FROM item_rutina")
    abstract override suspend fun getAll(): List<ItemRutinaEntity>

    /**
     * Returns null when no row has this item_rutina_id.
     */
    @Query("SELECT * FROM item_rutina WHERE item_rutina_id = :id")
    abstract override suspend fun getById(id: Long): ItemRutinaEntity?

    @Insert
    abstract override suspend fun insert(entity: ItemRutinaEntity): Long

    /**
     * With REPLACE, a row with a conflicting key overwrites the stored one, while the plain insert
     * above uses the default strategy and fails on a duplicate key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override suspend fun insertAll(entities: List<ItemRutinaEntity>): List<Long>

    /**
     * Matches rows by primary key and returns how many changed, which is 0 if the entity is not
     * stored.
     */
    @Update
    abstract override suspend fun update(entity: ItemRutinaEntity): Int

    @Delete
    abstract override suspend fun delete(entity: ItemRutinaEntity): Int

    /**
     * Returns the number of rows deleted, which is 0 for an unknown id.
     */
    @Query("DELETE FROM item_rutina WHERE item_rutina_id = :id")
    abstract override suspend fun deleteById(id: Long): Int
}
