/*
 * Builds UI node trees for a configuration inventory page and a critical patch advisory summary.
 * Config type keys registered on the bean are mapped through EcmInvConstants to implementation
 * class names. Those classes are instantiated by reflection as EcmInvBaseInterface objects that
 * supply the page title, the inventory table and the labels of a "View" pulldown. The advisory
 * summary runs counting queries against repository tables, checks credentials and refresh-job
 * history, and lays out counts, links and warnings. Callers configure the bean through its setters
 * before asking for nodes; the RenderingContext and PageInfo overloads differ only in where they
 * read the request and page properties.
 */
package oracle.sysman.eml.ecm.inv;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

public class EcmInvBean {
	
	private String m_targetName;
	private String m_targetType;
	/**
	 * Config type that is preselected in the pulldown and used when neither the request nor the
	 * page supplies configChoice; register(type, true) replaces it, so the last type registered as
	 * default wins.
	 */
	private String m_defaultConfigType = "HW";
    /**
     * Ordered list of registered config type keys. register appends without checking, so a key
     * registered twice appears twice in the pulldown, which follows this order.
     */
    private Vector m_map = null;
    /**
     * Handed to each inventory implementation before it builds its table; it stays -1 from the
     * constructor until setBlockSize is called.
     */
    private int m_blockSize;
    private PageInfo m_pageInfo;
    private ServletContext m_context;
    /**
     * Host name and home location together select host-and-home filtering in
     * getCriticalPatchWarning, and that pair takes precedence over the composite target pair
     * below.
     */
    private String m_hostName = null;
    private String m_oracleHomeLocation = null;
    /**
     * Composite target name and type together select group filtering, but only when host and home
     * are not both set.
     */
    private String m_compositeTargetName = null;
    private String m_compositeTargetType = null;
    /**
     * Form named in the pulldown's onChange script, so it must be set before the pulldown is built
     * for the script to submit a real form.
     */
    private String m_formName = null;
    /**
     * Query modes for getCriticalPatchWarning: all violations, one host and home, or the members
     * of one composite target.
     */
    private static final int ENTERPRISE_WIDE = 0;
    private static final int HOST_HOME_FILTERED = 1;
    private static final int GROUP_FILTERED = 2;
    /**
     * Client count copied from the last implementation built by the PageInfo overload of
     * createInventoryTable; it stays 0 until such a build succeeds.
     */
    private int m_numClients  = 0;

    // Lazily resolved class references
    static Class commonResourceBundleClass;
    /**
     * Each of these is null until its first use resolves it through class$, and the resolved class
     * is then reused on later calls.
     */
    static Class servletContextClass;
    static Class ecmInvResourceBundleClass;
    static Class ecmEnglishMessagesClass;
    static Class connectionServiceClass;
    static Class stringClass;
    static Class httpServletRequestClass;
    static Class renderingContextClass;
    static Class pageInfoClass;

    
    /**
     * Starts with an empty registry and the -1 block size, so register must be called before any
     * pulldown can have options.
     */
    public EcmInvBean() {
		m_map = new Vector();
		m_blockSize = -1;
    }
    
    /**
     * Builds a row of "View" label, a 5-pixel spacer and a choice list with one option per
     * registered type whose implementation can be instantiated. For example, with HW, OS, DB and
     * IAS registered, DB as default and a null choice, DB is selected at index 2; if OS fails to
     * resolve, DB becomes index 1, because optionCount only counts options actually added.
     */
    private UINode createPullDownEtc(String choice, HttpServletRequest request) {
    	SubmitButtonBean goButton = new SubmitButtonBean();
    	goButton.setName("event");
    	goButton.setValue("TypeSelect");
    	goButton.setText("Go");

    	ChoiceBean pulldown = new ChoiceBean();
    	pulldown.setName("configChoice");
    	pulldown.setID("selConfig");
    	EcmInvBaseInterface inv = null;
    	int optionCount = 0;
    	for (int i = 0; i < m_map.size(); i++) {
    		String curChoice = (String) m_map.elementAt(i);
    		try {
    		  // Builds a full implementation object only to read its label, so every registered
    		  // type's constructor runs each time the pulldown is rendered.
    		  inv = getTypeObject(curChoice, request);
    		} catch (InstantiationException instantiationException ) {
    		  return new TextNode("InstantiaionException caught");
    		}catch(IllegalAccessException illegalAccessException){
        	  return new TextNode("IllegalAccessException");
    	    }catch(InvocationTargetException invocationTargetException){
  	          return new TextNode(invocationTargetException.getTargetException().toString());
    	    }catch(IllegalArgumentException illegalArgumentException){
    		  return new TextNode("IllegalArgumentException");
    	    }
    		// A null result means the key is unknown or its class is not on the classpath; such
    		// types are left out of the list.
    		if (inv != null) {
    		  pulldown.addOption(inv.getPullDownLabel(), curChoice);
    		  // An explicit choice selects only its exact match, and the default applies only when
    		  // no choice was given. A non-null choice that matches no registered key leaves the
    		  // selection unset.
    		  if (((choice != null) && (curChoice.equals(choice))) || ((choice == null) && (curChoice.equals(m_defaultConfigType)))) {
    		    pulldown.setSelectedIndex(optionCount);
    		  }
    		  optionCount++;
    	    }
    	}
    	// Resubmits the form with event typeSelect whenever the selection changes, so the page
    	// rebuilds with the new configChoice.
    	String changeString = new StringBuffer().append("submitForm('").append(m_formName).append("', true, {'event':'typeSelect'})").toString();
    	pulldown.setOnChange(changeString);

    	// Create the "View ->" text bean
    	ResourceBundle commonBundle =
          NLSUtil.getBundle((commonResourceBundleClass == null?(commonResourceBundleClass = class$("oracle.sysman.resources.CommonResourceBundle")):commonResourceBundleClass).getName(),request);
        String view = commonBundle.getString("VIEW");
    	StyledTextBean viewBean = new StyledTextBean();
    	viewBean.setText(view);
    	// Links the label to the choice list through the ID "selConfig" set earlier, so the two
    	// IDs must stay equal.
    	viewBean.setLabeledNodeID("selConfig");
    	viewBean.setStyleClass("OraFieldText");
    	
    	SpacerBean viewSpace = new SpacerBean();
    	viewSpace.setWidth(5);
    	
    	RowLayoutBean flow = new RowLayoutBean();
    	flow.addIndexedChild(viewBean);
    	flow.addIndexedChild(viewSpace);
    	flow.addIndexedChild(pulldown);
    	return flow;
      }

