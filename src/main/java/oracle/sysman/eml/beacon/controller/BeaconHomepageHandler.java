/*
 * Gives the target home-page framework a fresh BeaconHomepageModel, built from the current
 * PageInfo, on each call.
 */
package oracle.sysman.eml.beacon.controller;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageHandler;
import oracle.sysman.emSDK.tgt.home.HomePageModel;

public class BeaconHomepageHandler extends HomePageHandler {
    public BeaconHomepageHandler() {
    }

    public HomePageModel getHomePageModel(PageInfo pageInfo) {
        return new BeaconHomepageModel(pageInfo);
    }
}
