/*
 * Stores and reads ItemRutinaEntity rows in the gmc_itemrutina table through Room. The constructor
 * builds the insert, delete and update adapters and one shared delete-by-id statement, all bound
 * to the same RoomDatabase. The write methods (insert, insertAll, delete, update, deleteById) hand
 * a Callable to CoroutinesRoom.execute with the transaction flag set, and each wraps its work in
 * beginTransaction, setTransactionSuccessful and endTransaction. The read methods (getById,
 * getAll, count) first acquire and bind a RoomSQLiteQuery, then run it on a cursor outside a
 * transaction with a cancellation signal. They map columns by name into entities or a count, and
 * close the cursor and release the query in a finally block.
 */
package cl.brabemex.gymcel.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cl.brabemex.gymcel.data.local.entities.ItemRutinaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Gives Room-backed bodies to every abstract operation of ItemRutinaDao; the only state it holds
 * is the database and the reusable statement holders built once in the constructor.
 */
public final class ItemRutinaDao_Impl extends ItemRutinaDao {
    /**
     * Database every adapter and query in this class runs against; transactions begun here wrap
     * the adapter calls below.
     */
    private final RoomDatabase __db;

    /**
     * Holds the INSERT statement and how to bind an entity to it; used by both insert and
     * insertAll.
     */
    private final EntityInsertionAdapter<ItemRutinaEntity> __insertionAdapterOfItemRutinaEntity;

    /**
     * Deletes by primary key only, so the other entity fields passed to delete have no effect.
     */
    private final EntityDeletionOrUpdateAdapter<ItemRutinaEntity> __deletionAdapterOfItemRutinaEntity;

    /**
     * Writes every column of an entity back to the row with the same id.
     */
    private final EntityDeletionOrUpdateAdapter<ItemRutinaEntity> __updateAdapterOfItemRutinaEntity;

