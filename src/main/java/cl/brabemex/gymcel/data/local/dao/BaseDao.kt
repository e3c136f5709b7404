/*
 * Holds the one exception instance that every unimplemented GymcelDao operation throws.
 */
package cl.brabemex.gymcel.data.local.dao

val EXCEPTION = UnsupportedOperationException("Esta operacion no es soportada por no estar implementada. Quien extienda esta clase debe implementar todos los metodos")
