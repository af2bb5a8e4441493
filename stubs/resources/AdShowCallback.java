// Stand-in for the ad SDK's AdShowCallback: show events of a native ad (callers pass none here).
package resources;

public interface AdShowCallback {
}
