/*
 * Checks line iteration over files written by FileWriter: a for-each loop yields every line in
 * order, and a LineIterator peeks without losing lines and stays ended once the last line is
 * consumed.
 */
package org.melmevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LineIteratorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void forEachWalksLinesInOrder() throws IOException {
        File file = folder.newFile();
        List<String> lines = Arrays.asList("a", "b", "c");
        new FileWriter(file).writeLines(lines);
        List<String> read = new ArrayList<String>();
        // getIterableReader returns an Iterable, which is what lets the for-each loop run directly
        // over the file.
        for (String line : new FileReader(file).getIterableReader()) {
            read.add(line);
        }
        assertEquals(lines, read);
    }

    @Test
    public void hasNextSkipsNothingAndEndIsFinal() throws IOException {
        File file = folder.newFile();
        // On an empty file the first hasNext already reports the end.
        assertFalse(new FileReader(file).getLineIterator().hasNext());
        new FileWriter(file).writeLines(Arrays.asList("a", "b"));
        LineIterator lines = new FileReader(file).getLineIterator();
        assertTrue(lines.hasNext());
        // The second hasNext must not consume a line, since next still returns "a" afterwards.
        assertTrue(lines.hasNext());
        assertEquals("a", lines.next());
        assertEquals("b", lines.next());
        assertFalse(lines.hasNext());
        // Past the end, next throws NoSuchElementException instead of returning null.
        assertThrows(NoSuchElementException.class, lines::next);
    }
}
