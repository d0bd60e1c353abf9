/*
 * Builds fixed, in-memory DictionaryData maps that feed the four notification-rule creation tabs:
 * properties, targets, metrics and actions. Each public static method takes a rendering context,
 * logs entry and exit at debug level, fills a new map with string values and lists keyed for the
 * page bindings, and returns it. The methods share no mutable state, only the logger and the three
 * static severity arrays that the metrics method reads, so they can be called in any order. Only
 * the properties method reads the page's "mode" property, and only the actions method asks
 * LoginUtil about the current user.
 */
package oracle.sysman.eml.pref;

import java.util.ArrayList;
import java.util.Vector;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/*
 * This class provides canned test data to the following tabs:
 * 1) Create notification rule, Rule properties tab
 * 2) Create notification rule, Targets tab
 * 3) Create notification rule, Metrics tab
 * 4) Create notification rule, Actions tab
 */
public class TestFaintTabs implements Constants
{
    /**
     * Parallel arrays read together by index in testGetMetricsDetailData: index i of each gives
     * one checkbox row's name, text and value, so all three must keep the same length and order.
     * The values are decimal strings parsed with Integer.decode and tested as bit flags against
     * the render mask.
     */
    private static String[] m_sevNames = new String[]{"Critical", "Warning", "Clear"} ;
    private static String[] m_sevTextNames = new String[]{"Critical", "Warning", "Clear"} ;
    private static String[] m_sevValues = new String[]{"2", "4","8"} ;

    /* Logger */
    private static final Category m_log =
        Category.getInstance( TestFaintTabs.class ) ;

    /*--------------------------------------------------------------------*/
    /* ----- Create Notification Rule, Rule Properties tab -------*/
    /*--------------------------------------------------------------------*/
    /**
     * This method provides data for the
     * 'Create Notification Rule Page'.
     *
     * @param context <code/RenderingContext/> object
     * @param namespaceURI <code/String/> object
     * @param name <code/String/> object
     * @return <code/DataObject/> object
     */
    public static DataObject testGetNotifRuleInfoData(
      RenderingContext context, String namespaceURI, String name)
    {
        if (m_log.isDebugEnabled()) {
            m_log.debug ("TestFaintTabs.testGetNotifRuleInfoData(): IN" ) ;
        }
        BajaRenderingContext.getBajaContext( context ) ;
        DictionaryData dataMap = new DictionaryData() ;
        String targetType = ("" );
        String selectMode = ("0" );

        // The page is used straight away, so the context must carry one; a null page would throw a
        // NullPointerException on the next line.
        Page page = BajaRenderingContext.getPage (context);
        String mode = page.getProperty ("mode");
        String[] typeList = new String []{"Host","OC4J","HTTP Server","Database","Agent","Application Server","JServ","OID LDAP Server","Listener","Web Cache","Website" };
        // A page without a "mode" property is treated as the create case, so the "mode" key is
        // never null in the returned map.
        if (mode == null) {
           mode = "create";
        }
        if (m_log.isDebugEnabled()) {
            m_log.debug ("mode: " + mode);
        }

        dataMap.put ("mode", mode);
        dataMap.put ("createEditHeader","Create Notification Rule: Properties");
        dataMap.put ("browserTitle","Oracle Enterprise Manager - Create Notification Rule " );
        dataMap.put ("disabled", "false" );
        dataMap.put ("required", "uiOnly");
        dataMap.put ("notifRuleName","Test rule" );
        dataMap.put ("notifRuleDesc", "Rule for severities on all metrics of host");
        String publicRule = "true";
        dataMap.put ("publicRule", publicRule );

        // The list starts with a blank row whose "available" is empty and "selected" is false, so
        // the choice shows an empty entry first. The loop then adds one row per type and marks
        // only index 0 as selected. With 11 types the list ends up with 12 rows, and the second
        // row ("Host") is the selected one.
        GenDataObjectList targetTypeList = new GenDataObjectList( false ) ;
        DictionaryData rowData = new DictionaryData() ;
        rowData.put( "available", "" ) ;
        rowData.put("selected", "false" );
        targetTypeList.addItem( rowData ) ;
        int size = typeList.length;
        for (int i=0; i < size; i++) {
            rowData = new DictionaryData() ;
            rowData.put( "available", typeList [i]);
            if (i==0) {
                rowData.put("selected", "true");
            }
            else {
                rowData.put("selected", "false");
            }
            targetTypeList.addItem( rowData ) ;
        }
        dataMap.put( "typerow", targetTypeList ) ;

        // selectMode is fixed at "0", so the else branch is the one taken and all targets are
        // selected. Either way the two flags are set as opposites, so exactly one of them is
        // "true".
        if (selectMode.equals("1")) {
           dataMap.put ("selectAllTargets", "false");
           dataMap.put ("selectIndividualTargets", "true");
        } else {
           dataMap.put ("selectAllTargets", "true");
           dataMap.put ("selectIndividualTargets", "false");
        }
        if (m_log.isDebugEnabled()) {
            m_log.debug ("TestFaintTabs.testGetNotifRuleInfoData(): OUT") ;
        }
        return dataMap ;
    }

