/*
 * Builds each MaestroTreino from a gmc_treino row, read by TreinoDao_Impl.leer, plus that treino's
 * gmc_itemtreino rows, read by ItemTreinoDao_Impl.leer. All queries of one call run synchronously
 * inside a single DaoSoporte.transaccion.
 */
package cl.brabemex.gymcel.data.local.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import cl.brabemex.gymcel.data.local.entities.TreinoEntity;
import cl.brabemex.gymcel.data.local.entities.relations.MaestroTreino;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for treinos with their sets: the gmc_treino rows and each one's gmc_itemtreino rows
 * are read in one transaction. Writes and count are not overridden and throw EXCEPTION.
 */
public final class MaestroTreinoDao_Impl extends MaestroTreinoDao {
    private final RoomDatabase __db;

    public MaestroTreinoDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * One item query per treino; a treino with no sets gets an empty list.
     */
    private List<MaestroTreino> conItems(List<TreinoEntity> treinos) {
        final List<MaestroTreino> result = new ArrayList<>(treinos.size());
        for (TreinoEntity treino : treinos) {
            result.add(new MaestroTreino(treino, DaoSoporte.filas(__db, DaoSoporte.consulta(
                    "SELECT * FROM gmc_itemtreino WHERE treino_id = ?", treino.getId()),
                    ItemTreinoDao_Impl::leer)));
        }
        return result;
    }

    @Override
    public Object getAll(final Continuation<? super List<MaestroTreino>> $completion) {
        // Treinos come newest timestamp first, and conItems keeps that order in the result.
        return DaoSoporte.transaccion(__db, () -> conItems(DaoSoporte.filas(__db,
                DaoSoporte.consulta("SELECT * FROM gmc_treino ORDER BY timestamp DESC"), TreinoDao_Impl::leer)), $completion);
    }

    @Override
    public Object getById(final long id, final Continuation<? super MaestroTreino> $completion) {
        return DaoSoporte.transaccion(__db, () -> {
            final List<MaestroTreino> result = conItems(DaoSoporte.filas(__db,
                    DaoSoporte.consulta("SELECT * FROM gmc_treino WHERE id = ?", id), TreinoDao_Impl::leer));
            // When no treino has this id the result is null.
            return result.isEmpty() ? null : result.get(0);
        }, $completion);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
