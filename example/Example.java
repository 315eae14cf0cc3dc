/*
 * Prints one line per file found recursively below the directory given as the only argument. Each
 * line holds the file's path relative to that directory and its extension. For txt and csv files
 * it also holds the count of non-blank lines, read as UTF-8.
 */
import com.jaltatia.commons.io.FileUtil;
import com.jaltatia.commons.io.IoUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Lists the files below a directory with their relative paths, extensions and, for txt and csv
 * files, their number of non-blank lines.
 */
public final class Example {

    public static void main(String[] args) throws Exception {
        if (args.length != 1 || !new File(args[0]).isDirectory()) {
            System.err.println("usage: java Example.java DIRECTORY");
            // Exit status 2 ends the run before any listing when there is not exactly one argument
            // or that argument is not a directory.
            System.exit(2);
        }
        File baseDir = new File(args[0]).getCanonicalFile();

        for (File file : IoUtil.getAllFiles(baseDir, true)) {
            String extension = FileUtil.getFileExtension(file);
            String line = FileUtil.getRelativeFile(file, baseDir) + "  ext=" + extension;
            // The extension comes back lowercased, as FileUtilTest shows for Report.TXT, so
            // upper-case txt and csv names are counted as well.
            if ("txt".equals(extension) || FileUtil.CSV_FILE_EXTENSION.equals(extension)) {
                int lines = IoUtil.readNonBlankLines(
                        new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)).size();
                line += "  non-blank lines=" + lines;
            }
            System.out.println(line);
        }
    }
}
