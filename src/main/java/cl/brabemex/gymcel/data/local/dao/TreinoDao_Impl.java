/*
 * Maps TreinoEntity objects to and from gmc_treino rows through DaoSoporte. The constructor
 * prepares every adapter and statement once. vincular fills the five columns for both inserts and
 * the update, and leer rebuilds an entity for this class and for MaestroTreinoDao_Impl. The done
 * flag is stored as an integer and read back as a boolean, and getAll lists treinos newest
 * timestamp first.
 */
package cl.brabemex.gymcel.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cl.brabemex.gymcel.data.local.entities.TreinoEntity;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/** Room DAO for the gmc_treino table, written the way ItemRutinaDao_Impl is. */
public final class TreinoDao_Impl extends TreinoDao {
    /**
     * This column order sets placeholder positions 1 to 5 in vincular; nullif stores an id of 0 as
     * NULL so the database chooses the key.
     */
    private static final String COLUMNAS = " INTO `gmc_treino` (`id`,`rutina_id`,`timestamp`,`done`,`notas`) VALUES (nullif(?, 0),?,?,?,?)";

    private final RoomDatabase __db;

    /**
     * OR ABORT insert used by insert: an existing id makes the insert fail and roll back.
     */
    private final EntityInsertionAdapter<TreinoEntity> __insertionAdapterOfTreinoEntity;

    /**
     * OR REPLACE insert used by insertAll: an existing id overwrites that row.
     */
    private final EntityInsertionAdapter<TreinoEntity> __insertionAdapterOfTreinoEntity_1;

    private final EntityDeletionOrUpdateAdapter<TreinoEntity> __deletionAdapterOfTreinoEntity;

    private final EntityDeletionOrUpdateAdapter<TreinoEntity> __updateAdapterOfTreinoEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public TreinoDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTreinoEntity = DaoSoporte.insercion(__db, "INSERT OR ABORT" + COLUMNAS, TreinoDao_Impl::vincular);
        this.__insertionAdapterOfTreinoEntity_1 = DaoSoporte.insercion(__db, "INSERT OR REPLACE" + COLUMNAS, TreinoDao_Impl::vincular);
        this.__deletionAdapterOfTreinoEntity = DaoSoporte.cambio(__db, "DELETE FROM `gmc_treino` WHERE `id` = ?",
                (statement, entity) -> statement.bindLong(1, entity.getId()));
        // The five SET values are bound by vincular, then the id again at position 6 for the WHERE
        // clause.
        this.__updateAdapterOfTreinoEntity = DaoSoporte.cambio(__db,
                "UPDATE OR ABORT `gmc_treino` SET `id` = ?,`rutina_id` = ?,`timestamp` = ?,`done` = ?,`notas` = ? WHERE `id` = ?",
                (statement, entity) -> {
                    vincular(statement, entity);
                    statement.bindLong(6, entity.getId());
                });
        this.__preparedStmtOfDeleteById = DaoSoporte.sentencia(__db, "DELETE FROM gmc_treino WHERE id = ?");
    }

    private static void vincular(SupportSQLiteStatement statement, TreinoEntity entity) {
        statement.bindLong(1, entity.getId());
        // rutina_id is a nullable Long, so a null one is stored as NULL.
        DaoSoporte.vincular(statement, 2, entity.getRutina_id());
        statement.bindLong(3, entity.getTimestamp());
        // done is stored as 1 for true and 0 for false; leer turns any nonzero value back into
        // true.
        statement.bindLong(4, entity.getDone() ? 1 : 0);
        DaoSoporte.vincular(statement, 5, entity.getNotas());
    }

    /** The row under the cursor, read by column name; MaestroTreinoDao_Impl reads parents with it. */
    static TreinoEntity leer(@NonNull Cursor cursor) {
        // rutina_id and notas are read through the null-aware helpers, so NULL comes back as null.
        return new TreinoEntity(cursor.getLong(DaoSoporte.columna(cursor, "id")),
                DaoSoporte.largoONulo(cursor, "rutina_id"),
                cursor.getLong(DaoSoporte.columna(cursor, "timestamp")),
                cursor.getInt(DaoSoporte.columna(cursor, "done")) != 0,
                DaoSoporte.textoONulo(cursor, "notas"));
    }

    @Override
    public Object count(final Continuation<? super Integer> $completion) {
        return DaoSoporte.contar(__db, "SELECT COUNT(*) FROM gmc_treino", $completion);
    }

    @Override
    public Object getAll(final Continuation<? super List<TreinoEntity>> $completion) {
        // Newest timestamp first; treinos with equal timestamps come in whatever order SQLite
        // gives.
        return DaoSoporte.lista(__db, DaoSoporte.consulta("SELECT * FROM gmc_treino ORDER BY timestamp DESC"),
                TreinoDao_Impl::leer, $completion);
    }

    @Override
    public Object getById(final long id, final Continuation<? super TreinoEntity> $completion) {
        // With no LIMIT, primero takes the first row, or null when no treino has this id.
        return DaoSoporte.primero(__db, DaoSoporte.consulta("SELECT * FROM gmc_treino WHERE id = ?", id),
                TreinoDao_Impl::leer, $completion);
    }

    @Override
    public Object insert(final TreinoEntity entity, final Continuation<? super Long> $completion) {
        // Returns the row id of the inserted row, the database-assigned key when the entity's id
        // is 0.
        return DaoSoporte.transaccion(__db, () -> __insertionAdapterOfTreinoEntity.insertAndReturnId(entity), $completion);
    }

    @Override
    public Object insertAll(final List<TreinoEntity> entities, final Continuation<? super List<Long>> $completion) {
        // One transaction covers the whole list, so a failure stores none; ids come back in list
        // order.
        return DaoSoporte.transaccion(__db, () -> __insertionAdapterOfTreinoEntity_1.insertAndReturnIdsList(entities), $completion);
    }

    @Override
    public Object update(final TreinoEntity entity, final Continuation<? super Integer> $completion) {
        // Returns the rows changed, 0 when no row has the entity's id.
        return DaoSoporte.transaccion(__db, () -> __updateAdapterOfTreinoEntity.handle(entity), $completion);
    }

    @Override
    public Object delete(final TreinoEntity entity, final Continuation<? super Integer> $completion) {
        return DaoSoporte.transaccion(__db, () -> __deletionAdapterOfTreinoEntity.handle(entity), $completion);
    }

    @Override
    public Object deleteById(final long id, final Continuation<? super Integer> $completion) {
        // Returns the rows deleted, 0 when no row has that id.
        return DaoSoporte.porId(__db, __preparedStmtOfDeleteById, id, $completion);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
