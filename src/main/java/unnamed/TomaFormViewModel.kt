package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state of the schedule dialog for one medicine: the toma being edited (none for a new one),
 * its days ("1,3,5") and whether its alarm is on; saveToma reads it and sets guardado.
 */
class TomaFormViewModel(
    val repository: TomaAlarmScheduler,
    val medicamentoId: Int?,
    val tomaId: Int? = null,
) {
    val dias = MutableStateFlow("")
    val activa = MutableStateFlow(true)
    val guardado = MutableStateFlow(false)
}
