/*
 * Shows a list of CleanFile rows and writes each check box change back into that row's CleanFile,
 * so whoever holds the same objects sees the choice. setItems only swaps the list reference, and
 * rows bind by position from it.
 */
package app.ui.databinding.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valmelor.android.wifimasterpro.R;

import java.util.ArrayList;
import java.util.List;

import app.shared.core.main.model.CleanFile;
import app.shared.core.main.util.StorageUtils;

/** List rows of big files, APKs and music: name, size and a check box. */
public class CleanResultAdapter extends RecyclerView.Adapter<CleanResultAdapter.Holder> {
    public List<CleanFile> items = new ArrayList<>();

    /**
     * The adapter keeps the caller's list itself, not a copy.
     */
    public void setItems(List<CleanFile> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clean_result, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final CleanFile item = items.get(position);
        holder.nameText.setText(item.file.getName());
        // For example, a size of 1536 bytes shows as "1.50KB".
        holder.sizeText.setText(StorageUtils.formatSize(item.size, true));
        holder.checkBox.setChecked(item.checked);
        // Each bind sets a fresh listener that replaces the one from the holder's previous row, so
        // a recycled check box writes only into its current item.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is read after the click has toggled the box, so it is the new state.
                item.checked = ((CheckBox) v).isChecked();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView sizeText;
        public final CheckBox checkBox;

        public Holder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.nameText);
            sizeText = itemView.findViewById(R.id.sizeText);
            checkBox = itemView.findViewById(R.id.checkBox);
        }
    }
}
