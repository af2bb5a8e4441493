// Stand-in: Universal Image Loader's progress listener under its other renamed name.
package loadprogress;

public interface LoadCallback extends loading.ImageLoadCallback {
}
