package cl.brabemex.gymcel.data.local.master

import cl.brabemex.gymcel.data.local.dao.ItemRutinaDao
import cl.brabemex.gymcel.data.local.dao.MaestroRutinaDao
import cl.brabemex.gymcel.data.local.dao.RutinaDao
import cl.brabemex.gymcel.data.local.entities.ItemRutinaEntity
import cl.brabemex.gymcel.data.local.entities.RutinaEntity
import cl.brabemex.gymcel.data.local.entities.relations.MaestroRutina

/** Guarda y lee una rutina junto con sus ejercicios. */
class ControlMaestroRutina(
    private val maestroDao: MaestroRutinaDao,
    private val rutinaDao: RutinaDao,
    private val itemRutinaDao: ItemRutinaDao,
) {
    /**
     * Inserta la rutina y luego sus items, cada uno con el id nuevo de la rutina y su posición en
     * la lista como order_index. Devuelve el id de la rutina.
     */
    suspend fun guardar(rutina: RutinaEntity, items: List<ItemRutinaEntity>): Long {
        val rutinaId = rutinaDao.insert(rutina)
        itemRutinaDao.insertAll(items.mapIndexed { i, item -> item.copy(rutina_id = rutinaId, order_index = i) })
        return rutinaId
    }

    /** La rutina con sus items, o null si no existe. */
    suspend fun obtener(id: Long): MaestroRutina? = maestroDao.getById(id)
}
