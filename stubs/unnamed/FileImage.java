package unnamed;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.File;

/** Stand-in for an image-loading composable: an ImageView showing the file. */
public final class FileImage {
    public static void show(File file, String contentDescription, UiModifier modifier, UiComposer composer, int changed) {
        ImageView view = (ImageView) composer.leaf(ImageView::new, modifier);
        view.setContentDescription(contentDescription);
        // Decoded again only when the path changes.
        if (!file.getPath().equals(view.getTag())) {
            view.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            view.setTag(file.getPath());
        }
    }
}
