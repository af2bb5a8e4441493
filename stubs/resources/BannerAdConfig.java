// Stand-in for the ad SDK's BannerAdConfig: the settings of a banner request (callers read none here).
package resources;

public class BannerAdConfig {
}
