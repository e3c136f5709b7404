package cl.brabemex.gymcel

/**
 * Destinos de la navegación; [parametros] es cuántos argumentos lleva la ruta de cada uno.
 */
enum class AppRoutes(val parametros: Int = 0) {
    HOME,
    SELECTOR_RUTINA,
    BUSCAR_EJERCICIO,
    RUTINA_FORM,
    DETALLE_EJERCICIO(1),
    WORKOUT_LOG,
    DETALLE_TREINO(1);

    /** Ruta a la que navegar: el nombre seguido de cada parámetro, por ejemplo "DETALLE_TREINO/3". */
    operator fun invoke(vararg params: Any): String =
        (listOf(name) + params.map { it.toString() }).joinToString("/")
}
