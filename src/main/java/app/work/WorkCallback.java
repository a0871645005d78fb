/*
 * Receives either a string result with output data, or an error message.
 */
package app.work;

import androidx.work.g_2;

public interface WorkCallback {
    void onSuccess(String data, g_2 outputData);
    void onFailure(String error);
}
