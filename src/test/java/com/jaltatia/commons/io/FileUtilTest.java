/*
 * Exercises FileUtil against real files created under a JUnit TemporaryFolder. The write helper
 * stores text as UTF-8 and read loads it back the same way, so assertions compare exact strings,
 * including the non-ASCII letters in TEXT. Tests cover reading, writing and copying UTF-8
 * contents, extension handling, cleaning and copying directories, and path relations such as
 * relative, absolute and ancestor. They also pin the exception type each check throws on bad
 * input.
 */
package com.jaltatia.commons.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {

    /**
     * Two lines with non-ASCII letters and a final line break, so a round trip through another
     * charset, or one that drops the last newline, fails the equality checks.
     */
    private static final String TEXT = "caf\u00e9\n\u00fcber\n";

    /**
     * A fresh root is made before each test and deleted afterwards, so no test sees files left by
     * another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates missing parent directories first so nested paths like sub/b.txt work; Files.write
     * with no options truncates any existing contents.
     */
    private File write(String path, String contents) throws IOException {
        File file = new File(tmp.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), contents.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void checkIfFileExistsAndIfReadableFile() throws IOException {
        File file = write("a.txt", "x");
        File missing = new File(tmp.getRoot(), "missing");
        FileUtil.checkIfFileExists(file);
        FileUtil.checkIfReadableFile(file);

        // A missing path gives FileNotFoundException, while an existing directory passed as a
        // readable file gives IllegalArgumentException.
        assertThrows(FileNotFoundException.class, () -> FileUtil.checkIfFileExists(missing));
        assertThrows(IllegalArgumentException.class, () -> FileUtil.checkIfReadableFile(tmp.getRoot()));
    }

    @Test
    public void readUtf8FileToString() throws IOException {
        File file = write("a.txt", TEXT);
        assertEquals(TEXT, FileUtil.readUtf8FileToString(file));
        assertEquals(TEXT, FileUtil.readUtf8FileToString(file.getPath()));
    }

    @Test
    public void readUtf8FileToStringList() throws IOException {
        File file = write("a.txt", TEXT);
        assertEquals(Arrays.asList("caf\u00e9", "\u00fcber"), FileUtil.readUtf8FileToStringList(file));
        assertEquals(Arrays.asList("caf\u00e9", "\u00fcber"), FileUtil.readUtf8FileToStringList(file.getPath()));
    }

    @Test
    public void readingMissingFileFails() {
        File missing = new File(tmp.getRoot(), "missing.txt");
        // The two readers fail differently on a missing file: the list reader with
        // IllegalArgumentException, the string reader with an IOException.
        assertThrows(IllegalArgumentException.class, () -> FileUtil.readUtf8FileToStringList(missing));
        assertThrows(IOException.class, () -> FileUtil.readUtf8FileToString(missing));
    }

    @Test
    public void writeStringToUtf8FileOverwrites() throws IOException {
        // Starting from longer contents checks that writing truncates, leaving no old bytes after
        // the shorter new text.
        File file = write("a.txt", "old contents that are longer");
        FileUtil.writeStringToUtf8File(file, TEXT);
        assertEquals(TEXT, read(file));
        FileUtil.writeStringToUtf8File(file.getPath(), "\u00e9");
        assertEquals("\u00e9", read(file));
    }

    @Test
    public void copyUtf8FileContents() throws IOException {
        File source = write("a.txt", TEXT);
        File dest = write("b.txt", "old");
        FileUtil.copyUtf8FileContents(source, dest);
        assertEquals(TEXT, read(dest));
    }

    @Test
    public void replaceFileContents() throws IOException {
        File file = write("a.txt", "old contents");
        FileUtil.replaceFileContents(file, "new");
        assertEquals("new", read(file));

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> FileUtil.replaceFileContents(tmp.getRoot(), "x"));
        // The message is the directory path followed by " is a directory.", so its exact text is
        // part of what is tested.
        assertEquals(tmp.getRoot().getPath() + " is a directory.", e.getMessage());
    }

    @Test
    public void fileExtensions() {
        // Extensions are lowercased and only the part after the last dot counts: x.msg.txt gives
        // txt, while foo. and x both give an empty string, which hasExtension treats as having
        // none.
        assertEquals("txt", FileUtil.getFileExtension(new File("Report.TXT")));
        assertEquals("txt", FileUtil.getFileExtension(new File("x.msg.txt")));
        assertEquals("", FileUtil.getFileExtension(new File("foo.")));
        assertEquals("", FileUtil.getFileExtension(new File("x")));
        assertTrue(FileUtil.hasExtension(new File("a.csv")));
        assertFalse(FileUtil.hasExtension(new File("foo.")));
        // The new extension is appended to the whole name, so dir/a.txt becomes dir/a.txt.bak in
        // the same parent.
        assertEquals(new File("dir", "a.txt.bak"), FileUtil.addFileExtension(new File("dir", "a.txt"), "bak"));
    }

    @Test
    public void cleanDirQuietlyEmptiesAndKeepsDirectory() throws IOException {
        write("a.txt", "x");
        write("sub/b.txt", "x");
        // Nested files and the sub directory are removed too, but the cleaned directory itself
        // remains.
        FileUtil.cleanDirQuietly(tmp.getRoot());
        assertTrue(tmp.getRoot().isDirectory());
        assertEquals(0, tmp.getRoot().list().length);
    }

    @Test
    public void deleteAllFilesInDirectoryKeepsSubdirectories() throws IOException {
        File a = write("a.txt", "x");
        File b = write("b.txt", "x");
        File nested = write("sub/c.txt", "x");
        File empty = tmp.newFolder("empty");
        // Only plain files directly in the directory are deleted; sub/c.txt and the empty
        // subdirectory stay.
        FileUtil.deleteAllFilesInDirectory(tmp.getRoot().getPath());
        assertFalse(a.exists() || b.exists());
        assertTrue(nested.exists() && empty.isDirectory());
    }

    @Test
    public void copyAllFilesToDirSkipsSubdirectories() throws IOException {
        File source = tmp.newFolder("source");
        write("source/a.txt", "a");
        write("source/b.txt", "b");
        write("source/sub/c.txt", "c");
        File dest = tmp.newFolder("dest");
        // Only top-level files are copied, so neither sub nor its c.txt may appear in dest.
        FileUtil.copyAllFilesToDir(source, dest);

        String[] copied = dest.list();
        // File.list gives no set order, so the names are sorted before comparing.
        Arrays.sort(copied);
        assertArrayEquals(new String[] {"a.txt", "b.txt"}, copied);
        assertEquals("b", read(new File(dest, "b.txt")));
    }

    @Test
    public void getTempDirWithPrefixReservesFreeName() throws IOException {
        // The result is a bare name with no parent that starts with the prefix, and nothing of
        // that name exists under the directory after the call.
        File name = FileUtil.getTempDirWithPrefix("work", tmp.getRoot());
        assertTrue(name.getName().startsWith("work"));
        assertNull(name.getParent());
        assertFalse(new File(tmp.getRoot(), name.getName()).exists());
    }

    @Test
    public void constructNewFileWithSamePath() {
        File original = new File("dir", "a.txt");
        File copy = FileUtil.constructNewFileWithSamePath(original);
        assertEquals(original, copy);
        // Equal paths but a distinct instance.
        assertNotSame(original, copy);
    }

    @Test
    public void getRelativeFile() throws IOException {
        File base = tmp.getRoot();
        File nested = write("a/b/c.txt", "x");
        File direct = write("d.txt", "x");
        assertEquals(new File("a/b/c.txt"), FileUtil.getRelativeFile(nested, base));
        assertEquals(new File("d.txt"), FileUtil.getRelativeFile(direct, base));
        // A filesystem root such as / already ends in a separator; appending the relative result
        // to the root must give back the same canonical file.
        File canonical = nested.getCanonicalFile();
        File root = canonical.toPath().getRoot().toFile();
        assertEquals(canonical, new File(root, FileUtil.getRelativeFile(canonical, root).getPath()));
        assertEquals(new File("a/b/c.txt"), FileUtil.relaxedGetRelativeFile(nested, base));
        // The relaxed form returns an already relative input as it is instead of failing.
        assertEquals(new File("x/y.txt"), FileUtil.relaxedGetRelativeFile(new File("x/y.txt"), base));

        File outside = tmp.newFolder("other");
        // A file that is not below the base is rejected.
        assertThrows(IllegalArgumentException.class, () -> FileUtil.getRelativeFile(direct, outside));
    }

    @Test
    public void getAbsoluteFile() throws IOException {
        File root = tmp.getRoot();
        assertEquals(new File(root, "a/b.txt"), FileUtil.getAbsoluteFile(new File("a/b.txt"), root));
        // A relative base is rejected, since no absolute file can be built from it.
        assertThrows(IllegalArgumentException.class, () -> FileUtil.getAbsoluteFile(new File("a/b.txt"), new File("rel")));
    }

    @Test
    public void pathChecks() throws IOException {
        File dir = tmp.getRoot();
        File file = write("sub/a.txt", "x");
        FileUtil.checkIfDirectory(dir);
        FileUtil.checkIfFile(file);
        FileUtil.checkIfAbsolute(file);
        FileUtil.checkIfRelative(new File("a.txt"));
        FileUtil.checkIfAncestor(dir, file);

        assertThrows(IllegalArgumentException.class, () -> FileUtil.checkIfDirectory(file));
        assertThrows(IllegalArgumentException.class, () -> FileUtil.checkIfFile(dir));
        assertThrows(IllegalArgumentException.class, () -> FileUtil.checkIfAbsolute(new File("a.txt")));
        assertThrows(IllegalArgumentException.class, () -> FileUtil.checkIfRelative(file));
        // sub, the parent of the file, lies below the root rather than above it, so it is not the
        // root's ancestor.
        assertThrows(IllegalArgumentException.class, () -> FileUtil.checkIfAncestor(file.getParentFile(), dir));
    }

    @Test
    public void isAncestor() throws IOException {
        File data = tmp.newFolder("data");
        // database shares its first letters with data, so the last assertion checks that ancestry
        // compares whole path components rather than string prefixes.
        File x = write("database/x", "x");
        assertTrue(FileUtil.isAncestor(tmp.getRoot(), x));
        // The .. in sub/../y is resolved before comparing, so y still counts as being inside data,
        // while data is not its own ancestor.
        assertTrue(FileUtil.isAncestor(data, new File(data, "sub/../y")));
        assertFalse(FileUtil.isAncestor(data, data));
        assertFalse(FileUtil.isAncestor(data, x));
    }

    @Test
    public void areRelativePathsEqual() throws IOException {
        File root = tmp.getRoot();
        String absolute = write("a/b.txt", "x").getPath();
        // The absolute path is compared in its form relative to root, and a/../b is normalized to
        // b before matching.
        assertTrue(FileUtil.areRelativePathsEqual(absolute, "a/b.txt", root));
        assertTrue(FileUtil.areRelativePathsEqual("a/../b", "b", root));
        assertFalse(FileUtil.areRelativePathsEqual(absolute, "b.txt", root));
        // Using the file a/b.txt itself as the base is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> FileUtil.areRelativePathsEqual(absolute, "a", new File(root, "a/b.txt")));
    }

    @Test
    public void createFile() {
        // Components are joined left to right with File(parent, child); an empty list or a null
        // component is rejected.
        File expected = new File(new File("/foo", "bar"), "file");
        assertEquals(expected, FileUtil.createFile(Arrays.asList("/foo", "bar", "file")));
        assertEquals(expected, FileUtil.createFile("/foo", "bar", "file"));

        assertThrows(IllegalArgumentException.class, () -> FileUtil.createFile(Collections.<String>emptyList()));
        assertThrows(IllegalArgumentException.class, () -> FileUtil.createFile("/foo", null));
    }

    @Test
    public void getRootDir() {
        File root = FileUtil.getRootDir(tmp.getRoot());
        // The result has no parent and is one of File.listRoots; a relative path is first resolved
        // against the working directory, so it gets the same root as the absolute current
        // directory.
        assertNull(root.getParentFile());
        assertTrue(Arrays.asList(File.listRoots()).contains(root));
        assertEquals(FileUtil.getRootDir(new File("").getAbsoluteFile()), FileUtil.getRootDir(new File("rel")));
    }

    @Test
    public void nullArgumentsAreNamed() {
        // The message contains the parameter name, as ArgAssert.assertNotNull builds it.
        NullPointerException e = assertThrows(NullPointerException.class, () -> FileUtil.getFileExtension(null));
        assertTrue(e.getMessage().contains("file"));
    }
}
