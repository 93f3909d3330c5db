/*
 * Draws coloured views behind translucent system bars on API 19 and later. The constructor reads
 * the window flags once and adds one view to the decor view for each translucent bar, at the top
 * for the status bar and at the bottom for the navigation bar. Each view starts hidden. The enable
 * setters show or hide a view, and setTintColor paints both. The translucent flags must be set
 * before construction, because views are never added later.
 */
package cn.com.britevel.cre.wjbi.system;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 状态栏/导航栏着色.
 * When the window is translucent (FLAG_TRANSLUCENT_STATUS / FLAG_TRANSLUCENT_NAVIGATION, API 19+)
 * the system bars show what lies under them; this puts a coloured view of the bar's size there,
 * on top of the decor view. Build it after the flags are set.
 */
public class SystemBarTintManager {

    /**
     * Null when the bar was not translucent, the API was below 19, or the platform dimension was
     * missing or zero; every method checks for null before use.
     */
    private final View statusBarView;
    private final View navigationBarView;
    /**
     * Holds the last requested state even when no view exists, so the getter can return true while
     * nothing is drawn.
     */
    private boolean statusBarTintEnabled;
    private boolean navigationBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        Window window = activity.getWindow();
        ViewGroup decor = (ViewGroup) window.getDecorView();
        // Flags are read only here; translucent flags set after construction add no views.
        int flags = window.getAttributes().flags;
        boolean kitkat = Build.VERSION.SDK_INT >= 19;
        statusBarView = kitkat && (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0
                ? addBar(activity, decor, "status_bar_height", Gravity.TOP) : null;
        navigationBarView = kitkat && (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0
                ? addBar(activity, decor, "navigation_bar_height", Gravity.BOTTOM) : null;
    }

    /**
     * Looks up the platform dimension by name in the "android" package. A missing id or a zero
     * height returns null without touching the decor view. The FrameLayout gravity pins the view
     * to the top or bottom edge, and the view is added last, so it draws over earlier children.
     */
    private static View addBar(Activity activity, ViewGroup decor, String dimen, int gravity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier(dimen, "dimen", "android");
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        if (height == 0) {
            return null;
        }
        View view = new View(activity);
        view.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height, gravity));
        // Hidden until the matching setXxxTintEnabled(true) call.
        view.setVisibility(View.GONE);
        decor.addView(view);
        return view;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
        if (statusBarView != null) {
            statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isStatusBarTintEnabled() {
        return statusBarTintEnabled;
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        navigationBarTintEnabled = enabled;
        if (navigationBarView != null) {
            navigationBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isNavigationBarTintEnabled() {
        return navigationBarTintEnabled;
    }

    /** Colour of both bars. */
    public void setTintColor(int color) {
        // Changes only the colour, not the visibility; a hidden view keeps the colour for when it
        // is shown.
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(color);
        }
        if (navigationBarView != null) {
            navigationBarView.setBackgroundColor(color);
        }
    }
}
