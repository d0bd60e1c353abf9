/*
 * Holds five string constants naming keys such as event and pageName, so callers share one
 * spelling.
 */
package oracle.sysman.eml.jobs;

public class ParameterNames {
	   public static final String SOURCE = "source";
	   public static final String VALUE = "value";
	   public static final String EVENT = "event";
	   public static final String SELECTED = "selected";
	   public static final String PAGE_NAME = "pageName";
}
