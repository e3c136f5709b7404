package cl.brabemex.gymcel.data.api.placeholder

import cl.brabemex.gymcel.data.api.placeholder.modelo.Post
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Interfaz de definición de endpoints para JSON Placeholder.
 * Utiliza Retrofit para mapear las rutas HTTP.
 *
 * Documentación: https://jsonplaceholder.typicode.com/
 */
interface JSONPhApiService {

    /**
     * Obtiene la colección completa de posts.
     */
    @GET("posts")
    suspend fun getPosts(): Response<List<Post>>

    /**
     * Recupera un post específico mediante su identificador único.
     */
    @GET("posts/{id}")
    suspend fun getPostById(@Path("id") id: Long): Response<Post>

    /**
     * Crea un nuevo registro de post en el servicio remoto.
     * Retorna el objeto creado con el campo 'id' asignado.
     */
    @POST("posts")
    suspend fun createPost(@Body post: Post): Response<Post>

    /**
     * Actualiza íntegramente un post existente.
     */
    @PUT("posts/{id}")
    suspend fun updatePostById(@Path("id") id: Long, @Body post: Post): Response<Post>

    /**
     * Elimina un recurso de post mediante su identificador.
     * No se espera un cuerpo de respuesta.
     */
    @DELETE("posts/{id}")
    suspend fun deletePostById(@Path("id") id: Long): Response<*>
}
