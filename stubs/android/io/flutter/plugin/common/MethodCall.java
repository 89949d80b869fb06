// Stand-in for the Flutter embedding (io.flutter, not served by any registry): a call from the
// Flutter program to the app.
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
