/*
 * Builds MainActivity with Robolectric's setup and checks what onCreate leaves behind. The status
 * bar is transparent, the navigation bar carries the light scrim, and the window does not fit
 * system windows. The cutout mode is always, and POST_NOTIFICATIONS is requested with code 100.
 * The decor view tags the activity as its lifecycle, view-model-store and saved-state owner, and
 * the content is a ComposeView whose first text field has the hint Nombre. A second test grants
 * the permission first and expects no request.
 */
package com.cysalix.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import unnamed.ComposeView;
import unnamed.EdgeToEdgeDefaults;

/** MainActivity.onCreate as Android starts it: bars, cutout, notification permission, owners, form. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String NOTIFY = "android.permission.POST_NOTIFICATIONS";

    @Test
    public void onCreateSetsUpWindowAsksPermissionAndShowsForm() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Window w = a.getWindow();
        assertEquals(0, w.getStatusBarColor());
        assertEquals(EdgeToEdgeDefaults.LIGHT_SCRIM, w.getNavigationBarColor());
        // The decor-fits flag is read by reflection from the window's private field.
        assertFalse((Boolean) ReflectionHelpers.getField(w, "mDecorFitsSystemWindows"));
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, w.getAttributes().layoutInDisplayCutoutMode);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[] {NOTIFY}, asked.requestedPermissions);
        assertEquals(100, asked.requestCode);
        View decor = w.getDecorView();
        // The activity itself is expected under all three view-tree owner tags.
        for (int tag : new int[] {R.id.view_tree_lifecycle_owner, R.id.view_tree_view_model_store_owner, R.id.view_tree_saved_state_registry_owner}) {
            assertSame(a, decor.getTag(tag));
        }
        View content = ((ViewGroup) decor.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof ComposeView);
        // If first found no EditText it would return null, and this line would throw
        // NullPointerException instead of failing the assertion.
        assertEquals("Nombre", first(content).getHint().toString());
    }

    @Test
    public void grantedPermissionIsNotAsked() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NOTIFY);
        // The permission is granted before the activity is built, so onCreate finds it held and
        // nothing is recorded as requested.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getLastRequestedPermission());
    }

    /**
     * Returns the view itself if it is an EditText, otherwise the first match found depth-first
     * among its children in order, or null. For a view that is not a ViewGroup the loop ends at
     * once.
     */
    static EditText first(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = first(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }
}
