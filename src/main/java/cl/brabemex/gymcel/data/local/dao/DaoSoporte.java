/*
 * Builds Room adapters, shared statements and bound queries from a SQL string plus a binding or
 * reading callback, so each DAO implementation supplies only its SQL and its column mapping.
 * Writes go through transaccion, which wraps the work in a database transaction and hands it to
 * CoroutinesRoom.execute. Reads go through lista, primero or contar, which all end in filas
 * reading a cursor. filas and porId release the cursor, query or statement they use in finally
 * blocks, so a RoomSQLiteQuery from consulta belongs to the filas call that consumes it and must
 * not be reused afterwards.
 */
package cl.brabemex.gymcel.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BiConsumer;

import kotlin.coroutines.Continuation;

/**
 * Room runtime calls shared by the hand-written DAO implementations, the same ones that
 * ItemRutinaDao_Impl makes inline: CoroutinesRoom.execute for every suspending call, a
 * transaction around each write, RoomSQLiteQuery with DBUtil.query for reads, and the cursor,
 * query and statement released on every path.
 */
final class DaoSoporte {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private DaoSoporte() {
    }

    /** Reads one entity from the cursor's current row. */
    interface Lector<T> {
        T leer(@NonNull Cursor cursor);
    }

    /**
     * Insertion adapter whose statement text is sql and whose placeholders are filled by vincular;
     * the caller picks the conflict rule, such as OR ABORT or OR REPLACE, inside sql.
     */
    static <T> EntityInsertionAdapter<T> insercion(RoomDatabase db, String sql,
            BiConsumer<SupportSQLiteStatement, T> vincular) {
        return new EntityInsertionAdapter<T>(db) {
            @Override
            @NonNull
            protected String createQuery() {
                return sql;
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull T entity) {
                vincular.accept(statement, entity);
            }
        };
    }

    /**
     * Serves both UPDATE and DELETE by entity, because only sql and the binding differ; the
     * adapter's handle call returns the number of rows changed.
     */
    static <T> EntityDeletionOrUpdateAdapter<T> cambio(RoomDatabase db, String sql,
            BiConsumer<SupportSQLiteStatement, T> vincular) {
        return new EntityDeletionOrUpdateAdapter<T>(db) {
            @Override
            @NonNull
            protected String createQuery() {
                return sql;
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull T entity) {
                vincular.accept(statement, entity);
            }
        };
    }

    /**
     * A statement with no per-entity binding, prepared once and reused through acquire and
     * release, as porId does.
     */
    static SharedSQLiteStatement sentencia(RoomDatabase db, String sql) {
        return new SharedSQLiteStatement(db) {
            @Override
            @NonNull
            public String createQuery() {
                return sql;
            }
        };
    }

