package com.cysalix.app.data.db.dao;

import com.cysalix.app.data.db.entity.MedicamentoEntity;

import unnamed.Continuation;
import unnamed.Flow;

/**
 * Methods that take a Continuation are suspend calls. Flow queries emit again whenever their table
 * changes.
 */
public interface MedicamentoDao {
    /**
     * Emits the medicines of one persona.
     */
    Flow getByPersona(int personaId);

    Object getById(int id, Continuation continuation);

    Object insert(MedicamentoEntity medicamentoEntity, Continuation continuation);

    Object update(MedicamentoEntity medicamentoEntity, Continuation continuation);

    Object delete(MedicamentoEntity medicamentoEntity, Continuation continuation);
}