    /**
     * Single reusable statement for deleteById; each use must pair acquire with release so later
     * calls can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Only builds the statement holders; no SQL runs until one of the DAO methods is called.
     */
    public ItemRutinaDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfItemRutinaEntity = new EntityInsertionAdapter<ItemRutinaEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 is
                // inserted without an explicit id value, while any other id is written as given.
                // OR ABORT makes a constraint clash, such as an id already present, fail the
                // statement with an exception instead of replacing the row.
                return "INSERT OR ABORT INTO `gmc_itemrutina` (`id`,`rutina_id`,`exercise_externalid`,`order_index`,`sets_amount`,`reps_goal`,`reps_range_min`,`reps_range_max`,`variation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final ItemRutinaEntity entity) {
                // Bind positions 1 to 9 follow the column list in the INSERT text; reordering
                // either side alone would store values in the wrong columns.
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getRutina_id());
                // Nullable text field: a null value is bound as SQL NULL through bindNull,
                // otherwise the string itself is bound.
                if (entity.getExercise_externalid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getExercise_externalid());
                }
                // order_index and sets_amount are primitive ints, so they are always bound as
                // numbers and can never be stored as NULL.
                statement.bindLong(4, entity.getOrder_index());
                statement.bindLong(5, entity.getSets_amount());
                // reps_goal and the two range bounds are boxed Integers; null becomes SQL NULL,
                // any other value is unboxed and bound as a long.
                if (entity.getReps_goal() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getReps_goal());
                }
                if (entity.getReps_range_min() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getReps_range_min());
                }
                if (entity.getReps_range_max() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getReps_range_max());
                }
                if (entity.getVariation() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getVariation());
                }
            }
        };
        this.__deletionAdapterOfItemRutinaEntity = new EntityDeletionOrUpdateAdapter<ItemRutinaEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Row match uses only the id column, so an entity with a stale id removes nothing.
                return "DELETE FROM `gmc_itemrutina` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final ItemRutinaEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        // Binds the same nine values as the insert adapter, plus the id again for the WHERE
        // clause.
        this.__updateAdapterOfItemRutinaEntity = new EntityDeletionOrUpdateAdapter<ItemRutinaEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // SET includes id, but it is bound from the same getId as the WHERE value, so this
                // statement never moves a row to a different id.
                return "UPDATE OR ABORT `gmc_itemrutina` SET `id` = ?,`rutina_id` = ?,`exercise_externalid` = ?,`order_index` = ?,`sets_amount` = ?,`reps_goal` = ?,`reps_range_min` = ?,`reps_range_max` = ?,`variation` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final ItemRutinaEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getRutina_id());
                if (entity.getExercise_externalid() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getExercise_externalid());
                }
                statement.bindLong(4, entity.getOrder_index());
                statement.bindLong(5, entity.getSets_amount());
                if (entity.getReps_goal() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getReps_goal());
                }
                if (entity.getReps_range_min() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getReps_range_min());
                }
                if (entity.getReps_range_max() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getReps_range_max());
                }
                if (entity.getVariation() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getVariation());
                }
                // Position 10 fills the WHERE clause, selecting the row to overwrite by the
                // entity's current id.
                statement.bindLong(10, entity.getId());
            }
        };
        // Plain delete by id, kept as a SharedSQLiteStatement so the compiled statement is reused
        // between calls.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM gmc_itemrutina WHERE id = ?";
                return _query;
            }
        };
    }

    /**
     * Suspends until the insert finishes and returns the row id from insertAndReturnId; for an
     * entity with id 0, that is the key the database assigned.
     */
    @Override
    public Object insert(final ItemRutinaEntity entity, final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                // setTransactionSuccessful is reached only if the insert did not throw;
                // endTransaction in finally then commits, or rolls back when an exception skipped
                // the success mark.
                __db.beginTransaction();
                try {
                    final Long _result = __insertionAdapterOfItemRutinaEntity.insertAndReturnId(entity);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Inserts the whole list in one transaction, so if one row aborts, none of the earlier rows in
     * the list stay stored. The returned ids are in the same order as the input list.
     */
    @Override
    public Object insertAll(final List<ItemRutinaEntity> entities,
            final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    final List<Long> _result = __insertionAdapterOfItemRutinaEntity.insertAndReturnIdsList(entities);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns how many rows were removed, which is 0 when no row has the entity's id.
     */
    @Override
    public Object delete(final ItemRutinaEntity entity, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final int _total = __deletionAdapterOfItemRutinaEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns how many rows were changed, which is 0 when no row has the entity's id, and in that
     * case nothing is inserted.
     */
    @Override
    public Object update(final ItemRutinaEntity entity, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    final int _total = __updateAdapterOfItemRutinaEntity.handle(entity);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Acquires the shared statement and binds the id before opening the transaction. The outer
     * finally releases the statement even when the delete throws, so the statement can be used
     * again.
     */
    @Override
    public Object deleteById(final long id, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, id);
                try {
                    __db.beginTransaction();
                    try {
                        // executeUpdateDelete gives the number of rows deleted, which is 0 if the
                        // id did not exist.
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteById.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * The query is acquired and bound on the calling thread; the Callable runs it later without a
     * transaction. The cancellation signal lets a cancelled coroutine abort the running query.
     */
    @Override
    public Object getById(final long id, final Continuation<? super ItemRutinaEntity> $completion) {
        final String _sql = "SELECT * FROM gmc_itemrutina WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ItemRutinaEntity>() {
            @Override
            @Nullable
            public ItemRutinaEntity call() throws Exception {
                // The false argument asks for the cursor to be read directly rather than copied
                // first.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the row loop or read, so
                    // the column order produced by SELECT * does not matter; a column absent from
                    // the table makes this throw.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRutinaId = CursorUtil.getColumnIndexOrThrow(_cursor, "rutina_id");
                    final int _cursorIndexOfExerciseExternalid = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_externalid");
                    final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "order_index");
                    final int _cursorIndexOfSetsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "sets_amount");
                    final int _cursorIndexOfRepsGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "reps_goal");
                    final int _cursorIndexOfRepsRangeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "reps_range_min");
                    final int _cursorIndexOfRepsRangeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "reps_range_max");
                    final int _cursorIndexOfVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "variation");
                    final ItemRutinaEntity _result;
                    // Only the first row is read; when no row has the id, the method returns null
                    // instead of throwing.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpRutina_id;
                        _tmpRutina_id = _cursor.getLong(_cursorIndexOfRutinaId);
                        final String _tmpExercise_externalid;
                        // Each nullable column is checked with isNull first, because getString or
                        // getInt on a NULL cell would not yield a Java null.
                        if (_cursor.isNull(_cursorIndexOfExerciseExternalid)) {
                            _tmpExercise_externalid = null;
                        } else {
                            _tmpExercise_externalid = _cursor.getString(_cursorIndexOfExerciseExternalid);
                        }
                        final int _tmpOrder_index;
                        _tmpOrder_index = _cursor.getInt(_cursorIndexOfOrderIndex);
                        final int _tmpSets_amount;
                        _tmpSets_amount = _cursor.getInt(_cursorIndexOfSetsAmount);
                        final Integer _tmpReps_goal;
                        if (_cursor.isNull(_cursorIndexOfRepsGoal)) {
                            _tmpReps_goal = null;
                        } else {
                            _tmpReps_goal = _cursor.getInt(_cursorIndexOfRepsGoal);
                        }
                        final Integer _tmpReps_range_min;
                        if (_cursor.isNull(_cursorIndexOfRepsRangeMin)) {
                            _tmpReps_range_min = null;
                        } else {
                            _tmpReps_range_min = _cursor.getInt(_cursorIndexOfRepsRangeMin);
                        }
                        final Integer _tmpReps_range_max;
                        if (_cursor.isNull(_cursorIndexOfRepsRangeMax)) {
                            _tmpReps_range_max = null;
                        } else {
                            _tmpReps_range_max = _cursor.getInt(_cursorIndexOfRepsRangeMax);
                        }
                        final String _tmpVariation;
                        if (_cursor.isNull(_cursorIndexOfVariation)) {
                            _tmpVariation = null;
                        } else {
                            _tmpVariation = _cursor.getString(_cursorIndexOfVariation);
                        }
                        // Arguments are passed in the entity constructor's parameter order, which
                        // matches the column order of the INSERT statement.
                        _result = new ItemRutinaEntity(_tmpId,_tmpRutina_id,_tmpExercise_externalid,_tmpOrder_index,_tmpSets_amount,_tmpReps_goal,_tmpReps_range_min,_tmpReps_range_max,_tmpVariation);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Both cleanups run even when mapping throws; the statement is released only
                    // after the cursor that uses it has been closed.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * No ORDER BY, so rows come back in whatever order SQLite returns them; an empty table yields
     * an empty list, not null.
     */
    @Override
    public Object getAll(final Continuation<? super List<ItemRutinaEntity>> $completion) {
        final String _sql = "SELECT * FROM gmc_itemrutina";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ItemRutinaEntity>>() {
            @Override
            @NonNull
            public List<ItemRutinaEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRutinaId = CursorUtil.getColumnIndexOrThrow(_cursor, "rutina_id");
                    final int _cursorIndexOfExerciseExternalid = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_externalid");
                    final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "order_index");
                    final int _cursorIndexOfSetsAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "sets_amount");
                    final int _cursorIndexOfRepsGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "reps_goal");
                    final int _cursorIndexOfRepsRangeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "reps_range_min");
                    final int _cursorIndexOfRepsRangeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "reps_range_max");
                    final int _cursorIndexOfVariation = CursorUtil.getColumnIndexOrThrow(_cursor, "variation");
                    // Sizes the list from the cursor's row count so adding the rows does not have
                    // to grow it.
                    final List<ItemRutinaEntity> _result = new ArrayList<ItemRutinaEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ItemRutinaEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpRutina_id;
                        _tmpRutina_id = _cursor.getLong(_cursorIndexOfRutinaId);
                        final String _tmpExercise_externalid;
                        if (_cursor.isNull(_cursorIndexOfExerciseExternalid)) {
                            _tmpExercise_externalid = null;
                        } else {
                            _tmpExercise_externalid = _cursor.getString(_cursorIndexOfExerciseExternalid);
                        }
                        final int _tmpOrder_index;
                        _tmpOrder_index = _cursor.getInt(_cursorIndexOfOrderIndex);
                        final int _tmpSets_amount;
                        _tmpSets_amount = _cursor.getInt(_cursorIndexOfSetsAmount);
                        final Integer _tmpReps_goal;
                        if (_cursor.isNull(_cursorIndexOfRepsGoal)) {
                            _tmpReps_goal = null;
                        } else {
                            _tmpReps_goal = _cursor.getInt(_cursorIndexOfRepsGoal);
                        }
                        final Integer _tmpReps_range_min;
                        if (_cursor.isNull(_cursorIndexOfRepsRangeMin)) {
                            _tmpReps_range_min = null;
                        } else {
                            _tmpReps_range_min = _cursor.getInt(_cursorIndexOfRepsRangeMin);
                        }
                        final Integer _tmpReps_range_max;
                        if (_cursor.isNull(_cursorIndexOfRepsRangeMax)) {
                            _tmpReps_range_max = null;
                        } else {
                            _tmpReps_range_max = _cursor.getInt(_cursorIndexOfRepsRangeMax);
                        }
                        final String _tmpVariation;
                        if (_cursor.isNull(_cursorIndexOfVariation)) {
                            _tmpVariation = null;
                        } else {
                            _tmpVariation = _cursor.getString(_cursorIndexOfVariation);
                        }
                        _item = new ItemRutinaEntity(_tmpId,_tmpRutina_id,_tmpExercise_externalid,_tmpOrder_index,_tmpSets_amount,_tmpReps_goal,_tmpReps_range_min,_tmpReps_range_max,_tmpVariation);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns the total number of rows in gmc_itemrutina, for example 0 for an empty table.
     */
    @Override
    public Object count(final Continuation<? super Integer> $completion) {
        final String _sql = "SELECT COUNT(*) FROM gmc_itemrutina";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            @Nullable
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) always produces one non-null row, so the null results are only a
                    // fallback for a cursor with no row or a NULL cell.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns an empty list because every column maps directly to a long, int, Integer or String,
     * so no type converter is needed.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
