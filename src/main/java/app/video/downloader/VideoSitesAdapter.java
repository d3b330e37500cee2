/*
 * Shows two parallel string-array resources as plain TextView rows and opens the matching address
 * through the activity's browser manager. The row count comes from names alone, so addresses must
 * list its sites in the same order and have at least as many entries.
 */
package app.video.downloader;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.webbrowser.fastexplorer.R;
import com.drasavik.whatsappstatussaver.MainActivity;

/** The grid of video sites; tapping one opens it in a browser window. */
public class VideoSitesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final MainActivity activity;
    private final String[] names;
    private final String[] addresses;

    public VideoSitesAdapter(MainActivity activity) {
        this.activity = activity;
        names = activity.getResources().getStringArray(R.array.videoSiteNames);
        addresses = activity.getResources().getStringArray(R.array.videoSiteAddresses);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Padding is in raw pixels: 32 left and right, 64 top and bottom.
        view.setPadding(32, 64, 32, 64);
        // An empty anonymous subclass, because ViewHolder is abstract and the row needs no extra
        // fields.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(names[position]);
        // Captures position at bind time. A rebind sets a new listener, so a tap follows the row's
        // current position.
        holder.itemView.setOnClickListener(view -> activity.browserManager.newWindow(addresses[position]));
    }

    @Override
    public int getItemCount() {
        return names.length;
    }
}
