/*
 * Pairs a local id, exercise id and exercise name with a routine detail.
 */
package cl.brabemex.gymcel.presentacion.viewmodel

import cl.brabemex.gymcel.domain.model.DetalleRutina

data class RutinaDetalleItemUi(
    val localId: Long,
    val ejercicioId: String,
    val ejercicioNombre: String,
    val detalle: DetalleRutina
)
