/*
 * Builds a new DAO on each call by invoking the supplier registered for the entity class, and
 * throws IllegalArgumentException when no supplier is registered.
 */
package cl.brabemex.gymcel.data.local.dao

class DaoFactoryImpl(
    private val registry: Map<Class<*>, () -> GymcelDao<*>>
) : DaoFactory {
    override fun <T : GymcelDao<*>> create(entityClass: Class<*>): T =
        @Suppress("UNCHECKED_CAST")
        (registry[entityClass]?.invoke()
            ?: throw IllegalArgumentException("No DAO for ${entityClass.simpleName}")
            ) as T
}
