package com.jaltatia.commons.io;

import com.jaltatia.commons.lang.ArgAssert;
import com.google.common.collect.Lists;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.Validate;

/**
 * Utility class for files.
 */
public final class FileUtil {

    /**
     * Sentinel that getFileExtension returns when a name has no extension; hasExtension compares
     * against it, so both must change together.
     */
    public static final String NO_FILE_EXTENSION = "";
    
    public static final String BACKUP_FILE_EXTENSION = "bak";

    public static final String CSV_FILE_EXTENSION = "csv";
    
    public static final String NSF_FILE_EXTENSION = "nsf";

    /**
     * Read once when the class loads; later changes to the system property are not seen here.
     */
    public static final String SYSTEM_LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Charset name passed to FileUtils and InputStreamReader; Java accepts "UTF8" as an alias for
     * UTF-8.
     */
    public static final String UTF8 = "UTF8";

    public static final char EXTENSION_CHAR = '.';

    /**
     * Prevent instantiation.
     */
    private FileUtil() {
    }

    /**
     * Checks whether a File exists, is a file, and is readable.
     * 
     * @param file The file to check, not null.
     * @see java.io.File#canRead()
     * @throws IllegalArgumentException If file is not a file, is not readable, or does not exist.
     */
    public static void checkIfReadableFile(File file) {
        ArgAssert.assertNotNull(file, "file");
        
        // Checks run from most to least basic so the message names the first failing condition:
        // missing, then not a regular file, then unreadable.
        if (!file.exists()) {
            throw new IllegalArgumentException("File does not exist: " + file.getAbsolutePath());
        }

        if (!file.isFile()) {
            throw new IllegalArgumentException("Not a file: " + file.getAbsolutePath());
        }
        
        if (!file.canRead()) {
            throw new IllegalArgumentException("Can't read file: " + file.getAbsolutePath());
        }
    }

    /**
     * Reads a file specified by a file system name as UTF8 into a String.
     * 
     * @param fileSpec The absolute or relative pathname of the input file, not null.
     * @throws IOException If fileSpec couldn't be read.
     * @return The input file's content as a String.
     */
    public static String readUtf8FileToString(String fileSpec) throws IOException {
        ArgAssert.assertNotNull(fileSpec, "fileSpec");

        return readUtf8FileToString(new File(fileSpec));
    }

    /**
     * Reads a File as UTF8 into a String.
     * 
     * @param file The file to read, not null.
     * @throws IOException If the file couldn't be read.
     * @return The inputFile's content as a String.
     */
    public static String readUtf8FileToString(File file) throws IOException {
        ArgAssert.assertNotNull(file, "file");

        // Unlike readUtf8FileToStringList, there is no checkIfReadableFile call, so a missing or
        // unreadable file surfaces as an IOException, not an IllegalArgumentException.
        return FileUtils.readFileToString(file, UTF8);
    }

    /**
     * Reads a file specified by a file system name as UTF8 into a List of Strings.
     * 
     * @param fileSpec The absolute or relative pathname of the input file, not null.
     * @throws IllegalArgumentException If fileSpec is not a file or is not readable.
     * @throws IOException If reading the file encounters an I/O error.
     * @return The input file's content as a list of Strings.
     */
    public static List<String> readUtf8FileToStringList(String fileSpec) throws IOException {
        ArgAssert.assertNotNull(fileSpec, "fileSpec");

        File file = new File(fileSpec);
        return readUtf8FileToStringList(file);
    }

