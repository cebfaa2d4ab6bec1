/*
 * Emits one full-width row node for a TomaEntity, with children 8 apart and centred vertically.
 * The row holds the hour followed by its day names, then a weight-1 spacer that takes the free
 * width, then the edit and remove outlined buttons in that order. The node is created while
 * inserting and reused otherwise. Its policy, locals, key hash and modifier are applied before the
 * children are emitted, and endGroup closes the node.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;

import com.cysalix.app.data.db.entity.TomaEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * One schedule of the form: its hour and days, then an edit and a remove button.
 */
public final class ScheduleRow {
    public static final void show(TomaEntity toma, Function0 onRemove, Function0 onEdit, UiComposer composer, int flags) {
        RowPolicy rowPolicy = RowPolicies.create(new SpacedArrangement(8.0F), Alignments.centerVertically, composer, 54);
        int rowHash = composer.compoundKeyHash;
        LocalValues rowLocals = composer.currentLocals();
        UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, SizeKt.FillWholeMaxWidth);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(UiNodeSetters.constructor);
        } else {
            composer.useNode();
        }
        ComposeUtils.applySetter(composer, UiNodeSetters.setPolicy, rowPolicy);
        ComposeUtils.applySetter(composer, UiNodeSetters.setLocals, rowLocals);
        // The key hash is written only while inserting or when the remembered value differs from
        // it. Recomposing with an unchanged hash skips the setter.
        if (composer.inserting || !FormSingletons.areEqual(composer.rememberedValue(), rowHash)) {
            KeyHashUpdater.update(rowHash, composer, rowHash, UiNodeSetters.setKeyHash);
        }
        ComposeUtils.applySetter(composer, UiNodeSetters.setModifier, rowMaterialized);
        // Calendar numbering: day 1 is DAY_NAMES[0], Sunday.
        List<String> days = new ArrayList<>();
        for (Integer day : toma.diasList()) {
            // An empty diasList leaves only the hour and two spaces. A day of 0 or below, or one
            // past the end of DAY_NAMES, throws ArrayIndexOutOfBoundsException.
            days.add(MedicineFormViewModel.DAY_NAMES[day - 1]);
        }
        // Example: hora 08:00 with days 1 and 3 shows 08:00, two spaces, then DAY_NAMES[0] and
        // DAY_NAMES[2] joined by a comma and a space.
        TextLabel.show(toma.getHora() + "  " + String.join(", ", days), null,
                0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 65534);
        Spacers.spacer(composer, new LayoutWeightElement(1.0F, true));
        UiWidgets.outlinedButton(onEdit, null, true, null, null, null, null, FormSingletons.editScheduleButtonContent, composer, 805306368, 506);
        UiWidgets.outlinedButton(onRemove, null, true, null, null, null, null, FormSingletons.removeScheduleButtonContent, composer, 805306368, 506);
        composer.endGroup(true);
    }
}
