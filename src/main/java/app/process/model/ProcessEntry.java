package app.process.model;

// One running process read from /proc: its name (command line), pid and uid.
public class ProcessEntry {
    public final String name;
    public final int pid;
    public final int uid;

    public ProcessEntry(String name, int pid, int uid) {
        this.name = name;
        this.pid = pid;
        this.uid = uid;
    }
}
