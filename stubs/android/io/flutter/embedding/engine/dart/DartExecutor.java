// Stand-in for the Flutter embedding (io.flutter, not served by any registry). The course screens
// are a Flutter program that is not in this build; this executor plays its side of the method
// channels: it keeps the route the app sets with "setInitRoute" and logs every other call.
package io.flutter.embedding.engine.dart;

import android.util.Log;

public class DartExecutor {

    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        /**
         * Flutter's DartEntrypoint also takes the path to the app bundle.
         */
        public DartEntrypoint(String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }

    private boolean running;
    private String route = "/";

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        // No Dart code runs; Flutter's executor starts the entrypoint here.
        running = true;
        Log.i("DartExecutor", "run " + entrypoint.dartEntrypointFunctionName);
    }

    /** A method call from the app to the program, on the named channel. */
    public void receive(String channel, String method, Object arguments) {
        Log.i("DartExecutor", channel + " " + method + " " + arguments);
        if (running && "setInitRoute".equals(method) && arguments instanceof String) {
            route = (String) arguments;
        }
    }

    /** The route the program shows. */
    public String getRoute() {
        return route;
    }
}
