/*
 * Access to toma rows. getByMedicamento and getTomasHoy return Flows that re-emit on change;
 * getTomasHoy filters by persona, a fechaHoy string and a diaActual int. getAllActive and the
 * remaining methods are suspend calls, with insert yielding the new row id.
 */
package com.cysalix.app.data.db.dao;

import com.cysalix.app.data.db.entity.TomaEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface TomaDao {
    Flow<List<TomaEntity>> getByMedicamento(int medicamentoId);

    Flow<List<TomaEntity>> getTomasHoy(int personaId, String fechaHoy, int diaActual);

    Object getAllActive(Continuation<? super List<TomaEntity>> continuation);

    Object getById(int id, Continuation<? super TomaEntity> continuation);

    Object insert(TomaEntity tomaEntity, Continuation<? super Long> continuation);

    Object update(TomaEntity tomaEntity, Continuation<? super Unit> continuation);

    Object delete(TomaEntity tomaEntity, Continuation<? super Unit> continuation);
}