    /*--------------------------------------------------------------------*/
    /* ----- Create Notification Rule, Targets tab -------------*/
    /*--------------------------------------------------------------------*/

    /**
     * This method provides data for the
     * 'Create Notification Rule Targets Page'.
     *
     * @param context <code/RenderingContext/> object
     * @param namespaceURI <code/String/> object
     * @param name <code/String/> object
     * @return <code/DataObject/> object
     */
    public static DataObject testGetTargetsDetailData(
      RenderingContext context, String namespaceURI, String name)
    {
      if (m_log.isDebugEnabled()) {
        m_log.debug ("TestFaintTabs.testGetTargetsDetailData(): IN") ;
      }
      BajaRenderingContext.getBajaContext( context ) ;
      DictionaryData dataMap = new DictionaryData() ;
      String targetType = "Host";
      Vector selAvailableTargetsVector = new Vector();
      dataMap.put ("createEditHeader","Create Notification Rule: Targets");
      dataMap.put ("browserTitle","Oracle Enterprise Manager - Create Notification Rule " );

      /* load all targets */
      GenDataObjectList targetList = new GenDataObjectList(false) ;
      // Five fixed rows are built, each holding only the "available" key with values target1 to
      // target5. They are stored under "rowitem", the same key the metrics method uses for its own
      // list.
      DictionaryData rowData = new DictionaryData();
      rowData.put( "available", "target1" ) ;
      targetList.addItem (rowData);
      rowData = new DictionaryData();
      rowData.put( "available", "target2" ) ;
      targetList.addItem (rowData);
      rowData = new DictionaryData();
      rowData.put( "available", "target3" ) ;
      targetList.addItem (rowData);
      rowData = new DictionaryData();
      rowData.put( "available", "target4" ) ;
      targetList.addItem (rowData);
      rowData = new DictionaryData();
      rowData.put( "available", "target5" ) ;
      targetList.addItem (rowData);
      dataMap.put( "rowitem", targetList) ;

      if (m_log.isDebugEnabled()) {
            m_log.debug ("TestFaintTabs.testGetTargetsDetailData(): OUT") ;
      }
      return dataMap ;
    }

    /*--------------------------------------------------------------------*/
    /* ----- Create Notification Rule, Metrics tab -------------*/
    /*--------------------------------------------------------------------*/

