package org.melmevio;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

/**
 * Provide accessor methods for writing data to File in variety of formats.
 *
 */
public class FileWriter {
    private final String fileName;
    private final String encoding;
    private final boolean append;

    public static class Builder{
        private String _fileName;
        private String _encoding;
        /**
         * This stays false unless append(true) is called, so a built writer overwrites by default.
         */
        private boolean _append;

        public Builder(String fileName){
            Preconditions.checkNotNull(fileName,"File name cannot be null..");
            _fileName = fileName;
            _encoding = Charset.defaultCharset().name();
        }

        public Builder(File file) {
            Preconditions.checkNotNull(file,"File name cannot be null..");
            _fileName = file.getAbsolutePath();
            _encoding = Charset.defaultCharset().name();
        }

        public Builder encoding(String encoding){
            if(encoding == null){
                _encoding = Charset.defaultCharset().name();
            }else{
                _encoding = encoding;
            }
            return this;
        }

        public Builder append(boolean append){
            _append = append;
            return this;
        }

        public FileWriter build(){
            // The builder keeps its settings, so repeated builds give writers with the same file,
            // encoding and mode.
            return new FileWriter(_fileName, _encoding, _append);
        }

    }

    /**
     * There are no null checks here because the builder already rejected a null name and never
     * holds a null encoding.
     */
    private FileWriter(String fileName, String encoding, boolean append){
        this.fileName = fileName;
        this.encoding = encoding;
        this.append = append;
    }
    /***
     * Accepts File name and use default encoding option.
     *
     * @param fileName
     */
    public FileWriter(String fileName) {
        Preconditions.checkNotNull(fileName,"File name cannot be null..");
        this.fileName = fileName;
        this.encoding = Charset.defaultCharset().name();
        this.append = false;
    }

    /***
     * Accepts File object and use default encoding option.
     *
     * @param file
     */
    public FileWriter(File file) {
        Preconditions.checkNotNull(file,"File name cannot be null..");
        this.fileName = file.getAbsolutePath();
        this.encoding = Charset.defaultCharset().name();
        this.append  = false;
    }

    /***
     * Returns java.io.BufferedWriter for the underlying File object.
     *
     * @return
     * @throws IOException
     */
    public BufferedWriter getWriter() throws IOException {
        // Every write method opens its own stream, and with append false each one truncates, so
        // two writeString calls leave only the second string.
        return IOs.getWriter(new FileOutputStream(fileName,append),encoding);
    }

    /***
     * Writes the given lines into file.
     *
     * @param lines
     * @throws java.io.IOException
     */
    public void writeLines(List<String> lines) throws IOException {
        IOs.writeLines(lines, new FileOutputStream(fileName,append), encoding);
    }

    /***
     * Writes the given String into file.
     *
     * @param s
     * @throws IOException
     */
    public void writeString(String s) throws IOException {
        IOs.writeLines(Arrays.asList(s), new FileOutputStream(fileName,append), encoding);
    }

    /***
     * Writes the given InputStream into out stream as is. It doesn't add any line delimiter.
     *
     * @param is
     * @throws IOException
     */
    public void writeStream(InputStream is) throws IOException {
        // Bytes are copied unchanged, and the stored encoding is not used here.
        IOs.copy(is, new FileOutputStream(fileName,append));
    }

    /***
     * Serialize the given entity to disk.
     *
     * @param o
     * @throws java.io.IOException
     */
    public void writeObject(Object o) throws IOException {
        // Each call writes its own serialization stream header, so appending twice leaves two
        // headers in the file.
        FileOutputStream out = new FileOutputStream(fileName,append);
        try {
            ObjectOutputStream oos = new ObjectOutputStream(out);
            try {
                oos.writeObject(o);
            } finally {
                oos.close();
            }
        } finally {
            // Closed here too: a failed header gives no oos, and a failed flush stops oos.close().
            out.close();
        }
    }
}
