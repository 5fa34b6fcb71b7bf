package app.net;

import result.NetResult;

/**
 * Single-method callback that is handed one NetResult.
 */
public interface ResultCallback {
    void onResult(NetResult result);
}
