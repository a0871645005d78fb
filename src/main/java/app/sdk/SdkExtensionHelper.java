/*
 * Reports the AdServices SDK extension version, or 0 on devices older than Android R (API 30),
 * where SdkExtensions does not exist.
 */
package app.sdk;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class SdkExtensionHelper {
    public static final SdkExtensionHelper INSTANCE = new SdkExtensionHelper();

    private SdkExtensionHelper() {}

    private static final class ExtensionVersionReader {
        public static final ExtensionVersionReader INSTANCE = new ExtensionVersionReader();

        private ExtensionVersionReader() {}

        public final int readExtensionVersion() {
            return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
        }
    }

    public final int getSdkExtensionVersion() {
        // Returning early keeps SdkExtensions untouched below API 30; the nested reader is reached
        // only after this check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return 0;
        }
        return ExtensionVersionReader.INSTANCE.readExtensionVersion();
    }
}
