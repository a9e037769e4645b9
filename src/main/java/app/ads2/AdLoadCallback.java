/*
 * Abstract callback that receives either an error message or the loaded AdLoader.
 */
package app.ads2;

public abstract class AdLoadCallback {
    public abstract void onFailure(String error);

    public abstract void onSuccess(AdLoader adLoader);
}
