/*
 * Exercises IoUtil's reader, close and file-listing helpers with in-memory readers, temporary
 * files and stub Closeables. failingCloseable supplies a Closeable whose close always throws, used
 * to show that closeQuietly swallows the failure and closeOrLog reports it. A capturing log
 * Handler records what closeOrLog writes so the test can inspect the thrown exception.
 */
package com.jaltatia.commons.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IoUtilTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readReturnsWholeContents() throws IOException {
        assertEquals("line one\nline two \u00e9\n", IoUtil.read(new StringReader("line one\nline two \u00e9\n")));
    }

    @Test
    public void readLinesKeepsAcceptedLinesAndClosesReader() throws IOException {
        // An empty line, a whitespace-only line, a CRLF ending and a last line with no terminator;
        // readAllLines keeps all five, and readNonBlankLines drops the empty and whitespace-only
        // lines.
        String text = "a\n\n  \nb\r\nc";
        assertEquals(Arrays.asList("a", "", "  ", "b", "c"), IoUtil.readAllLines(new StringReader(text)));
        assertEquals(Arrays.asList("a", "b", "c"), IoUtil.readNonBlankLines(new StringReader(text)));

        StringReader reader = new StringReader(text);
        // The filter receives each line untyped, so it is cast before startsWith.
        List<String> lines = IoUtil.readLines(reader, line -> ((String) line).startsWith("b"));
        assertEquals(Arrays.asList("b"), lines);
        // StringReader.ready throws IOException once the reader is closed, which proves readLines
        // closed it.
        assertThrows(IOException.class, reader::ready);
    }

    @Test
    public void closeQuietlyClosesAndSwallowsFailure() throws IOException {
        File zip = tmp.newFile("a.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("x.txt"));
        }
        ZipFile zipFile = new ZipFile(zip);
        IoUtil.closeQuietly(zipFile);
        // ZipFile.size throws IllegalStateException after close, which proves the ZipFile overload
        // really closed it.
        assertThrows(IllegalStateException.class, zipFile::size);

        boolean[] closed = {false};
        IoUtil.closeQuietly((Closeable) () -> closed[0] = true);
        assertTrue(closed[0]);
        IoUtil.closeQuietly(failingCloseable());
        // Both overloads accept null without throwing.
        IoUtil.closeQuietly((Closeable) null);
        IoUtil.closeQuietly((ZipFile) null);
    }

    @Test
    public void closeOrLogLogsFailedClose() throws IOException {
        Logger logger = Logger.getAnonymousLogger();
        // With parent handlers off, records go only to the capturing handler and not to the
        // console.
        logger.setUseParentHandlers(false);
        List<LogRecord> records = new ArrayList<>();
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });

        IoUtil.closeOrLog(failingCloseable(), logger);

        // Exactly one record is logged, carrying the exception that close threw.
        assertEquals(1, records.size());
        assertEquals("close failed", records.get(0).getThrown().getMessage());
    }

    @Test
    public void getAllFilesListsFilesOptionallyRecursively() throws IOException {
        File top = tmp.newFile("top.txt");
        File other = tmp.newFile("other.csv");
        tmp.newFolder("sub", "deep");
        File deep = tmp.newFile("sub/deep/deep.txt");

        assertEquals(new HashSet<>(Arrays.asList(top, other, deep)), IoUtil.getAllFiles(tmp.getRoot(), true));
        // Without recursion only the top-level files are returned; directories themselves never
        // appear in either set.
        assertEquals(new HashSet<>(Arrays.asList(top, other)), IoUtil.getAllFiles(tmp.getRoot(), false));
    }

    @Test
    public void getAllFilesRejectsBadArguments() throws IOException {
        // A plain file given as the directory is rejected, and a null directory gives a
        // NullPointerException naming the parameter.
        assertThrows(IllegalArgumentException.class, () -> IoUtil.getAllFiles(tmp.newFile(), true));
        NullPointerException e = assertThrows(NullPointerException.class, () -> IoUtil.getAllFiles(null, true));
        assertTrue(e.getMessage().contains("directory"));
    }

    private static Closeable failingCloseable() {
        return () -> {
            throw new IOException("close failed");
        };
    }
}
