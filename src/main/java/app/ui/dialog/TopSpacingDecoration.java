package app.ui.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public TopSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    // item offsets: spacing on left, right and bottom, and on top for the first item only
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;

        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // Without a holder the position is -1, so no top offset is added.
        int position = (holder != null ? holder.getLayoutPosition() : RecyclerView.NO_POSITION);
        // With spacing 16, the first item gets 16 above. Other items get only the previous item's
        // 16 below, so every gap stays 16.
        if (position == 0) {
            outRect.top = spacing;
        }
    }
}
