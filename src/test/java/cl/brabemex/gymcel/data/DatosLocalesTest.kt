/*
 * Tests the Room layer directly against a fresh in-memory GymDatabase that each test builds and
 * closes. The one exception is the schema test, which writes an on-disk file and opens it through
 * AppConstants.getDatabase. The helpers fix every column except exercise ids, reps and timestamps,
 * so each assertion depends only on those values. The tests check ordering rules, cascade and SET
 * NULL deletes, the latest-set query, and the refusals of the DAO factory and of relation DAOs.
 */
package cl.brabemex.gymcel.data

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import cl.brabemex.gymcel.AppConstants
import cl.brabemex.gymcel.data.local.dao.DaoFactoryImpl
import cl.brabemex.gymcel.data.local.dao.EXCEPTION
import cl.brabemex.gymcel.data.local.dao.MaestroRutinaDao
import cl.brabemex.gymcel.data.local.db.GymDatabase
import cl.brabemex.gymcel.data.local.entities.ItemRutinaEntity
import cl.brabemex.gymcel.data.local.entities.ItemTreinoEntity
import cl.brabemex.gymcel.data.local.entities.RutinaEntity
import cl.brabemex.gymcel.data.local.entities.TreinoEntity
import cl.brabemex.gymcel.data.local.entities.relations.MaestroRutina
import cl.brabemex.gymcel.data.local.master.ControlMaestroRutina
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatosLocalesTest {
    /**
     * JUnit creates a new instance for each test method, so every test starts with an empty
     * database.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), GymDatabase::class.java).build()

    @After
    fun cerrar() = db.close()

    /**
     * The positional 9 is the order index. ControlMaestroRutina.guardar replaces it, and the first
     * test reads back 0 and 1 in list order.
     */
    private fun item(ejercicio: String) = ItemRutinaEntity(0, 0, ejercicio, 9, 3, 10, null, null, "")

    private fun serie(treino: Long, ejercicio: String, reps: Int) =
        ItemTreinoEntity(treino_id = treino, exercise_externalid = ejercicio, effective_reps = reps,
            effective_load = 50.0, load_unit = "kg", rir = null, rest_nanos = null)

    /**
     * Each call inserts its own routine, named after the timestamp, so no two workouts share a
     * routine. It returns the new workout's id.
     */
    private suspend fun treino(timestamp: Long): Long {
        val rutina = db.rutinaDao().insert(RutinaEntity(name = "R$timestamp"))
        return db.treinoDao().insert(TreinoEntity(rutina_id = rutina, timestamp = timestamp, done = false))
    }

    @Test
    fun rutinaGuardadaConSusItemsSeLeeDeVuelta() = runBlocking {
        val control = ControlMaestroRutina(db.maestroRutinaDao(), db.rutinaDao(), db.itemRutinaDao())
        // The items go in with rutina_id 0 and order 9. The assertions below show that guardar
        // sets both values.
        val id = control.guardar(RutinaEntity(name = "Pierna", dia = "Lunes"), listOf(item("sq01"), item("lu01")))

        val leida = db.maestroRutinaDao().getById(id)!!
        assertEquals("Pierna", leida.rutina.name)
        // The order index follows each item's position in the list given to guardar, not the value
        // stored in the item.
        assertEquals(listOf("sq01" to 0, "lu01" to 1), leida.items.map { it.exercise_externalid to it.order_index })
        assertTrue(leida.items.all { it.rutina_id == id })
        assertEquals(listOf(leida), db.maestroRutinaDao().getAll())
        // An id that was never inserted reads back as null instead of throwing.
        assertEquals(null, control.obtener(id + 1))
    }

    @Test
    fun ultimaSerieEsLaMasNuevaDeEseEjercicioEnEseTreino() = runBlocking {
        val uno = treino(1)
        val otro = treino(2)
        // Workout uno gets two sq01 sets and one bp01 set. The sq01 set in the other workout must
        // be ignored by the query.
        db.itemTreinoDao().insertAll(listOf(serie(uno, "sq01", 5), serie(uno, "sq01", 6), serie(uno, "bp01", 7), serie(otro, "sq01", 8)))

        // Of reps 5 and 6, the set with 6 was inserted later, so it is the one returned, as a
        // one-element list.
        assertEquals(listOf(6), db.itemTreinoDao().getUltimoPorEjercicio("sq01", uno).map { it!!.effective_reps })
        // An exercise with no sets in that workout gives an empty list, not a list holding null.
        assertEquals(emptyList<ItemTreinoEntity>(), db.itemTreinoDao().getUltimoPorEjercicio("pu01", uno))
    }

    @Test
    fun treinosMasNuevosPrimeroYBorrarUnoBorraSusSeries() = runBlocking {
        val viejo = treino(1_000)
        val nuevo = treino(2_000)
        db.itemTreinoDao().insert(serie(nuevo, "sq01", 5))

        // Newest first: the workout stamped 2 000 comes before the one stamped 1 000.
        assertEquals(listOf(nuevo, viejo), db.treinoDao().getAll().map { it.id })
        // Each MaestroTreino carries only its own sets: one for the newer workout and none for the
        // older.
        assertEquals(listOf(nuevo to 1, viejo to 0), db.maestroTreinoDao().getAll().map { it.treino.id to it.items.size })
        // deleteById returns the number of rows it removed.
        assertEquals(1, db.treinoDao().deleteById(nuevo))
        // The deleted workout's only set is also gone, so its sets are removed with it.
        assertEquals(0, db.itemTreinoDao().count())
    }

    @Test
    fun borrarUnaRutinaConservaSusTreinosSinRutina() = runBlocking {
        val id = treino(1)
        // Deleting the routine removes exactly one row but keeps the workout, whose rutina_id
        // becomes null.
        assertEquals(1, db.rutinaDao().deleteById(db.treinoDao().getById(id).rutina_id!!))
        assertEquals(null, db.treinoDao().getById(id).rutina_id)
    }

    @Test
    fun unArchivoDeLaVersion6AbreConSusTreinos() = runBlocking {
        val contexto = ApplicationProvider.getApplicationContext<Context>()
        // Creates gymcel.db by hand, with the schema-6 tables, indices and one row per table. In
        // that schema gmc_treino.rutina_id is NOT NULL, so the assertions below pass only if
        // opening the file changes that column to allow nulls.
        contexto.openOrCreateDatabase("gymcel.db", 0, null).use { v6 ->
            listOf(
                "CREATE TABLE gmc_rutina (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, desc TEXT, dia TEXT)",
                "CREATE TABLE gmc_itemrutina (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, rutina_id INTEGER NOT NULL, exercise_externalid TEXT NOT NULL, order_index INTEGER NOT NULL, sets_amount INTEGER NOT NULL, reps_goal INTEGER, reps_range_min INTEGER, reps_range_max INTEGER, variation TEXT NOT NULL, FOREIGN KEY(rutina_id) REFERENCES gmc_rutina(id) ON DELETE CASCADE)",
                "CREATE INDEX index_gmc_itemrutina_rutina_id ON gmc_itemrutina (rutina_id)",
                "CREATE TABLE gmc_treino (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, rutina_id INTEGER NOT NULL, timestamp INTEGER NOT NULL, done INTEGER NOT NULL, notas TEXT, FOREIGN KEY(rutina_id) REFERENCES gmc_rutina(id) ON DELETE SET NULL)",
                "CREATE INDEX index_gmc_treino_rutina_id ON gmc_treino (rutina_id)",
                "CREATE TABLE gmc_itemtreino (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, treino_id INTEGER NOT NULL, exercise_externalid TEXT NOT NULL, effective_reps INTEGER NOT NULL, effective_load REAL NOT NULL, load_unit TEXT NOT NULL, rir INTEGER, rest_nanos INTEGER, FOREIGN KEY(treino_id) REFERENCES gmc_treino(id) ON DELETE CASCADE)",
                "CREATE INDEX index_gmc_itemtreino_treino_id ON gmc_itemtreino (treino_id)",
                "INSERT INTO gmc_rutina (name) VALUES ('Pierna')",
                "INSERT INTO gmc_treino (rutina_id, timestamp, done) VALUES (1, 5, 1)",
                "INSERT INTO gmc_itemtreino (treino_id, exercise_externalid, effective_reps, effective_load, load_unit) VALUES (1, 'sq01', 5, 60, 'kg')",
            ).forEach(v6::execSQL)
            // Sets SQLite's user_version, which Room reads on open to decide which migration to
            // run.
            v6.version = 6
        }
        val abierta = AppConstants.getDatabase(contexto)

        assertEquals(1, abierta.rutinaDao().deleteById(1))
        // After its routine is deleted, the migrated workout has a null rutina_id and still holds
        // its one set.
        assertEquals(listOf(null to 1), abierta.maestroTreinoDao().getAll().map { it.treino.rutina_id to it.items.size })
    }

    @Test
    fun fabricasRechazanLoNoRegistradoYMaestrosNoEscriben() {
        val registro = FactoryProvider.registry(db)
        val fabrica = DaoFactoryImpl(registro)
        // Asking for a class with no registered DAO is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { fabrica.create<MaestroRutinaDao>(String::class.java) }
        val maestro = fabrica.create<MaestroRutinaDao>(MaestroRutina::class.java)
        // The DAO obtained for MaestroRutina refuses to insert.
        val error = assertThrows(UnsupportedOperationException::class.java) {
            runBlocking { maestro.insert(MaestroRutina(RutinaEntity(name = "X"), emptyList())) }
        }
        // The thrown object is the shared EXCEPTION instance, not a new exception per call.
        assertSame(EXCEPTION, error)
    }
}