      /**
       * Reads the servlet context and request from PageInfo and delegates to the shared builder.
       */
      public UINode getCriticalPatchWarning(PageInfo info) {
        ServletContext context = info.getServletContext();
        HttpServletRequest request = info.getServletRequest();
        return getCriticalPatchWarning(context, request);
      }

      /**
       * Gets the request from the BajaContext and obtains the servlet context as a service looked
       * up by the ServletContext class.
       */
      public UINode getCriticalPatchWarning(RenderingContext context) {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        BajaRenderingContext.getPage(context);

        ServletContext servletContext =(ServletContext) bajaContext.getService((servletContextClass ==null?(servletContextClass = class$("javax.servlet.ServletContext")):servletContextClass),null);
        return getCriticalPatchWarning(servletContext, request);
      }

      /**
       * Chooses a filter mode and counts open, non-ignored advisory violations and the distinct
       * host-and-home pairs they affect. It then checks credentials and refresh-job history. It
       * lays out a two-column table with the advisory count, an affected-homes row outside
       * host-and-home mode, and one row pointing at credentials setup or the refresh job when
       * needed. Any exception replaces the table with a text node of the exception text.
       */
      private UINode getCriticalPatchWarning(ServletContext context,
                                             HttpServletRequest request) {
        UINode node = null;

        ResourceBundle rb =
          NLSUtil.getBundle((ecmInvResourceBundleClass ==null?(ecmInvResourceBundleClass = class$("oracle.sysman.eml.ecm.inv.EcmInvResourceBundle")):ecmInvResourceBundleClass).getName(),
                            request);
        ResourceBundle erb =
          NLSUtil.getBundle((ecmEnglishMessagesClass ==null?(ecmEnglishMessagesClass = class$("oracle.sysman.eml.ecm.EcmEnglishMessages")):ecmEnglishMessagesClass).getName(),
                            request);

        // The trailing slash lets the page paths below be appended directly.
        String consoleServletPath =
          new StringBuffer().append(EMServletUtil.getConsoleServletPath(context)).append("/").toString();

        // Example: host "h1" with home "/u01/app" gives HOST_HOME_FILTERED even when a composite
        // target is also set; with only a composite name and type it gives GROUP_FILTERED;
        // anything else counts enterprise-wide.
        int advisories = ENTERPRISE_WIDE;
        if ((getOracleHomeLocation() != null) && (getHostName() != null)) {
          advisories = HOST_HOME_FILTERED;
        } else if ((getCompositeTargetName() != null) &&
                   (getCompositeTargetType() != null)) {
          advisories = GROUP_FILTERED;
        }

        // The connection service is looked up in the servlet context by its class name; the
        // connection comes from it per request.
        ConnectionService connSrv =(ConnectionService)ServiceUtil.getService(context,(connectionServiceClass ==null?(connectionServiceClass = class$("oracle.sysman.emSDK.svc.conn.ConnectionService")):connectionServiceClass).getName());
        OracleConnection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        int advisoriesCt = 0;
        int affectedHomesCt = 0;
        boolean missingCredentials = false;
        // Starts true so that when credentials are missing, and the job queries are skipped, the
        // job branch is not taken; the missing-credentials path drives the warning instead.
        boolean currentJob = true;
        boolean staleJob = false;
        
      try {
          conn = (OracleConnection) connSrv.getConnection(request);
          //Get details of currently open critical patch advisories
          String sql =
            "select count(unique arv.column_value) as unique_violated_advs_count, " +
            "count(unique orv.column_value ||  hrv.column_value) as violated_advs_by_home_count " +
            "from mgmt_policy_rule p, mgmt_policy_violations v, mgmt_policy_violation_rows r, " +
            "mgmt_policy_violation_values arv, " +
            "mgmt_policy_violation_values hrv, " +
            "mgmt_policy_violation_values orv, " + "mgmt_targets t " +
            "where p.author = 'Oracle' " + "and p.target_type = 'host' " +
            "and p.category = 'Configuration' " +
            "and p.rule_name = 'Critical Patch Advisories for Oracle Homes' " +
            "and p.rule_id = v.rule_id " +
            "and v.violation_id = r.violation_id " +
            "and nvl(r.ignored_flag,'N') <> 'Y' " + "and r.row_Id = arv.row_id " +
            "and arv.column_name = 'ADVISORY_NAME' " +
            "and r.row_Id = hrv.row_id " +
            "and hrv.column_name = 'HOME_LOCATION' " +
            "and r.row_Id = orv.row_id " +
            "and orv.column_name = 'HOST_NAME' " +
            "and t.target_guid = v.target_guid";
          // Every variant counts distinct advisory names and distinct host-plus-home
          // concatenations over the same rule's non-ignored rows. This variant adds two bind
          // variables, host name first and then home location.
          if (advisories == HOST_HOME_FILTERED) {
            sql = "select count(unique arv.column_value) as unique_violated_advs_count, " +
            "count(unique orv.column_value ||  hrv.column_value) as violated_advs_by_home_count " +
            "from mgmt_policy_rule p, mgmt_policy_violations v, mgmt_policy_violation_rows r, " +
            "mgmt_policy_violation_values arv, " +
            "mgmt_policy_violation_values hrv, " +
            "mgmt_policy_violation_values orv, " + "mgmt_targets t " +
            "where p.author = 'Oracle' " + 
            "and p.target_type = 'host' " +
            "and p.category = 'Configuration' " +
            "and p.rule_name = 'Critical Patch Advisories for Oracle Homes' " +
            "and p.rule_id = v.rule_id " +
            "and v.violation_id = r.violation_id " +
            "and nvl(r.ignored_flag,'N') <> 'Y' " + 
            "and r.row_Id = arv.row_id " +
            "and arv.column_name = 'ADVISORY_NAME' " +
            "and r.row_Id = hrv.row_id " +
            "and hrv.column_name = 'HOME_LOCATION' " +
            "and r.row_Id = orv.row_id " +
            "and orv.column_name = 'HOST_NAME' " +
            "and t.target_guid = v.target_guid " +
            "and orv.column_value = ? " +
            "and hrv.column_value = ? ";
          } else if (advisories == GROUP_FILTERED) {
              // The inline view turns the composite target's flattened members into their host and
              // OracleHome property. Violations are then kept only for those host and home pairs,
              // with the composite name and type bound first and second.
              sql = "select count(unique arv.column_value) as unique_violated_advs_count, " +
              "count(unique orv.column_value ||  hrv.column_value) as violated_advs_by_home_count " +
              "from mgmt_policy_rule p, mgmt_policy_violations v, mgmt_policy_violation_rows r, " +
              "mgmt_policy_violation_values arv, " +
              "mgmt_policy_violation_values hrv, " +
              "mgmt_policy_violation_values orv, " + 
              "(select unique h.target_guid as host_guid, " +
              "h.host_name as host_name, p.property_value as home_location from " +
              "mgmt_targets t, mgmt_targets h, mgmt_target_properties p, " +
              "mgmt$group_flat_memberships m " + 
              "where m.composite_target_name = ? " +
              "and m.composite_target_type = ? " +
              "and m.member_target_guid = t.target_guid " +
              "and t.host_name = h.target_name " +
              "and h.target_type = 'host' " +
              "and p.target_guid = t.target_guid " +
              "and p.property_name = 'OracleHome') t " + 
              "where p.author = 'Oracle' " +
              "and p.target_type = 'host' " +
              "and p.category = 'Configuration' " +
              "and p.rule_name = 'Critical Patch Advisories for Oracle Homes' " +
              "and p.rule_id = v.rule_id " +
              "and v.target_guid = t.host_guid " +
              "and v.violation_id = r.violation_id " +
              "and nvl(r.ignored_flag,'N') <> 'Y' " +
              "and r.row_Id = arv.row_id " +
              "and arv.column_name = 'ADVISORY_NAME' " +
              "and r.row_Id = hrv.row_id " +
              "and hrv.column_name = 'HOME_LOCATION' "+
              "and hrv.column_value = t.home_location " +
              "and r.row_Id = orv.row_id " +
              "and orv.column_name = 'HOST_NAME' " +
              "and orv.column_value = t.host_name ";
          }
          // Parameter indexes must follow the order of the ? markers in the chosen query text;
          // enterprise-wide mode binds nothing.
          stmt = conn.prepareStatement(sql);
          if (advisories == HOST_HOME_FILTERED) {
            stmt.setString(1,getHostName());
            stmt.setString(2,getOracleHomeLocation());
          } else if (advisories == GROUP_FILTERED) {
            stmt.setString(1,getCompositeTargetName());
            stmt.setString(2,getCompositeTargetType());
          }
          rs = stmt.executeQuery();
          // An aggregate without GROUP BY yields one row, and both counts stay 0 if no row is
          // read.
          if (rs.next()) {
            advisoriesCt = rs.getInt(1);
            affectedHomesCt = rs.getInt(2);
          }
          // Closed here because stmt and rs are reassigned below, and the finally block closes
          // only the objects they hold last.
          rs.close();
          stmt.close();
          //Get metalink credentials
          String[] cred = TargetsSql.getMetalinkCredentials(conn);
          // Credentials count as missing when either of the first two entries returned is null; in
          // that case both job queries are skipped.
          missingCredentials = ((cred[0] == null) || (cred[1] == null));

          //If credentials are set, verify that there is a current job
          if (!missingCredentials) {
            //See if the refresh from metalink job has run (jobs with scheduled_time >= sysdate-3, status = 5)
            stmt =
                conn.prepareStatement("select j.job_name from mgmt_job j, mgmt_job_exec_summary s " + 
                                      "where s.job_id=j.job_id " + 
                                      "and j.job_type = 'RefreshFromMetalink' " + 
                                      "and s.status = 5 " + 
                                      "and s.scheduled_time IS not null " + 
                                      "and s.scheduled_time >= (sysdate - 3)");
            // Any matching row marks a recent job as current; the job name itself is not read.
            rs = stmt.executeQuery();
            currentJob = rs.next();
            rs.close();
            stmt.close();
          
            //If there is no such job, verify that there is at least one refresh from metalink job defined
            if (!currentJob) {
              // Runs only when no recent execution exists, and checks whether any job of this type
              // has been defined at all; the hint asks for a specific index on the job table.
              stmt =
                  conn.prepareStatement("select /*+ INDEX(MGMT_JOB MGMT_JOB_IDX02) */ j.job_name from mgmt_job j " + 
                                        "where j.job_type = 'RefreshFromMetalink' ");
              rs = stmt.executeQuery();
              staleJob = rs.next();
              rs.close();
              stmt.close();
            }
          }
          // The outer table has two columns split 35% for labels and 65% for values in every row.
          TableLayoutBean table = new TableLayoutBean ();
          table.setWidth("100%");
          table.setCellSpacing(5);

          RowLayoutBean row = new RowLayoutBean ();
          CellFormatBean col1 = new CellFormatBean ();
          col1.setHAlign("right");
          col1.setWidth("35%");
          FlowLayoutBean lb = new FlowLayoutBean();
          //add image if there is a problem with credentials or a current job
          if (missingCredentials || !currentJob) {
            // Top alignment keeps the icon and label level with the count when the value cell
            // holds the two-row inner table below.
            col1.setVAlign("top");
            ImageBean ib= new ImageBean();
            // The image path is resolved from the servlet context passed to this method.
            String ipath = new StringBuffer().append(EMServletUtil.getContextPath(context)).append("/").append("images/warning.gif").toString();
            ib.setSource(ipath);
            lb.addIndexedChild(ib);
            SpacerBean spacer = new SpacerBean();
            spacer.setWidth(5);
            lb.addIndexedChild(spacer);
          }
          StyledTextBean st = new StyledTextBean ();
          st.setText(rb.getString("CRITICAL_PATCH_COUNT"));
          st.setStyleClass ("OraPromptText");
          lb.addIndexedChild(st);
          col1.addIndexedChild(lb);
           
          CellFormatBean col2 = new CellFormatBean ();
          col2.setHAlign("left");
          col2.setWidth("65%");
          StyledTextBean ctText = null;
          LinkBean ctLink = null;
          // A zero count is shown as plain text, and any other count as a link to the advisory
          // details.
          if (advisoriesCt == 0) {
            ctText = new StyledTextBean ();
            ctText.setText (Integer.toString(advisoriesCt));
            ctText.setStyleClass ("OraDataText");
          } else {
            ctLink = new LinkBean ();
            ctLink.setText(Integer.toString(advisoriesCt));
            // Enterprise-wide and group modes link to the advisories page with the composite name
            // and type, both null in enterprise-wide mode. Host-and-home mode links to the rule
            // drilldown filtered to that host and home, with ignored rows excluded.
            if (advisories != HOST_HOME_FILTERED) {
              ArrayMap cpfProp = new ArrayMap(2) ;
              cpfProp.put("composite_target_name", getCompositeTargetName());
              cpfProp.put("composite_target_type", getCompositeTargetType());
              ctLink.setDestination(PageUtil.getDestination (new StringBuffer().append(consoleServletPath).append("ecm/patch/critical/patchAdvisories").toString(),cpfProp,null)); 
            } else {
              HashMap props = new HashMap();
              props.put("rule", "Critical Patch Advisories for Oracle Homes");
              props.put("location", getOracleHomeLocation());
              props.put("target", getHostName());
              props.put("type", "host");
              props.put("ignored", "N");
              props.put("pageName", "/ecm/policy/ruleDrilldown");
              props.put("event", "ruleDrilldown");                
              // This URL is built from the request's context path, not from consoleServletPath.
              String ruledrilldownURL = new StringBuffer().append(request.getContextPath()).append("/console/ecm/policy").toString();
              String ctLinkDestination = URLUtil.getURL(ruledrilldownURL, null, props);
              ctLink.setDestination(ctLinkDestination);
            }
          }
          // When a warning applies, the count and a tip are stacked in an inner two-row table. The
          // tip prefers the missing-credentials message over the no-current-job message.
          if (missingCredentials || !currentJob) {
            TableLayoutBean itable = new TableLayoutBean ();
            RowLayoutBean irow = new RowLayoutBean();
            CellFormatBean icol = new CellFormatBean();
            if (advisoriesCt == 0) {
              icol.addIndexedChild(ctText);
            } else {
              icol.addIndexedChild(ctLink);
            }
            irow.addIndexedChild(icol);
            itable.addIndexedChild(irow);
            irow = new RowLayoutBean();
            icol = new CellFormatBean();
            StyledTextBean ist = new StyledTextBean();
            String tip = missingCredentials?erb.getString("MISSING_CREDENTIALS"):erb.getString("NO_CURRENT_JOB");
            ist.setText(tip);
            ist.setStyleClass ("OraInlineInfoText ");
            icol.addIndexedChild(ist);
            irow.addIndexedChild(icol);
            itable.addIndexedChild(irow);
            col2.addIndexedChild(itable);
          } else {
            if (advisoriesCt == 0) {
              col2.addIndexedChild (ctText);
            } else {
              col2.addIndexedChild(ctLink);    
            }
          }
          row.addIndexedChild(col1);
          row.addIndexedChild(col2);
          table.addIndexedChild(row);
          
          // Omitted in host-and-home mode, where fixing one host and one home leaves the
          // distinct-pairs count at 0 or 1.
          if (advisories != HOST_HOME_FILTERED) {
            row = new RowLayoutBean ();
            col1 = new CellFormatBean ();
            col1.setHAlign("right");
            col1.setWidth("35%");
          
            st = new StyledTextBean ();
            st.setText(rb.getString("CRITICAL_PATCH_HOMES"));
            st.setStyleClass ("OraPromptText");
            col1.addIndexedChild(st);
           
            col2 = new CellFormatBean ();
            col2.setHAlign("left");
            col2.setWidth("65%");

            st = new StyledTextBean ();
            st.setText(Integer.toString(affectedHomesCt));
            st.setStyleClass ("OraDataText");
            col2.addIndexedChild (st);

            row.addIndexedChild(col1);
            row.addIndexedChild(col2);
            table.addIndexedChild(row);
          }
          
          // The third row points to credentials setup when credentials are missing. Otherwise it
          // appears only when no recent job exists, pointing to the job list or to job creation.
          if (missingCredentials) {
            row = new RowLayoutBean ();
            col1 = new CellFormatBean ();
            col1.setHAlign("right");
            col1.setWidth("35%");
          
            st = new StyledTextBean ();
            st.setText(erb.getString("CPA_CRED_LBL"));
            st.setStyleClass ("OraPromptText");
            col1.addIndexedChild(st);
           
            col2 = new CellFormatBean ();
            col2.setHAlign("left");
            col2.setWidth("65%");

            LinkBean link = new LinkBean();
            link.setText(erb.getString("CPA_CRED_NOT_CONFIGURED"));

            //go to the configure page
            link.setDestination(PageUtil.getDestination(new StringBuffer().append(consoleServletPath).append("ecm/patch/patchConfigParams").toString(),null,null));
            
            col2.addIndexedChild(link);

            row.addIndexedChild(col1);
            row.addIndexedChild(col2);
            table.addIndexedChild(row);            
          } else {
            if (!currentJob) {
              row = new RowLayoutBean ();
              col1 = new CellFormatBean ();
              col1.setHAlign("right");
              col1.setWidth("35%");
            
              st = new StyledTextBean ();
              st.setText(erb.getString("CPA_JOB_LBL"));
              st.setStyleClass ("OraPromptText");
              col1.addIndexedChild(st);
             
              col2 = new CellFormatBean ();
              col2.setHAlign("left");
              col2.setWidth("65%");
  
              LinkBean link = new LinkBean();
              // If a refresh job is defined but has not run recently, the link opens the job
              // executions list filtered to that job type. Otherwise it opens job creation with
              // the job type preset; both links show the same text.
              if (staleJob) {            
                HashMap viewJobProp = new HashMap();
                viewJobProp.put("runsOrExecutionsChoice", "exec");
                viewJobProp.put("ctxType", "ctxAll");
                viewJobProp.put("filterType", "RefreshFromMetalink");
                viewJobProp.put("filterTgtType", "0");
                viewJobProp.put("startRow", "1");
                viewJobProp.put("filterStatus", "-999");
                viewJobProp.put("filterTimeframe", "0");
                viewJobProp.put("filterOwner", "All Owners");
                viewJobProp.put("showAdvSearch", "false");

                link.setText(erb.getString("CPA_JOB_LINK"));
                
                //go to the view job page
                link.setDestination(URLUtil.getURL(new StringBuffer().append(consoleServletPath).append("jobs/jobsTable").toString(),viewJobProp,null));    
              } else {
                ArrayMap createJobProp = new ArrayMap(1);
                createJobProp.put("jobType","RefreshFromMetalink");
                link.setText(erb.getString("CPA_JOB_LINK"));
                
                //go to the create job page                
                link.setDestination(PageUtil.getDestination(new StringBuffer().append(consoleServletPath).append("jobs/jobCreateDef").toString(),createJobProp,null));
              }
              col2.addIndexedChild(link);
  
              row.addIndexedChild(col1);
              row.addIndexedChild(col2);
              table.addIndexedChild(row);            
            }
          }
          // The table replaces the null node only after every query and layout step has succeeded.
          node = table;
        } catch (SQLException sqlException) {
          node = new TextNode(sqlException.toString());
        } catch(Exception exception) {
          node = new TextNode(exception.toString());
       } finally {
          // Runs on success and on failure, releasing the connection with whichever statement and
          // result set were opened last.
          JDBCUtil.close(conn, stmt, rs);
     }
     
     return node;
  }

