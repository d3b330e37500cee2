/*
 * Appends each finished page's URL as one line of a private file and shows the lines reversed as a
 * list. Its static helpers serve other panels too: closeOnBack chains the app's back listener, and
 * panel builds a white ListView that registers that behaviour.
 */
package app.video.downloader.history;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import b.k.a.a_2;
import b.k.a.d_2;

import com.drasavik.whatsappstatussaver.MainActivity;
import com.drasavik.whatsappstatussaver.VDApp;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The pages that browser windows finished loading, newest first, kept in the app's file "history". */
public class HistoryFragment extends d_2 {

    public static void add(Context context, String url) {
        try {
            // CREATE with APPEND creates the file on the first write and adds a line on each later
            // one. A failed write is only logged.
            Files.write(new File(context.getFilesDir(), "history").toPath(), (url + "\n").getBytes(),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            Log.e("HistoryFragment", url, e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        List<String> pages;
        try {
            pages = Files.readAllLines(new File(e().getFilesDir(), "history").toPath());
        } catch (IOException e) {
            // When there is no file yet, or it can't be read, the list shows empty.
            pages = new ArrayList<>();
        }
        // The file runs oldest first, so reversing puts the newest page on top.
        Collections.reverse(pages);
        return panel(this, pages);
    }

    /** Lets back remove the panel, giving back the back listener that it replaced. */
    public static void closeOnBack(d_2 panel) {
        MainActivity.BackPressListener previous = VDApp.instance.backListener;
        VDApp.instance.backListener = () -> {
            // Restored before the removal, so the earlier listener, such as the browser manager,
            // handles the next back.
            VDApp.instance.backListener = previous;
            new a_2(panel.s).c(panel).b();
        };
    }

    /** A list panel that back closes. */
    public static View panel(d_2 panel, List<String> items) {
        closeOnBack(panel);
        ListView list = new ListView(panel.e());
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<>(panel.e(), android.R.layout.simple_list_item_1, items));
        return list;
    }
}
