/*
 * Command-line driver that polls one metric on a database target and builds a text line for each
 * returned row. main splits the comma-separated credential argument and builds the CLI object,
 * which gets a target from the factory with no servlet context, then calls collect. collect asks
 * the target for the metric 100 times, waiting 30 seconds on the object's monitor between polls.
 * For the TEST_QUERY metric it also fetches per-session I/O details, using the first column as the
 * session id.
 */
package oracle.sysman.emSDK.emd.rt;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;

import org.apache.log4j.Category;

public class MetricCollectorCLI {

	 /**
	  * The argument count check has an empty body; of the args only the third, the credentials, is
	  * read, and the fixed values below are used for the rest (and for the credentials when it is
	  * not given).
	  */
	 public static void main( String args[]) {

		   if ( (args != null) && (args.length < 5) ) {
		   }

			String target_name = "emd";
			String target_type = "oracle_database";
			String cred_list = ((args != null) && (args.length > 2)) ? args[2] : "system,manager,normal,dbhost.example:1521:ora817";
			String metric_id = "sp_sysstat";
			int number_interval = 16;
			
			// Tokens fill creds in order; the error message below names the expected order of
			// username, password, connectas and service.
			String creds[] = new String[4];
			StringTokenizer tok = new StringTokenizer(cred_list, ",");
			int i = 0;
			while (tok.hasMoreTokens()) {
				String tmp = tok.nextToken();
				creds[i] = tmp;
				i++;
			}
			
			// Because target_type is fixed to oracle_database, fewer than four tokens always logs
			// the error and exits with status 1.
			if (i < 4) {
				if (target_type.compareTo("oracle_database")==0) {
					m_log.error("Insufficient credentials in parameter # 3, expecting \"username,password,connectas,service\"");
					System.exit(1);
				}
			}
			
			/* Initialize Metric Collector target */ 
			try {
				MetricCollectorCLI cli = new MetricCollectorCLI(target_name, target_type, creds, metric_id, number_interval);
				cli.collect();
			} catch (Exception e) {
				m_log.error("Error in CLI: " + e.toString()); 
			}
			
			// Reached after collect returns or fails, so the process exits with status 1 in every
			// case.
			System.exit(1);
	}  

	private MetricCollectorTarget target;
	/**
	 * The session wraps no HttpSession, since the CLI runs outside a servlet container.
	 */
	private MetricCollectorSession session = new MetricCollectorSession(null);
	private String metricId;
	private int numColumns;

	public MetricCollectorCLI(String target_name, String target_type, String creds[], String metric_id, int number_interval) throws Exception {
		// A null ServletContext and a null first argument are passed, so the factory must handle
		// being called outside a web application.
		target = MetricCollectorTargetFactory.getFactory((ServletContext) null).getTarget(null, target_name, target_type, creds);
		metricId = metric_id;
		numColumns = number_interval;
	}
	
	/**
	 * Must be synchronized because this.wait(30000) needs the object's monitor; without it wait
	 * throws IllegalMonitorStateException. The 100 polls at 30 seconds each run for about 50
	 * minutes.
	 */
	public synchronized void collect() throws Exception {
		
		MetricResult result;
		TypeHeader t_header;
		Vector rows;
		Vector col_types;

		/* Get the metric results */
		for (int i = 0; i < 100; i++) {
			result = target.getMetricResult(session, metricId);
			if (result == null) {
				m_log.debug("No MetricResult available...");
			} else {
				t_header = result.getTypeHdr();
				col_types = null;
				if (t_header != null) {
					col_types = t_header.getColTypes();
				}
				rows = result.getValueRows();
				if (rows != null) {
					for (int j = 0; j < rows.size(); j++) {
						ValueRow row = (ValueRow) rows.elementAt(j);
						StringBuffer met = new StringBuffer("\n*** " + metricId + ": ");
						int k=0;
						// Walks the columns from index 0 until the first null value, so a row's
						// width is set by its data, not by the header.
						while(row.getValue(k) != null) {
							if(t_header != null) {
								// With a header, each value is formatted by the column name at the
								// same index k, so col_types must have at least as many entries as
								// the row has non-null values.
								met.append(" " + MetricCached.getFormattedValue(t_header, row, ((ColType)col_types.elementAt(k++)).getName()) + " ");
							} else  {
								met.append(" " + row.getValue(k++) + " ");
							} 
						}
						if (metricId.compareTo("TEST_QUERY")==0) {
							// The first column is parsed as a double and truncated, e.g. "123.0"
							// becomes sid 123, then passed as the context for the details metric.
							int sid = new Double(row.getValue(0)).intValue();
							MetricResult details = target.getMetricResult(session, "TEST_QUERY_DETAILS", new Integer(sid));
							Vector detailRows = details.getValueRows();
							ValueRow sessio = (ValueRow)detailRows.elementAt(0);
							StringBuffer io = new StringBuffer("***     V$SESS_IO for SID(" + sid + ") = ");
							io.append(" "+sessio.getValue("block_gets"));
							io.append(" "+sessio.getValue("consistent_gets"));
							io.append(" "+sessio.getValue("physical_reads"));
							io.append(" "+sessio.getValue("block_changes"));
							io.append(" "+sessio.getValue("consistent_changes"));
						}
					} 
				}
			}
			// This thread simulates the refresh cycle at 30 sec.
			this.wait(30000);
		}
	}
	
  static Class cliClass;

  /**
   * The Class object is cached in cliClass so loadClass runs only once, when the logger is first
   * set up.
   */
  private static Category m_log = Category.getInstance(cliClass==null
      ? (cliClass = loadClass("oracle.sysman.emSDK.emd.rt.MetricCollectorCLI"))
      : cliClass);

  /**
   * Turns a ClassNotFoundException into a NoClassDefFoundError, an Error, so static initialization
   * fails rather than returning null.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
