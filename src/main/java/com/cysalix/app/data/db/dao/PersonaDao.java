/*
 * Person data access. getAll returns a Flow of every row that re-emits on change. The other
 * methods are suspend calls: insert yields the new row id, and count yields the current number of
 * rows.
 */
package com.cysalix.app.data.db.dao;

import com.cysalix.app.data.db.entity.PersonaEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface PersonaDao {
    Flow<List<PersonaEntity>> getAll();

    Object getById(int id, Continuation<? super PersonaEntity> continuation);

    Object insert(PersonaEntity personaEntity, Continuation<? super Long> continuation);

    Object update(PersonaEntity personaEntity, Continuation<? super Unit> continuation);

    Object delete(PersonaEntity personaEntity, Continuation<? super Unit> continuation);

    Object count(Continuation<? super Integer> continuation);
}
