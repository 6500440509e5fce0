package app.ui.databinding.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valmelor.android.wifimasterpro.R;

/** Grid cells of images and videos: the same rows as CleanResultAdapter, laid out as cells. */
public class ScanResultAdapter extends CleanResultAdapter {
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_result, parent, false));
    }
}
