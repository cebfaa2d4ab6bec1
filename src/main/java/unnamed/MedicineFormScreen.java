/*
 * Builds the body of the medicine form as a Compose content lambda that receives the scaffold
 * padding. It lays out a scrollable column with a photo header, name, quantity and notes fields, a
 * limited-duration switch with an optional days field, the schedule list and a save button. Shown
 * values are read from the state holders passed in, and edits go to MedicineFormViewModel setters
 * through bound method references. Each callback object is cached with rememberedValue and rebuilt
 * only when a captured instance changes. Nodes are emitted in strict start and end pairs, so the
 * order of groups and remembered slots must stay stable.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SwitchKt;

import com.cysalix.app.data.db.entity.TomaEntity;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class MedicineFormScreen implements Function3 {
    /**
     * Receives every field setter call and backs the add-schedule and save actions.
     */
    public final MedicineFormViewModel viewModel;
    /**
     * Holds a file path or null; the header shows the image only when that path names an existing
     * file.
     */
    public final ReadableState photoPathState;
    public final Context context;
    public final WritableState onCameraClick;
    public final WritableState onGalleryClick;
    public final WritableState onScheduleClick;
    /**
     * Passed to the photo capture action together with the context and the camera and gallery
     * callbacks.
     */
    public final MutableValueState actionHandler;
    public final ReadableState nameState;
    public final ReadableState quantityState;
    public final ReadableState notesState;
    public final ReadableState durationEnabledState;
    public final ReadableState durationDaysState;
    public final ReadableState schedulesState;
    /**
     * Captured with a TomaEntity by each schedule row's remove action.
     */
    public final Function1 onScheduleRemove;

    public MedicineFormScreen(MedicineFormViewModel viewModel, MutableValueState photoPathState, Context context, WritableState onCameraClick,
            WritableState onGalleryClick, WritableState onScheduleClick, MutableValueState actionHandler, MutableValueState nameState,
            MutableValueState quantityState, MutableValueState notesState, MutableValueState durationEnabledState,
            MutableValueState durationDaysState, MutableValueState schedulesState, Function1 onScheduleRemove) {
        this.viewModel = viewModel;
        this.photoPathState = photoPathState;
        this.context = context;
        this.onCameraClick = onCameraClick;
        this.onGalleryClick = onGalleryClick;
        this.onScheduleClick = onScheduleClick;
        this.actionHandler = actionHandler;
        this.nameState = nameState;
        this.quantityState = quantityState;
        this.notesState = notesState;
        this.durationEnabledState = durationEnabledState;
        this.durationDaysState = durationDaysState;
        this.schedulesState = schedulesState;
        this.onScheduleRemove = onScheduleRemove;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object flagsArg) {
        ContentPadding padding = (ContentPadding) paddingArg;
        UiComposer composer = (UiComposer) composerArg;
        int intValue = (Integer) flagsArg;
        padding.getClass();
        // When the caller has not already said whether padding changed (bits 1 and 2 both clear),
        // the composer is asked: 4 means changed and 2 means unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(padding) ? 4 : 2;
        }
        // The second argument is false only when the bits masked by 0x13 equal 18, meaning padding
        // is unchanged (2), bit 16 is set and bit 0 is clear. Any other value, such as 20 for
        // changed padding, makes the content be emitted.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
            // The modifiers apply in order: fill the whole size, add the scaffold padding, make
            // the column scrollable with a remembered position, then add 16 of inner padding
            // inside the scroll area.
            UiModifier columnModifier = PaddingKt.padding(ComposeUtils.scrollable(PaddingKt.padding(
                    SizeKt.FillWholeMaxSize, padding), ComposeUtils.rememberScrollPosition(composer)), 16.0F);
            SpacedArrangement spacing = new SpacedArrangement(16.0F);
            HorizontalAlignment start = Alignments.start;
            ColumnPolicy columnPolicy = ColumnPolicies.create(spacing, start, composer, 6);
            int columnHash = composer.compoundKeyHash;
            LocalValues columnLocals = composer.currentLocals();
            UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            UiNodeCompanion.instance.getClass();
            NodeConstructor constructor = UiNodeSetters.constructor;
            // Each layout node follows the same sequence. It starts the node, creates it on first
            // composition or reuses the existing one, then applies the policy, locals, key hash
            // and modifier setters. A later endGroup(true) closes it.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setPolicy;
            ComposeUtils.applySetter(composer, setPolicy, columnPolicy);
            NodeSetter setLocals = UiNodeSetters.setLocals;
            ComposeUtils.applySetter(composer, setLocals, columnLocals);
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            // The key hash setter runs only on insertion or when the remembered hash differs, so
            // an unchanged node gets no extra write.
            if (composer.inserting || !FormSingletons.areEqual(composer.rememberedValue(), columnHash)) {
                KeyHashUpdater.update(columnHash, composer, columnHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeSetters.setModifier;
            ComposeUtils.applySetter(composer, setModifier, columnMaterialized);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // The header row puts 12 of space between the photo area and the buttons column and
            // centers them vertically.
            RowPolicy headerPolicy = RowPolicies.create(new SpacedArrangement(12.0F), centerVertically, composer, 54);
            int headerHash = composer.compoundKeyHash;
            LocalValues headerLocals = composer.currentLocals();
            // This empty modifier is reused as the base for the fixed sizes and spacers below.
            BlankModifier modifier = BlankModifier.instance;
            UiModifier headerMaterialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.applySetter(composer, setPolicy, headerPolicy);
            ComposeUtils.applySetter(composer, setLocals, headerLocals);
            if (composer.inserting || !FormSingletons.areEqual(composer.rememberedValue(), headerHash)) {
                KeyHashUpdater.update(headerHash, composer, headerHash, setKeyHash);
            }
            ComposeUtils.applySetter(composer, setModifier, headerMaterialized);
            String value = (String) this.photoPathState.getValue();
            File file;
            // A null path gives no file, so the placeholder branch is taken; a path to a missing
            // file falls through to the placeholder too.
            if (value != null) {
                file = new File(value);
            } else {
                file = null;
            }
            if (file != null && file.exists()) {
                // Distinct replace-group keys let the composer tell the image branch from the
                // placeholder branch when the file appears or disappears.
                composer.startReplaceGroup(-1356202137);
                FileImage.show(file, "Foto del medicamento", SizeKt.size(modifier, 100.0F), composer, 432);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1355955315);
                UiModifier boxModifier = SizeKt.size(modifier, 100.0F);
                LayoutPolicy boxPolicy = BoxPolicies.create(Alignments.center, false);
                int boxHash = composer.compoundKeyHash;
                LocalValues boxLocals = composer.currentLocals();
                UiModifier boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeUtils.applySetter(composer, setPolicy, boxPolicy);
                ComposeUtils.applySetter(composer, setLocals, boxLocals);
                if (composer.inserting || !FormSingletons.areEqual(composer.rememberedValue(), boxHash)) {
                    KeyHashUpdater.update(boxHash, composer, boxHash, setKeyHash);
                }
                ComposeUtils.applySetter(composer, setModifier, boxMaterialized);
                // The placeholder icon is 80 inside a 100 box, tinted with the palette's primary
                // color at 40% alpha.
                IconView.show(AppIcons.placeholder(), null, SizeKt.size(modifier, 80.0F),
                        ColorTweaks.withAlpha(0.4F, ((ColorPalette) composer.consume(ThemeColors.localPalette)).primary), composer, 432, 0);
                // Closes the box node first, then the replace group that wraps it.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            ColumnPolicy buttonsPolicy = ColumnPolicies.create(new SpacedArrangement(8.0F), start, composer, 6);
            int buttonsHash = composer.compoundKeyHash;
            LocalValues buttonsLocals = composer.currentLocals();
            UiModifier buttonsMaterialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.applySetter(composer, setPolicy, buttonsPolicy);
            ComposeUtils.applySetter(composer, setLocals, buttonsLocals);
            if (composer.inserting || !FormSingletons.areEqual(composer.rememberedValue(), buttonsHash)) {
                KeyHashUpdater.update(buttonsHash, composer, buttonsHash, setKeyHash);
            }
            ComposeUtils.applySetter(composer, setModifier, buttonsMaterialized);
            Context context = this.context;
            boolean contextChanged = composer.changedInstance(context);
            WritableState cameraClick = this.onCameraClick;
            // The non-short-circuit | makes every changedInstance call run on each pass. The
            // action is rebuilt when context, the camera callback or the gallery callback is a new
            // instance.
            boolean cameraChanged = contextChanged | composer.changedInstance(cameraClick);
            WritableState galleryClick = this.onGalleryClick;
            boolean galleryChanged = cameraChanged | composer.changedInstance(galleryClick);
            Object photoAction = composer.rememberedValue();
            SentinelValue empty = ComposerConstants.empty;
            // The empty sentinel marks a slot that has never been written, which is the case on
            // first composition.
            if (galleryChanged || photoAction == empty) {
                photoAction = new PhotoCaptureAction(context, cameraClick, galleryClick, this.actionHandler);
                composer.updateRememberedValue(photoAction);
            }
            UiWidgets.outlinedButton((Function0) photoAction, null, false, null, null, null, null,
                    FormSingletons.primaryPhotoButtonContent, composer, 805306368, 510);
            WritableState scheduleClick = this.onScheduleClick;
            boolean scheduleChanged = composer.changedInstance(scheduleClick);
            Object secondAction = composer.rememberedValue();
            if (scheduleChanged || secondAction == empty) {
                // IndexedAction with index 6 captures onScheduleClick and is remembered against
                // that instance alone.
                secondAction = new IndexedAction(6, scheduleClick);
                composer.updateRememberedValue(secondAction);
            }
            UiWidgets.outlinedButton((Function0) secondAction, null, false, null, null, null, null,
                    FormSingletons.secondaryPhotoButtonContent, composer, 805306368, 510);
            // Closes the buttons column and then the header row.
            composer.endGroup(true);
            composer.endGroup(true);
            ReadableState nameState = this.nameState;
            String value1 = (String) nameState.getValue();
            MedicineFormViewModel viewModel = this.viewModel;
            boolean nameChanged = composer.changedInstance(viewModel);
            Object onValueChange = composer.rememberedValue();
            if (nameChanged || onValueChange == empty) {
                // Each text field's change handler references a viewModel setter and is rebuilt
                // only when the viewModel instance changes. The text shown always comes from the
                // state holder, not from the handler.
                onValueChange = new BoundMethodRef(1, viewModel, MedicineFormViewModel.class, "setNombre", "setNombre(Ljava/lang/String;)V", 0, 0, 5);
                composer.updateRememberedValue(onValueChange);
            }
            CallableRef nameChange = (CallableRef) onValueChange;
            FillElement fillWidth = SizeKt.FillWholeMaxWidth;
            TextInputs.outlinedField(value1, (Function1) nameChange, fillWidth, false, null, FormSingletons.nameFieldLabel, null, null,
                    null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
            ReadableState quantityState = this.quantityState;
            String value2 = (String) quantityState.getValue();
            boolean quantityChanged = composer.changedInstance(viewModel);
            Object onValueChange2 = composer.rememberedValue();
            if (quantityChanged || onValueChange2 == empty) {
                // Quantity edits go to setCantidad with the raw string; no parsing happens here.
                onValueChange2 = new BoundMethodRef(1, viewModel, MedicineFormViewModel.class, "setCantidad", "setCantidad(Ljava/lang/String;)V", 0, 0, 6);
                composer.updateRememberedValue(onValueChange2);
            }
            TextInputs.outlinedField(value2, (Function1) onValueChange2, fillWidth, false, null,
                    FormSingletons.quantityFieldLabel, null, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464);
            String value3 = (String) this.notesState.getValue();
            boolean notesChanged = composer.changedInstance(viewModel);
            Object onValueChange3 = composer.rememberedValue();
            if (notesChanged || onValueChange3 == empty) {
                // Notes edits go to setNotas; this field is configured differently from name and
                // quantity in the arguments passed below.
                onValueChange3 = new BoundMethodRef(1, viewModel, MedicineFormViewModel.class, "setNotas", "setNotas(Ljava/lang/String;)V", 0, 0, 7);
                composer.updateRememberedValue(onValueChange3);
            }
            TextInputs.outlinedField(value3, (Function1) onValueChange3, fillWidth, false, null,
                    FormSingletons.notesFieldLabel, null, null, null, null, false, 0, 2, null, null, composer, 1573248, 805306368, 7864248);
            HorizontalArrangement rowArrangement = ArrangementDefaults.rowDefault;
            // A full-width row holds a weighted text column and the switch. The column's weight of
            // 1 takes the leftover width, which leaves the switch at the row's end.
            RowPolicy durationPolicy = RowPolicies.create(rowArrangement, centerVertically, composer, 48);
            int durationHash = composer.compoundKeyHash;
            LocalValues durationLocals = composer.currentLocals();
            UiModifier durationMaterialized = ModifierMaterializer.materialize(composer, fillWidth);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.applySetter(composer, setPolicy, durationPolicy);
            ComposeUtils.applySetter(composer, setLocals, durationLocals);
            if (composer.inserting || !FormSingletons.areEqual(composer.rememberedValue(), durationHash)) {
                KeyHashUpdater.update(durationHash, composer, durationHash, setKeyHash);
            }
            ComposeUtils.applySetter(composer, setModifier, durationMaterialized);
            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F, true);
            ColumnPolicy textsPolicy = ColumnPolicies.create(ArrangementDefaults.columnDefault, start, composer, 0);
            int textsHash = composer.compoundKeyHash;
            LocalValues textsLocals = composer.currentLocals();
            UiModifier textsMaterialized = ModifierMaterializer.materialize(composer, layoutWeightElement);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.applySetter(composer, setPolicy, textsPolicy);
            ComposeUtils.applySetter(composer, setLocals, textsLocals);
            if (composer.inserting || !FormSingletons.areEqual(composer.rememberedValue(), textsHash)) {
                KeyHashUpdater.update(textsHash, composer, textsHash, setKeyHash);
            }
            ComposeUtils.applySetter(composer, setModifier, textsMaterialized);
            LocalKey typography = TypographyLocals.localTypography;
            TextLabel.show("Duraci\u00f3n limitada", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TypeScale) composer.consume(typography)).titleStyle, composer, 6, 0, 65534);
            TextLook captionStyle = ((TypeScale) composer.consume(typography)).captionStyle;
            LocalKey palette = ThemeColors.localPalette;
            // The caption uses the typography caption style and the palette's secondary text
            // color.
            TextLabel.show("Indicar cu\u00e1ntos d\u00edas dura el tratamiento", null, ((ColorPalette) composer.consume(palette)).secondaryText,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 6, 0, 65530);
            // Closes the text column; the switch that follows is a direct child of the row.
            composer.endGroup(true);
            ReadableState durationEnabledState = this.durationEnabledState;
            boolean booleanValue = (Boolean) durationEnabledState.getValue();
            boolean switchChanged = composer.changedInstance(viewModel);
            Object onCheckedChange = composer.rememberedValue();
            if (switchChanged || onCheckedChange == empty) {
                // Toggling the switch calls setDuracionActivada with the new boolean, while the
                // checked state is read from durationEnabledState.
                onCheckedChange = new BoundMethodRef(1, viewModel, MedicineFormViewModel.class, "setDuracionActivada", "setDuracionActivada(Z)V", 0, 0, 8);
                composer.updateRememberedValue(onCheckedChange);
            }
            SwitchKt.Switch(booleanValue, (Function1) onCheckedChange, null, false, null, composer, 0);
            // Closes the duration row.
            composer.endGroup(true);
            // The days field exists only while duration is enabled. The else branch opens an empty
            // replace group so that the shared endGroup below always has a group to close.
            if ((Boolean) durationEnabledState.getValue()) {
                composer.startReplaceGroup(1070299061);
                String value4 = (String) this.durationDaysState.getValue();
                boolean daysChanged = composer.changedInstance(viewModel);
                Object onValueChange4 = composer.rememberedValue();
                if (daysChanged || onValueChange4 == empty) {
                    // Day count edits go to setDuracionDias as a string.
                    onValueChange4 = new BoundMethodRef(1, viewModel, MedicineFormViewModel.class, "setDuracionDias",
                            "setDuracionDias(Ljava/lang/String;)V", 0, 0, 9);
                    composer.updateRememberedValue(onValueChange4);
                }
                CallableRef daysChange = (CallableRef) onValueChange4;
                KeyboardConfig keyboardType = new KeyboardConfig(123);
                TextInputs.outlinedField(value4, (Function1) daysChange, fillWidth, false, null, FormSingletons.durationDaysLabel,
                        FormSingletons.durationDaysPlaceholder, null, keyboardType, null, true, 0, 0, null, null, composer, 1573248, 12779568,
                        8222648);
            } else {
                composer.startReplaceGroup(1060934364);
            }
            composer.endGroup(false);
            // A 4-high spacer separates the duration section from the schedule header.
            Spacers.spacer(composer, SizeKt.height(modifier, 4.0F));
            RowPolicy scheduleHeaderPolicy = RowPolicies.create(rowArrangement, centerVertically, composer, 48);
            int scheduleHeaderHash = composer.compoundKeyHash;
            LocalValues scheduleHeaderLocals = composer.currentLocals();
            UiModifier scheduleHeaderMaterialized = ModifierMaterializer.materialize(composer, fillWidth);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.applySetter(composer, setPolicy, scheduleHeaderPolicy);
            ComposeUtils.applySetter(composer, setLocals, scheduleHeaderLocals);
            if (composer.inserting || !FormSingletons.areEqual(composer.rememberedValue(), scheduleHeaderHash)) {
                KeyHashUpdater.update(scheduleHeaderHash, composer, scheduleHeaderHash, setKeyHash);
            }
            ComposeUtils.applySetter(composer, setModifier, scheduleHeaderMaterialized);
            TextLabel.show("Horarios de toma", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((TypeScale) composer.consume(typography)).headerStyle, composer, 6, 0, 65534);
            // A weighted spacer pushes the add button to the end of the row, after the title.
            Spacers.spacer(composer, new LayoutWeightElement(1.0F, true));
            boolean addChanged = composer.changedInstance(viewModel);
            Object onClick2 = composer.rememberedValue();
            if (addChanged || onClick2 == empty) {
                // IndexedAction with index 5 captures the viewModel and is remembered on that
                // instance.
                onClick2 = new IndexedAction(5, viewModel);
                composer.updateRememberedValue(onClick2);
            }
            // The button is enabled only when name and quantity each contain a non-whitespace
            // character; a name of three spaces, for example, keeps it disabled.
            UiWidgets.outlinedButton((Function0) onClick2, null,
                    !StringsKt.isBlank((String) nameState.getValue()) && !StringsKt.isBlank((String) quantityState.getValue()), null, null,
                    null, null, FormSingletons.addScheduleButtonContent, composer, 805306368, 506);
            composer.endGroup(true);
            ReadableState schedulesState = this.schedulesState;
            // An empty list shows a hint. With name and quantity filled it reports that no
            // schedules exist; otherwise it asks for both first.
            if (((List) schedulesState.getValue()).isEmpty()) {
                composer.startReplaceGroup(1071442341);
                TextLabel.show(!StringsKt.isBlank((String) nameState.getValue()) && !StringsKt.isBlank((String) quantityState.getValue())
                        ? "Sin horarios configurados." : "Completa el nombre y la cantidad para agregar horarios.", null,
                        ((ColorPalette) composer.consume(palette)).hintText, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((TypeScale) composer.consume(typography)).bodyStyle, composer, 0, 0, 65530);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1071848596);
                // One ScheduleRow is emitted per entity with its own remembered remove and edit
                // callbacks. No per-item key is set, so those remembered slots follow list
                // position.
                for (TomaEntity taken : (List<TomaEntity>) schedulesState.getValue()) {
                    Function1 onRemove = this.onScheduleRemove;
                    // Both changed calls run, so the remove action is rebuilt when either the
                    // callback or the entity at this position differs.
                    boolean removeChanged = composer.changed(onRemove) | composer.changed(taken);
                    Object onClick3 = composer.rememberedValue();
                    if (removeChanged || onClick3 == empty) {
                        // Captures onScheduleRemove together with this entity under index 3.
                        onClick3 = new EntityAction(3, onRemove, taken);
                        composer.updateRememberedValue(onClick3);
                    }
                    Function0 removeAction = (Function0) onClick3;
                    boolean editChanged = composer.changedInstance(viewModel) | composer.changed(taken) | composer.changedInstance(context);
                    Object lambda = composer.rememberedValue();
                    if (editChanged || lambda == empty) {
                        // The edit action captures the viewModel, this entity and the context, and
                        // is rebuilt when any of the three changes.
                        lambda = new EntityEditAction(viewModel, taken, context, 1);
                        composer.updateRememberedValue(lambda);
                    }
                    ScheduleRow.show(taken, removeAction, (Function0) lambda, composer, 0);
                }
                composer.endGroup(false);
            }
            // An 8-high spacer separates the schedule list from the save button.
            Spacers.spacer(composer, SizeKt.height(modifier, 8.0F));
            boolean saveChanged = composer.changedInstance(viewModel);
            Object onSave = composer.rememberedValue();
            if (saveChanged || onSave == empty) {
                // The save handler references guardar with no arguments and is remembered on the
                // viewModel instance.
                onSave = new NoArgMethodRef(0, viewModel, MedicineFormViewModel.class, "guardar", "guardar()V", 0, 0, 5);
                composer.updateRememberedValue(onSave);
            }
            // A full-width filled button uses the same enabling rule as the add button: name and
            // quantity must both be non-blank.
            UiWidgets.filledButton((Function0) onSave, SizeKt.FillWholeMaxWidth,
                    !StringsKt.isBlank((String) nameState.getValue()) && !StringsKt.isBlank((String) quantityState.getValue()), null, null,
                    null, null, null, FormSingletons.saveButtonContent, composer, 805306416, 504);
            // Closes the outer scrollable column opened at the start.
            composer.endGroup(true);
        } else {
            // Nothing relevant changed, so the composer keeps the previously emitted content.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
