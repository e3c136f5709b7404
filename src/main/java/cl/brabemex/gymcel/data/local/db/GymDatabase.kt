/*
 * Room database for the gym app: it declares four entity tables at schema version 7 and hands out
 * six DAOs, two of them for routines and sessions read together with their child rows. The
 * companion holds the 6→7 migration, which rebuilds gmc_treino so that rutina_id can be null and
 * is set to null when its routine is deleted. SQLite cannot change a column's nullability or its
 * foreign key with ALTER TABLE, so the migration copies the rows into a new table instead.
 */
package cl.brabemex.gymcel.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import cl.brabemex.gymcel.data.local.dao.ItemRutinaDao
import cl.brabemex.gymcel.data.local.dao.ItemTreinoDao
import cl.brabemex.gymcel.data.local.dao.MaestroRutinaDao
import cl.brabemex.gymcel.data.local.dao.MaestroTreinoDao
import cl.brabemex.gymcel.data.local.dao.RutinaDao
import cl.brabemex.gymcel.data.local.dao.TreinoDao
import cl.brabemex.gymcel.data.local.entities.ItemRutinaEntity
import cl.brabemex.gymcel.data.local.entities.ItemTreinoEntity
import cl.brabemex.gymcel.data.local.entities.RutinaEntity
import cl.brabemex.gymcel.data.local.entities.TreinoEntity

/** Base de datos de la app; GymDatabase_Impl la implementa. */
@Database(
    entities = [RutinaEntity::class, ItemRutinaEntity::class, TreinoEntity::class, ItemTreinoEntity::class],
    version = 7
)
abstract class GymDatabase : RoomDatabase() {
    abstract fun rutinaDao(): RutinaDao
    abstract fun itemRutinaDao(): ItemRutinaDao
    abstract fun treinoDao(): TreinoDao
    abstract fun itemTreinoDao(): ItemTreinoDao
    abstract fun maestroRutinaDao(): MaestroRutinaDao
    abstract fun maestroTreinoDao(): MaestroTreinoDao

    companion object {
        /** De la versión 6 a la 7: gmc_treino.rutina_id admite nulo, para que borrar una rutina conserve sus treinos. */
        val MIGRACION_6_7 = object : Migration(6, 7) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Same columns as before, but rutina_id has no NOT NULL and its foreign key is ON
                // DELETE SET NULL. The definition has to match TreinoEntity exactly, because Room
                // checks the migrated schema when it opens the database.
                db.execSQL("CREATE TABLE `gmc_treino_7` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rutina_id` INTEGER, `timestamp` INTEGER NOT NULL, `done` INTEGER NOT NULL, `notas` TEXT, FOREIGN KEY(`rutina_id`) REFERENCES `gmc_rutina`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
                // Copies every row, ids included, with the columns listed in the same order as the
                // new table.
                db.execSQL("INSERT INTO `gmc_treino_7` SELECT `id`, `rutina_id`, `timestamp`, `done`, `notas` FROM `gmc_treino`")
                db.execSQL("DROP TABLE `gmc_treino`")
                // The rename can only run after the drop, or the name would clash with the old
                // table.
                db.execSQL("ALTER TABLE `gmc_treino_7` RENAME TO `gmc_treino`")
                // Dropping the old table also dropped its index. This recreates it under the name
                // Room derives for Index("rutina_id") on this table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_gmc_treino_rutina_id` ON `gmc_treino` (`rutina_id`)")
            }
        }
    }
}
