/*
 * Suspend-only access to records looked up by toma id together with a fecha string. It offers no
 * delete and no Flow, and insert yields the new row id.
 */
package com.cysalix.app.data.db.dao;

import com.cysalix.app.data.db.entity.RegistroTomaEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RegistroTomaDao {
    Object getByTomaYFecha(int tomaId, String fecha, Continuation<? super RegistroTomaEntity> continuation);

    Object insert(RegistroTomaEntity registroTomaEntity, Continuation<? super Long> continuation);

    Object update(RegistroTomaEntity registroTomaEntity, Continuation<? super Unit> continuation);
}
