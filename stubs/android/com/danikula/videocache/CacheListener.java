// Stand-in for the AndroidVideoCache fork (com.danikula.videocache, not served by any registry):
// told how far the cache file of a URL has come, in percent.
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
