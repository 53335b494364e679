/*
 * Tests the value behaviour of PublicKeyMetadata. Two objects filled by the same setters must be
 * equal with equal hash codes until one field changes. toString must list each field as Name:value
 * followed by a comma, the last comma included, inside braces.
 */
package openpgp

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals

class PublicKeyMetadataTest {
    private fun metadata() = PublicKeyMetadata().apply {
        setKeyID("0123456789ABCDEF")
        setKeyIDShort("89ABCDEF")
        setCreationTime("2026-12-18")
        setFingerprint("F00D")
        setKeyIDNumeric("81985529216486895")
        setIsSubKey(false)
    }

    @Test
    fun equalFieldsMakeEqualObjectsUntilOneDiffers() {
        val first = metadata()
        val second = metadata()
        assertEquals(first, second)
        assertEquals(first.hashCode(), second.hashCode())
        // Changing only the sub-key flag must break equality, so equals has to compare that field
        // too.
        second.setIsSubKey(true)
        assertNotEquals(first, second)
    }

    @Test
    fun toStringListsTheFields() {
        assertEquals(
            "PublicKeyMetadata{KeyID:0123456789ABCDEF,KeyIDShort:89ABCDEF,CreationTime:2026-12-18," +
                "Fingerprint:F00D,KeyIDNumeric:81985529216486895,IsSubKey:false,}",
            metadata().toString(),
        )
    }
}
