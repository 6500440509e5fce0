/*
 * Collects the files of one type by walking a folder tree. scan recurses into subfolders and wraps
 * each file that matches accepts in a CleanFile, and getCheckedItems filters those for deletion.
 * items is never cleared, so scanning twice adds every file twice.
 */
package app.shared.core.main.model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The files of one deep-clean type under a folder: 1 big files (over BIG_FILE_SIZE), 2 APKs,
 * 3 images, 4 videos, 5 music (the last four by file extension).
 */
public class DeepCleanResult {
    /**
     * 10 MiB, which is 10485760 bytes.
     */
    public static final long BIG_FILE_SIZE = 10 * 1024 * 1024L;
    public final int type;
    public final List<CleanFile> items = new ArrayList<>();

    public DeepCleanResult(int type) {
        this.type = type;
    }

    /**
     * listFiles returns null for a path that is not a readable folder, so such a path adds
     * nothing.
     */
    public void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
            } else if (matches(file)) {
                items.add(new CleanFile(file));
            }
        }
    }

    public boolean matches(File file) {
        // The name is lowercased with Locale.ROOT, so "PHOTO.JPG" matches ".jpg" under any device
        // language.
        String name = file.getName().toLowerCase(Locale.ROOT);
        switch (type) {
            case 1:
                // The test is strictly larger, so a file of exactly 10485760 bytes is not a big
                // file.
                return file.length() > BIG_FILE_SIZE;
            case 2:
                return name.endsWith(".apk");
            case 3:
                return endsWith(name, ".jpg", ".jpeg", ".png", ".gif", ".webp");
            case 4:
                return endsWith(name, ".mp4", ".3gp", ".mkv", ".avi");
            case 5:
                return endsWith(name, ".mp3", ".wav", ".aac", ".flac", ".m4a");
            // Any type outside 1 to 5 matches nothing, so scan leaves items empty.
            default:
                return false;
        }
    }

    private static boolean endsWith(String name, String... extensions) {
        for (String extension : extensions) {
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a new list holding the same CleanFile objects, in scan order.
     */
    public List<CleanFile> getCheckedItems() {
        List<CleanFile> checked = new ArrayList<>();
        for (CleanFile item : items) {
            if (item.checked) {
                checked.add(item);
            }
        }
        return checked;
    }
}
