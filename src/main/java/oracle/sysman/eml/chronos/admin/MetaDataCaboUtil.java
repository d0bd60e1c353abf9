package oracle.sysman.eml.chronos.admin;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Utility methods that use Cabo specific classes.
 */
public class MetaDataCaboUtil implements MetaDataConstants {
	// Returns the page result if the required parameters are present, else
	// an error page result.
	public static EventResult doLoad(BajaContext ctx, Page page,
			PageEvent event) throws Throwable {
		// Exactly one of the two branches below assigns this, so it is never null on return.
		EventResult result = null;
		// check the page parameters
		String reqparams[] = { "target", "type" };
		MessageData errorData = new MessageData();
		// A true result means a required parameter is missing or invalid, and errorData then holds
		// the messages.
		boolean status = PageUtil.checkParams(page, reqparams, errorData);
		if (status == true) // incorrect input
		{
			// The error page takes its messages from errorData through the data provider set
			// below.
			Page errorPage = new Page("error");
			UIEventResult actionResult = new UIEventResult(errorPage);
			actionResult.setDataProvider(errorData.toDataProvider());
			result = actionResult;
		} else {
			// Properties are decoded only after the check passes, so the requested page sees
			// decoded target and type values.
			PageUtil.decodePageProperties(page);
			result = new EventResult(page);
			// The help topic is keyed by page name, so renaming a page changes which help is
			// shown.
			WebappHelpTopics.setHelpTopic(ctx.getServletRequest(), page
					.getName());
		}
		return result;
	}

	/**
	 * Shows the page without checking parameters but still registers its help topic.
	 */
	public static EventResult doNull(BajaContext ctx, Page page,
			PageEvent event) throws Throwable {
		WebappHelpTopics.setHelpTopic(ctx.getServletRequest(), page.getName());
		return new EventResult(page);
	}

	/**
	 * Returns null when target or type is missing, and callers must handle that instead of a
	 * dictionary.
	 */
	public static DataObject getPageDetails(RenderingContext context,
			String node, String element) throws Exception {
		BajaContext ctx = BajaRenderingContext.getBajaContext(context);
		Page curPage = BajaRenderingContext.getPage(context);
		String tgt = PageUtil.getDecodedProperty(curPage, "target");
		if (tgt == null)
			return null;
		String tgttype = PageUtil.getDecodedProperty(curPage, "type");
		if (tgttype == null)
			return null;
		// Resolves the target name and type to an id through a database lookup on the request's
		// connection.
		String id = MetaDataUtil.getTargetId(tgt, tgttype, MetaDataUtil
				.getConnection(ctx));
		DictionaryData dict = new DictionaryData();
		// The page header shows the decoded target name, not its id.
		dict.put(PAGE_HEADER_KEY, tgt);
		dict.put(TARGET_ID_VALUE_KEY, id);
		return dict;
	}

	/*
	 * This method is used when an exception occurs, a parameter or input data
	 * is not available. Target is a default select field and any additional
	 * select cab be specified. Select cannot be "" or null if a Page is
	 * specified
	 */
	public static EventResult sendErrorPage(String msg, Page targetPage,
			String select) {
		MessageData errorData = new MessageData();
		Page errorPage = null;
		String errSelect = null;
		if (targetPage == null || "".equals(select)) { // create new error
			// page;
			errSelect = "target";
			errorPage = new Page("error");
		} else {
			errorPage = targetPage;
			errSelect = select;
		}

		// The error is attached to the field named by errSelect, which is "target" for a new error
		// page.
		errorData.addError(errSelect, msg, null);
		// set the event result.
		UIEventResult eventResult = new UIEventResult(errorPage);
		// The messages reach the page only through this data provider.
		eventResult.setDataProvider(errorData.toDataProvider());
		return eventResult;
	}

	// get a page with some common monitor properties of an existing page
	public static Page getPageWithMntrProps(Page currPage, String nextPagename)
			throws Throwable {
		// Copies only target and type; other properties of the current page are not carried over.
		Page newPage = new Page(nextPagename);
		newPage.setProperty("target", PageUtil.getDecodedProperty(
				currPage, "target"));
		newPage.setProperty("type", PageUtil.getDecodedProperty(currPage,
				"type"));
		// Restore or set default timefilter type.
		String timeFilterType = PageUtil.getDecodedProperty(currPage,
				"pageType");
		if (timeFilterType == null) {
			// A missing value falls back to a fixed default so the next page always has a time
			// filter, metric and object type.
			timeFilterType = "byDay"; // default is by day
		}
		newPage.setProperty("pageType", timeFilterType);

		// Restore or set default metric
		String metric = PageUtil.getDecodedProperty(currPage, "metric");
		if (metric == null) {
			metric = "latency"; // default is Latency
		}
		newPage.setProperty("metric", metric);

		// Restore or set default reporting object type
		String objType = PageUtil.getDecodedProperty(currPage,
				"objType");
		if (objType == null) {
			objType = "byReg"; // default is By region
		}
		newPage.setProperty("objType", objType);
		return newPage;
	}

}