    /**
     * This method provides data for the
     * 'Create Notification Rule Targets Metrics Page'.
     *
     * @param context <code/RenderingContext/> object
     * @param namespaceURI <code/String/> object
     * @param name <code/String/> object
     * @return <code/DataObject/> object
     */
    public static DataObject testGetMetricsDetailData(
      RenderingContext context, String namespaceURI, String name)
    {
        if (m_log.isDebugEnabled()) {
            m_log.debug ("TestFaintTabs.testGetMetricsDetailData(): IN" ) ;
        }
        BajaRenderingContext.getBajaContext( context ) ;
        Page page = BajaRenderingContext.getPage (context);
        DictionaryData dataMap = new DictionaryData() ;
        // A severity render mask given as a string; Integer.decode below turns it into an int, so
        // a hex form such as "0x6" would also be read.
        String sevRenderMode = "2" ;
        Vector selMetricVector = new Vector();
        ArrayList l = new ArrayList() ;
        ArrayMap map = null ;

        // For "2" this gives sevRender = 2, which the loop ANDs with each severity value to decide
        // its checkbox state.
        int sevRender = Integer.decode(sevRenderMode).intValue() ;

        // one checkbox row per severity; checked when its bit is set in sevRender
        for (int i = 0; i < m_sevNames.length; ++i)
        {
            // Each row map holds four keys: name, text, checked and value.
            map = new ArrayMap(4, 4);
            map.put("name", m_sevNames[i]);
            map.put("text", m_sevTextNames[i]);

            int value = Integer.decode(m_sevValues[i]).intValue();
            // A severity is checked only when all of its bits are set in the mask. With sevRender
            // = 2: Critical 2 & 2 = 2, so it is checked; Warning 2 & 4 = 0 and Clear 2 & 8 = 0, so
            // both are unchecked. A mask of 6 would check Critical and Warning.
            int res = sevRender & value;
            if (res == value)
            {
                map.put("checked", "true");
            }
            else
            {
                map.put("checked", "false");
            }
            map.put("value", m_sevValues[i]);
            l.add(new DictionaryData(map));
        }

        // The sized array gives toArray its element type, so the cast to DataObject[] succeeds.
        // The three rows are then wrapped in an ArrayDataSet under "checkbox".
        DataObject[] arr = new DataObject[l.size()];
        arr = (DataObject[]) l.toArray(arr);

        dataMap.put("checkbox", new ArrayDataSet(arr));

        dataMap.put ("createEditHeader","Create Notification Rule: Metrics" );
        dataMap.put ("browserTitle","Oracle Enterprise Manager - Create Notification Rule " );


        if (m_log.isDebugEnabled()) {
            m_log.debug ("all metrics in any of all targets to be obtained") ;
        }

        /* load all metric list */
        GenDataObjectList allTargetsMetricsList = new GenDataObjectList(false) ;
        // Five fixed metric rows, metric1 to metric5, each holding only the "available" key and
        // stored under "rowitem" like the targets list.
        DictionaryData rowData = new DictionaryData();
        rowData.put( "available", "metric1" ) ;
        allTargetsMetricsList.addItem (rowData);
        rowData = new DictionaryData();
        rowData.put( "available", "metric2" ) ;
        allTargetsMetricsList.addItem (rowData);
        rowData = new DictionaryData();
        rowData.put( "available", "metric3" ) ;
        allTargetsMetricsList.addItem (rowData);
        rowData = new DictionaryData();
        rowData.put( "available", "metric4" ) ;
        allTargetsMetricsList.addItem (rowData);
        rowData = new DictionaryData();
        rowData.put( "available", "metric5" ) ;
        allTargetsMetricsList.addItem (rowData);
        dataMap.put( "rowitem", allTargetsMetricsList) ;

        if (m_log.isDebugEnabled()) {
            m_log.debug ("TestFaintTabs.testGetMetricsDetailData(): OUT") ;
        }
        return dataMap ;
    }

    /*--------------------------------------------------------------------*/
    /* ----- Create Notification Rule, Actions tab -------------*/
    /*--------------------------------------------------------------------*/

    /**
     * This method provides data for the
     * 'Create Notification Rule Targets Action Page'.
     *
     * @param context <code/RenderingContext/> object
     * @param namespaceURI <code/String/> object
     * @param name <code/String/> object
     * @return <code/DataObject/> object
     */
    public static DataObject testGetActionsDetailData(
      RenderingContext context, String namespaceURI, String name)
    {
      if (m_log.isDebugEnabled()) {
            m_log.debug ("TestFaintTabs.testGetActionsDetailData(): IN" ) ;
      }

      BajaRenderingContext.getBajaContext (context);
      DictionaryData dataMap = new DictionaryData() ;

      // Unlike the properties tab, this method does not read the page, so mode is always "create".
      dataMap.put ("mode", "create");
      dataMap.put ("createEditHeader", "Create Notification Rule: Actions");

      String finishLabel = "Finish";
      dataMap.put ("finishButtonLabel", finishLabel);
      dataMap.put ("hasPrivileges", "true");
      dataMap.put ("browserTitle", "Oracle Enterprise Manager - Create Notification Rule " );
      // The send and execute flags are the strings "true" or "false", not booleans, in the same
      // form as every other flag in these maps.
      dataMap.put ("sendEmail", "true");
      dataMap.put ("emailAddress", "testuser@mail.example" );
      dataMap.put ("sendTrap", "true");

      dataMap.put ("executeCommand", "true");
      dataMap.put ("commandName", "/private/oracle/bin/logSev.sh");


      // showProgram is the only value here that depends on the current user. hasPrivileges above
      // is set to "true" for everyone, while showProgram follows LoginUtil.isUserPrivileged for
      // this context.
      if (LoginUtil.isUserPrivileged(context)) {
         dataMap.put ("showProgram", "true");
      }
      else {
         dataMap.put ("showProgram", "false");
      }

      if (m_log.isDebugEnabled()) {
            m_log.debug ("TestFaintTabs.testGetActionsDetailData(): OUT") ;
      }
      return dataMap ;
   }
}
