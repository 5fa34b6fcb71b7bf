/*
 * Two-way outcome callback: a result text on success or a message on failure.
 */
package sdk;

/** Told how the ad SDK's start-up ended. */
public interface InitCallback {
    void onSuccess(String result);

    void onFailure(String msg);
}
