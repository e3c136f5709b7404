package cl.brabemex.gymcel

import android.content.Context
import androidx.room.Room
import cl.brabemex.gymcel.data.api.exercise.ExerciseDbApiService
import cl.brabemex.gymcel.data.api.placeholder.JSONPhApiService
import cl.brabemex.gymcel.data.local.db.GymDatabase
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Base de datos y clientes remotos de la app. */
object AppConstants {
    private var database: GymDatabase? = null
    private var databaseContext: Context? = null

    /**
     * La base de datos de la app, una por proceso: se crea de nuevo solo si la aplicación cambia
     * (como entre pruebas de Robolectric).
     */
    @Synchronized
    fun getDatabase(context: Context): GymDatabase {
        val app = context.applicationContext
        if (database == null || databaseContext !== app) {
            database?.close()
            database = Room.databaseBuilder(app, GymDatabase::class.java, "gymcel.db")
                .addMigrations(GymDatabase.MIGRACION_6_7).build()
            databaseContext = app
        }
        return database!!
    }

    /** Clientes Retrofit; cada URL base es una propiedad de sistema con el servicio público por defecto. */
    object Api {
        const val EXERCISE_DB_URL = "gymcel.exercisedb.url"
        const val JSON_PLACEHOLDER_URL = "gymcel.jsonplaceholder.url"

        fun exerciseDb(): ExerciseDbApiService =
            retrofit(System.getProperty(EXERCISE_DB_URL, "https://exercisedb-api.vercel.app/api/v1/"))
                .create(ExerciseDbApiService::class.java)

        fun jsonPlaceholder(): JSONPhApiService =
            retrofit(System.getProperty(JSON_PLACEHOLDER_URL, "https://jsonplaceholder.typicode.com/"))
                .create(JSONPhApiService::class.java)

        private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
