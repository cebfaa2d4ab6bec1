package com.cysalix.app.data.db.dao;

import com.cysalix.app.data.db.entity.RegistroTomaEntity;

import unnamed.Continuation;

/**
 * All methods are suspend calls.
 */
public interface RegistroTomaDao {
    /**
     * The fecha must use the same format as the stored rows, or no match is found.
     */
    Object getByTomaYFecha(int tomaId, String fecha, Continuation continuation);

    Object insert(RegistroTomaEntity registroTomaEntity, Continuation continuation);

    Object update(RegistroTomaEntity registroTomaEntity, Continuation continuation);
}