    /**
     * Reads a file as UTF8 into a List of Strings.
     * 
     * @param file The file to read from, not null.
     * @throws IllegalArgumentException If file is not a file or is not readable.
     * @throws IOException If reading the file encounters an I/O error.
     * @return The input file's content as a list of Strings.
     */
    public static List<String> readUtf8FileToStringList(File file) throws IOException {
        // Validates before opening, so a bad path fails with IllegalArgumentException and no
        // stream is ever created.
        checkIfReadableFile(file);

        BufferedReader bufferedReader = null;

        try {
            // If this constructor throws, bufferedReader stays null; closeQuietly in the finally
            // block ignores null, so the original exception propagates.
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), UTF8));
            List<String> listOfLines = Lists.newArrayList();

            String line = null;

            // readLine strips line terminators and yields no extra empty entry for a trailing
            // newline: "a\nb\n" gives ["a", "b"], and an empty file gives an empty list.
            while ((line = bufferedReader.readLine()) != null) {
                listOfLines.add(line);
            }
            return listOfLines;
        } finally {
            IOUtils.closeQuietly(bufferedReader);
        }
    }

    /**
     * Writes fileContents to the file specified by fileSpec using UTF8 encoding. If the file exists, it is overwritten.
     * 
     * @param fileSpec The name and absolute or relative path of the file to write, not null.
     * @param fileContents The string that contains the contents of the new file, not null.
     * @throws IOException If an I/O error occurs.
     */
    public static void writeStringToUtf8File(String fileSpec, String fileContents) throws IOException {
        ArgAssert.assertNotNull(fileSpec, "fileSpec");

        File file = new File(fileSpec);
        writeStringToUtf8File(file, fileContents);
    }

    /**
     * Writes fileContents to the specified file using UTF-8 encoding. If the file exists, it is overwritten.
     * 
     * @param file The file to write, not null.
     * @param fileContents The string that contains the contents of the new file, not null.
     * @throws IOException If an I/O error occurs.
     */
    public static void writeStringToUtf8File(File file, String fileContents) throws IOException {
        // No null check on this overload; the String overload checks only fileSpec.
        FileUtils.writeStringToFile(file, fileContents, UTF8);
    }

    /**
     * Checks whether a file has a file extension.
     * 
     * @param file File to check for the presence of an extension.
     * @return True if the file name has an extension; false otherwise.
     * @throws NullPointerException If file is null.
     */
    public static boolean hasExtension(File file) {
        ArgAssert.assertNotNull(file, "file");

        // A name ending in a period, such as "foo.", has no extension here, because
        // getFileExtension returns NO_FILE_EXTENSION for it.
        return !NO_FILE_EXTENSION.equals(getFileExtension(file));
    }

    /**
     * Gets a file extension from given file name. Returns an empty string if the file has no extension. Example, "x.msg" will return "msg",
     * x.msg.txt will return "txt" and x will return "".
     * 
     * @param file File whose extension is requested.
     * @return  Returns a lower case version of the extension without including the period 
     *          (ie "foo.dat" returns "dat" and not ".dat"). If there is no extension,
     *          an empty string is returned
     * @throws NullPointerException If file is null.
     */
    public static String getFileExtension(File file) {
        ArgAssert.assertNotNull(file, "file");

        String fileExtension = NO_FILE_EXTENSION;
        String fileName = file.getName();

        // last index of the character which delineates the extension in the file name, e.g. "foo.ext" -> "ext"
        int indexOfLastExtensionChar = fileName.lastIndexOf(EXTENSION_CHAR);

        // Make sure there is a period and at least one char after it (ie not "foo.") so we can have an extension
        if (indexOfLastExtensionChar >= 0 && indexOfLastExtensionChar < fileName.length() - 1) {
            // Locale.US keeps lower-casing independent of the default locale; some locales map 'I'
            // to a dotless i. "Report.TXT" gives "txt".
            fileExtension = fileName.substring(indexOfLastExtensionChar + 1).toLowerCase(Locale.US);
        }

        return fileExtension;
    }

    /**
     * Appends a file extension to given file name. Extensions are always preceded by periods.
     * 
     * @param file The file to add a file extension to. 
     * @param fileExtension The file extension to add to file, not null.
     * @return File with the given extension.
     * @throws NullPointerException If file is null.
     */
    public static File addFileExtension(File file, String fileExtension) {
        ArgAssert.assertNotNull(file, "file");
        ArgAssert.assertNotNull(fileExtension, "fileExtension");
        
        // Appends and never replaces an existing extension: "a.txt" with "bak" gives "a.txt.bak".
        // The directory part of the path is kept.
        return new File(file.getPath() + EXTENSION_CHAR + fileExtension);
    }

    /**
     * Cleans a directory without deleting it.
     * @throws NullPointerException If directory is null.
     */
    public static void cleanDirQuietly(File directory) {
        ArgAssert.assertNotNull(directory, "directory");
        
        try {
            // Any IOException is swallowed, so the directory may be left partly emptied with no
            // signal to the caller.
            FileUtils.cleanDirectory(directory);
        } catch (IOException ioe) { // NOPMD, swallow
        }
    }

    /**
     * Deletes all files from the specified directory without deleting the directory itself.
     * @param directoryPath The path to the directory from which all files should be deleted, not null.
     * @throws NullPointerException If directory is null.
     */
    public static void deleteAllFilesInDirectory(String directoryPath) {
        ArgAssert.assertNotNull(directoryPath, "directoryPath");
        File directory = new File(directoryPath);
        // listFiles returns null when the path is not a directory or cannot be listed; the method
        // then does nothing.
        File[] filesInDirectory = directory.listFiles();
        if (filesInDirectory == null) {
            return;
        }
        for (int i = 0; i < filesInDirectory.length; i++) {
            File thisFile = filesInDirectory[i];
            // Only regular files directly inside the directory are removed; subdirectories and
            // their contents stay. The result of delete() is ignored, so failures go unreported.
            if (thisFile.isFile()) {
                thisFile.delete();
            }
        }
    }

    /**
     * Copies all files from the specified directory to another directory
     * 
     * @param sourceDir The directory whose files are to be copied, not null.
     * @param destinationDir The directory to which the files should be copied, not null.
     * @throws IOException If IO errors happen.
     * @throws NullPointerException If sourceDir or destinationDir is null.
     */
    public static void copyAllFilesToDir(File sourceDir, File destinationDir) throws IOException {
        ArgAssert.assertNotNull(sourceDir, "sourceDir");
        ArgAssert.assertNotNull(destinationDir, "destinationDir");
        
        File[] sourceFiles = sourceDir.listFiles();

        // listFiles() returns null if the directory can't be listed.
        if (sourceFiles != null) {
            for (int i = 0; i < sourceFiles.length; i++) {
                File sourceFile = sourceFiles[i];
                // Subdirectories are skipped, not copied. A file already in destinationDir with
                // the same name is overwritten by copyFileToDirectory.
                if (sourceFile.isFile()) {
                    FileUtils.copyFileToDirectory(sourceFile, destinationDir);
                }
            }
        }
    }

    /**
     * Generates a unique temporary name that starts with a prefix followed by random characters. The name is
     * reserved in parentDirectory by creating and deleting a temporary file; the directory itself is not created.
     * 
     * @param dirNamePrefix The prefix to prepend to the temporary directory's name, not null.
     * @param parentDirectory The parent directory, or null for the system temp directory.
     * @return A file consisting of the generated name only.
     * @throws IOException If an I/O error occurs.
     * @throws NullPointerException If dirNamePrefix is null.
     */
    public static File getTempDirWithPrefix(String dirNamePrefix, File parentDirectory) throws IOException {
        ArgAssert.assertNotNull(dirNamePrefix, "dirNamePrefix");
        
        String dirNameSuffix = null;
        // File.createTempFile throws IllegalArgumentException for a prefix shorter than three
        // characters. A null suffix makes it use ".tmp".
        File tempFile = File.createTempFile(dirNamePrefix, dirNameSuffix, parentDirectory);
        // The placeholder is deleted at once, so no file or directory exists under the returned
        // name.
        tempFile.delete();
        // Only the bare name is returned, without parentDirectory; callers must resolve it against
        // the parent themselves.
        return new File(tempFile.getName());
    }

    /**
     * Creates a new File instance with the same abstract pathname described by originalFile.
     * 
     * @param originalFile The original file instance to copy, not null.
     * @return A new File instance with the same abstract pathname as described by originalFile.
     * @throws NullPointerException if originalFile is null.
     */
    public static File constructNewFileWithSamePath(File originalFile) {
        ArgAssert.assertNotNull(originalFile, "originalFile");
        
        return new File(originalFile.getPath());
    }

    /**
     * Checks to see that the file actually exists 
     * @param file the file to check, not null
     * @throws FileNotFoundException if the file does not exist
     * @throws NullPointerException if file is null
     */
    public static void checkIfFileExists(File file) throws FileNotFoundException {
        ArgAssert.assertNotNull(file, "file");
        
        if (!file.exists()) {
            String message = "File not found: " + file.getPath();
            throw new FileNotFoundException(message);
        }
    }

    /**
     * Gets a relative path to a file such that file = new File(baseDir, getRelativePath()).
     * 
     * @param absoluteFile the absolute file to use for creating a relative file to the inputted base directory, not null
     * @param baseDir the base directory against which the relative path will be based, not null
     * @return A File representing the relative path to the actual file.
     * @throws IllegalArgumentException if baseDir is not a directory or absoluteFile is not an absolute path,
     *          if baseDir is not absolute or baseDir is not an ancestor of absoluteFile
     * @throws IOException If an I/O error occurs.
     * @throws NullPointerException if either passed in argument is null
     */
    public static File getRelativeFile(File absoluteFile, File baseDir) throws IOException {
        checkIfAbsolute(absoluteFile);
        checkIfDirectory(baseDir);
        checkIfAbsolute(baseDir);
        // All four checks run before any path arithmetic, so the substring below never runs on a
        // file outside baseDir.
        checkIfAncestor(baseDir, absoluteFile);

        String absoluteParentDir = absoluteFile.getParent();
        File relativeFile;
        // This comparison and the substring work on the paths as given, while checkIfAncestor
        // compares canonical paths. Both arguments must therefore use the same textual form, for
        // example not one through a symlink.
        if (absoluteParentDir.equals(baseDir.getPath())) {
            relativeFile = new File(absoluteFile.getName());
        } else {
            // Strips the base path plus one separator, unless the base path already ends with one,
            // as a root such as "/" does. Example: baseDir "/data" and file "/data/a/b.txt" give
            // parent "/data/a", substring(6) gives "a", and the result is "a/b.txt".
            String basePath = baseDir.getPath();
            int separatorLength = basePath.endsWith(File.separator) ? 0 : File.separator.length();
            File relativeParentDir = new File(absoluteParentDir.substring(basePath.length() + separatorLength));
            relativeFile = new File(relativeParentDir, absoluteFile.getName());
        }

        return relativeFile;
    }

    /**
     * Gets an absolute file object given the relative file and an absoluteRoot.  
     * @param relativeFile A relative file that is used for append to the absolute file, not null
     * @param absoluteRoot The starting point of the absolute path
     * @return The File representing the absolute path calculated from the passed in attributes 
     * @throws IllegalArgumentException if relativeFile is absolute or a directory, or absoluteRoot is not absolute
     *          or not a directory
     * @throws NullPointerException If one of the passed in arguments is null
     * 
     */
    public static File getAbsoluteFile(File relativeFile, File absoluteRoot) throws IOException {
        checkIfRelative(relativeFile);
        // Rejects only existing directories; a relative path that does not exist yet passes.
        checkIfFile(relativeFile);
        checkIfAbsolute(absoluteRoot);
        checkIfDirectory(absoluteRoot);

        // The File(parent, child) constructor joins the two paths without touching the file
        // system.
        return new File(absoluteRoot, relativeFile.getPath());
    }


    /**
     * Copies the file contents of sourceFile into destFile. Both files must be UTF-8 text files.
     * @param sourceFile The file to read, not null.
     * @param destFile The file to write, not null.
     * @throws IOException If an I/O error occurs.
     * @throws NullPointerException if an argument is null
     */
    public static void copyUtf8FileContents(File sourceFile, File destFile) throws IOException {
        ArgAssert.assertNotNull(sourceFile, "sourceFile");
        ArgAssert.assertNotNull(destFile, "destFile");

        String sourceFileContents = readUtf8FileToString(sourceFile);
        writeStringToUtf8File(destFile, sourceFileContents);
    }

    /**
     * Check if the given file is a directory and throw an IllegalArgumentException if isn't.
     * @param dir The directory or file to check, not null.
     */
    public static void checkIfDirectory(File dir) {
        ArgAssert.assertNotNull(dir, "dir");
        
        if (!dir.isDirectory()) {
            throw new IllegalArgumentException(dir.getPath() + " is not a directory.");
        }
    }

    /**
     * Check if the given file is not a directory.
     * @param file The directory or file to check, not null.
     * @throws IllegalArgumentException if the file is a directory
     * @throws NullPointerException if file is null
     */
    public static void checkIfFile(File file) {
        ArgAssert.assertNotNull(file, "file");
        
        if (file.isDirectory()) {
            throw new IllegalArgumentException(file.getPath() + " is a directory.");
        }
    }


    /**
     * Checks that the file is an absolute path.
     * @param file The file or directory to check, not null.
     * @throws IllegalArgumentException If the file is a relative path.
     */
    public static void checkIfAbsolute(File file) {
        ArgAssert.assertNotNull(file, "file");
        
        if (!file.isAbsolute()) {
            throw new IllegalArgumentException(file.getPath() + " is not absolute.");
        }
    }

    /**
     * Checks that the file is a relative path.
     * @param file The file or directory to check, not null
     * @throws IllegalArgumentException If the file is an absolute path.
     */
    public static void checkIfRelative(File file) {
        ArgAssert.assertNotNull(file, "file");
        
        if (file.isAbsolute()) {
            throw new IllegalArgumentException(file.getPath() + " is not relative.");
        }
    }

    /**
     * Checks to see if prefixDir is an ancestor of file.
     * @param prefixDir the prefixDir to check, not null.
     * @param file the file to check against with prefixDir, not null.
     * @throws IllegalArgumentException If prefixDir is not a directory or if prefixDir is not an ancestor of file.
     */
    public static void checkIfAncestor(File prefixDir, File file) {
        checkIfDirectory(prefixDir);

        // Also rejects file when it resolves to prefixDir itself, because isAncestor returns false
        // for equal paths.
        if (!isAncestor(prefixDir, file)) {
            throw new IllegalArgumentException("'prefix' not a prefix of the absolute file. [prefixDir=" + prefixDir.getPath() + " file=" + file.getName() + "]");
        }
    }

    /**
     * Gets if two file paths are equivalent relative to prefixDir. Absolute paths are first made relative to
     * prefixDir; relative paths are used as they are. The resulting relative paths are compared by canonical path.
     * 
     * @param fileSpec1 a path to compare, not null.
     * @param fileSpec2 another path to compare, not null.
     * @param prefixDir a common parent of absolute paths.
     * @return true if the relative paths are equivalent.
     * @throws IllegalArgumentException if an absolute path does not lie below prefixDir.
     */
    public static boolean areRelativePathsEqual(String fileSpec1, String fileSpec2, File prefixDir) throws IOException {
        ArgAssert.assertNotNull(fileSpec1, "fileSpec1");
        ArgAssert.assertNotNull(fileSpec2, "fileSpec2");

        File file1 = new File(fileSpec1);
        File file2 = new File(fileSpec2);

        // Only absolute paths are checked against prefixDir; relative ones are taken as already
        // relative to it.
        if (file1.isAbsolute()) {
            checkIfAncestor(prefixDir, file1);
        }
        if (file2.isAbsolute()) {
            checkIfAncestor(prefixDir, file2);
        }

        file1 = relaxedGetRelativeFile(file1, prefixDir);
        file2 = relaxedGetRelativeFile(file2, prefixDir);

        // Both relative paths resolve against the same working directory, so canonical comparison
        // treats "a/../b" and "b" as equal.
        return file1.getCanonicalPath().equals(file2.getCanonicalPath());
    }

    /**
     * Gets the file relative to prefixDir if it is absolute; otherwise returns a copy of the relative file.
     */
    public static File relaxedGetRelativeFile(File absoluteFile, File prefixDir) throws IOException {
        ArgAssert.assertNotNull(absoluteFile, "absoluteFile");

        if (absoluteFile.isAbsolute()) {
            return getRelativeFile(absoluteFile, prefixDir);
        } else {
            return constructNewFileWithSamePath(absoluteFile);
        }

    }

    /**
     * Check if a File is a prefix of another File such that prefixFile + someBelowPath = file.
     * @param prefixDir The prefix directory to call isAncestor on, not null.
     * @param file The file to test, not null.
     * @return true if file is a descendant of prefixDir; false otherwise, also if both resolve to the same path
     *         or the canonical paths can't be resolved.
     */
    public static boolean isAncestor(File prefixDir, File file) {
        ArgAssert.assertNotNull(prefixDir, "prefix");
        ArgAssert.assertNotNull(file, "file");
        
        try {
            // Canonical form resolves "..", "." and symbolic links before comparing, so prefixDir
            // and file may be written differently.
            File absolutePrefix = prefixDir.getCanonicalFile();
            File absoluteFile = file.getCanonicalFile();

            // A path is not its own ancestor.
            if (absoluteFile.getPath().equals(absolutePrefix.getPath())) {
                return false;
            }

            File parent = absoluteFile;
            // A plain startsWith is not enough: prefix "/data" matches "/database/x". The walk
            // climbs "/database/x", then "/database", then "/"; no step equals "/data" exactly, so
            // the result is false.
            while (parent.getPath().startsWith(absolutePrefix.getPath())) {
                if (parent.getPath().equals(absolutePrefix.getPath())) {
                    return true;
                }
                parent = parent.getParentFile();
            }
        } catch (IOException ioe) { // NOPMD, fall through and return false
        }

        return false;
    }

    /**
     * Replaces the contents of a file
     * <p />
     * 
     * Warning: This method is not intended for binary files, only text files that you want to replace
     * the entire contents for.
     * 
     * @param fileToReplace file whose contents you want to replace. Must Not be null.
     * @param newFileContents what the new file contents should be
     * @throws IOException if there is an issue writing the file
     * @throws IllegalArgumentException if fileToReplace is a directory
     * @throws NullPointerException if fileToReplace is null
     */
    public static void replaceFileContents(File fileToReplace, String newFileContents) throws IOException {
        ArgAssert.assertNotNull(fileToReplace, "file");
        checkIfFile(fileToReplace);
        ArgAssert.assertNotNull(newFileContents, "contents");
        
        // Deleting first means that if opening or writing fails below, the old contents are gone
        // and not restored. The delete result is ignored.
        fileToReplace.delete();
        FileWriter fileWriter = null;
        try {
            // FileWriter uses the platform default charset, not UTF8 like the other write methods
            // here.
            fileWriter = new FileWriter(fileToReplace);
            fileWriter.write(newFileContents);
        } finally {
            IOUtils.closeQuietly(fileWriter);
        }
    }
    
    /**
     * Constructs a complex file from the list of components. For example ["c:/foo", "bar", "file"] will return a File representation of
     * "c:/foo/bar/file"
     * 
     * @param pathComponents of the file, not null, no null elements in the list and not empty.
     * @return the complex file.
     * @throws NullPointerException, IllegalArguemntException if pathComponents is null, has a null element or is empty
     */
    public static File createFile(List<String> pathComponents) {
        // Validate.noNullElements throws NullPointerException for a null list and
        // IllegalArgumentException for a null element; the empty check follows.
        Validate.noNullElements(pathComponents, "pathComponents can't be null or have null elements");
        ArgAssert.assertNotEmpty(pathComponents, "pathComponents");

        // The first component may be absolute or relative; each later one is appended as a child
        // of the path built so far.
        File file = new File(pathComponents.get(0));
        for (int i = 1; i < pathComponents.size(); i++) {
            file = new File(file, pathComponents.get(i));
        }

        return file;
    }

    /**
     * Convenience method that allows varargs to be passed in instead of List.
     */
    public static File createFile(String...pathComponents) {
        ArgAssert.assertNotNull(pathComponents, "pathComponents");
        // Copies the varargs array into a List so the List overload does the validation.
        return createFile(Lists.newArrayList(pathComponents));
    }
    
    /**
     * Returns the root directory for the passed in path. Relative paths are first resolved to absolute ones.<br/>
     * Ex: "c:/apps/foo/bar" will return "c:/"
     * @param file File to find the root directory, not null.
     * @return root File
     * @throws NullPointerException if file is null
     */
    public static File getRootDir(File file) {
        ArgAssert.assertNotNull(file, "file");
        
        // A relative path is made absolute against the working directory first; otherwise the loop
        // would stop at its first relative component.
        File workingFile = file.getAbsoluteFile();
        // Climbs until getParentFile returns null, which happens only at a root: "/home/u/x" gives
        // "/", and "c:/apps/foo" gives "c:/".
        while (workingFile.getParentFile() != null) {
            workingFile = workingFile.getParentFile();
        }
        
        return workingFile;
    }
    
}
