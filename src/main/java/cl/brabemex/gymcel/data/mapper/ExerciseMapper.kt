package cl.brabemex.gymcel.data.mapper

import cl.brabemex.gymcel.data.api.exercise.modelo.Exercise
import cl.brabemex.gymcel.domain.model.Ejercicio

/** Ejercicio de dominio a partir del DTO de ExerciseDB. */
fun Exercise.toDomain(): Ejercicio = Ejercicio(
    id = exerciseId,
    nombre = name,
    musculos = targetMuscles.orEmpty(),
    equipamiento = equipments.orEmpty(),
    instrucciones = instructions.orEmpty(),
)