    /** A query with its arguments bound in order: Long as integers, anything else as text. */
    static RoomSQLiteQuery consulta(String sql, Object... args) {
        // Placeholders are numbered from 1, so argument i goes to position i + 1: consulta("...
        // WHERE id = ?", 7L) binds 7 as an integer at position 1, and a long id passed from Java
        // autoboxes to Long and binds the same way.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Long) {
                query.bindLong(i + 1, (Long) args[i]);
            } else {
                query.bindString(i + 1, args[i].toString());
            }
        }
        return query;
    }

    /** Runs [accion] in a transaction, which is rolled back if it throws. */
    static <T> Object transaccion(RoomDatabase db, Callable<T> accion, Continuation<? super T> c) {
        // The true flag marks the call as transactional for CoroutinesRoom; the value returned is
        // what the Continuation-taking DAO method hands back to its Kotlin caller.
        return CoroutinesRoom.execute(db, true, () -> {
            db.beginTransaction();
            try {
                final T result = accion.call();
                // Success is marked only after accion returns; if accion throws, endTransaction
                // runs without this mark and the changes are rolled back.
                db.setTransactionSuccessful();
                return result;
            } finally {
                db.endTransaction();
            }
        }, c);
    }

    /** Runs the shared UPDATE or DELETE statement with [id] as its one argument: rows changed. */
    static Object porId(RoomDatabase db, SharedSQLiteStatement sentencia, long id,
            Continuation<? super Integer> c) {
        return transaccion(db, () -> {
            // The statement is released in finally, so the shared statement is free for the next
            // call even when the update throws.
            final SupportSQLiteStatement stmt = sentencia.acquire();
            try {
                stmt.bindLong(1, id);
                // The count of rows changed is the result, for example 0 when no row has that id.
                return stmt.executeUpdateDelete();
            } finally {
                sentencia.release(stmt);
            }
        }, c);
    }

    /** Every row of the query, in the order the query gives; never null. */
    static <T> List<T> filas(RoomDatabase db, RoomSQLiteQuery query, Lector<T> lector) {
        // Runs on the calling thread, which lets the Maestro DAOs call it directly inside
        // transaccion so the parent and child reads share one transaction.
        final Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Sized from the cursor's row count; a query with no rows yields an empty list.
            final List<T> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(lector.leer(cursor));
            }
            return result;
        } finally {
            // Closing the cursor and releasing the query in finally returns the pooled query even
            // if lector throws.
            cursor.close();
            query.release();
        }
    }

    static <T> Object lista(RoomDatabase db, RoomSQLiteQuery query, Lector<T> lector,
            Continuation<? super List<T>> c) {
        // Reads run with the transaction flag false and are dispatched by CoroutinesRoom instead
        // of on the caller's thread.
        return CoroutinesRoom.execute(db, false, DBUtil.createCancellationSignal(),
                () -> filas(db, query, lector), c);
    }

    /** The first row of the query, or null when there is none. */
    static <T> Object primero(RoomDatabase db, RoomSQLiteQuery query, Lector<T> lector,
            Continuation<? super T> c) {
        return CoroutinesRoom.execute(db, false, DBUtil.createCancellationSignal(), () -> {
            final List<T> result = filas(db, query, lector);
            // Every row is read before the first is taken, so callers that expect one row select
            // by key or add LIMIT 1.
            return result.isEmpty() ? null : result.get(0);
        }, c);
    }

    static Object contar(RoomDatabase db, String sql, Continuation<? super Integer> c) {
        // COUNT(*) always yields exactly one row, so column 0 of that row is the count.
        return primero(db, consulta(sql), cursor -> cursor.getInt(0), c);
    }

    static int columna(Cursor cursor, String nombre) {
        // Looks the column up by name, so SELECT * results read correctly whatever the column
        // order; a column absent from the result fails here instead of reading the wrong one.
        return CursorUtil.getColumnIndexOrThrow(cursor, nombre);
    }

    static Integer enteroONulo(Cursor cursor, String nombre) {
        final int i = columna(cursor, nombre);
        // isNull is checked first because getInt alone cannot tell a SQL NULL apart from a stored
        // number.
        return cursor.isNull(i) ? null : cursor.getInt(i);
    }

    static Long largoONulo(Cursor cursor, String nombre) {
        final int i = columna(cursor, nombre);
        return cursor.isNull(i) ? null : cursor.getLong(i);
    }

    static String textoONulo(Cursor cursor, String nombre) {
        final int i = columna(cursor, nombre);
        return cursor.isNull(i) ? null : cursor.getString(i);
    }

    static void vincular(SupportSQLiteStatement statement, int i, Long valor) {
        // bindLong takes a primitive long, so a null Long must go to bindNull instead.
        if (valor == null) {
            statement.bindNull(i);
        } else {
            statement.bindLong(i, valor);
        }
    }

    static void vincular(SupportSQLiteStatement statement, int i, String valor) {
        // A null String is bound as SQL NULL, which keeps nullable text columns such as notas or
        // desc empty in the table.
        if (valor == null) {
            statement.bindNull(i);
        } else {
            statement.bindString(i, valor);
        }
    }
}
