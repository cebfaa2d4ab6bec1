/*
 * Launcher activity that draws behind the system bars, asks for notification permission when
 * needed and hosts the Compose UI. onCreate first builds the two bar styles and hands them to an
 * edge-to-edge helper chosen by API level. It then may request POST_NOTIFICATIONS. Finally it
 * installs ComposableSingletons.MainContent, either into a ComposeView already in the content
 * frame or into a new one.
 */
package com.cysalix.app;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;

import unnamed.ComponentActivity;
import unnamed.ComposableContent;
import unnamed.ComposableSingletons;
import unnamed.ComposeView;
import unnamed.CompatUtils;
import unnamed.DarkThemeDetector;
import unnamed.EdgeToEdgeDefaults;
import unnamed.EdgeToEdgeImpl;
import unnamed.EdgeToEdgeImplApi28;
import unnamed.EdgeToEdgeImplApi29;
import unnamed.EdgeToEdgeImplApi30;
import unnamed.LayoutDefaults;
import unnamed.SystemBarStyle;
import unnamed.ViewTreeLifecycleOwner;
import unnamed.ViewTreeSavedStateRegistryOwner;
import unnamed.ViewTreeViewModelStoreOwner;

public final class MainActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge: transparent status bar, scrimmed navigation bar
        DarkThemeDetector detector = DarkThemeDetector.DEFAULT_DETECTOR;
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, detector);
        SystemBarStyle navigationBarStyle = new SystemBarStyle(EdgeToEdgeDefaults.LIGHT_SCRIM, EdgeToEdgeDefaults.DARK_SCRIM, detector);
        View decorView = getWindow().getDecorView();
        Resources resources = decorView.getResources();
        // Both flags come from the same detector applied to the same Resources, so they always
        // hold the same value; each is passed to setUp for its own bar.
        boolean statusBarIsDark = (Boolean) detector.invoke(resources);
        boolean navigationBarIsDark = (Boolean) detector.invoke(decorView.getResources());
        int sdkInt = Build.VERSION.SDK_INT;
        EdgeToEdgeImpl edgeToEdge;
        // Checks run newest first, so each device gets the highest implementation its API
        // supports: an API 34 device gets EdgeToEdgeImplApi30, and anything below P gets the base
        // EdgeToEdgeImpl.
        if (sdkInt >= Build.VERSION_CODES.R) {
            edgeToEdge = new EdgeToEdgeImplApi30();
        } else if (sdkInt >= Build.VERSION_CODES.Q) {
            edgeToEdge = new EdgeToEdgeImplApi29();
        } else if (sdkInt >= Build.VERSION_CODES.P) {
            edgeToEdge = new EdgeToEdgeImplApi28();
        } else {
            edgeToEdge = new EdgeToEdgeImpl();
        }
        Window window = getWindow();
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark);
        // Applied after setUp, to the same window.
        edgeToEdge.adjustLayoutInDisplayCutoutMode(getWindow());
        List<String> permissionsNeeded = new ArrayList<>();
        // Notification posting only needs a runtime grant from API 33; older versions skip the
        // request.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU
                && CompatUtils.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add("android.permission.POST_NOTIFICATIONS");
        }
        if (!permissionsNeeded.isEmpty()) {
            // The user's answer arrives asynchronously under request code 100; the UI below is set
            // whatever the answer turns out to be.
            requestPermissions(permissionsNeeded.toArray(new String[0]), 100);
        }
        ComposableContent content = ComposableSingletons.MainContent;
        ViewGroup.LayoutParams layoutParams = LayoutDefaults.DEFAULT_PARAMS;
        View contentView = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        // A ComposeView already sitting as the first child of the content frame is reused, with
        // only its content swapped, instead of replacing the whole content view.
        ComposeView existingView = contentView instanceof ComposeView ? (ComposeView) contentView : null;
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View rootView = getWindow().getDecorView();
            // These three tags let composition inside the new view find this activity as its
            // lifecycle owner, ViewModel store owner and saved-state owner. Each tag is set only
            // when absent, so an owner already on the decor view wins. All three are in place
            // before setContentView attaches the view.
            if (ViewTreeLifecycleOwner.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewTreeViewModelStoreOwner.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(composeView, layoutParams);
        }
    }
}
