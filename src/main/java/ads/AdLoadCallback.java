/*
 * Abstract ad load callback with no members beyond those of BaseLoadCallback.
 */
package ads;

import adapi.BaseLoadCallback;

public abstract class AdLoadCallback extends BaseLoadCallback {

}
