/*
 * Base class whose open operations all throw the shared EXCEPTION, so a subclass overrides only
 * the operations it supports and any other call fails at runtime.
 */
package cl.brabemex.gymcel.data.local.dao

abstract class GymcelDao<T> {

    open suspend fun count(): Int {
        throw EXCEPTION
    }

    open suspend fun getAll(): List<@JvmSuppressWildcards T> {
        throw EXCEPTION
    }

    open suspend fun getById(id: Long): T?{
        throw EXCEPTION
    }

    open suspend fun insert(entity: T): Long {
        throw EXCEPTION
    }

    open suspend fun insertAll(entities: List<@JvmSuppressWildcards T>): List<Long> {
        throw EXCEPTION
    }

    open suspend fun update(entity: T): Int {
        throw EXCEPTION

    }

    open suspend fun delete(entity: T): Int {
        throw EXCEPTION
    }

    open suspend fun deleteById(id: Long): Int {
        throw EXCEPTION
    }

}
