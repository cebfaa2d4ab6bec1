package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The camera button: asks for the CAMERA permission where it is not granted, else takes a photo.
 */
public final class PhotoCaptureAction implements Function0 {
    private final Context context;
    private final WritableState cameraLauncher;
    private final WritableState permissionLauncher;
    private final MutableValueState pendingPhoto;

    public PhotoCaptureAction(Context context, WritableState cameraLauncher, WritableState permissionLauncher, MutableValueState pendingPhoto) {
        this.context = context;
        this.cameraLauncher = cameraLauncher;
        this.permissionLauncher = permissionLauncher;
        this.pendingPhoto = pendingPhoto;
    }

    @Override
    public final Object invoke() {
        if (this.context.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            capture(this.context, this.cameraLauncher, this.pendingPhoto);
        } else {
            // The permission launcher's result takes the photo once it is granted.
            this.permissionLauncher.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }

    /**
     * Has the camera write into a new file of the app, whose path waits in pendingPhoto for the result.
     */
    public static void capture(Context context, WritableState cameraLauncher, MutableValueState pendingPhoto) {
        File file = MedicineFormViewModel.newPhotoFile(context);
        pendingPhoto.setValue(file.getPath());
        cameraLauncher.launch(FileProvider.getUriForFile(context, "com.cysalix.app.fotos", file));
    }
}
