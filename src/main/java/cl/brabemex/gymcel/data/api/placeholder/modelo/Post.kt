package cl.brabemex.gymcel.data.api.placeholder.modelo

/**
 * Representa la entidad de dominio Post según el contrato de JSON Placeholder.
 *
 * @property userId Identificador del usuario autor.
 * @property id (Opcional) Identificador del post. Nullable, por defecto 0.
 * @property title Título del post (Obligatorio).
 * @property body Contenido del post (Obligatorio).
 */
data class Post(
    val userId: Long,
    val id: Long? = 0,
    val title: String,
    val body: String,
)
