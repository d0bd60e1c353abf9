/*
 * Returns a new FilerGroupHomePageModel built from the given page info on each call, so no model
 * state is shared between requests.
 */
package oracle.sysman.eml.target.filer;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageHandler;
import oracle.sysman.emSDK.tgt.home.HomePageModel;

public class FilerGroupHomePageHandler extends  HomePageHandler
{
	public HomePageModel getHomePageModel(PageInfo pageInfo)
	{

		FilerGroupHomePageModel modelObject = new FilerGroupHomePageModel(pageInfo);
		return modelObject;

	}
}
