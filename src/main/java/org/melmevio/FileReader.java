package org.melmevio;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Provide accessor methods for reading file data in variety of formats.
 *
 */
public class FileReader {
    private final String fileName;
    private final String encoding;

    /***
     * Accept File object and use default encoding.
     *
     * @param file
     */
    public FileReader(File file) {
        Preconditions.checkNotNull(file,"File name cannot be null..");
        // The path is resolved against the working directory at construction, so later reads keep
        // using that same absolute path.
        this.fileName = file.getAbsolutePath();
        // Only the charset name is stored, and the platform default is fixed when the object is
        // built.
        this.encoding = Charset.defaultCharset().name();
    }

    /***
     * Accept File object and use given encoding.
     *
     * @param file
     * @param encoding
     */
    public FileReader(File file, String encoding){
        Preconditions.checkNotNull(file,"File name cannot be null..");
        this.fileName = file.getAbsolutePath();
        // A null encoding falls back to the platform default instead of failing.
        if(encoding == null){
            this.encoding = Charset.defaultCharset().name();
        }else{
            this.encoding = encoding;
        }
    }


    /***
     * Accept File name and default encoding.
     *
     * @param fileName
     */
    public FileReader(String fileName) {
        Preconditions.checkNotNull(fileName,"File name cannot be null..");
        // The name is kept as given, so a relative name is resolved each time a stream is opened.
        this.fileName = fileName;
        this.encoding = Charset.defaultCharset().name();
    }


    /***
     * Accept File name and given encoding.
     *
     * @param fileName
     * @param encoding
     */
    public FileReader(String fileName,String encoding) {
        Preconditions.checkNotNull(fileName,"File name cannot be null..");
        this.fileName = fileName;
        if(encoding == null){
            this.encoding = Charset.defaultCharset().name();
        }else{
            this.encoding = encoding;
        }
    }

    public String getFileName() {
        return fileName;
    }

    public String getEncoding() {
        return encoding;
    }

    /***
     * Extract file data in byte array format.
     *
     * @return
     * @throws IOException
     */
    public byte[] asByteArray() throws IOException {
        // Every call opens a new stream, so the file must exist at call time and each read sees
        // its current contents.
        return IOs.readAsByteArray(new FileInputStream(fileName));
    }

    /***
     * Extract file data in String format.
     *
     * @return
     * @throws IOException
     */
    public String asString() throws IOException {
        return IOs.readAsString(getReader());
    }

    /***
     * Extract file data in line by line Java List format.
     * Each element in the List represent one line as is, without trimming.
     *
     * @return
     * @throws IOException
     */
    public List<String> asStringList() throws IOException {
        // Passing false keeps each line exactly as read.
        return IOs.readAsStringList(getReader(),false);
    }

    /***
     * Extract file data in line by line Java List format.
     * Each element in the List represents one line.
     *
     * @param trimLines if true trim each line
     * @return
     * @throws IOException
     */
    public List<String> asStringList(boolean trimLines) throws IOException {
        return IOs.readAsStringList(getReader(),trimLines);
    }

    /***
     * Returns java.io.BufferedReader for underlying file.
     *
     * @return
     * @throws IOException
     */
    public BufferedReader getReader() throws IOException {
        // Each call opens a separate stream at the start of the file and decodes it with the
        // stored encoding.
        return IOs.getReader(new FileInputStream(fileName),encoding);
    }

    /***
     * Returns IterableLineReader for the underlying file.
     *
     * @return
     * @throws IOException
     */
    public IterableLineReader getIterableReader() throws IOException {
        return new IterableLineReader(getReader());
    }

    /***
     * Returns LineIterator for the underlying file.
     *
     * @return
     * @throws IOException
     */
    public LineIterator getLineIterator() throws IOException {
        return new LineIterator(getReader());
    }
}
