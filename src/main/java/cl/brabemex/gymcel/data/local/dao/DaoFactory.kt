/*
 * Contract for getting a DAO by entity class, cast to the type the caller expects.
 */
package cl.brabemex.gymcel.data.local.dao

interface DaoFactory {
    fun <T: GymcelDao<*>> create(entityClass: Class<*>): T
}
