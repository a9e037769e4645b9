/*
 * ApiException subtype that adds nothing beyond passing the Status to its parent.
 */
package app.apiexception;

import com.google.android.gms.common.api.Status;

public class ResultException extends ApiException {
    public ResultException(Status status) {
        super(status);
    }
}
