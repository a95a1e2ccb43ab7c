package org.melmevio;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stream reading and writing behind FileReader and FileWriter. Each read or write closes the
 * stream it is given; getReader and getWriter leave closing to their caller.
 */
final class IOs {
    private IOs() {
    }

    static byte[] readAsByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            copy(in, bytes);
        } finally {
            in.close();
        }
        return bytes.toByteArray();
    }

    static String readAsString(BufferedReader reader) throws IOException {
        try {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[8192];
            for (int n; (n = reader.read(buffer)) != -1; ) {
                text.append(buffer, 0, n);
            }
            return text.toString();
        } finally {
            reader.close();
        }
    }

    static List<String> readAsStringList(BufferedReader reader, boolean trimLines) throws IOException {
        try {
            List<String> lines = new ArrayList<String>();
            for (String line; (line = reader.readLine()) != null; ) {
                lines.add(trimLines ? line.trim() : line);
            }
            return lines;
        } finally {
            reader.close();
        }
    }

    /***
     * An unknown encoding closes the stream and throws UnsupportedEncodingException.
     */
    static BufferedReader getReader(InputStream in, String encoding) throws IOException {
        try {
            return new BufferedReader(new InputStreamReader(in, encoding));
        } catch (UnsupportedEncodingException e) {
            in.close();
            throw e;
        }
    }

    /***
     * An unknown encoding closes the stream and throws UnsupportedEncodingException.
     */
    static BufferedWriter getWriter(OutputStream out, String encoding) throws IOException {
        try {
            return new BufferedWriter(new OutputStreamWriter(out, encoding));
        } catch (UnsupportedEncodingException e) {
            out.close();
            throw e;
        }
    }

    static void writeLines(List<String> lines, OutputStream out, String encoding) throws IOException {
        BufferedWriter writer = getWriter(out, encoding);
        try {
            for (String line : lines) {
                writer.write(line);
                writer.newLine();
            }
        } finally {
            try {
                writer.close();
            } finally {
                // The writer leaves the stream open when its flush fails.
                out.close();
            }
        }
    }

    /***
     * Copies the bytes unchanged and closes the output stream; the input stream stays open.
     */
    static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
        }
    }
}
