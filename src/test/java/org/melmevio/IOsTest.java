/*
 * Writes data with FileWriter into files from a temporary folder and reads it back with
 * FileReader, checking that bytes, text, encodings, line lists, appends and serialized objects
 * survive unchanged, and that a missing file or unknown encoding throws.
 */
package org.melmevio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IOsTest {
    /**
     * The rule makes a fresh folder before each test and deletes it after, so every newFile starts
     * empty.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void bytesAreCopiedAndReadUnchanged() throws IOException {
        File file = folder.newFile();
        // A zero byte, 0xFF and a CR LF pair are values a text decoding could alter, so equality
        // shows the bytes pass through raw.
        byte[] bytes = {0, (byte) 0xFF, 13, 10, 65};
        new FileWriter(file).writeStream(new ByteArrayInputStream(bytes));
        assertArrayEquals(bytes, new FileReader(file).asByteArray());
    }

    @Test
    public void stringKeepsLineBreaks() throws IOException {
        File file = folder.newFile();
        new FileWriter(file).writeStream(new ByteArrayInputStream("a\r\nb\n".getBytes("US-ASCII")));
        // The carriage return and trailing newline both survive, so asString returns the content
        // without splitting it into lines.
        assertEquals("a\r\nb\n", new FileReader(file).asString());
    }

    @Test
    public void encodingIsUsed() throws IOException {
        File file = folder.newFile();
        String text = "Grüße €";
        new FileWriter.Builder(file).encoding("UTF-16").build().writeString(text);
        assertEquals(Arrays.asList(text), new FileReader(file, "UTF-16").asStringList());
        // The UTF-16 bytes decoded as UTF-8 must give different text, showing the chosen encoding
        // is applied.
        assertNotEquals(text, new FileReader(file, "UTF-8").asStringList().get(0));
    }

    @Test
    public void linesAreTrimmedOnlyWhenAsked() throws IOException {
        File file = folder.newFile();
        List<String> lines = Arrays.asList(" a ", "", "b\t");
        new FileWriter(file).writeLines(lines);
        assertEquals(lines, new FileReader(file).asStringList());
        // Trimming strips the spaces and tab but keeps the empty line as an empty entry.
        assertEquals(Arrays.asList("a", "", "b"), new FileReader(file).asStringList(true));
    }

    @Test
    public void writesOverwriteUnlessAppending() throws IOException {
        File file = folder.newFile();
        new FileWriter(file).writeString("one");
        new FileWriter(file).writeString("two");
        // The second plain writer replaced the first text instead of adding to it.
        assertEquals(Arrays.asList("two"), new FileReader(file).asStringList());
        FileWriter appending = new FileWriter.Builder(file).append(true).build();
        appending.writeString("three");
        appending.writeString("four");
        // Each append lands on its own line, so writeString ends its output with a line break.
        assertEquals(Arrays.asList("two", "three", "four"), new FileReader(file).asStringList());
    }

    @Test
    public void objectIsSerialized() throws Exception {
        File file = folder.newFile();
        new FileWriter(file).writeObject(Arrays.asList("x", 1));
        // A plain ObjectInputStream reads the file back, so it holds standard Java serialization.
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
        try {
            assertEquals(Arrays.asList("x", 1), in.readObject());
        } finally {
            in.close();
        }
    }

    @Test
    public void writerAndReaderAreHandedOpen() throws IOException {
        File file = folder.newFile();
        // getWriter and getReader hand over open streams, so the test closes each one itself.
        BufferedWriter writer = new FileWriter(file).getWriter();
        try {
            writer.write("a\nb");
        } finally {
            writer.close();
        }
        BufferedReader reader = new FileReader(file).getReader();
        try {
            assertEquals("a", reader.readLine());
            assertEquals("b", reader.readLine());
        } finally {
            reader.close();
        }
    }

    @Test
    public void missingFileAndUnknownEncodingFail() throws IOException {
        File file = folder.newFile();
        // Construction and read share the lambda, so either step may throw.
        assertThrows(FileNotFoundException.class, () -> new FileReader(new File(folder.getRoot(), "none")).asByteArray());
        assertThrows(UnsupportedEncodingException.class, () -> new FileReader(file, "no-such").asString());
        assertThrows(UnsupportedEncodingException.class,
                () -> new FileWriter.Builder(file).encoding("no-such").build().writeString("a"));
    }
}
