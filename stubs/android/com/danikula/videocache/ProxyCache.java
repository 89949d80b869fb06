// Stand-in for the AndroidVideoCache fork (com.danikula.videocache, not served by any registry):
// only its Config, the throttling settings the player works out for a URL (limit 101: wait for
// min_buff_size bytes; 102: copy at speed_percent of the bitrate).
package com.danikula.videocache;

public final class ProxyCache {

    private ProxyCache() {
    }

    public static class Config {
        public long bitrate;
        public int limit;
        public long min_buff_size;
        public float speed_percent;
    }
}
