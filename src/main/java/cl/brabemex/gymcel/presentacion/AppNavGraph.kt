/*
 * Sets up the app's Compose navigation. Each NavHost destination builds its own ViewModel through
 * a factory, passing it the shared Room database, the exercise API service, DAOs or the repository
 * factory, and then shows the matching screen. The database, service and factories are fetched at
 * the top of AppNavGraph, before NavHost, and every destination lambda captures them. The exercise
 * search screen hands its choice back to the screen below it under the savedStateHandle key
 * "slctd_xrsice". DETALLE_EJERCICIO and DETALLE_TREINO are built through AppRoutes' own composable
 * helper and read their arguments from a params list.
 */
package cl.brabemex.gymcel.presentacion

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import cl.brabemex.gymcel.AppConstants
import cl.brabemex.gymcel.AppRoutes
import cl.brabemex.gymcel.core.navigation.composable
import cl.brabemex.gymcel.data.FactoryProvider
import cl.brabemex.gymcel.data.local.dao.ItemRutinaDao
import cl.brabemex.gymcel.data.local.dao.MaestroRutinaDao
import cl.brabemex.gymcel.data.local.dao.RutinaDao
import cl.brabemex.gymcel.data.local.entities.ItemRutinaEntity
import cl.brabemex.gymcel.data.local.entities.RutinaEntity
import cl.brabemex.gymcel.data.local.entities.relations.MaestroRutina
import cl.brabemex.gymcel.data.local.master.ControlMaestroRutina
import cl.brabemex.gymcel.presentacion.factory.ApiServiceViewModelFactory
import cl.brabemex.gymcel.presentacion.factory.DatabaseViewModelFactory
import cl.brabemex.gymcel.presentacion.factory.GenericViewModelFactory
import cl.brabemex.gymcel.presentacion.ui.screens.DetalleTreinoScreen
import cl.brabemex.gymcel.presentacion.ui.screens.ExerciseDetailScreen
import cl.brabemex.gymcel.presentacion.ui.screens.ExerciseSearchScreen
import cl.brabemex.gymcel.presentacion.ui.screens.HomeScreen
import cl.brabemex.gymcel.presentacion.ui.screens.RutinaFormScreen
import cl.brabemex.gymcel.presentacion.ui.screens.SeleccionarRutinaScreen
import cl.brabemex.gymcel.presentacion.ui.screens.WorkoutLogScreen
import cl.brabemex.gymcel.presentacion.viewmodel.DetalleTreinoViewModel
import cl.brabemex.gymcel.presentacion.viewmodel.ExerciseDetailViewModel
import cl.brabemex.gymcel.presentacion.viewmodel.ExerciseSearchViewModel
import cl.brabemex.gymcel.presentacion.viewmodel.HomeViewModel
import cl.brabemex.gymcel.presentacion.viewmodel.RutinaFormViewModel
import cl.brabemex.gymcel.presentacion.viewmodel.SeleccionarRutinaViewModel
import cl.brabemex.gymcel.presentacion.viewmodel.WorkoutLogViewModel

/**
 * Grafo de navegación principal; obtiene las Factories mediante FactoryProvider.
 */
