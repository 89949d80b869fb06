// Stand-in for the Flutter embedding (io.flutter, not served by any registry). The Flutter course
// program is not in this build, so the activity shows the route its cached engine was given.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterActivity extends Activity {
    static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";

    public static class CachedEngineIntentBuilder {
        private final String engineId;

        CachedEngineIntentBuilder(String engineId) {
            this.engineId = engineId;
        }

        /**
         * Flutter's builder also offers destroyEngineWithActivity and backgroundMode, which this
         * one lacks.
         */
        public Intent build(Context context) {
            return new Intent(context, FlutterActivity.class).putExtra(EXTRA_CACHED_ENGINE_ID, engineId);
        }
    }

    public static CachedEngineIntentBuilder withCachedEngine(String engineId) {
        return new CachedEngineIntentBuilder(engineId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String engineId = getIntent().getStringExtra(EXTRA_CACHED_ENGINE_ID);
        FlutterEngine engine = FlutterEngineCache.getInstance().get(engineId);
        if (engine == null) {
            throw new IllegalStateException("no cached FlutterEngine " + engineId);
        }
        TextView route = new TextView(this);
        route.setText(engine.getDartExecutor().getRoute());
        setContentView(route);
    }
}
