package cl.brabemex.gymcel.data

import cl.brabemex.gymcel.data.local.dao.DaoFactory
import cl.brabemex.gymcel.data.local.dao.DaoFactoryImpl
import cl.brabemex.gymcel.data.local.dao.GymcelDao
import cl.brabemex.gymcel.data.local.db.GymDatabase
import cl.brabemex.gymcel.data.local.entities.ItemRutinaEntity
import cl.brabemex.gymcel.data.local.entities.ItemTreinoEntity
import cl.brabemex.gymcel.data.local.entities.RutinaEntity
import cl.brabemex.gymcel.data.local.entities.TreinoEntity
import cl.brabemex.gymcel.data.local.entities.relations.MaestroRutina
import cl.brabemex.gymcel.data.local.entities.relations.MaestroTreino
import cl.brabemex.gymcel.data.repository.RepositoryFactory

/** Registro de DAOs por clase de entidad y las fábricas que se construyen sobre él. */
object FactoryProvider {

    /** Cada entidad y relación de la base de datos con el DAO que la atiende. */
    fun registry(db: GymDatabase): Map<Class<*>, () -> GymcelDao<*>> = mapOf(
        RutinaEntity::class.java to { db.rutinaDao() },
        ItemRutinaEntity::class.java to { db.itemRutinaDao() },
        TreinoEntity::class.java to { db.treinoDao() },
        ItemTreinoEntity::class.java to { db.itemTreinoDao() },
        MaestroRutina::class.java to { db.maestroRutinaDao() },
        MaestroTreino::class.java to { db.maestroTreinoDao() },
    )

    fun daoFactory(registry: Map<Class<*>, () -> GymcelDao<*>>): DaoFactory = DaoFactoryImpl(registry)

    fun repositoryFactory(registry: Map<Class<*>, () -> GymcelDao<*>>): RepositoryFactory =
        RepositoryFactory(daoFactory(registry))
}
