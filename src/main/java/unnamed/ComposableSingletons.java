/*
 * Builds the main screen on each composition pass. It reads six remembered slots, creates each
 * object only while its slot still holds the empty sentinel, then passes the objects and the view
 * model's states to MedicineFormScreen. A photo comes either from the camera, which runs after the
 * permission is granted and writes to the pending file, or from the gallery, whose result the view
 * model copies.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.cysalix.app.data.db.entity.TomaEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What MainActivity shows: the medicine form for the first persona.
 */
public final class ComposableSingletons {
    public static final ComposableContent MainContent = ComposableSingletons::mainContent;

    /**
     * The view model (the activity's, kept across a configuration change, its dialogs shown on this
     * activity), the pending photo, the three launchers and the remove callback are made on
     * the first pass and kept in the composer's slots, so each later pass reuses them.
     */
    private static Object mainContent(Object composerArg, Object flagsArg) {
        UiComposer composer = (UiComposer) composerArg;
        ComponentActivity activity = (ComponentActivity) composer.context;
        SentinelValue empty = ComposerConstants.empty;
        // Slots are read by position, so these rememberedValue calls must keep the same order on
        // every pass. Reordering or skipping one would hand one slot's object to another's cast.
        Object viewModelValue = composer.rememberedValue();
        if (viewModelValue == empty) {
            viewModelValue = activity.viewModel(MedicineFormViewModel.class, () -> new MedicineFormViewModel(activity));
            ((MedicineFormViewModel) viewModelValue).context = activity;
            composer.updateRememberedValue(viewModelValue);
        }
        MedicineFormViewModel viewModel = (MedicineFormViewModel) viewModelValue;
        Object pendingValue = composer.rememberedValue();
        if (pendingValue == empty) {
            // Holds the path of the file the camera is writing to, from launch until the result.
            pendingValue = new MutableValueState(null);
            composer.updateRememberedValue(pendingValue);
        }
        MutableValueState pendingPhoto = (MutableValueState) pendingValue;
        // The camera writes into the file named by its input; a cancel leaves the form's photo as it was.
        Object cameraValue = composer.rememberedValue();
        if (cameraValue == empty) {
            cameraValue = activity.registerForActivityResult(
                    output -> new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, (Uri) output)
                            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION),
                    (resultCode, data) -> {
                        if (resultCode == Activity.RESULT_OK) {
                            // pendingPhoto is read when the result arrives, so the path used is
                            // the one set by that capture.
                            viewModel.setFotoPath((String) pendingPhoto.getValue());
                        }
                        return Unit.INSTANCE;
                    });
            composer.updateRememberedValue(cameraValue);
        }
        WritableState camera = (WritableState) cameraValue;
        Object permissionValue = composer.rememberedValue();
        if (permissionValue == empty) {
            permissionValue = activity.registerForPermission(granted -> {
                if (granted) {
                    // Capture starts only after the permission is granted. A denial does nothing.
                    PhotoCaptureAction.capture(activity, camera, pendingPhoto);
                }
                return Unit.INSTANCE;
            });
            composer.updateRememberedValue(permissionValue);
        }
        Object galleryValue = composer.rememberedValue();
        if (galleryValue == empty) {
            galleryValue = activity.registerForActivityResult(
                    type -> new Intent(Intent.ACTION_GET_CONTENT).setType((String) type),
                    (resultCode, data) -> {
                        // A RESULT_OK result without a Uri is ignored.
                        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                            viewModel.copiarFoto(data.getData());
                        }
                        return Unit.INSTANCE;
                    });
            composer.updateRememberedValue(galleryValue);
        }
        Object removeValue = composer.rememberedValue();
        if (removeValue == empty) {
            // Kept in a slot so every pass passes the same callback to the schedule rows.
            removeValue = (Function1<Object, Object>) toma -> {
                viewModel.eliminarHorario((TomaEntity) toma);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(removeValue);
        }
        // The screen receives the state objects themselves, not their current values. Values set
        // later from the view model's coroutines are therefore read whenever the screen reads
        // these states.
        new MedicineFormScreen(viewModel, viewModel.fotoPath, activity, camera, (WritableState) permissionValue, (WritableState) galleryValue,
                pendingPhoto, viewModel.nombre, viewModel.cantidad, viewModel.notas, viewModel.duracionActivada, viewModel.duracionDias,
                viewModel.tomas, (Function1) removeValue).invoke(new ContentPadding(0.0F, 0.0F, 0.0F, 0.0F), composer, 0);
        return Unit.INSTANCE;
    }
}
