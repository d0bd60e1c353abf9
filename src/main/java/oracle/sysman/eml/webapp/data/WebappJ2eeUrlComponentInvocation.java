/*
 * Holds one call of a component within a URL's call tree: its timings, its parent and its child
 * invocations. Per-hit averages are computed against the hit count of the component's URL parent.
 * Children are attached with addInvocation and linked upward with setParentInvocation, and
 * generateDisplayPath walks that parent chain to build a breadcrumb. Sorting by a comparator
 * rearranges the child list in place and remembers the last key and direction, so a change of
 * direction alone only needs a reverse.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;

 public class WebappJ2eeUrlComponentInvocation implements WebappConstants {


	/**
	 * The sub-component time is whatever total time was not spent in the component itself: total
	 * 10 and exclusive 4 give 6.
	 */
	public WebappJ2eeUrlComponentInvocation(WebappJ2eeUrlComponent comp, String currentKey, String parKey, double total, double exclusive, double count ) {
		component=comp;
		key=currentKey;
		parentKey=parKey;
		totalTime=total;
		componentTime=exclusive;
		subComponentTime=total-exclusive;
		invocationCount=count;
	}

	/**
	 * Wraps only this component's label in the LEADING_ELLIPSE message, without any ancestors.
	 */
	public String getShortPath(PageInfo pageInfo) throws ServletException, IOException {
		return WebappStr.getMessage(pageInfo,"LEADING_ELLIPSE",new Object[] {component.getDisplayLabel(pageInfo)});
	}

	public String getDisplayPath(PageInfo pageInfo) throws ServletException, IOException {
		// The path is built once and cached, so later calls reuse it even when given a different
		// pageInfo.
		if (displayPath==null) generateDisplayPath(pageInfo);
		return displayPath;
	}

	private void generateDisplayPath(PageInfo pageInfo) throws ServletException, IOException {
		// create an array of ancestor comps
		ArrayList ancestors=new ArrayList();
		// trace backwards until you reach the URL parent
		WebappJ2eeUrlComponentInvocation nextParent = this;
		// Collects this invocation, then its ancestors. The walk stops at a null parent, or at a
		// parent whose key is URI_MD5_KEY, so the URL-level invocation itself is left out.
		while (nextParent!=null) {
			ancestors.add(nextParent);
			nextParent=nextParent.getParentInvocation(pageInfo);
			if (nextParent!=null && nextParent.getKey().equals(WebappJ2eeUrl.URI_MD5_KEY))
				nextParent=null;
		}
		// create the string
		StringBuffer path=new StringBuffer(new StringBuffer().append(WebappStr.getMessage(pageInfo,"URL_HDR")).append(" > ").toString());
		// Ancestors were collected child-first, so the list is read from the end: [C, B, A] yields
		// the URL header, then " > A > B > C".
		for (int i=(ancestors.size()-1);i>=0;i--) {
			nextParent=(WebappJ2eeUrlComponentInvocation) ancestors.get(i);
			path.append(nextParent.getComponent().getDisplayLabel(pageInfo));
			if (i!=0) path.append(" > ");
		}
		displayPath=path.toString();
	}



	public ArrayList getInvocations() {
		return invocations;
	}

	/**
	 * Sorting rearranges the shared child list in place, so getInvocations() afterwards returns
	 * the same sorted order.
	 */
	public ArrayList getInvocations(WebappJ2eeUrlInvocationComparator comparator,boolean sortAsc) {
		if (comparator!=null) {
			if (invocations!=null && invocations.size()>0) {
				// For the same key, only the direction is checked, which relies on the list still
				// being in the order the last sort left it.
				if (comparator.key.equals(lastSortKey)) {
				    if (lastSortAsc!=sortAsc) {
						lastSortAsc=sortAsc;
						Collections.reverse(invocations);
					}
				} else {
					Collections.sort(invocations,comparator);
					// reverse if needed.
					if (!sortAsc) Collections.reverse(invocations);
				}
			}
			// The key and direction are recorded even when there are no children to sort.
			lastSortKey=comparator.key;
			lastSortAsc=sortAsc;
		}
		return invocations;
	}

	public void addInvocation(WebappJ2eeUrlComponentInvocation child) {
		if (invocations==null) invocations=new ArrayList();
		invocations.add(child);
	}

	public void setParentInvocation(WebappJ2eeUrlComponentInvocation par) {
		parent=par;
	}

	/**
	 * The pageInfo argument is not used here. The result is whatever setParentInvocation stored,
	 * or null for a root.
	 */
	public WebappJ2eeUrlComponentInvocation getParentInvocation(PageInfo pageInfo) {
		return parent;
	}

	public String getKey() {
		return key;
	}

	public String getParentKey() {
		return parentKey;
	}


	public WebappJ2eeUrlComponent getComponent() {
		return component;
	}

	protected double getTotalHits() {
		return invocationCount;
	}

    protected double getTotalTime() {
		return totalTime;
	}

	protected double getComponentTime() {
		return componentTime;
	}

	/**
	 * Recomputed from the two times rather than read from the subComponentTime field.
	 */
	protected double getSubComponentTime() {
		return totalTime-componentTime;
	}


	/**
	 * Each average divides by the URL parent's hit count, not by this invocation's count, and
	 * yields 0 when that count is 0. For example, totalTime 300 over 100 parent hits gives 3.
	 */
	public double getAvgTotalTimePerHit() {
		return (component.getURLParent().getTotalHits()>0) ? (totalTime/component.getURLParent().getTotalHits()) : 0;
	}

	public double getAvgComponentTimePerHit() {
		return (component.getURLParent().getTotalHits()>0) ? (componentTime/component.getURLParent().getTotalHits())  : 0;
	}

	public double getAvgSubComponentTimePerHit() {
		return (component.getURLParent().getTotalHits()>0) ? (subComponentTime/component.getURLParent().getTotalHits())  : 0;
	}

	public double getAvgInvocationsPerHit() {
		return (component.getURLParent().getTotalHits()>0) ? (invocationCount/component.getURLParent().getTotalHits())    : 0;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int r) {
		rank=r;
	}

	public String getRankString(PageInfo pageInfo, WebappTimeContext timeContext) throws ServletException, IOException {
		return WebappStr.getMessage(pageInfo,"CALL_RANK_POSITION",new Object[] {Integer.toString(rank),Integer.toString(getComponent().getURLParent().getTotalInvocations(pageInfo,timeContext))});
	}
	/**
	 * Average exclusive time per hit as a percentage of the URL's average time: 2 over 8 gives 25.
	 */
	public double getPercentOfRequest() {
		return (getAvgComponentTimePerHit()/component.getURLParent().getAvgTime())*100.0;
	}

	/**
	 * Returns null for a key that has no registered comparator.
	 */
	protected static WebappJ2eeUrlInvocationComparator getComparator(String sortKey) {
		return (WebappJ2eeUrlInvocationComparator) comparators.get(sortKey);

	}

	protected static String ID_KEY="ID_KEY";
    protected static String TOTAL_TIME_KEY="TOTAL_TIME_KEY";
    protected static String HITS_KEY="HITS_KEY";
	protected static String EXCLUSIVE_KEY="EXCLUSIVE_KEY";
	protected static String CALLOUT_KEY="CALLOUT_KEY";
    protected static String TYPE_KEY="TYPE_KEY";
	protected static String RANK_PERC_KEY="RANK_PERC_KEY";


	/**
	 * Filled once in the static initializer. Each comparator carries only its key, so one instance
	 * per key is shared by all invocations.
	 */
	private static HashMap comparators=new HashMap();
    static {
	    comparators.put(ID_KEY,new WebappJ2eeUrlInvocationComparator(ID_KEY));
	    comparators.put(TOTAL_TIME_KEY,new WebappJ2eeUrlInvocationComparator(TOTAL_TIME_KEY));
	    comparators.put(HITS_KEY,new WebappJ2eeUrlInvocationComparator(HITS_KEY));
	    comparators.put(CALLOUT_KEY,new WebappJ2eeUrlInvocationComparator(CALLOUT_KEY));
	    comparators.put(EXCLUSIVE_KEY,new WebappJ2eeUrlInvocationComparator(EXCLUSIVE_KEY));
	    comparators.put(TYPE_KEY,new WebappJ2eeUrlInvocationComparator(TYPE_KEY));
        comparators.put(RANK_PERC_KEY,new WebappJ2eeUrlInvocationComparator(RANK_PERC_KEY));

    }

	private WebappJ2eeUrlComponent component;
	private WebappJ2eeUrlComponentInvocation parent;
	private ArrayList invocations;
	private String key;
	private String parentKey;
	private String displayPath;

	double totalTime;
	double componentTime;
	double subComponentTime;
	double invocationCount;

	/**
	 * Starts null, so the first sort with any key always performs a full sort.
	 */
	private String lastSortKey;
	private boolean lastSortAsc;
	/**
	 * Set from outside through setRank and shown, together with the URL's total invocation count,
	 * by getRankString.
	 */
	int rank;
}
