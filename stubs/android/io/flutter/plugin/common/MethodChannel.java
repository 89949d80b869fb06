// Stand-in for the Flutter embedding (io.flutter, not served by any registry): a named channel
// between the app and the Flutter program (here the DartExecutor stand-in, which makes no calls
// to the app).
package io.flutter.plugin.common;

import io.flutter.embedding.engine.dart.DartExecutor;

public class MethodChannel {

    public interface Result {
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final DartExecutor messenger;
    private final String name;
    private MethodCallHandler handler;

    public MethodChannel(DartExecutor messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public void invokeMethod(String method, Object arguments) {
        // Passed straight to the executor on the calling thread; Flutter encodes the call and
        // sends it asynchronously.
        messenger.receive(name, method, arguments);
    }
}
