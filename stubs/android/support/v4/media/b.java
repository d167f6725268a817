// Stands in for the ad SDK's map factory (obfuscated as android.support.v4.media.b), which no
// registry serves: c() is a new map that several threads may use at once.
package android.support.v4.media;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class b {

    public static <K, V> Map<K, V> c() {
        return new ConcurrentHashMap<>();
    }
}
