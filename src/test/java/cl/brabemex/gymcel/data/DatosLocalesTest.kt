package cl.brabemex.gymcel.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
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
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), GymDatabase::class.java).build()

    @After
    fun cerrar() = db.close()

    private fun item(ejercicio: String) = ItemRutinaEntity(0, 0, ejercicio, 9, 3, 10, null, null, "")

    private fun serie(treino: Long, ejercicio: String, reps: Int) =
        ItemTreinoEntity(treino_id = treino, exercise_externalid = ejercicio, effective_reps = reps,
            effective_load = 50.0, load_unit = "kg", rir = null, rest_nanos = null)

    private suspend fun treino(timestamp: Long): Long {
        val rutina = db.rutinaDao().insert(RutinaEntity(name = "R$timestamp"))
        return db.treinoDao().insert(TreinoEntity(rutina_id = rutina, timestamp = timestamp, done = false))
    }

    @Test
    fun rutinaGuardadaConSusItemsSeLeeDeVuelta() = runBlocking {
        val control = ControlMaestroRutina(db.maestroRutinaDao(), db.rutinaDao(), db.itemRutinaDao())
        val id = control.guardar(RutinaEntity(name = "Pierna", dia = "Lunes"), listOf(item("sq01"), item("lu01")))

        val leida = db.maestroRutinaDao().getById(id)!!
        assertEquals("Pierna", leida.rutina.name)
        assertEquals(listOf("sq01" to 0, "lu01" to 1), leida.items.map { it.exercise_externalid to it.order_index })
        assertTrue(leida.items.all { it.rutina_id == id })
        assertEquals(listOf(leida), db.maestroRutinaDao().getAll())
        assertEquals(null, control.obtener(id + 1))
    }

    @Test
    fun ultimaSerieEsLaMasNuevaDeEseEjercicioEnEseTreino() = runBlocking {
        val uno = treino(1)
        val otro = treino(2)
        db.itemTreinoDao().insertAll(listOf(serie(uno, "sq01", 5), serie(uno, "sq01", 6), serie(uno, "bp01", 7), serie(otro, "sq01", 8)))

        assertEquals(listOf(6), db.itemTreinoDao().getUltimoPorEjercicio("sq01", uno).map { it!!.effective_reps })
        assertEquals(emptyList<ItemTreinoEntity>(), db.itemTreinoDao().getUltimoPorEjercicio("pu01", uno))
    }

    @Test
    fun treinosMasNuevosPrimeroYBorrarUnoBorraSusSeries() = runBlocking {
        val viejo = treino(1_000)
        val nuevo = treino(2_000)
        db.itemTreinoDao().insert(serie(nuevo, "sq01", 5))

        assertEquals(listOf(nuevo, viejo), db.treinoDao().getAll().map { it.id })
        assertEquals(listOf(nuevo to 1, viejo to 0), db.maestroTreinoDao().getAll().map { it.treino.id to it.items.size })
        assertEquals(1, db.treinoDao().deleteById(nuevo))
        assertEquals(0, db.itemTreinoDao().count())
    }

    @Test
    fun fabricasRechazanLoNoRegistradoYMaestrosNoEscriben() {
        val registro = FactoryProvider.registry(db)
        val fabrica = DaoFactoryImpl(registro)
        assertThrows(IllegalArgumentException::class.java) { fabrica.create<MaestroRutinaDao>(String::class.java) }
        val maestro = fabrica.create<MaestroRutinaDao>(MaestroRutina::class.java)
        val error = assertThrows(UnsupportedOperationException::class.java) {
            runBlocking { maestro.insert(MaestroRutina(RutinaEntity(name = "X"), emptyList())) }
        }
        assertSame(EXCEPTION, error)
    }
}
