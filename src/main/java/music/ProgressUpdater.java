/*
 * Runnable posted to the UI thread that sets the selected row's progress bar to a fixed
 * percentage, if that row currently has a view holder.
 */
package music;

class ProgressUpdater implements Runnable {
    private final MusicOnlineFragment fragment;
    private final long progress;
    ProgressUpdater(MusicOnlineFragment fragment, long progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void run() {
        // The row is looked up when the runnable runs, so a row scrolled off screen is skipped.
        final MusicAdapter.MusicViewHolder holder = (MusicAdapter.MusicViewHolder)
                    fragment.recyclerView.findViewHolderForAdapterPosition(fragment.selectedIndex);
        if (holder != null)
            holder.setProgressValue((int) progress);
    }
}
