/*
 * Runs on the UI thread to push one download percentage to the row at the host's selectedPosition,
 * and skips the update when that row is not currently bound.
 */
package app.music.online;

import app.music.online.MusicChooseAdapter.MusicViewHolder;

public class ProgressRunnable implements Runnable {
	
	public final long progress;
	public final MusicOnlineFragment host;
	
	public ProgressRunnable(MusicOnlineFragment host, long progress) {
		this.host = host;
		this.progress = progress;
	}
	
	@Override
	public void run() {
		MusicViewHolder holder = (MusicViewHolder) host.recyclerView.findViewHolderForAdapterPosition(host.selectedPosition);
		if (holder != null) {
			holder.setCircularProgress((int) progress);
		}
	}
	
}
