/*
 * Reads routines together with their items: one query on gmc_rutina, then one query on
 * gmc_itemrutina per routine found. Parents are read with RutinaDao_Impl.leer and items with
 * leerItem, both through DaoSoporte.filas called synchronously inside DaoSoporte.transaccion, so
 * every query of one call sees the same database state.
 */
package cl.brabemex.gymcel.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import cl.brabemex.gymcel.data.local.entities.ItemRutinaEntity;
import cl.brabemex.gymcel.data.local.entities.RutinaEntity;
import cl.brabemex.gymcel.data.local.entities.relations.MaestroRutina;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for routines with their items: the gmc_rutina rows and each one's gmc_itemrutina rows
 * are read in one transaction. Writes are not overridden and throw EXCEPTION.
 */
public final class MaestroRutinaDao_Impl extends MaestroRutinaDao {
    private final RoomDatabase __db;

    public MaestroRutinaDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Reads by column name; reps_goal and the two range bounds may be NULL and come back as null,
     * while order_index and sets_amount are read as plain ints.
     */
    private static ItemRutinaEntity leerItem(@NonNull Cursor cursor) {
        return new ItemRutinaEntity(cursor.getLong(DaoSoporte.columna(cursor, "id")),
                cursor.getLong(DaoSoporte.columna(cursor, "rutina_id")),
                cursor.getString(DaoSoporte.columna(cursor, "exercise_externalid")),
                cursor.getInt(DaoSoporte.columna(cursor, "order_index")),
                cursor.getInt(DaoSoporte.columna(cursor, "sets_amount")),
                DaoSoporte.enteroONulo(cursor, "reps_goal"),
                DaoSoporte.enteroONulo(cursor, "reps_range_min"),
                DaoSoporte.enteroONulo(cursor, "reps_range_max"),
                cursor.getString(DaoSoporte.columna(cursor, "variation")));
    }

    /**
     * Issues one item query per routine, so three routines cost three extra queries; a routine
     * with no items gets an empty list, and items keep the order SQLite returns.
     */
    private List<MaestroRutina> conItems(List<RutinaEntity> rutinas) {
        final List<MaestroRutina> result = new ArrayList<>(rutinas.size());
        for (RutinaEntity rutina : rutinas) {
            result.add(new MaestroRutina(rutina, DaoSoporte.filas(__db, DaoSoporte.consulta(
                    "SELECT * FROM gmc_itemrutina WHERE rutina_id = ?", rutina.getId()),
                    MaestroRutinaDao_Impl::leerItem)));
        }
        return result;
    }

    @Override
    public Object getAll(final Continuation<? super List<MaestroRutina>> $completion) {
        // No ORDER BY on gmc_rutina, so routines come in the order SQLite returns them.
        return DaoSoporte.transaccion(__db, () -> conItems(DaoSoporte.filas(__db,
                DaoSoporte.consulta("SELECT * FROM gmc_rutina"), RutinaDao_Impl::leer)), $completion);
    }

    @Override
    public Object getById(final long id, final Continuation<? super MaestroRutina> $completion) {
        return DaoSoporte.transaccion(__db, () -> {
            final List<MaestroRutina> result = conItems(DaoSoporte.filas(__db,
                    DaoSoporte.consulta("SELECT * FROM gmc_rutina WHERE id = ? LIMIT 1", id), RutinaDao_Impl::leer));
            // The LIMIT 1 query yields at most one routine; when none has this id the result is
            // null.
            return result.isEmpty() ? null : result.get(0);
        }, $completion);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
