package org.melmevio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the lines of a reader, and closes it when the end is reached.
 */
public class LineIterator implements Iterator<String> {
    private final BufferedReader reader;
    private String nextLine;
    private boolean finished;

    LineIterator(BufferedReader reader) {
        this.reader = reader;
    }

    /***
     * Reads ahead one line at most, so repeated calls skip nothing.
     */
    @Override
    public boolean hasNext() {
        if (nextLine == null && !finished) {
            try {
                nextLine = reader.readLine();
                if (nextLine == null) {
                    finished = true;
                    reader.close();
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return nextLine != null;
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String line = nextLine;
        nextLine = null;
        return line;
    }
}
