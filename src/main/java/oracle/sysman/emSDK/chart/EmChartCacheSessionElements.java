/*
 * Holds one session's cached chart work elements so they can be released when the session drops
 * this attribute. The cache worker adds each entry, keyed by key plus format, while holding the
 * session's lock. valueUnbound runs when the attribute is removed or the session ends. It calls
 * cleanUp on every element under that same lock, logs any exception and then empties the map.
 */
package oracle.sysman.emSDK.chart;

import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.apache.log4j.Category;

class EmChartCacheSessionElements implements HttpSessionBindingListener {

  protected HashMap _workElements = new HashMap();
  private static final Category s_log =
    Category.getInstance(EmChartCacheSessionElements.class);

  public void valueBound( HttpSessionBindingEvent event ){
    event.getSession();
  }

  public void valueUnbound( HttpSessionBindingEvent event ){

    HttpSession session = event.getSession();

    // session context may be shared with other cache objects, so synchronize
    synchronized( session ){
      try{

        // free associated resources
        Iterator iter = _workElements.values().iterator();
        while(iter.hasNext()){
          EmChartWorkElement wrkElem = (EmChartWorkElement)iter.next();
          wrkElem.cleanUp();
        }
      }catch( Exception e ){
        s_log.error(new StringBuffer().append( "EmChartCacheSessionElements.valueUnbound: EXCEPTION = " ).append( e.toString() ).toString(), e);
      }
    }

    _workElements.clear();
  }
}
