/*
 * Checks that a null file given to FileReader or FileWriter.Builder is refused with a
 * NullPointerException.
 */
package org.melmevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import org.junit.Test;

public class PreconditionsTest {
    @Test
    public void nullFileIsRefused() {
        // The message is compared exactly, including its double period.
        assertEquals("File name cannot be null..",
                assertThrows(NullPointerException.class, () -> new FileReader((String) null)).getMessage());
        assertEquals("File name cannot be null..",
                assertThrows(NullPointerException.class, () -> new FileWriter.Builder((File) null)).getMessage());
    }
}
