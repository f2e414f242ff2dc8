/*
 * Builds a list of the running processes by scanning the numbered directories of /proc. Each pid
 * with a readable, non-empty command line yields one ProcessEntry. getEntries drives the scan, and
 * readFirstLine and readUid each open one file of the process directory and close it before
 * returning.
 */
package app.process;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.process.model.ProcessEntry;

// Lists the running processes by reading /proc (the process name from cmdline, the uid from status).
public class ProcessSnapshot {
    public static boolean enabled;

    public static List<ProcessEntry> getEntries() {
        ArrayList<ProcessEntry> entries = new ArrayList<>();
        File[] dirs = new File("/proc").listFiles();
        if (dirs == null) {
            return entries;
        }
        for (File dir : dirs) {
            int pid;
            try {
                // Only numeric names are pids; entries such as self are skipped.
                pid = Integer.parseInt(dir.getName());
            } catch (NumberFormatException e) {
                continue;
            }
            try {
                String name = readFirstLine(new File(dir, "cmdline"));
                if (name == null) {
                    continue;
                }
                // cmdline holds the arguments separated by NUL bytes, so cutting at the first NUL
                // keeps the program name: com.app, NUL, --x gives com.app.
                int end = name.indexOf('\0');
                name = (end >= 0 ? name.substring(0, end) : name).trim();
                // Kernel threads have an empty cmdline and are left out here.
                if (name.isEmpty()) {
                    continue;
                }
                entries.add(new ProcessEntry(name, pid, readUid(new File(dir, "status"))));
            } catch (IOException | RuntimeException e) {
                // the process ended while it was read
            }
        }
        return entries;
    }

    private static String readFirstLine(File file) throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            return reader.readLine();
        }
    }

    private static int readUid(File status) throws IOException {
        try (BufferedReader reader = new BufferedReader(new FileReader(status))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Uid:")) {
                    // The line "Uid: 10123 10123 10123 10123" yields 10123, the first (real) uid;
                    // a status file without such a line gives -1.
                    return Integer.parseInt(line.substring(4).trim().split("\\s+")[0]);
                }
            }
        }
        return -1;
    }
}
