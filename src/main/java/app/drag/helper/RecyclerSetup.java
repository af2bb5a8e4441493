package app.drag.helper;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays a RecyclerView out as a grid of the given number of columns.
 */
public final class RecyclerSetup {
    private RecyclerSetup() {
    }

    public static void setupLayout(Context context, int columns, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
    }
}