     public void setTargetName(String targetName) {
    	 m_targetName = targetName;
     }

     public void setTargetType(String targetType) {
    	 m_targetType = targetType;
     }
     
     /**
      * Read by the pulldown's onChange script.
      */
     public void setFormName(String formName) {
       m_formName = formName;
     }
     
     /**
      * Ignores its argument and returns a fresh bean, so registrations and settings are never
      * shared between calls.
      */
     public static EcmInvBean getInvBean(PageInfo info) {
    	 return new EcmInvBean();
     }

     /**
      * "default" registers HW, OS, DB and IAS in that order and makes DB the default; any other
      * value is registered alone and leaves the default unchanged.
      */
     public void register(String configType) {
		if ("default".equals(configType)) {
		    register("HW", false);
		    register("OS", false);
		    register("DB", true); 
		    register("IAS", false); 
		} else {
		  register(configType, false);
		}
     }

     /**
      * Appends the key even if it is already present; passing true overwrites the current default.
      */
     public void register(String configType, boolean defaultType) {
		m_map.addElement(configType);
		if (defaultType) {
		    m_defaultConfigType = configType;
		}
     }
     
     public void setBlockSize(int blockSize) {
    	 m_blockSize = blockSize;
     }
     
     /**
      * Resolves the key to a class name, loads the class, finds its (String, HttpServletRequest)
      * constructor and invokes it with the key and request. It returns null for an unknown key or
      * a missing class. An exception thrown inside the constructor reaches the caller wrapped in
      * InvocationTargetException.
      */
     public EcmInvBaseInterface getTypeObject(String configType, HttpServletRequest request) throws InstantiationException, IllegalAccessException, InvocationTargetException, IllegalArgumentException {
    	 Class c = null;
    	 String className = getClassNameUsingConfigType(configType);
         Constructor con = null;
         
         if (className == null) {
           return null;
         }
         
         try {
             // A class name listed in the table but absent at runtime is treated the same as an
             // unknown key.
             c = Class.forName(className);
         } catch(ClassNotFoundException classNotFoundException){
        	 return null;
         }
         try {
        	 // The implementation's constructor must declare exactly these parameter types, in
        	 // this order, to match the arguments passed below.
        	 con = c.getConstructor(new Class[] {(stringClass == null?(stringClass = class$("java.lang.String")):stringClass), (httpServletRequestClass == null?(httpServletRequestClass = class$("javax.servlet.http.HttpServletRequest")):httpServletRequestClass)});
         } catch(NoSuchMethodException noSuchMethodException){
         }
         EcmInvBaseInterface returnVal = (EcmInvBaseInterface)con.newInstance(new Object[] {configType, request}) ;
         return returnVal;
     }
     
