/*
 * Checked exception carrying a Play services Status, and exposing that Status and its numeric code
 * to callers.
 */
package app.apiexception;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    protected final Status status;

    public ApiException(Status status) {
        // The message reads like "8: timeout"; a null status message leaves just "8: ".
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }

    public Status getStatus() {
        return this.status;
    }

    public int getStatusCode() {
        return this.status.getStatusCode();
    }
}
