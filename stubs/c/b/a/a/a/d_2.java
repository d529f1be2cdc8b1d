package c.b.a.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the in-app billing processor (obfuscated names kept as the code calls them):
 * nothing is ever bought, so both caches of owned products are empty.
 */
public class d_2 {
    public final Cache a_11 = new Cache();
    public final Cache b_5 = new Cache();

    /** Called back when the owned purchases have been restored. */
    public interface b_2 {
        void a();
    }

    /** A cache of owned product ids; only a test may add one. */
    public static class Cache {
        public final List<String> owned = new ArrayList<String>();

        public List<String> a_9() {
            return owned;
        }
    }
}
