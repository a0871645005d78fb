package app.di;

import app.notification.OverlayController;
import app.notification.OverlayMonitor;
import app.notification.OverlayNotification;
import app.notification.RecentAppMonitor;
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

    public static void injectOverlayMonitor(DrawerService instance, OverlayMonitor toolbox) {
        instance.toolbox = toolbox;
    }

    public static void injectOverlayController(DrawerService instance, OverlayController overlayImage) {
        instance.overlayImage = overlayImage;
    }

    public static void injectRecentAppMonitor(DrawerService instance, RecentAppMonitor appFilter) {
        instance.appFilter = appFilter;
    }
}
