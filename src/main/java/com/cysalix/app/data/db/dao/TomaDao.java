package com.cysalix.app.data.db.dao;

import com.cysalix.app.data.db.entity.TomaEntity;

import unnamed.Continuation;
import unnamed.Flow;

/**
 * Flow methods re-query when their tables change. The others are suspend calls.
 */
public interface TomaDao {
    Flow getByMedicamento(int medicamentoId);

    /**
     * Both fechaHoy and diaActual are supplied by the caller. They must use the formats stored in
     * the table, or the day's list comes back empty.
     */
    Flow getTomasHoy(int personaId, String fechaHoy, int diaActual);

    Object getAllActive(Continuation continuation);

    Object getById(int id, Continuation continuation);

    Object insert(TomaEntity tomaEntity, Continuation continuation);

    Object update(TomaEntity tomaEntity, Continuation continuation);

    Object delete(TomaEntity tomaEntity, Continuation continuation);
}