@Composable
fun AppNavGraph(navController: NavHostController, context: Context) {

    // 1. Obtener la base de datos y servicios de AppConstants
    val database = AppConstants.getDatabase(context)
    // This single service instance is captured by the exercise search, exercise detail and workout
    // detail destinations.
    val service = AppConstants.Api.exerciseDb()

    // 2. Crear el Registry y obtener las Factories mediante el Provider
    val factoryRegistry = FactoryProvider.registry(database)
    // The repository factory and the DAO factory both come from the same registry, so both are
    // backed by the same database instance.
    val repositoryFactory = FactoryProvider.repositoryFactory(factoryRegistry)
    val daoFactory = FactoryProvider.daoFactory(factoryRegistry)

    // 3. Definir el NavHost
    NavHost(navController = navController, startDestination = AppRoutes.HOME()) {

        // HOME (Usa DatabaseViewModelFactory + Lambda)
        composable(AppRoutes.HOME()) {
            // The lambda gets the database that was passed to the factory. viewModel() keys the
            // instance to this back stack entry, so the factory only runs when that entry has no
            // HomeViewModel yet, and recompositions reuse the existing one.
            val factory = DatabaseViewModelFactory(HomeViewModel::class.java, database) { db ->
                HomeViewModel(db)
            }
            val vm = viewModel<HomeViewModel>(factory = factory)
            HomeScreen(navController = navController, viewModel = vm)
        }

        // SELECTOR RUTINA (Usa DatabaseViewModelFactory + Lambda)
        composable(AppRoutes.SELECTOR_RUTINA()) {
            val factory = DatabaseViewModelFactory(SeleccionarRutinaViewModel::class.java, database) { db ->
                SeleccionarRutinaViewModel(db)
            }
            val vm = viewModel<SeleccionarRutinaViewModel>(factory = factory)
            // The trailing callback receives a routine id and opens DETALLE_TREINO with it. That
            // destination parses the id back to a Long at the bottom of this graph.
            SeleccionarRutinaScreen(navController = navController, viewModel = vm) { id ->
                navController.navigate(AppRoutes.DETALLE_TREINO(id))
            }
        }

        // BUSCAR EJERCICIO (Usa ApiServiceViewModelFactory + Lambda)
        composable(AppRoutes.BUSCAR_EJERCICIO()) {
            // The lambda receives the API service given to the factory, so search needs no
            // database access.
            val factory = ApiServiceViewModelFactory(ExerciseSearchViewModel::class.java, service) { api ->
                ExerciseSearchViewModel(api)
            }
            val vm = viewModel<ExerciseSearchViewModel>(factory = factory)

            // onExerciseSelected writes the id into the previous entry's savedStateHandle before
            // popping, so the screen underneath finds it once it is back on top. onBack removes
            // the same key before popping, so a stale selection is not read again. If there is no
            // previous entry, the safe calls skip the write or removal and only the pop happens.
            ExerciseSearchScreen(
                viewModel = vm,
                onExerciseSelected = { id ->
                    navController.previousBackStackEntry?.savedStateHandle?.set("slctd_xrsice", id)
                    navController.popBackStack()
                },
                onExerciseDetail = { id ->
                    navController.navigate(AppRoutes.DETALLE_EJERCICIO(id))
                },
                onBack = {
                    navController.previousBackStackEntry?.savedStateHandle?.remove<String>("slctd_xrsice")
                    navController.popBackStack()
                }
            )
        }

        // RUTINA FORM (Requiere ControlMaestro y DAOs)
        composable(AppRoutes.RUTINA_FORM()) {
            // Obtenemos los DAOs desde la fábrica
            val maestroDao = daoFactory.create(MaestroRutina::class.java) as MaestroRutinaDao
            // The DAO factory is keyed by entity class and returns an untyped value. Each cast
            // throws ClassCastException if the object returned for that class is not the expected
            // DAO.
            val rutinaDao = daoFactory.create(RutinaEntity::class.java) as RutinaDao
            val itemRutinaDao = daoFactory.create(ItemRutinaEntity::class.java) as ItemRutinaDao

            // Construimos el ControlMaestro
            val controlMaestroRutina = ControlMaestroRutina(maestroDao, rutinaDao, itemRutinaDao)

            // The form ViewModel only sees ControlMaestroRutina, which combines the three DAOs
            // above.
            val factory = GenericViewModelFactory(RutinaFormViewModel::class.java, controlMaestroRutina) { control ->
                RutinaFormViewModel(control)
            }

            val vm = viewModel<RutinaFormViewModel>(factory = factory)
            RutinaFormScreen(viewModel = vm, navController = navController)
        }

        // DETALLE EJERCICIO
        AppRoutes.DETALLE_EJERCICIO.composable(this) { params ->
            val ejercicioId = params.getOrNull(0)

            // ejercicioId is null when the route carries no first parameter, and it is passed to
            // the screen unchanged.
            val factory = ApiServiceViewModelFactory(ExerciseDetailViewModel::class.java, service) { api ->
                ExerciseDetailViewModel(api)
            }
            val vm = viewModel<ExerciseDetailViewModel>(factory = factory)

            ExerciseDetailScreen(
                viewModel = vm,
                exerciseId = ejercicioId,
                onSelect = { id -> println("Ejercicio seleccionado en detalle: $id") },
                onBackClick = { navController.popBackStack() }
            )
        }

        // WORKOUT LOG (GenericViewModelFactory + RepositoryFactory)
        composable(AppRoutes.WORKOUT_LOG()) {
            // The lambda receives repositoryFactory itself and not a built repository, so
            // WorkoutLogViewModel gets the factory.
            val factory = GenericViewModelFactory(WorkoutLogViewModel::class.java, repositoryFactory) { repo ->
                WorkoutLogViewModel(repo)
            }
            val vm = viewModel<WorkoutLogViewModel>(factory = factory)
            WorkoutLogScreen(navController = navController, viewModel = vm)
        }

        // DETALLE TREINO
        AppRoutes.DETALLE_TREINO.composable(this) { params ->
            val rutinaId = params[0]?.toLongOrNull() ?: 0L

            // The factory only supplies the database, so the API service reaches
            // DetalleTreinoViewModel through closure capture. rutinaId above becomes 0L when the
            // first parameter is null or not numeric; for example, "abc" gives 0L.
            val factory = DatabaseViewModelFactory(DetalleTreinoViewModel::class.java, database) { db ->
                DetalleTreinoViewModel(db, service)
            }
            val vm = viewModel<DetalleTreinoViewModel>(factory = factory)

            // The routine id goes to the screen separately from the ViewModel.
            DetalleTreinoScreen(
                navController = navController,
                rutinaId = rutinaId,
                viewModel = vm
            )
        }
    }
}
