/*
 * Wraps a key-metadata record held on the Go side, reached through the Seq reference number in
 * refnum. Every field is read and written through native getter and setter pairs. equals, hashCode
 * and toString all work from those live reads, so they reflect the record's current values rather
 * than a copy held in Java.
 */
package openpgp;

import go.Seq;

import java.util.Arrays;

public final class PublicKeyMetadata implements Seq.Proxy {
    static {
        // Runs once, when the class is first loaded.
        Openpgp.touch();
    }

    /**
     * The number Seq uses to find the Go-side record; it is fixed for the life of this proxy.
     */
    private final int refnum;

    /**
     * Raises the Go-side reference count for this proxy and returns the same number.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    /**
     * Wraps a record that already exists on the Go side and registers this proxy with Seq's
     * reference tracking.
     */
    PublicKeyMetadata(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * Asks the native side for a new record and tracks it the same way as the wrapping
     * constructor.
     */
    public PublicKeyMetadata() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static native int __New();

    public final native String getKeyID();
    public final native void setKeyID(String v);

    public final native String getKeyIDShort();
    public final native void setKeyIDShort(String v);

    public final native String getCreationTime();
    public final native void setCreationTime(String v);

    public final native String getFingerprint();
    public final native void setFingerprint(String v);

    public final native String getKeyIDNumeric();
    public final native void setKeyIDNumeric(String v);

    public final native boolean getIsSubKey();
    public final native void setIsSubKey(boolean v);

    /**
     * Compares field values, not refnum, so two proxies over different records with equal values
     * are equal. Two null strings match, but null never matches a non-null string.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof PublicKeyMetadata)) {
            return false;
        }
        PublicKeyMetadata that = (PublicKeyMetadata)o;
        // Each getter is a native call, so one equals call makes twelve boundary crossings.
        String thisKeyID = this.getKeyID();
        String thatKeyID = that.getKeyID();
        if (thisKeyID == null) {
            if (thatKeyID != null)
                return false;
        } else if (!thisKeyID.equals(thatKeyID)) {
            return false;
        }
        String thisKeyIDShort = this.getKeyIDShort();
        String thatKeyIDShort = that.getKeyIDShort();
        if (thisKeyIDShort == null) {
            if (thatKeyIDShort != null)
                return false;
        } else if (!thisKeyIDShort.equals(thatKeyIDShort)) {
            return false;
        }
        String thisCreationTime = this.getCreationTime();
        String thatCreationTime = that.getCreationTime();
        if (thisCreationTime == null) {
            if (thatCreationTime != null)
                return false;
        } else if (!thisCreationTime.equals(thatCreationTime)) {
            return false;
        }
        String thisFingerprint = this.getFingerprint();
        String thatFingerprint = that.getFingerprint();
        if (thisFingerprint == null) {
            if (thatFingerprint != null)
                return false;
        } else if (!thisFingerprint.equals(thatFingerprint)) {
            return false;
        }
        String thisKeyIDNumeric = this.getKeyIDNumeric();
        String thatKeyIDNumeric = that.getKeyIDNumeric();
        if (thisKeyIDNumeric == null) {
            if (thatKeyIDNumeric != null)
                return false;
        } else if (!thisKeyIDNumeric.equals(thatKeyIDNumeric)) {
            return false;
        }
        boolean thisIsSubKey = this.getIsSubKey();
        boolean thatIsSubKey = that.getIsSubKey();
        if (thisIsSubKey != thatIsSubKey) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Hashes the same six values in the same order equals compares them, keeping the two
        // consistent. A null string contributes 0, and the boolean is boxed.
        return Arrays.hashCode(new Object[] {getKeyID(), getKeyIDShort(), getCreationTime(), getFingerprint(), getKeyIDNumeric(), getIsSubKey()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        // Null strings print as "null", and a comma follows the last field too, for example
        // "PublicKeyMetadata{KeyID:null,...,IsSubKey:false,}".
        b.append("PublicKeyMetadata").append("{");
        b.append("KeyID:").append(getKeyID()).append(",");
        b.append("KeyIDShort:").append(getKeyIDShort()).append(",");
        b.append("CreationTime:").append(getCreationTime()).append(",");
        b.append("Fingerprint:").append(getFingerprint()).append(",");
        b.append("KeyIDNumeric:").append(getKeyIDNumeric()).append(",");
        b.append("IsSubKey:").append(getIsSubKey()).append(",");
        return b.append("}").toString();
    }
}
