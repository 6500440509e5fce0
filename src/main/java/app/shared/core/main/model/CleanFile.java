package app.shared.core.main.model;

import java.io.File;

/** One file found by the deep-clean scan; checked files are deleted by the clean. */
public class CleanFile {
    public final File file;
    public final long size;
    public boolean checked = true;

    public CleanFile(File file) {
        this.file = file;
        this.size = file.length();
    }
}
