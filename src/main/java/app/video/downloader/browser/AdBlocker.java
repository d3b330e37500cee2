/*
 * Keeps the blocked host names as a set parsed from a private file. The set is loaded at
 * construction when the file exists and rebuilt by update. The volatile field is swapped whole, so
 * WebView threads calling isAd see either the old set or the new full set.
 */
package app.video.downloader.browser;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The hosts of the ad filter list, kept in the app's file "adFilters": hosts-file lines
 * ("0.0.0.0 ads.example.com") or bare host names, with # comments.
 */
public class AdBlocker {
    private final File file;
    private volatile Set<String> hosts = new HashSet<>();

    public AdBlocker(Context context) {
        file = new File(context.getFilesDir(), "adFilters");
        try {
            if (file.exists()) {
                load();
            }
        } catch (IOException e) {
            // An unreadable file is logged and leaves the set empty, so nothing is blocked until
            // the next update.
            Log.e("AdBlocker", file.getPath(), e);
        }
    }

    public void update(InputStream list) throws IOException {
        Files.copy(list, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        load();
    }

    private void load() throws IOException {
        Set<String> listed = new HashSet<>();
        for (String line : Files.readAllLines(file.toPath())) {
            String[] words = line.replaceAll("#.*", "").trim().split("\\s+");
            listed.add(words[words.length - 1].toLowerCase(Locale.ROOT));
        }
        listed.remove("");
        hosts = listed;
    }

    /** Whether the URL's host, or a domain above it, is listed. */
    public boolean isAd(String url) {
        // Drops one label per pass: "x.sub.parent.test" tries itself, then "sub.parent.test",
        // which matches. A URL with no host stops at once.
        for (String host = Uri.parse(url).getHost(); host != null; host = host.contains(".") ? host.substring(host.indexOf('.') + 1) : null) {
            if (hosts.contains(host.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
