package adapter;

/**
 * Called with the path of the video whose thumbnail was tapped in My videos.
 */
public interface OpenVideoListener {
    void onVideoClick(String videoPath);
}