     /**
      * Same resolution as the request variant, but the constructor takes a RenderingContext and
      * three strings: the key, then the target name and type set through the setters, which may be
      * null.
      */
     public EcmInvBaseInterface getTypeObject(RenderingContext context, String configType) throws InstantiationException, IllegalAccessException, InvocationTargetException, IllegalArgumentException {
    	 Class c = null;
    	 String className = getClassNameUsingConfigType(configType);
         Constructor con = null;
         
         if (className == null) {
           return null;
         }
         
         try {
             c = Class.forName(className);
         } catch(ClassNotFoundException classNotFoundException){
        	 return null;
         }
         try {
        	 con = c.getConstructor(new Class[] {(renderingContextClass == null?(renderingContextClass = class$("oracle.cabo.ui.RenderingContext")):renderingContextClass), (stringClass == null?(stringClass = class$("java.lang.String")):stringClass), (stringClass == null?(stringClass = class$("java.lang.String")):stringClass), (stringClass == null?(stringClass = class$("java.lang.String")):stringClass)});
         } catch(NoSuchMethodException noSuchMethodException){
         }
         EcmInvBaseInterface returnVal = (EcmInvBaseInterface)con.newInstance(new Object[] {context, configType, m_targetName, m_targetType}) ;
         return returnVal;
     }

