/*
 * Cannot be instantiated; calling touch() initialises the class, whose static block initialises
 * Seq and loads its native library.
 */
package openpgp;

import go.Seq;

public abstract class Openpgp {
    static {
        Seq.touch();
    }

    private Openpgp() {}

    public static void touch() {}
}
