/*
 * Builds the form's fixed texts once, at class load. Every composition pass then reuses the same
 * block objects. Each block has its own key and shows its string through TextLabel, passing only
 * the text and the composer. Every other argument is zero, null or false, with the trailing mask
 * value.
 */
package unnamed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The medicine form's field labels and button contents, built once, and its equality check.
 */
public final class FormSingletons {
    public static final ComposableBlock primaryPhotoButtonContent = text(-1356202100, "Tomar foto");
    public static final ComposableBlock secondaryPhotoButtonContent = text(-1356202101, "Galer\u00eda");
    public static final ComposableBlock nameFieldLabel = text(-1356202102, "Nombre");
    public static final ComposableBlock quantityFieldLabel = text(-1356202103, "Cantidad");
    public static final ComposableBlock notesFieldLabel = text(-1356202104, "Notas");
    public static final ComposableBlock durationDaysLabel = text(-1356202105, "D\u00edas de tratamiento");
    public static final ComposableBlock durationDaysPlaceholder = text(-1356202106, "Ej. 7");
    public static final ComposableBlock addScheduleButtonContent = text(-1356202107, "Agregar horario");
    public static final ComposableBlock saveButtonContent = text(-1356202108, "Guardar");
    public static final ComposableBlock editScheduleButtonContent = text(-1356202109, "Editar");
    public static final ComposableBlock removeScheduleButtonContent = text(-1356202110, "Eliminar");

    /**
     * Treats two nulls as equal and a null and a non-null as different. Otherwise the first
     * object's equals decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    private static ComposableBlock text(int key, String text) {
        // The text is captured by the lambda, so the block keeps no other state.
        return new ComposableBlock(key, (Function2<Object, Object, Object>) (composer, flags) -> {
            TextLabel.show(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (UiComposer) composer, 0, 0, 65534);
            return Unit.INSTANCE;
        });
    }
}
