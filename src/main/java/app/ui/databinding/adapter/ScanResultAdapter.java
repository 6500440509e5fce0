package app.ui.databinding.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.valmelor.android.wifimasterpro.R;

import java.util.ArrayList;
import java.util.List;

import app.shared.core.main.model.CleanFile;

/** Grid cells of images and videos: the file name on a check box. */
public class ScanResultAdapter extends RecyclerView.Adapter<ScanResultAdapter.Holder> {
    public List<CleanFile> items = new ArrayList<>();

    public void setItems(List<CleanFile> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_result, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final CleanFile item = items.get(position);
        holder.checkBox.setText(item.file.getName());
        holder.checkBox.setChecked(item.checked);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.checked = ((CheckBox) v).isChecked();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public Holder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox);
        }
    }
}
