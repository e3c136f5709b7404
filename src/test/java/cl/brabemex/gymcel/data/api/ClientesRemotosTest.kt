/*
 * Calls both HTTP services exactly as AppConstants.Api builds them, against the server that
 * Suplente.servidor starts from stubs/ejercicios.json. The init block starts that server before
 * any test, so the URL properties are already set when each service is created. No Android runner
 * is used; the services run on the JVM with runBlocking.
 */
package cl.brabemex.gymcel.data.api

import cl.brabemex.gymcel.AppConstants
import cl.brabemex.gymcel.Suplente
import cl.brabemex.gymcel.data.api.placeholder.modelo.Post
import cl.brabemex.gymcel.data.mapper.toDomain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** ExerciseDbApiService and JSONPhApiService, as AppConstants.Api creates them, against the stand-in. */
class ClientesRemotosTest {
    init {
        Suplente.servidor
    }

    @Test
    fun busquedaEncuentraYMapeaUnEjercicioConocido() = runBlocking {
        val api = AppConstants.Api.exerciseDb()
        val encontrados = api.searchExercises("SQUAT").body()!!.data.map { it.toDomain() }
        assertEquals(listOf("sq01"), encontrados.map { it.id })
        assertEquals(listOf("quads"), encontrados[0].musculos)
        assertEquals("barbell full squat", api.getExerciseById("sq01").body()!!.data.toDomain().nombre)
        // An unknown id comes back as a non-2xx response rather than an exception.
        assertFalse(api.getExerciseById("no-existe").isSuccessful)
    }

    @Test
    fun postsIdaYVuelta() = runBlocking {
        val api = AppConstants.Api.jsonPlaceholder()
        // The id returned by the create call is the one every later call in this round trip uses.
        val creado = api.createPost(Post(userId = 1, title = "Hola", body = "Primero")).body()!!
        assertEquals("Hola", api.getPostById(creado.id!!).body()!!.title)
        assertEquals("Cambio", api.updatePostById(creado.id!!, creado.copy(title = "Cambio")).body()!!.title)
        assertEquals(listOf("Cambio"), api.getPosts().body()!!.filter { it.id == creado.id }.map { it.title })
        assertEquals(true, api.deletePostById(creado.id!!).isSuccessful)
        // After deletion, reading the same id answers 404.
        assertEquals(404, api.getPostById(creado.id!!).code())
    }
}
