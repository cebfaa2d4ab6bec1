/*
 * Medication data access. getByPersona returns a Flow that re-emits one persona's list whenever
 * the data changes. The other methods are suspend calls, and insert yields the new row id.
 */
package com.cysalix.app.data.db.dao;

import com.cysalix.app.data.db.entity.MedicamentoEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface MedicamentoDao {
    Flow<List<MedicamentoEntity>> getByPersona(int personaId);

    Object getById(int id, Continuation<? super MedicamentoEntity> continuation);

    Object insert(MedicamentoEntity medicamentoEntity, Continuation<? super Long> continuation);

    Object update(MedicamentoEntity medicamentoEntity, Continuation<? super Unit> continuation);

    Object delete(MedicamentoEntity medicamentoEntity, Continuation<? super Unit> continuation);
}
