/*
 * Sorts row maps by the integer stored as text under the session's chipsKey, largest first. A
 * value that is missing or not a number makes parsing throw.
 */
package app.game;

import java.util.Comparator;
import java.util.HashMap;

public class ScoreComparator implements Comparator {
    public final UserDatabase owner;

    public ScoreComparator(UserDatabase outer) {
        this.owner = outer;
    }

    // sorts entries by their numeric value under the session's key, highest first
    public int compare(Object a, Object b) {
        HashMap<String, Object> map1 = (HashMap<String, Object>) a;
        HashMap<String, Object> map2 = (HashMap<String, Object>) b;
        int ref1 = Integer.valueOf((String) map1.get(owner.session.chipsKey));
        int ref2 = Integer.valueOf((String) map2.get(owner.session.chipsKey));
        // For values of 300 and 120 this returns -1, so 300 sorts before 120, and equal values
        // return 0.
        return ref2 < ref1 ? -1 : ref2 > ref1 ? 1 : 0;
    }
}
