// Stand-in for the Go mobile runtime: loads the native stand-in and counts the references that proxies hold.
package go;

import java.util.HashMap;
import java.util.Map;

public class Seq {
    static {
        System.loadLibrary("gojni");
    }

    private static final Map<Integer, Integer> goRefs = new HashMap<>();

    public interface Proxy {
        int incRefnum();
    }

    public static void touch() {}

    public static void trackGoRef(int refnum, Proxy proxy) {
        incGoRef(refnum, proxy);
    }

    public static synchronized void incGoRef(int refnum, Proxy proxy) {
        goRefs.merge(refnum, 1, Integer::sum);
    }
}
