package com.jaltatia.commons.io;

import com.jaltatia.commons.lang.ArgAssert;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipFile;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.functors.TruePredicate;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

/**
 * Collection of static utility io methods.
 * 
 */
public final class IoUtil {

    /**
     * Reader.read returns -1 at end of stream; any other return value is a single char in
     * 0..65535.
     */
    public static final int READER_HAS_NO_MORE_CHARACTERS = -1;

    /**
     * Constructor made private to prevent instantiation.
     */
    private IoUtil() {
    }

    /**
     * Returns the contents of the given reader as a string.
     * @param reader reader instance which content will be read into string. Not <code>null</code>.
     * @return the contents {@link Reader} as a string.
     * @throws IOException thrown if error occurs reading stream.
     */
    public static String read(Reader reader) throws IOException {
        ArgAssert.assertNotNull(reader, "reader");
        // The wrapper is never closed, so the caller keeps ownership of reader. readLines below
        // differs and closes the reader.
        Reader bufferedReader = new BufferedReader(reader);
        
        StringBuilder contentsAsString = new StringBuilder();
        for (int charAsInt = bufferedReader.read(); READER_HAS_NO_MORE_CHARACTERS != charAsInt; charAsInt = bufferedReader.read()) {
            // The cast cannot lose data, because -1 has already been excluded. Surrogate pairs
            // pass through as two separate chars.
            contentsAsString.append((char) charAsInt);
        }
        
        return contentsAsString.toString();
    }

    /**
     * Returns every line as a list of strings.
     *
     * @param reader reader instance which content will be read into string. Not <code>null</code>.
     * @return list of all lines, no nulls.
     * @throws IOException thrown if error occurs reading stream.
     */
    public static List<String> readAllLines(Reader reader) throws IOException {
        ArgAssert.assertNotNull(reader, "reader");
        // TruePredicate accepts every line, so blank lines are kept.
        return readLines(reader, TruePredicate.getInstance());
    }
    
    /**
     * Returns only non-blank lines as a list of strings.
     *
     * @param reader reader instance which content will be read into string. Not <code>null</code>.
     * @return list of all non-blank lines, no nulls.
     * @throws IOException thrown if error occurs reading stream.
     */
    public static List<String> readNonBlankLines(Reader reader) throws IOException {
        ArgAssert.assertNotNull(reader, "reader");
        return readLines(reader, new NotBlankPredicate());
    }
    
    private static class NotBlankPredicate implements Predicate {
        @Override
        public boolean evaluate(Object object) {
            // Only non-null lines from readLine reach evaluate, so the cast always succeeds here.
            String string = (String) object;
            return StringUtils.isNotBlank(string);
        }
    }
    
    /**
     * Utility method for returning lines from the reader given the user-supplied predicate.
     *
     * @param reader reader instance which content will be read into string. Not <code>null</code>.
     * @param predicate predicate a line must satisfy to be returned. Not <code>null</code>.
     * @return list of all lines accepted by the predicate, no nulls.
     * @throws IOException thrown if error occurs reading stream.
     */
    public static List<String> readLines(Reader reader, Predicate predicate) throws IOException {
        // Closes the given reader in the finally block, even when reading or the predicate throws;
        // the caller must not use it afterwards.
        ArgAssert.assertNotNull(reader, "reader");
        ArgAssert.assertNotNull(predicate, "predicate");
        
        BufferedReader bufferedReader = null;
        
        try {
            List<String> lines = Lists.newArrayList();
            bufferedReader = new BufferedReader(reader);
            
            // readLine strips line terminators before the predicate sees each line.
            for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                if (predicate.evaluate(line)) {
                    lines.add(line);
                }
            }
            
            return lines;
        } finally {
            IOUtils.closeQuietly(bufferedReader);
        }
    }
    
    /**
     * Close a Closeable if its not null, swallowing any exceptions caused by the close.
     * @param obj Closeable element to close.
     */
    public static void closeQuietly(Closeable obj) {
        // A null logger makes any IOException from close silent. Runtime exceptions from close
        // still propagate.
        closeOrLog(obj, null);
    }

    /**
     * Close a Closeable if its not null, swallowing any exceptions caused by the close. Also, if a logger is specified, log the exception.
     * @param obj Closeable element to close.
     * @param logger Logger to use for logging close failure if any.
     */
    @Deprecated
    @SuppressWarnings({ "PMD.SwallowedExceptionRatio" })
    public static void closeOrLog(Closeable obj, Logger logger) {
        if (obj != null) {
            try {
                obj.close();
            } catch (IOException ioe) {
                // Closing can fail; the failure is only logged if a logger is given
                if (logger != null) {
                    logger.log(Level.INFO, "Failed to close " + obj, ioe);
                }
            }
        }
    }
    
    /**
     * Returns all files contained in the specified directory, and (optionally) all of its subdirectories.
     * 
     * @param directory The directory whose contents is to be returned. Must not be null. Must be a directory.
     * @param isRecursive If <code>true</code>, then files in the subdirectories of the specified directory are also returned.
     * @return The set of files contained in the directory. Never null.
     * @throws NullPointerException If directory is null.
     * @throws IllegalArgumentException if directory is not a directory.
     */
    public static Set<File> getAllFiles(File directory, boolean isRecursive) {
        ArgAssert.assertNotNull(directory, "directory");
        // Fails for a missing path too, since isDirectory is false when nothing exists there.
        Validate.isTrue(directory.isDirectory(), "Not a directory");
        
        // Null extensions makes FileUtils.listFiles return every file, whatever its name.
        // Directories themselves are never in the result.
        String[] extensions = null;
        Collection<File> collectionOfFiles = FileUtils.listFiles(directory, extensions, isRecursive);
        
        // Copied into a HashSet, so any order from listFiles is not kept.
        return Sets.newHashSet(collectionOfFiles);
    }

    /**
     * Close a ZipFile if its not null, swallowing any exceptions caused by the close.
     * @param zipFile ZipFile element to close.
     */
    public static void closeQuietly(ZipFile zipFile) {
        // Overload resolution picks closeOrLog(ZipFile, Logger) below, the more specific match,
        // not the Closeable version.
        closeOrLog(zipFile, null);
    }

    /**
     * Close a ZipFile if its not null, swallowing any exceptions caused by the close. Also, if a logger is specified, log the exception.
     * @param zipFile ZipFile element to close.
     * @param logger Logger to use for logging close failure if any.
     */
    @Deprecated
    @SuppressWarnings({ "PMD.SwallowedExceptionRatio" })
    public static void closeOrLog(ZipFile zipFile, Logger logger) {
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException ioe) {
                // Closing can fail; the failure is only logged if a logger is given
                if (logger != null) {
                    logger.log(Level.INFO, "Failed to close zip file.", ioe);
                }
            }
        }
    }

}
