package com.cysalix.app.data.db.dao;

import com.cysalix.app.data.db.entity.PersonaEntity;

import unnamed.Continuation;
import unnamed.Flow;

/**
 * Methods with a Continuation are suspend calls. getAll emits again on every change to the table.
 */
public interface PersonaDao {
    Flow getAll();

    Object getById(int id, Continuation continuation);

    Object insert(PersonaEntity personaEntity, Continuation continuation);

    Object update(PersonaEntity personaEntity, Continuation continuation);

    Object delete(PersonaEntity personaEntity, Continuation continuation);

    /**
     * Suspend count of rows.
     */
    Object count(Continuation continuation);
}