     /**
      * Same resolution with a PageInfo as the first constructor argument, followed by the key, the
      * target name and the target type.
      */
     public EcmInvBaseInterface getTypeObject(PageInfo pgInfo, String configType) throws InstantiationException, IllegalAccessException, InvocationTargetException, IllegalArgumentException {
    	 Class c = null;
    	 String className = getClassNameUsingConfigType(configType);
         Constructor con = null;
         
         if (className == null) {
           return null;
         }
         
         try {
             c = Class.forName(className);
         } catch(ClassNotFoundException classNotFoundException){
        	 return null;
         }
         try {
        	 con = c.getConstructor(new Class[] {(pageInfoClass ==null?(pageInfoClass = class$("oracle.sysman.emSDK.svlt.PageInfo")):pageInfoClass), (stringClass == null?(stringClass = class$("java.lang.String")):stringClass), (stringClass == null?(stringClass = class$("java.lang.String")):stringClass), (stringClass == null?(stringClass = class$("java.lang.String")):stringClass)});
         } catch(NoSuchMethodException noSuchMethodException){
         }
         EcmInvBaseInterface returnVal = (EcmInvBaseInterface)con.newInstance(new Object[] {pgInfo, configType, m_targetName, m_targetType}) ;
         return returnVal;
     }

     /**
      * The table from EcmInvConstants holds rows of {key, class name}; lookup is by exact,
      * case-sensitive key.
      */
     public String getClassNameUsingConfigType(String configType) {
    	 String[][] availInvTypes = EcmInvConstants.getAvailInvTypes();
    	 return searchForClassName(availInvTypes, configType);
    	 
     }
     
