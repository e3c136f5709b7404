/*
 * Maps ItemTreinoEntity objects to and from gmc_itemtreino rows, delegating statement setup,
 * transactions and cursor handling to DaoSoporte. The constructor builds every adapter and
 * statement once. vincular fills the eight column placeholders for both inserts and the update,
 * and leer rebuilds an entity from a row for this class and for MaestroTreinoDao_Impl. Every write
 * runs in a transaction, and every read builds a fresh query that DaoSoporte releases after
 * reading.
 */
package cl.brabemex.gymcel.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cl.brabemex.gymcel.data.local.entities.ItemTreinoEntity;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/** Room DAO for the gmc_itemtreino table, written the way ItemRutinaDao_Impl is. */
public final class ItemTreinoDao_Impl extends ItemTreinoDao {
    /**
     * Shared tail of both INSERT statements, so this column order must match the positions in
     * vincular; nullif turns an id of 0 into NULL so the database picks the key, while a nonzero
     * id such as 7 is written as 7.
     */
    private static final String COLUMNAS = " INTO `gmc_itemtreino` (`id`,`treino_id`,`exercise_externalid`,`effective_reps`,`effective_load`,`load_unit`,`rir`,`rest_nanos`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";

    private final RoomDatabase __db;

    /**
     * OR ABORT insert used by insert: an id that already exists makes the statement fail and the
     * transaction roll back.
     */
    private final EntityInsertionAdapter<ItemTreinoEntity> __insertionAdapterOfItemTreinoEntity;

    /**
     * OR REPLACE insert used by insertAll: a row with an existing id replaces the stored one.
     */
    private final EntityInsertionAdapter<ItemTreinoEntity> __insertionAdapterOfItemTreinoEntity_1;

    private final EntityDeletionOrUpdateAdapter<ItemTreinoEntity> __deletionAdapterOfItemTreinoEntity;

