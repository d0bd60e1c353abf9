/*
 * Generates a help skeleton text file for one target type from its metadata XML and, when one
 * exists, its default collection XML. main parses the metadata twice. A DOM pass fills sets and
 * maps keyed by metric name or by "metric**column": labels, key columns, hidden or NO_HELP
 * entries, numeric columns and version/platform properties. A SAX pass through
 * TargetMetadataHandler then yields the TargetMetadata whose metric order drives the output. For
 * each table metric it scans the default collection for thresholds and schedules and prints one
 * tagged topic per column, reading the DOM maps, which must be complete before output starts.
 */
package oracle.sysman.emSDK.util.help;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.CollectionHandler;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.IntervalSchedule;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.MonthSchedule;
import oracle.sysman.emSDK.emd.dtd.Schedule;
import oracle.sysman.emSDK.emd.dtd.Scheduleable;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.TargetMetadataHandler;
import oracle.sysman.emSDK.emd.dtd.WeekSchedule;
import oracle.sysman.emSDK.xml.MultiHandler;
import oracle.sysman.emSDK.xml.XmlUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.apache.log4j.BasicConfigurator;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/*
The first argument indicates which file is being processed.
The second argument indicates the complete path to the emd root.
The path(s) must have a leading "/" and a trailing "/".
The third argument indicates whether the data source section is omitted ("true").
The optional fourth argument "alpha" sorts metrics and columns by their labels.
*/
public class HelpTool {
    /**
     * Needs at least three arguments (file name, EMD root, noSource flag) or args[2] throws. The
     * skeleton is written to the working directory, and progress and duplicate-topic lines go to
     * standard output. Any parse or I/O failure propagates as an exception and ends the run.
     */
    public static void main(String[] args) throws Exception {

	//get the EMD_ROOT from string
	String EMDROOT = args[1];

	//extract the file name from full path
	String FileName = args[0];

	//checking the no source tag
	String noSource = args[2];

	String alpha = "";

	// The length must be exactly 4, so passing a fifth argument turns the alpha option off.
	if(args.length == 4)
	    alpha = args[3];

	boolean isAlpha = false;
	if(alpha != null && alpha.equals("alpha"))
	    isAlpha = true;

	// construct metadata file name for parser
	String MetadataFileName = EMDROOT + "sysman/admin/metadata/" +
	    FileName;
	// construct the default collection file name
	String DefcollFileName = EMDROOT + "sysman/admin/default_collection/" +
	    FileName;

	// helpid stays 0 for every file except the four host variants; the flags later pick the topic
	// id prefix in place of the metadata's target type.
	int helpid =0;
	int HP_FLAG=1;
	int SOLARIS_FLAG=2;
	int NT_FLAG=3;
	int LINUX_FLAG=4;

	String HtmlFileName;
	// For example, "host.xml.nt" gives "host_nt.skeleton", "oracle_database.xml" gives
	// "oracle_database.skeleton", and a name without the .xml suffix just gets ".skeleton"
	// appended.
	if (FileName.equals("host.xml.hp")) {
	    HtmlFileName = "host_hp.skeleton";
	    helpid = HP_FLAG;
	} else if (FileName.equals("host.xml.solaris")) {
	    HtmlFileName = "host_solaris.skeleton";
	    helpid = SOLARIS_FLAG;
	}
	else if (FileName.equals("host.xml.nt")) {
	    HtmlFileName = "host_nt.skeleton";
	    helpid = NT_FLAG;
	}
	else if (FileName.equals("host.xml.linux")) {
	    HtmlFileName = "host_linux.skeleton";
	    helpid = LINUX_FLAG;
	}
	else if (FileName.endsWith(".xml")) {
	    HtmlFileName = FileName.substring(0, FileName.length()-4) + ".skeleton";
	} else {
	    HtmlFileName = FileName + ".skeleton";
	}

	// Use DOM to collect column information for the metrics,
	// SAX is used below to read the TargetMetadata.
	//Reading the metadata file using a dom parser
	DOMParser  parser = new DOMParser();
	parser.setBaseURL(new URL("file://" + MetadataFileName));
	XMLDocument doc = null;
	FileReader fr = new FileReader(MetadataFileName);
	parser.parse(fr);
	doc = parser.getDocument();

	// getElementsByTagName returns matches at any depth in document order, so Metric entries
	// repeated under the same name are all visited.
	NodeList metricList = doc.getElementsByTagName("Metric");
	NodeList coldescList = doc.getElementsByTagName("ColumnDescriptor");
	//Set of metric names and column paths marked NO_HELP or hidden
	Set noHelpSet = new HashSet();
	// Set of column paths for shown columns with TYPE="Number"
	Set graphSet = new HashSet();
	//Set of metric names defined in the metadata
	Set metricSet = new HashSet();

	// Maps a "metric**column" key to one property map per ColumnDescriptor occurrence whose Metric
	// has a ValidIf with a CategoryProp; more than one map marks a column defined for several
	// versions or platforms.
	Map versionMap = new HashMap();
	// Map from metric names to list of column names
	Map columnListMap = new HashMap();

	// Map from column paths to labels
	Map labelMap = new HashMap();

	// Map from metric name to list of keys labels for that metric
	Map metricKeysMap = new HashMap();

	// Set of column paths whose IS_KEY attribute is TRUE
	Set isKeySet = new HashSet();

	// A metric whose HELP is NO_HELP or whose USAGE_TYPE is HIDDEN (case-insensitive) goes into
	// noHelpSet under its bare name, while every metric name goes into metricSet, excluded or not.
	for (int j=0; j<metricList.getLength(); j++) {
	    Node metricNode = metricList.item(j);
	    String metricName = metricNode.getAttributes().getNamedItem("NAME").getNodeValue();
	    if (metricNode.getAttributes().getNamedItem("HELP")!=null &&
		metricNode.getAttributes().getNamedItem("HELP").getNodeValue().equalsIgnoreCase("NO_HELP")) {
		noHelpSet.add(metricName);
	    }
	    if (metricNode.getAttributes().getNamedItem("USAGE_TYPE")!=null &&
		metricNode.getAttributes().getNamedItem("USAGE_TYPE").getNodeValue().equalsIgnoreCase("HIDDEN")) {
		noHelpSet.add(metricName);
	    }
	    metricSet.add(metricName);
	}
	for (int j=0; j<coldescList.getLength(); j++) {
	    Node coldescNode = coldescList.item(j);
	    String columnName = coldescNode.getAttributes().getNamedItem("NAME").getNodeValue();
	    // Takes the ColumnDescriptor's grandparent as its Metric, so descriptors must sit exactly
	    // two levels below the Metric element.
	    Node metricNode = coldescNode.getParentNode().getParentNode();
	    String metricName =                   // name of the column descriptor's parent Metric node
		metricNode.getAttributes().getNamedItem("NAME").getNodeValue();

	    // The "**" separator builds the composite key shared by noHelpSet, graphSet, isKeySet,
	    // labelMap and versionMap; metric Load with column cpuUtil gives "Load**cpuUtil".
	    String keyStr = metricName + "**" + columnName;

	    // A column is graphable only if HELP is not NO_HELP, USAGE_TYPE is not HIDDEN, TRANSIENT
	    // is not TRUE, and TYPE is present and equals NUMBER; a missing optional attribute counts
	    // as allowed.
	    if ((coldescNode.getAttributes().getNamedItem("HELP")==null ||
		 !coldescNode.getAttributes().getNamedItem("HELP").getNodeValue().equalsIgnoreCase("NO_HELP")) &&
		(coldescNode.getAttributes().getNamedItem("USAGE_TYPE")==null ||
		 !coldescNode.getAttributes().getNamedItem("USAGE_TYPE").getNodeValue().equalsIgnoreCase("HIDDEN")) &&
		(coldescNode.getAttributes().getNamedItem("TRANSIENT")==null ||
		 !coldescNode.getAttributes().getNamedItem("TRANSIENT").getNodeValue().equalsIgnoreCase("TRUE")) &&
		coldescNode.getAttributes().getNamedItem("TYPE")!=null&&
		coldescNode.getAttributes().getNamedItem("TYPE").getNodeValue().equalsIgnoreCase("NUMBER")) {
		graphSet.add(keyStr);
	    }

	    // The key flag is recorded before the label lookup below, so a key column's label can join
	    // metricKeysMap in the same pass.
	    if (! isKeySet.contains(keyStr) && coldescNode.getAttributes().getNamedItem("IS_KEY")!=null) {

		String isKeyString = coldescNode.getAttributes().getNamedItem("IS_KEY").getNodeValue();

		if (isKeyString.equalsIgnoreCase("TRUE")) {
		    isKeySet.add(keyStr);
		}
	    }

	    // Only the first occurrence of a key supplies its label, so repeated descriptors for the
	    // same metric and column neither replace it nor add a second entry to metricKeysMap.
	    if (! labelMap.containsKey(keyStr)) {

		NodeList displayList = coldescNode.getChildNodes();
		for (int k=0; k<displayList.getLength(); k++) {
		    Node displayNode = displayList.item(k);
		    if (! displayNode.getNodeName().equals("Display")) continue;

		    NodeList labelList = displayNode.getChildNodes();
		    for (int m=0; m<labelList.getLength(); m++) {
			Node labelNode = labelList.item(m);
			// The label is the text of the first Label with content inside the first Display
			// child; an empty Label is passed over for a later one.
			if (labelNode.getNodeName().equals("Label") && labelNode.getFirstChild() != null) {
			    String label = labelNode.getFirstChild().getNodeValue();

			    labelMap.put(keyStr, label);

			    // metricKeysMap gathers key-column labels in document order; a key column with no
			    // Display label never appears there.
			    if (isKeySet.contains(keyStr)) {

				if (metricKeysMap.containsKey(metricName)) {
				    ArrayList keys = (ArrayList)metricKeysMap.get(metricName);
				    keys.add(label);

				} else {
				    ArrayList keys = new ArrayList(3);
				    keys.add(label);
				    metricKeysMap.put(metricName, keys);
				}
			    }

			    break;
			}
		    }
		    // Stops after the first Display element, whether or not it held a usable Label.
		    break;
		}
	    }

	    // Each column name is kept once per metric in first-seen order, which is the output order
	    // when alpha sorting is off.
	    if (! columnListMap.containsKey(metricName)) {
		columnListMap.put(metricName, new ArrayList(3));
	    }
	    List columnList = (List)columnListMap.get(metricName);
	    if (! columnList.contains(columnName)) {
		columnList.add(columnName);
	    }

	    Map propMap = null;

	    // Determine version/platform property of the current column
	    NodeList childList = metricNode.getChildNodes();
	    // Only the metric's direct ValidIf children are examined, and the breaks below read just
	    // the first ValidIf and its first CategoryProp, so propMap holds at most one
	    // NAME-to-CHOICES entry.
	    for (int k=0; k<childList.getLength(); k++) {
		Node node = childList.item(k);
		if (! node.getNodeName().equals("ValidIf")) continue;

		NodeList catPropList = node.getChildNodes();
		for (int m=0; m<catPropList.getLength(); m++) {
		    Node catPropNode = catPropList.item(m);
		    if (! catPropNode.getNodeName().equals("CategoryProp")) continue;

		    if (propMap == null) {
			propMap = new HashMap(2);
		    }

		    String propName = catPropNode.getAttributes().getNamedItem("NAME").getNodeValue();
		    String propChoices = catPropNode.getAttributes().getNamedItem("CHOICES").getNodeValue();
		    if (propName != null) {
			propMap.put(propName, propChoices);
		    }

		    break;
		}
		break;
	    }

	    // Occurrences without a CategoryProp add nothing, so versionMap lists only version- or
	    // platform-qualified definitions.
	    if (propMap != null) {
		if (! versionMap.containsKey(keyStr)) {
		    versionMap.put(keyStr, new ArrayList(2));
		}
		List properties = (List)versionMap.get(keyStr);
		properties.add(propMap);
	    }
	}

	// Column-level exclusions are added only after the first pass, so excluded columns still have
	// labels, key flags and column-list entries but are skipped when output is written.
	for (int j=0; j<coldescList.getLength(); j++) {
	    Node coldescNode = coldescList.item(j);
	    if (coldescNode.getAttributes().getNamedItem("HELP")!=null &&
		coldescNode.getAttributes().getNamedItem("HELP").getNodeValue().equalsIgnoreCase("NO_HELP")) {
		String columnName = coldescNode.getAttributes().getNamedItem("NAME").getNodeValue();
		String metricName = coldescNode.getParentNode().getParentNode().getAttributes().getNamedItem("NAME").getNodeValue();
		noHelpSet.add(metricName + "**" + columnName);
	    }
	    if (coldescNode.getAttributes().getNamedItem("USAGE_TYPE")!=null &&
		coldescNode.getAttributes().getNamedItem("USAGE_TYPE").getNodeValue().equalsIgnoreCase("HIDDEN")) {
		String columnName = coldescNode.getAttributes().getNamedItem("NAME").getNodeValue();
		String metricName = coldescNode.getParentNode().getParentNode().getAttributes().getNamedItem("NAME").getNodeValue();
		noHelpSet.add(metricName + "**" + columnName);
	    }
	}

	// The metadata file is opened a second time for the SAX pass, and this stream is closed right
	// after parsing.
	FileInputStream mfis = new FileInputStream(MetadataFileName);
	File defcolfile = new File(DefcollFileName);


	// The lower-cased, relative output name places the file in the current working directory.
	PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter (HtmlFileName.toLowerCase())));

	//Reading the metadata file using a SAX parser
	System.getProperties().put("org.xml.sax.driver", "oracle.xml.parser.v2.SAXParser");

	TargetMetadata metadata;
	File mFile = new File(MetadataFileName);
	InputSource mis = new InputSource(mfis);
	// The SAX driver system property is set before the reader is created; the parsed model is then
	// fetched from the handler under the name "TargetMetadata".
	MultiHandler metaHdlr = TargetMetadataHandler.createMetaDataHandler();
	XMLReader rdr = XmlUtil.createXMLReader(mFile);
	rdr.setContentHandler(metaHdlr);
	rdr.parse(mis);
	mfis.close();
 	metadata = (TargetMetadata) metaHdlr.getParsedObject("TargetMetadata");


	//reading the default collection file, if present

	TargetCollection tc = null;
	// Without a default collection file tc stays null, and no threshold, schedule or alert message
	// text is written.
	if(defcolfile.exists()){

	    // Sets up log4j console logging before the collection handler runs; this happens only when
	    // a collection file exists.
	    BasicConfigurator.configure();
	    CollectionHandler colHdlr = new CollectionHandler(true);
	    tc = colHdlr.parseXML(defcolfile);
	}

	// Output is a sequence of tag lines separated by blank lines: the target topic, then one
	// category topic per metric and one metric topic per column.
	out.print("<topictitle>" + metadata.getDisplayLabel().trim() +"\n\n");

	String targetType;
        // The HP, Solaris and Linux host variants share the "host" prefix and NT uses "host_nt";
        // any other file uses the metadata's target type in lower case.
        if (helpid==HP_FLAG) {
            targetType = "host";
        }
	else if (helpid==SOLARIS_FLAG) {
	    targetType = "host";
        }
	else if (helpid==NT_FLAG) {
	    targetType = "host_nt";
        }
	else if (helpid==LINUX_FLAG) {
	    targetType = "host";
        }
	else {
	    targetType = metadata.getTargetType().toLowerCase();
        }

	// Slashes and asterisks become hyphens in every topic id; metric and column ids are also
	// lower-cased with spaces turned into underscores, so host plus "Disk Activity" gives
	// host_disk_activity.
	out.print("<topicid>" + targetType.replace('/', '-').replace('*','-') +"\n\n");
	out.print("<topictype>target\n\n");
	out.print("<description>\n\n");

	// Declared outside the metric loop, so entries accumulate across all metrics.
	List dupList = new ArrayList();

	Vector metricVec = metadata.getMetrics();
	// Alpha mode rebuilds the order from a TreeMap keyed by the upper-cased display label, or the
	// metric id when no label exists; metrics with the same upper-cased name keep only the last
	// one put.
	if(isAlpha)
	    {
		SortedMap nameMetricMap = new TreeMap();
		for(int i = 0; i < metricVec.size(); i++)
		    {
			Metric met = (Metric)metricVec.get(i);
			String name = met.getMetricId();
			if(met.getDisplay() != null && met.getDisplay().getLabel() != null && met.getDisplay().getLabel().getContents() != null)
			    name = met.getDisplay().getLabel().getContents();
			else
			    System.out.println("No display name: " + name);

			nameMetricMap.put(name.toUpperCase(), met);
		    }

		// TreeMap values come back in ascending key order, so the new Vector is sorted by label
		// ignoring case.
		metricVec = new Vector(nameMetricMap.values());
	    }

	for (Enumeration e = metricVec.elements(); e.hasMoreElements();) {


	    Metric metric =(Metric)e.nextElement();
	    String metricName = metric.getMetricId();

	    boolean metricHasKey = false;
	    if (metric.getKeyColumnId()==-1) {
		metricHasKey = true;
	    }
	    // Skip metrics not found in the metadata DOM or already processed
	    if (!metricSet.remove(metricName)) {
		continue;
	    }

	    // The metric has already been removed from metricSet, so a later Metric with the same name
	    // is skipped as well.
	    if (noHelpSet.contains(metric.getMetricId())) {
               continue;
	    }

	    // A metric without a display label still gets an empty topictitle line, keeping the tag
	    // sequence complete.
	    if(metric.getDisplay() != null &&  metric.getDisplay().getLabel() != null && metric.getDisplay().getLabel().getContents() != null)
	    {
	    out.print( "<topictitle>" +
	    metric.getDisplay().getLabelContents().trim() + "\n\n");
	    }
	    else
	    {
	      out.print("<topictitle>\n\n");
	     }

	    String topicid = targetType+"_"+metric.getMetricId();
	    out.print("<topicid>" + topicid.toLowerCase().replace(' ','_').replace('/','-').replace('*','-') + "\n\n");
	    out.print("<topictype>category\n\n");
	    out.print("<description>\n\n");
	    // Only table metrics get column topics; any other type ends after its description tag.
	    if (metric.getTypeId()==Metric.TYPEID_TABLE) {

		// Collect information for Alerts sections

		// Populate info about the alerts for this metric
		HashSet alertSet = new HashSet();
		HashMap warningHash = new HashMap();
		HashMap criticalHash = new HashMap();
		HashMap occurrencesHash = new HashMap();
		HashMap messageHash = new HashMap();
		String freqStr = null;
		// Gathers, per column of this metric, thresholds, an occurrence phrase and an alert
		// message from every matching condition; a later condition for the same column overwrites
		// earlier values.
		if(tc != null) {
		    if (tc.getCollections()!=null) {
			for (Enumeration item_enum = tc.getCollections(); item_enum.hasMoreElements();) {
			    CollectionItem item = (CollectionItem)item_enum.nextElement();
			    // An item without metric collections ends the whole scan, so later items are never
			    // examined.
			    if (item.getMetricCollsEn() == null) break;
			    boolean collectsMetric = false;
			    for (Enumeration mcEnum = item.getMetricCollsEn(); mcEnum.hasMoreElements();) {
				MetricColl coll = (MetricColl)mcEnum.nextElement();
				if (coll!=null) {
				    if (coll.getMetricName().equals(metricName)) {
					collectsMetric = true;
					if (coll.getConditions()!=null) {
					    for (Enumeration e3 = coll.getConditions().elements();e3.hasMoreElements();) {
						Condition cond = (Condition)e3.nextElement();
						alertSet.add(cond.getColumnName());

						String warning = cond.getWarning();
						if (warning != null && warning.length() != 0)
						    warningHash.put(cond.getColumnName(), cond.getWarning());

						String critical = cond.getCritical();
						if (critical != null && critical.length() != 0)
						    criticalHash.put(cond.getColumnName(), cond.getCritical());

						int occur = cond.getOccurrence();
						// An occurrence of 1 gives "1 time." and any other count gives, for
						// example, "3 times.".
						String plural="s.";
						if (occur==1) {
						    plural=".";
						}
						int operator = cond.getOperator();
						String occurString = null;
						// Each phrase keeps an "xxx" placeholder that is replaced by "critical" or
						// "warning" when the column is written; GT with occurrence 2 gives "
						// exceeds the xxx threshold value 2 times.".
						if (operator==Condition.EQ) {
						    occurString =  " equals the xxx threshold value " + occur +
							" time" + plural;
						} else if (operator==Condition.NE) {
						    occurString =  " is different from the xxx threshold value " + occur +
							" time" + plural;
						} else if (operator==Condition.GE) {
						    occurString =  " equals or exceeds the xxx threshold value " + occur +
							" time" + plural;
						} else if (operator==Condition.GT) {
						    occurString =  " exceeds the xxx threshold value " + occur +
							" time" + plural;
						} else if (operator==Condition.LE) {
						    occurString =  " equals or falls short of the xxx threshold value " + occur +
							" time" + plural;
						} else if (operator==Condition.LT) {
						    occurString =  " falls short of the xxx threshold value " + occur +
							" time" + plural;
						} else if (operator==Condition.CONTAINS) {
						    occurString =  " contains the xxx threshold value " + occur +
							" time" + plural;
						} else if (operator==Condition.MATCH) {
						    occurString =  " matches the xxx threshold value " + occur +
							" time" + plural;
						}
						occurrencesHash.put(cond.getColumnName(), occurString);
						if (cond.getMessage() != null && cond.getMessage().length()!=0) {
						    messageHash.put(cond.getColumnName(), cond.getMessage());
						}
					    }
					}
				    }
				}
			    }

			    // freqStr is taken only from collection items that collect this metric. The last
			    // such item's schedule wins.
			    Schedule sched = item.getSchedule();
			    if (sched!=null && collectsMetric) {
				Scheduleable freq = sched.getScheduleable();
				if (freq instanceof IntervalSchedule) {
				    String intervalValue = Integer.toString(((IntervalSchedule)freq).getTimeLength());
				    String intervalUnit = ((IntervalSchedule)freq).getTimeUnit();
				    // A unit starting with "m" in any case reads as minutes and anything else as
				    // hours; length 5 gives "every 5 minutes", length 1 gives "every 1 hour".
				    if (intervalUnit.toLowerCase().startsWith("m")) {
					intervalUnit = "minute";
				    } else {
					intervalUnit = "hour";
				    }
				    String plural = "s";
				    if (intervalValue.equals("1")) {
					plural = "";
				    }
				    freqStr = "every " + intervalValue + " " + intervalUnit + plural;
				} else if (freq instanceof WeekSchedule) {
				    String daysOfWeek = ((WeekSchedule)freq).daysToString();
				    freqStr = "every " + daysOfWeek;
				} else if (freq instanceof MonthSchedule) {
				    String daysOfMonth = ((MonthSchedule)freq).daysToString();
				    // The month phrase starts with a space in place of "every", so it is printed
				    // after "this metric" with a double space.
				    freqStr = " on day " + daysOfMonth + " of every month";
				}
			    }
			}
		    }
		}

		// Now, iterate over the columns for this metric and output info

		List columnList = (List)columnListMap.get(metricName);

		// Keys are upper-cased labels, or column names when unlabeled, with excluded columns left
		// out; in alpha mode columns whose labels differ only in case collapse to one.
		SortedMap labelToNameMap = new TreeMap();

		for(Iterator iter = columnList.iterator(); iter.hasNext(); ) {
		    String columnName = (String)iter.next();
		    String keyStr = metricName + "**" + columnName;

		    if (noHelpSet.contains(keyStr)) continue;

		    String label = (String)labelMap.get(keyStr);
		    if (label==null) {
			label = columnName;
		    }
		    labelToNameMap.put(label.toUpperCase(), columnName);
		}

		Iterator iter;

		// Alpha mode walks columns in label order; otherwise columnList's document order is used
		// and excluded columns are dropped by the check below.
		if(isAlpha)
		    iter = labelToNameMap.values().iterator();
		else
		    iter = columnList.iterator();

		while (iter.hasNext()) {
		    String columnName =(String)iter.next();
		    String keyStr = metricName + "**" + columnName;
		    String label = (String)labelMap.get(keyStr);

		    if (noHelpSet.contains(keyStr)) continue;

		    if (label==null) {
			label = columnName;
		    }

		    out.print("<topictitle>" + label +"\n\n");
		    System.out.println ("--------------------- Column label = " + label );
		    String topicid2 = targetType+"_"+metricName+"_"+columnName;
		    topicid2 = topicid2.toLowerCase().replace(' ', '_').replace('/','-').replace('*','-');
		    out.print("<topicid>" + topicid2 + "\n\n");
		    out.print("<topictype>metric\n\n");
		    out.print("<description>\n");
		    // Each property map prints an HTML comment with its VersionCategory or Platform
		    // choices; two or more maps log the topic id as a duplicate.
		    if (versionMap.containsKey(keyStr)) {

			int numDuplicates = 0;
			for (Iterator iter2 = ((List)versionMap.get(keyStr)).iterator(); iter2.hasNext(); ) {
			    numDuplicates++;

			    Map propMap = (Map)iter2.next();

			    if (propMap.containsKey("VersionCategory")) {
				out.print("<!-- VersionCategory: " + propMap.get("VersionCategory") + " -->\n");
			    }
			    if (propMap.containsKey("Platform")) {
				out.print("<!-- Platform: " + propMap.get("Platform") + " -->\n");
			    }
			}

			if (numDuplicates>1) {
			    dupList.add(new Object[] { topicid2, new Integer(numDuplicates)});
			}
		    }

		    // Alert columns get the default threshold text; otherwise non-key columns of metrics
		    // with labeled keys get the multiple_thresholds block, and key columns get no
		    // threshold text.
		    if (alertSet.contains(columnName)) {
			out.print("<p>\n");
			String warning = (String)warningHash.get(columnName);
			String critical = (String)criticalHash.get(columnName);
			// With warning 80, critical 95, GT and occurrence 3 this prints both thresholds, then
			// "A critical alert is generated when the metric value exceeds the critical threshold
			// value 3 times.", followed by the matching warning sentence.
			if (warning!=null && critical!=null) {
			    out.print("By default, this metric has a critical threshold of "+critical+" and a warning threshold of "+warning+".  ");
			    String occurString = (String)occurrencesHash.get(columnName);
			    // The phrase is split around the three-character "xxx" and rejoined with the
			    // severity word.
			    int index = occurString.indexOf("xxx");
			    String firstPart = occurString.substring(0,index);
			    String lastPart = occurString.substring(index+3);
			    String criticalString = firstPart+"critical"+lastPart;
			    String warningString = firstPart+"warning"+lastPart;
			    out.print("A critical alert is generated when the metric value"+criticalString);
			    out.print("  A warning alert is generated when the metric value"+warningString);
			} else if (critical!=null) {
			    out.print("By default, this metric has a critical threshold of "+critical+". ");
			    String occurString = (String)occurrencesHash.get(columnName);
			    int index = occurString.indexOf("xxx");
			    String firstPart = occurString.substring(0,index);
			    String lastPart = occurString.substring(index+3);
			    String criticalString = firstPart+"critical"+lastPart;
			    out.print("A critical alert is generated when the metric value"+criticalString);
			} else if (warning!=null) {
			    out.print("By default, this metric has a warning threshold of "+warning+". ");
			    String occurString = (String)occurrencesHash.get(columnName);
			    int index = occurString.indexOf("xxx");
			    String firstPart = occurString.substring(0,index);
			    String lastPart = occurString.substring(index+3);
			    String warningString = firstPart+"warning"+lastPart;
			    out.print("A warning alert is generated when the metric value"+warningString);
			}
			// The threshold paragraph is closed and a new one opened only when a threshold was
			// printed; the schedule sentence then closes that paragraph.
			if (warning!=null || critical!=null) {
			    out.print("  You can edit the value for a threshold as required.</p>\n" +
				      "<p>\n");
			}
			// freqStr is set once per metric, so every alert column of the metric shows the same
			// schedule.
			if (freqStr!=null) {
			    out.print("By default, Enterprise Manager tests the value of this metric "+freqStr+".</p>\n");
			}
			if (messageHash.containsKey(columnName)) {
			    out.print("<p>\nWhen an alert is generated, the alert text is:</p>\n" +
					"<p>\n"+messageHash.get(columnName)+"</p>\n\n");
			}
		    } else if(! isKeySet.contains(keyStr)){
			// If the metric has key columns and this column is not a key,
			// describe the per-key thresholds

			if (metricKeysMap.containsKey(metricName)) {
			    ArrayList keys = (ArrayList)metricKeysMap.get(metricName);

			    // One key label is quoted alone; several are joined into a list.
			    if (keys.size()==1) {

				String labelStr = "\"" + (String)keys.get(0) + "\"";

				// Single key column for the metric
				out.print("\n\n\n<multiple_thresholds>\n");
				out.print("<p>\n");
				out.print("For this metric you can set different warning and critical threshold values for each "+
					    labelStr + " object. </p>\n");
				out.print("<p>\n");
				out.print("If warning or critical threshold values are currently set for any "+
					    labelStr + " object, those thresholds can be viewed on the Metric Detail page for this metric. </p>\n");
				out.print("<p>\n");
				out.print("<p>\n");
				out.print("To specify or change warning or critical threshold values for each " +
					    labelStr + " object, use the Edit Thresholds page.  See "+
					    "<a href=\"topicid:alert_task_editing_metric_thresholds\">Editing Thresholds</a> for information on accessing the Edit Thresholds page.</p>\n\n");

			    } else {

				// Multiple key columns, list out all the labels

				String labelStr = "\"" + (String)keys.get(0) + "\"";

				// Middle labels get comma separators: keys A, B give "A" and "B", while A, B, C
				// give "A", "B", and "C".
				for (int i=1; i< (keys.size()-1); i++) {
				    labelStr = labelStr + ", \"" + (String)keys.get(i) + "\"";
				}
				if (keys.size()==2) {
				    labelStr = labelStr + " and \"" + (String)keys.get(keys.size()-1) + "\"";
				} else {
				    labelStr = labelStr + ", and \"" + (String)keys.get(keys.size()-1) + "\"";
				}

				out.print("\n\n\n<multiple_thresholds>\n");
				out.print("<p>\n");
				out.print("For this metric you can set different warning and critical threshold values for each unique combination of "+
					    labelStr + " objects. </p>\n");
				out.print("<p>\n");
				out.print("If warning or critical threshold values are currently set for any unique combination of "+
					    labelStr + " objects, those thresholds can be viewed on the Metric Detail page for this metric. </p>\n");
				out.print("<p>\n");
				out.print("<p>\n");
				out.print("To specify or change warning or critical threshold values for each unique combination of " +
					    labelStr + " objects, use the Edit Thresholds page.  See "+
					    "<a href=\"topicid:alert_task_editing_metric_thresholds\">Editing Thresholds</a> for information on accessing the Edit Thresholds page.</p>\n\n");
			    }
			} else {
			    // A non-key column of a metric with no labeled key columns gets only a newline
			    // here.
			    out.print("\n");
			}
		    }

		    // Only the exact string "true" omits the data_source tag; any other value keeps it.
		    if(noSource.equals("true")){
			out.print("\n\n\n<user_action>\n\n");
		    }
		    else {
			out.print("\n\n\n<data_source>\n\n<user_action>\n\n");
		    }

		    // The same three related-topic links follow every column.
		    out.print("<p><B>Related Topics</B></p>\n");
		    out.print("<P>\n");
		    out.print("<A HREF=\"topicid:alert_about_alerts\">About Alerts</A></P>\n");
		    out.print("<P>\n");
		    out.print("<A HREF=\"topicid:alert_about_metric_detail_page\">" +
			      "About the Metric Detail Page" +"</A></P>\n");
		    out.print("<P>\n");
		    out.print("<A HREF=\"topicid:alert_task_editing_metric_thresholds\">" +
			      "Editing Thresholds</A></P>\n\n");


			// Numeric, visible, non-transient columns also link to the line chart topic.
			if(graphSet.contains(keyStr)){
			    out.print("<P>\n" +
				    "<A HREF=\"topicid:"+"oemtop_understanding_graph_charts_on_home_pages" +"\">" +
				      "Understanding Line Charts" +"</A></P>\n\n");
			}
		}

		// This loop sits inside the metric loop, so duplicates recorded for earlier table metrics
		// are printed again after each later table metric.
		for (Iterator dupIt = dupList.iterator(); dupIt.hasNext(); ) {
		    Object[] arr = (Object[])dupIt.next();

		    System.out.println("Topic-ID: " + arr[0] + " - " + arr[1]);
		}
	    }

	}

	// save and close the output file
	out.close();
    }
}
