package cl.brabemex.gymcel.data.api.exercise

import cl.brabemex.gymcel.data.api.exercise.modelo.Exercise
import cl.brabemex.gymcel.data.api.exercise.modelo.RespuestaExerciseDb
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Endpoints de ExerciseDB (API v1) que usa la app. */
interface ExerciseDbApiService {

    /** Ejercicios cuyo nombre coincide con [query]. */
    @GET("exercises/search")
    suspend fun searchExercises(@Query("q") query: String): Response<RespuestaExerciseDb<List<Exercise>>>

    /** Un ejercicio por su id; un id desconocido da una respuesta no exitosa. */
    @GET("exercises/{id}")
    suspend fun getExerciseById(@Path("id") id: String): Response<RespuestaExerciseDb<Exercise>>
}