    private final EntityDeletionOrUpdateAdapter<ItemTreinoEntity> __updateAdapterOfItemTreinoEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public ItemTreinoDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfItemTreinoEntity = DaoSoporte.insercion(__db, "INSERT OR ABORT" + COLUMNAS, ItemTreinoDao_Impl::vincular);
        this.__insertionAdapterOfItemTreinoEntity_1 = DaoSoporte.insercion(__db, "INSERT OR REPLACE" + COLUMNAS, ItemTreinoDao_Impl::vincular);
        this.__deletionAdapterOfItemTreinoEntity = DaoSoporte.cambio(__db, "DELETE FROM `gmc_itemtreino` WHERE `id` = ?",
                (statement, entity) -> statement.bindLong(1, entity.getId()));
        // The update binds the same eight columns as the insert, then the id again at position 9
        // for the WHERE clause.
        this.__updateAdapterOfItemTreinoEntity = DaoSoporte.cambio(__db,
                "UPDATE OR ABORT `gmc_itemtreino` SET `id` = ?,`treino_id` = ?,`exercise_externalid` = ?,`effective_reps` = ?,`effective_load` = ?,`load_unit` = ?,`rir` = ?,`rest_nanos` = ? WHERE `id` = ?",
                (statement, entity) -> {
                    vincular(statement, entity);
                    statement.bindLong(9, entity.getId());
                });
        this.__preparedStmtOfDeleteById = DaoSoporte.sentencia(__db, "DELETE FROM gmc_itemtreino WHERE id = ?");
    }

    /**
     * Positions 1 to 8 follow COLUMNAS and the SET list; nullable fields go through
     * DaoSoporte.vincular so a null becomes SQL NULL.
     */
    private static void vincular(SupportSQLiteStatement statement, ItemTreinoEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTreino_id());
        DaoSoporte.vincular(statement, 3, entity.getExercise_externalid());
        statement.bindLong(4, entity.getEffective_reps());
        statement.bindDouble(5, entity.getEffective_load());
        DaoSoporte.vincular(statement, 6, entity.getLoad_unit());
        // rir is widened to Long so it can use the Long overload: a rir of 2 binds as 2, and a
        // null rir binds NULL.
        DaoSoporte.vincular(statement, 7, entity.getRir() == null ? null : (long) entity.getRir());
        DaoSoporte.vincular(statement, 8, entity.getRest_nanos());
    }

    /** The row under the cursor, read by column name; MaestroTreinoDao_Impl reads items with it. */
    static ItemTreinoEntity leer(@NonNull Cursor cursor) {
        // rir and rest_nanos are read through the null-aware helpers so NULL stays null, while
        // reps and load are read as primitives.
        return new ItemTreinoEntity(cursor.getLong(DaoSoporte.columna(cursor, "id")),
                cursor.getLong(DaoSoporte.columna(cursor, "treino_id")),
                cursor.getString(DaoSoporte.columna(cursor, "exercise_externalid")),
                cursor.getInt(DaoSoporte.columna(cursor, "effective_reps")),
                cursor.getDouble(DaoSoporte.columna(cursor, "effective_load")),
                cursor.getString(DaoSoporte.columna(cursor, "load_unit")),
                DaoSoporte.enteroONulo(cursor, "rir"),
                DaoSoporte.largoONulo(cursor, "rest_nanos"));
    }

    @Override
    public Object count(final Continuation<? super Integer> $completion) {
        return DaoSoporte.contar(__db, "SELECT COUNT(*) FROM gmc_itemtreino", $completion);
    }

    @Override
    public Object getAll(final Continuation<? super List<ItemTreinoEntity>> $completion) {
        // With no ORDER BY, rows come back in whatever order SQLite returns them.
        return DaoSoporte.lista(__db, DaoSoporte.consulta("SELECT * FROM gmc_itemtreino"), ItemTreinoDao_Impl::leer, $completion);
    }

    @Override
    public Object getById(final long id, final Continuation<? super ItemTreinoEntity> $completion) {
        // primero yields null when no row has this id.
        return DaoSoporte.primero(__db, DaoSoporte.consulta("SELECT * FROM gmc_itemtreino WHERE id = ?", id),
                ItemTreinoDao_Impl::leer, $completion);
    }

    @Override
    public Object getUltimoPorEjercicio(final String exerciseId, final long rutinaId,
            final Continuation<? super List<ItemTreinoEntity>> $completion) {
        // ORDER BY id DESC LIMIT 1 keeps only the matching row with the highest id, so the list
        // has zero or one element; rutinaId fills the treino_id placeholder and exerciseId the
        // exercise_externalid one, in that order.
        return DaoSoporte.lista(__db, DaoSoporte.consulta(
                "SELECT * FROM gmc_itemtreino WHERE treino_id = ? AND exercise_externalid = ? ORDER BY id DESC LIMIT 1",
                rutinaId, exerciseId), ItemTreinoDao_Impl::leer, $completion);
    }

    @Override
    public Object insert(final ItemTreinoEntity entity, final Continuation<? super Long> $completion) {
        // Returns the row id of the inserted row, which for an entity with id 0 is the key the
        // database assigned.
        return DaoSoporte.transaccion(__db, () -> __insertionAdapterOfItemTreinoEntity.insertAndReturnId(entity), $completion);
    }

    @Override
    public Object insertAll(final List<ItemTreinoEntity> entities, final Continuation<? super List<Long>> $completion) {
        // All entities go in one transaction, so a failure leaves none of them stored; the ids
        // come back in the order of the list.
        return DaoSoporte.transaccion(__db, () -> __insertionAdapterOfItemTreinoEntity_1.insertAndReturnIdsList(entities), $completion);
    }

    @Override
    public Object update(final ItemTreinoEntity entity, final Continuation<? super Integer> $completion) {
        // Returns the rows changed, 0 when no row has the entity's id.
        return DaoSoporte.transaccion(__db, () -> __updateAdapterOfItemTreinoEntity.handle(entity), $completion);
    }

    @Override
    public Object delete(final ItemTreinoEntity entity, final Continuation<? super Integer> $completion) {
        // Only the entity's id is bound, so its other field values do not affect which row is
        // deleted.
        return DaoSoporte.transaccion(__db, () -> __deletionAdapterOfItemTreinoEntity.handle(entity), $completion);
    }

    @Override
    public Object deleteById(final long id, final Continuation<? super Integer> $completion) {
        return DaoSoporte.porId(__db, __preparedStmtOfDeleteById, id, $completion);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Every column maps to a primitive, a String or a boxed number, so no type converters are
        // needed.
        return Collections.emptyList();
    }
}
