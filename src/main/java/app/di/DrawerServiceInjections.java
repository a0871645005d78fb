/*
 * Assigns one DrawerService field per method with no checks, so a null argument is stored as null
 * and a second call replaces the first value. The methods do not depend on each other's order.
 * DrawerService is in another package, so these fields must be public for the assignments to
 * compile.
 */
package app.di;

import app.notification.CrosshairWindow;
import app.notification.OverlayNotification;
import app.notification.RecentAppMonitor;
import app.notification.ToolboxWindow;
import app.prefs.ToolboxRepository;
import app.status.RuntimeStatus;

import io.peltelin.noscope.service.DrawerService;

/**
 * Writes each injected field of DrawerService.
 */
public final class DrawerServiceInjections {
    private DrawerServiceInjections() {
    }

    public static void injectRuntimeStatus(DrawerService instance, RuntimeStatus runtimeStatus) {
        instance.runtimeStatus = runtimeStatus;
    }

    public static void injectToolboxRepository(DrawerService instance, ToolboxRepository toolboxRepository) {
        instance.toolboxRepository = toolboxRepository;
    }

    public static void injectNotification(DrawerService instance, OverlayNotification notification) {
        instance.notification = notification;
    }

    /**
     * The field is named toolbox, not toolboxWindow.
     */
    public static void injectToolboxWindow(DrawerService instance, ToolboxWindow toolbox) {
        instance.toolbox = toolbox;
    }

    public static void injectCrosshairWindow(DrawerService instance, CrosshairWindow crosshairWindow) {
        instance.crosshairWindow = crosshairWindow;
    }

    /**
     * The monitor is stored in the field named appFilter.
     */
    public static void injectRecentAppMonitor(DrawerService instance, RecentAppMonitor appFilter) {
        instance.appFilter = appFilter;
    }
}