     /**
      * Linear scan where the first matching row wins; for example, a "DB" row yields its second
      * column, and a key with no row yields null.
      */
     private String searchForClassName(String[][] availInvTypes, String configType) {
    	 for (int i = 0; i < availInvTypes.length; i++) {
    		 if (availInvTypes[i][0].equals(configType)) {
    			 return availInvTypes[i][1];
    		 }
    	 }
    	 return null;
     }

     /**
      * The config choice comes from the request parameter first, then the page property, then the
      * default type. Reflective failures come back as the title text itself, and an unresolvable
      * type gives a null title.
      */
     public String getPageTitle(RenderingContext context) {
    	 BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    	 HttpServletRequest request = bajaContext.getServletRequest();
    	 Page page = BajaRenderingContext.getPage(context);
    	 String userChoice = null;
    	 if (request.getParameter("configChoice") != null) {
    		 userChoice = request.getParameter("configChoice");
    	 } else if (page.getProperty("configChoice") != null) {
    		 userChoice = page.getProperty("configChoice");
    	 } else {
    		userChoice = m_defaultConfigType;
    	 }
    	 EcmInvBaseInterface inv;
    	 try {
    	   inv = getTypeObject(context, userChoice);
    	 } catch (InstantiationException instantiationException ) {
    	   return "InstantiaionException caught";
    	 } catch(IllegalAccessException illegalAccessException){
    		 return "IllegalAccessException";
    	 } catch(InvocationTargetException invocationTargetException){
    		 // Shows the exception thrown inside the implementation's constructor, not the
    		 // reflection wrapper.
    		 return new String(invocationTargetException.getTargetException().toString());
    	 } catch(IllegalArgumentException illegalArgumentException){
    		 return "IllegalArgumentException";
    	 }
    	 if (inv == null) {
    		return null;
    	 } else {
    		return inv.getPageTitle();
    	 }
     }

