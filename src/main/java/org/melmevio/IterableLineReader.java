package org.melmevio;

import java.io.BufferedReader;
import java.util.Iterator;

/**
 * Lets a for-each loop walk the lines of a reader.
 */
public class IterableLineReader implements Iterable<String> {
    private final BufferedReader reader;

    IterableLineReader(BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public Iterator<String> iterator() {
        return new LineIterator(reader);
    }
}
