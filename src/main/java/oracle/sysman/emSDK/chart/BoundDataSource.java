/*
 * Supplies fixed sample data for charts. getChartData builds time-series rows whose three
 * timestamps come from the HTTP session. It finds that session through the rendering context, or,
 * when the context is null, through the dynamic-update context stored on the EmChartBean. It also
 * counts calls in static state and sets the bean's call-dynamic-update flag on every third call.
 * getPieChartData returns the same series values without timestamps, and getChartDataSource wraps
 * them in a SimpleChartDataSource placed inside a DictionaryData.
 */
package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;

import org.apache.log4j.Category;

public class BoundDataSource {
	/**
	 * Holds the Class resolved by loadClass; the logging category below is built from it during
	 * static initialisation.
	 */
	static Class boundDataSourceClass;
	private static final Category s_log = Category.getInstance(boundDataSourceClass == null ? (boundDataSourceClass = loadClass("oracle.sysman.emSDK.chart.BoundDataSource")) : boundDataSourceClass);
	/**
	 * Call counter shared by every caller of getChartData, whatever the bean; it counts 1, 2, 3
	 * and returns to 0 on the third call.
	 */
	static int icount = 0;

   public static Vector getChartData(RenderingContext renderingContext,            
                         EmChartBean emChartBean)
   {
      icount++;
      if (s_log.isDebugEnabled()) s_log.debug("**** in BoundDataSource.getChartData()");
      Vector data       = new Vector();
      HttpSession session = null;
      if (s_log.isDebugEnabled()) s_log.debug("**** renderingContext is " + renderingContext);
      // A null rendering context is treated as a dynamic-update request, so path, query string,
      // properties, parameters and session all come from the bean instead of the servlet request.
      if (renderingContext == null) {
          String pathInfo = emChartBean.getDynamicUpdateCtxPath();
          if (s_log.isDebugEnabled()) s_log.debug("**** pathInfo is " + pathInfo);
          String queryString = emChartBean.getDynamicUpdateCtxQueryString();
          if (s_log.isDebugEnabled()) s_log.debug("**** queryString is " + queryString);
          HashMap properties = emChartBean.getDynamicUpdateCtxProperties();
          if (s_log.isDebugEnabled()) {
            Object [] obj = properties.values().toArray();
            for (int i=0; i < obj.length; i++)
                s_log.debug("        property[" + i + "] = "+ obj[i]);
            s_log.debug("**** pathInfo is " + pathInfo);
          }
          HashMap params =  emChartBean.getDynamicUpdateCtxQueryParams();
          if (s_log.isDebugEnabled()) {
            Object [] obj = params.values().toArray();
            for (int i=0; i < obj.length; i++)
              s_log.debug("        property[" + i + "] = "+ obj[i]);
          }
          session = emChartBean.getDynamicUpdateSession();
          if (s_log.isDebugEnabled()) s_log.debug("**** session is " + session);
          
      }
      else {
          // On a normal render the session comes from the servlet request. A JavaScript function
          // body is also registered on the bean under the name myUpdateMethodTest, together with
          // the string "5".
          session = EmChartUtils.getServletRequest(renderingContext).getSession();
          String methodBody = "function myUpdateMethodTest(param) { alert('in myUpdateMethodTest with param=' + param); };\n";
          emChartBean.setDynamicUpdateMethod(methodBody, "myUpdateMethodTest", "5");
      }
       // Get the start and end of the x-axis from the session
      Date d1 = (Date) session.getAttribute("timeSeries1XAxisMin");
      // d2 sits five hours after d1: 5 * 60 * 60 * 1000 = 18,000,000 ms. It stays null when the
      // session has no minimum attribute.
      Date d2 = null;
      if (d1 != null)
          d2 = new Date(d1.getTime() + 5 * 60 * 60 * 1000);
      Date d3 = (Date) session.getAttribute("timeSeries1XAxisMax");
      // Example: the first and second calls set the flag false; the third sets it true and resets
      // the counter; the fourth starts over with false.
      if (icount == 3) {
          emChartBean.setCallDynamicUpdateMethod(true);
          icount = 0;
      }
      else
          emChartBean.setCallDynamicUpdateMethod(false);
      // 18 rows are 6 series names times 3 timestamps (d1, d2, d3). Each row holds the name at
      // index 0, the date at index 1 and four Double values at indexes 2 to 5.
      Object row[]      = new Object[18];
      row[0] = new Object[]{"system", d1, new Double( 123.0 ), new Double( 456.0 ), new Double( 79.0 ), new Double( 122.0 ) };
      row[1] = new Object[]{"temp", d1, new Double( 223.0 ), new Double( 46.0 ), new Double( 83.0 ), new Double( 422.0 ) };
      row[2] = new Object[]{"oem", d1, new Double( 313.0 ), new Double( 56.0 ), new Double( 129.0 ), new Double( 122.0 ) };
      row[3] = new Object[]{"app1", d1, new Double( 212.0 ), new Double( 222.0 ), new Double( 329.0 ), new Double( 322.0 ) };
      row[4] = new Object[]{"app2", d1, new Double( 124.0 ), new Double( 123.0 ), new Double( 29.0 ), new Double( 222.0 ) };
      row[5] = new Object[]{"app3", d1, new Double( 55.0 ), new Double( 422.0 ), new Double( 123.0 ), new Double( 122.0 ) };
      row[6] = new Object[]{"system", d2, new Double( 123.0 ), new Double( 456.0 ), new Double( 79.0 ), new Double( 122.0 ) };
      row[7] = new Object[]{"temp", d2, new Double( 223.0 ), new Double( 46.0 ), new Double( 83.0 ), new Double( 422.0 ) };
      row[8] = new Object[]{"oem", d2, new Double( 313.0 ), new Double( 56.0 ), new Double( 129.0 ), new Double( 122.0 ) };
      row[9] = new Object[]{"app1", d2, new Double( 212.0 ), new Double( 222.0 ), new Double( 329.0 ), new Double( 322.0 ) };
      row[10] = new Object[]{"app2", d2, new Double( 124.0 ), new Double( 123.0 ), new Double( 29.0 ), new Double( 222.0 ) };
      row[11] = new Object[]{"app3", d2, new Double( 55.0 ), new Double( 422.0 ), new Double( 123.0 ), new Double( 122.0 ) };
      row[12] = new Object[]{"system", d3, new Double( 123.0 ), new Double( 456.0 ), new Double( 79.0 ), new Double( 122.0 ) };
      row[13] = new Object[]{"temp", d3, new Double( 223.0 ), new Double( 46.0 ), new Double( 83.0 ), new Double( 422.0 ) };
      row[14] = new Object[]{"oem", d3, new Double( 313.0 ), new Double( 56.0 ), new Double( 129.0 ), new Double( 122.0 ) };
      row[15] = new Object[]{"app1", d3, new Double( 212.0 ), new Double( 222.0 ), new Double( 329.0 ), new Double( 322.0 ) };
      row[16] = new Object[]{"app2", d3, new Double( 124.0 ), new Double( 123.0 ), new Double( 29.0 ), new Double( 222.0 ) };
      row[17] = new Object[]{"app3", d3, new Double( 55.0 ), new Double( 422.0 ), new Double( 123.0 ), new Double( 122.0 ) };

 
 
      // Rows are appended in array order, so the returned Vector holds all d1 rows first, then the
      // d2 rows, then the d3 rows.
      for (int i = 0; i < row.length; i++)
      {
          if (row != null)
             data.addElement( row[i] );
      }

    return data;
   }
   /**
    * Neither argument is read, which is why getChartDataSource can pass nulls. Each of the six
    * rows holds the name at index 0 and four Doubles at indexes 1 to 4, matching the column layout
    * set in getChartDataSource.
    */
   public static Vector getPieChartData(RenderingContext renderingContext,            
           EmChartBean emChartBean)
   {
      Vector data       = new Vector();

      Object row[]      = new Object[6];
 
      row[0] = new Object[]{"system",  new Double( 123.0 ), new Double( 456.0 ), new Double( 79.0 ), new Double( 122.0 ) };
      row[1] = new Object[]{"temp", new Double( 223.0 ), new Double( 46.0 ), new Double( 83.0 ), new Double( 422.0 ) };
      row[2] = new Object[]{"oem", new Double( 313.0 ), new Double( 56.0 ), new Double( 129.0 ), new Double( 122.0 ) };
      row[3] = new Object[]{"app1", new Double( 212.0 ), new Double( 222.0 ), new Double( 329.0 ), new Double( 322.0 ) };
      row[4] = new Object[]{"app2", new Double( 124.0 ), new Double( 123.0 ), new Double( 29.0 ), new Double( 222.0 ) };
      row[5] = new Object[]{"app3", new Double( 55.0 ), new Double( 422.0 ), new Double( 123.0 ), new Double( 122.0 ) };
 
 
      for (int i = 0; i < row.length; i++)
      {
          if (row != null)
             data.addElement( row[i] );
      }

    return data;
   }
   public static DataObject getChartDataSource( RenderingContext rc, 
  		 						String navType,
  		 						String provName ) {
       // Create the data dictionary
	   DictionaryData dd = new DictionaryData();
	   // Column 0 is declared as the string key and columns 1 to 4 as numbers, each with a fixed
	   // color. If any step throws, the exception is dropped and the dictionary is returned
	   // without the pie entry.
	   try {
		   // Create the chart data source (pie)
		   SimpleChartDataSource pieChartDS =
		          new SimpleChartDataSource(getPieChartData(null, null));
		   // Describe the key and data columns
		   pieChartDS.setKey( 0, "Tablespace", "String" );
		   pieChartDS.addColumn( 1, "Reads", "Number", Color.blue );
		   pieChartDS.addColumn( 2, "Writes", "Number", Color.green );
		   pieChartDS.addColumn( 3, "Waits", "Number", Color.red );
		   pieChartDS.addColumn( 4, "DooDahs", "Number", Color.yellow );
	       // Callers look the pie data up by this key in the returned dictionary.
	       dd.put( "pieChartDataSource", pieChartDS );
	   } catch (Exception e) {
		   ;
	   }
       return dd;
   }
 
   /**
    * A missing class becomes NoClassDefFoundError, an unchecked error, so this lookup can run
    * inside the static field initialiser that builds s_log.
    */
   static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
}