     /**
      * Resolves the config choice with the same precedence as getPageTitle and builds the chosen
      * implementation. It passes the block size, takes its table, and stacks the pulldown, a
      * 10-pixel spacer and the table. Placeholder text nodes stand in when the implementation or
      * its table is missing.
      */
     public UINode createInventoryTable(RenderingContext context) {
    	 BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    	 HttpServletRequest request = bajaContext.getServletRequest();
    	 Page page = BajaRenderingContext.getPage(context);
    	 String userChoice = null;
    	 if (request.getParameter("configChoice") != null) {
    		 userChoice = request.getParameter("configChoice");
    	 } else if (page.getProperty("configChoice") != null) {
    		 userChoice = page.getProperty("configChoice");
    	 } else {
    		userChoice = m_defaultConfigType;
    	 }
    	 EcmInvBaseInterface inv;
    	 try {
    	   inv = getTypeObject(context, userChoice);
    	 } catch (InstantiationException instantiationException ) {
    	   return new TextNode("InstantiaionException caught");
    	 }catch(IllegalAccessException illegalAccessException){
    		 return new TextNode("IllegalAccessException");
    	 }catch(InvocationTargetException invocationTargetException){
    		 return new TextNode(invocationTargetException.getTargetException().toString());
    	 }catch(IllegalArgumentException illegalArgumentException){
    		 return new TextNode("IllegalArgumentException");
    	 }
    	 UINode tableNode = null;
    	 UINode headerNode = null;
    	 if (inv != null) {
    		// Must precede createInventoryTable on the implementation, which builds its table with
    		// this block size.
    		inv.setBlockSize(m_blockSize);
			tableNode = inv.createInventoryTable();
			// Built after the table, so every registered type is instantiated again for its label.
			headerNode = createPullDownEtc(userChoice, request);
    	 }
    	 boolean drillDown = false;
    	 if (tableNode == null) {
    		 if (inv == null) {
        		tableNode = new TextNode("the inv is null");
    		 } else {
    	        tableNode = new TextNode("the table is null");
    		 }
    		 // Without a table, the pulldown is replaced by placeholder text, so the user cannot
    		 // switch to another type from this page.
    		 headerNode = new TextNode("no header");
    	 } else {
    		 if (inv != null) {
        		 Map propsMap = inv.getCommonParams();
        		 // Only the presence of showTable matters, not its value; it marks a drill-down
        		 // view, which hides the header and spacer.
        		 String showTable = (String) propsMap.get("showTable");
        		 if (showTable != null) {
        			 drillDown = true;
        		 }
    		 }
    	 }
    	 StackLayoutBean stack = new StackLayoutBean();
    	 if (!drillDown) {
    		 stack.addIndexedChild(headerNode);
    		 SpacerBean spacer = new SpacerBean();
    		 spacer.setHeight(10);
    		 stack.addIndexedChild(spacer);
    	 }
    	 stack.addIndexedChild(tableNode);
    	 return stack;
     }
     
