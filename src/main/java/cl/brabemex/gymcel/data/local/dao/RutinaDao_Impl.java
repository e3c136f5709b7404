/*
 * Maps RutinaEntity objects to and from gmc_rutina rows through DaoSoporte. The constructor
 * prepares two insert adapters, a delete adapter, an update adapter and a delete-by-id statement
 * once. vincular fills the four columns for both inserts and the update, and leer rebuilds an
 * entity from a row for this class and for MaestroRutinaDao_Impl. Writes run in a transaction, and
 * reads use a fresh query that is released after reading.
 */
package cl.brabemex.gymcel.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import cl.brabemex.gymcel.data.local.entities.RutinaEntity;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/** Room DAO for the gmc_rutina table, written the way ItemRutinaDao_Impl is. */
public final class RutinaDao_Impl extends RutinaDao {
    /**
     * This column order sets placeholder positions 1 to 4 in vincular; nullif stores an id of 0 as
     * NULL so the database chooses the key, and a nonzero id such as 4 is written as 4.
     */
    private static final String COLUMNAS = " INTO `gmc_rutina` (`id`,`name`,`desc`,`dia`) VALUES (nullif(?, 0),?,?,?)";

    private final RoomDatabase __db;

    /**
     * OR ABORT insert used by insert: an existing id makes the insert fail and roll back.
     */
    private final EntityInsertionAdapter<RutinaEntity> __insertionAdapterOfRutinaEntity;

    /**
     * OR REPLACE insert used by insertAll: an existing id overwrites that row.
     */
    private final EntityInsertionAdapter<RutinaEntity> __insertionAdapterOfRutinaEntity_1;

    private final EntityDeletionOrUpdateAdapter<RutinaEntity> __deletionAdapterOfRutinaEntity;

    private final EntityDeletionOrUpdateAdapter<RutinaEntity> __updateAdapterOfRutinaEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public RutinaDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRutinaEntity = DaoSoporte.insercion(__db, "INSERT OR ABORT" + COLUMNAS, RutinaDao_Impl::vincular);
        this.__insertionAdapterOfRutinaEntity_1 = DaoSoporte.insercion(__db, "INSERT OR REPLACE" + COLUMNAS, RutinaDao_Impl::vincular);
        this.__deletionAdapterOfRutinaEntity = DaoSoporte.cambio(__db, "DELETE FROM `gmc_rutina` WHERE `id` = ?",
                (statement, entity) -> statement.bindLong(1, entity.getId()));
        // The four SET values are bound by vincular, then the id again at position 5 for the WHERE
        // clause.
        this.__updateAdapterOfRutinaEntity = DaoSoporte.cambio(__db,
                "UPDATE OR ABORT `gmc_rutina` SET `id` = ?,`name` = ?,`desc` = ?,`dia` = ? WHERE `id` = ?",
                (statement, entity) -> {
                    vincular(statement, entity);
                    statement.bindLong(5, entity.getId());
                });
        this.__preparedStmtOfDeleteById = DaoSoporte.sentencia(__db, "DELETE FROM gmc_rutina WHERE id = ?");
    }

    private static void vincular(SupportSQLiteStatement statement, RutinaEntity entity) {
        statement.bindLong(1, entity.getId());
        // name, desc and dia go through the null-aware helper, so null values are stored as NULL.
        DaoSoporte.vincular(statement, 2, entity.getName());
        DaoSoporte.vincular(statement, 3, entity.getDesc());
        DaoSoporte.vincular(statement, 4, entity.getDia());
    }

    /** The row under the cursor, read by column name; MaestroRutinaDao_Impl reads parents with it. */
    static RutinaEntity leer(@NonNull Cursor cursor) {
        // name is read with getString directly, while desc and dia go through textoONulo.
        return new RutinaEntity(cursor.getLong(DaoSoporte.columna(cursor, "id")),
                cursor.getString(DaoSoporte.columna(cursor, "name")),
                DaoSoporte.textoONulo(cursor, "desc"), DaoSoporte.textoONulo(cursor, "dia"));
    }

    @Override
    public Object count(final Continuation<? super Integer> $completion) {
        return DaoSoporte.contar(__db, "SELECT COUNT(*) FROM gmc_rutina", $completion);
    }

    @Override
    public Object getAll(final Continuation<? super List<RutinaEntity>> $completion) {
        // With no ORDER BY, routines come in whatever order SQLite returns them.
        return DaoSoporte.lista(__db, DaoSoporte.consulta("SELECT * FROM gmc_rutina"), RutinaDao_Impl::leer, $completion);
    }

    @Override
    public Object getById(final long id, final Continuation<? super RutinaEntity> $completion) {
        // primero yields null when no routine has this id.
        return DaoSoporte.primero(__db, DaoSoporte.consulta("SELECT * FROM gmc_rutina WHERE id = ? LIMIT 1", id),
                RutinaDao_Impl::leer, $completion);
    }

    @Override
    public Object insert(final RutinaEntity entity, final Continuation<? super Long> $completion) {
        // Returns the row id of the inserted row, the database-assigned key when the entity's id
        // is 0.
        return DaoSoporte.transaccion(__db, () -> __insertionAdapterOfRutinaEntity.insertAndReturnId(entity), $completion);
    }

    @Override
    public Object insertAll(final List<RutinaEntity> entities, final Continuation<? super List<Long>> $completion) {
        // One transaction covers the whole list, so a failure stores none; ids come back in list
        // order.
        return DaoSoporte.transaccion(__db, () -> __insertionAdapterOfRutinaEntity_1.insertAndReturnIdsList(entities), $completion);
    }

    @Override
    public Object update(final RutinaEntity entity, final Continuation<? super Integer> $completion) {
        // Returns the rows changed, 0 when no row has the entity's id.
        return DaoSoporte.transaccion(__db, () -> __updateAdapterOfRutinaEntity.handle(entity), $completion);
    }

    @Override
    public Object delete(final RutinaEntity entity, final Continuation<? super Integer> $completion) {
        return DaoSoporte.transaccion(__db, () -> __deletionAdapterOfRutinaEntity.handle(entity), $completion);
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
