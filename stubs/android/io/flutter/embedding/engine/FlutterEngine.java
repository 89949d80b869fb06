// Stand-in for the Flutter embedding (io.flutter, not served by any registry): an engine whose
// Dart side is the DartExecutor stand-in.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    /**
     * Empty, and the context is ignored; Flutter's engine starts its runtime here.
     */
    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