    //overloaded function to set page title
   public String getPageTitle( PageInfo pageInfo )
   {
      // Also stores the PageInfo and its servlet context in fields, so they reflect the most
      // recent call. The fallback for configChoice reads the PageInfo property map instead of the
      // page object.
      m_pageInfo      = pageInfo;
      m_context       = m_pageInfo.getServletContext();
      HttpServletRequest request = m_pageInfo.getServletRequest();
      Map properties  = m_pageInfo.getProperties();
      String userChoice = null;
      
      if (request.getParameter("configChoice") != null) {
        userChoice = request.getParameter("configChoice");
      } else if (properties.get("configChoice") != null) {
        userChoice = (String)properties.get("configChoice");
      } else {
        userChoice = m_defaultConfigType;
      }
      
      EcmInvBaseInterface inv = null ;
      try{
      inv = getTypeObject( m_pageInfo , userChoice );
      }catch(InstantiationException instantiationException ){
        return "InstantiaionException caught" ;
      }catch(IllegalAccessException illegalAccessException ){
        return "IllegalAccessException" ;
      }catch( InvocationTargetException invocationTargetException ){
        return invocationTargetException.getTargetException().toString() ;
      }catch(IllegalArgumentException illegalArgumentException ){
        return "IllegalArgumentException" ;
      }
      if( inv == null )
      {
        return null ;
      }
      else
      {
        return inv.getPageTitle() ;
      }
    }

    // overloaded function to create inventory table
    public UINode createInventoryTable( PageInfo pageInfo )
    {
      // Works like the RenderingContext version, but reads properties from PageInfo and also
      // records the implementation's client count.
      m_pageInfo      = pageInfo;
      m_context       = m_pageInfo.getServletContext();
      HttpServletRequest request = m_pageInfo.getServletRequest();
      Map properties  = m_pageInfo.getProperties();
      String userChoice = null;
      if (request.getParameter("configChoice") != null) {
        userChoice = request.getParameter("configChoice");
      } else if (properties.get("configChoice") != null) {
        userChoice = (String)properties.get("configChoice");
      } else {
        userChoice = m_defaultConfigType;
      }
      EcmInvBaseInterface inv;
      try{
        inv = getTypeObject( m_pageInfo , userChoice );
      }catch(InstantiationException instantiationException ){
        return new TextNode("InstantiaionException caught");
      }catch(IllegalAccessException illegalAccessException ){
        return new TextNode("IllegalAccessException");
      } catch(InvocationTargetException invocationTargetException){
        return new TextNode(invocationTargetException.getTargetException().toString());
      }catch(IllegalArgumentException illegalArgumentException ){
        return new TextNode("IllegalArgumentException");
      }
      UINode tableNode = null;
      UINode headerNode = null;
      if( inv != null )
      {
        inv.setBlockSize(m_blockSize);
        tableNode = inv.createInventoryTable(); 
        // Updated only when an implementation was built, so a failed or unknown type keeps the
        // count from the previous call.
        m_numClients = inv.getNumClients();
        headerNode = createPullDownEtc( userChoice , request );
      }
      boolean drillDown = false;
      if( tableNode == null )
      {
        if( inv == null )
        {
          tableNode = new TextNode("the inv is null");
        }
        else
        {
          tableNode = new TextNode("the table is null");
        }
        headerNode = new TextNode("no header");
      }
      else
      {
        if( inv != null )
        {
          Map propsMap = inv.getCommonParams();
          String showTable = (String)propsMap.get( "showTable");
          if( showTable != null )
          {
            drillDown = true;
          }
        }

      }
      StackLayoutBean stack = new StackLayoutBean();
      if (!drillDown) {
        stack.addIndexedChild(headerNode);
        SpacerBean spacer = new SpacerBean();
        spacer.setHeight(10);
        stack.addIndexedChild(spacer);
      }
      stack.addIndexedChild(tableNode);
      return stack ;
    }

    /**
     * Meaningful only after the PageInfo overload of createInventoryTable has run; it returns 0
     * before that.
     */
    public int getNumClients(  ) 
    {
      return m_numClients ;  
    }

    public void setHostName(String host) {
      m_hostName = host;
    }

    public void setOracleHomeLocation(String location) {
      m_oracleHomeLocation = location;
    }

    /**
     * Read by getCriticalPatchWarning both to choose the filter mode and to bind the query
     * parameters and drilldown link.
     */
    public String getHostName() {
      return m_hostName;
    }

    public String getOracleHomeLocation() {
      return m_oracleHomeLocation;
    }

    public void setCompositeTargetName(String compositeTargetName) {
      m_compositeTargetName = compositeTargetName;
    }

    public void setCompositeTargetType(String compositeTargetType) {
      m_compositeTargetType = compositeTargetType;
    }

    /**
     * Bound as the first two parameters of the group query and sent as link parameters to the
     * advisories page.
     */
    public String getCompositeTargetName() {
      return m_compositeTargetName;
    }

    public String getCompositeTargetType() {
      return m_compositeTargetType;
    }
    /**
     * Loads a class by name for the cached class fields, rethrowing a missing class as
     * NoClassDefFoundError so that callers need no checked-exception handling.
     */
    static java.lang.Class class$(java.lang.String className) {
         java.lang.Class theClass;
         try {
             theClass = java.lang.Class.forName(className);
         } catch (java.lang.ClassNotFoundException cnfe) {
             throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
         }
         return theClass;
     }
}
