package cl.brabemex.gymcel.data.repository

import cl.brabemex.gymcel.data.local.dao.DaoFactory
import cl.brabemex.gymcel.data.local.dao.GymcelDao

/** Lectura de una entidad a través de su DAO registrado. */
class GymcelRepository<T>(private val dao: GymcelDao<T>) {
    suspend fun getAll(): List<T> = dao.getAll()
}

/** Crea repositorios sobre los DAOs de [daoFactory]; una clase no registrada da IllegalArgumentException. */
class RepositoryFactory(private val daoFactory: DaoFactory) {
    fun <T> create(entityClass: Class<T>): GymcelRepository<T> =
        GymcelRepository(daoFactory.create<GymcelDao<T>>(entityClass))
}
