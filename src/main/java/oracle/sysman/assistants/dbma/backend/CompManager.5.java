package oracle.sysman.assistants.dbma.backend;

import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.component.Component;
import oracle.sysman.assistants.dbma.backend.component.SubComponent;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.ha.HAService;
import oracle.sysman.assistants.util.initParam.InitParameterFile;
import oracle.sysman.assistants.util.step.StepContext;

/*
 * Builds the HTML summaries of database parameter changes, instance status,
 * services and manual migration items for the component manager.
 */
public abstract class CompManager extends StepContext
{
	private Database m_database;
	private ResourceBundle m_strBundle;

	
	/**
	 * Manual migration entries are read by appendManualCompSummary. An empty Vector produces no
	 * output.
	 */
	private Vector m_manualMigration = new Vector(0);

	
	String title4Hd = "<FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"4\">";
	String title4HdEnd = "</FONT>";

	
	/**
	 * Data cells use TDStyle and header cells use THStyle. Each opening string is meant to be
	 * followed by its matching End string, and only the End strings and the cell opening end with
	 * EOF.
	 */
	String TDStyle = "<TD BGCOLOR=\"#f7f7e7\"><FONT FACE=\"ARIAL\" SIZE=\"2\">" + EOF;
	String TDStyleEnd = "</FONT></TD>" + EOF;
	String THStyle = "<TH ALIGN=\"LEFT\" BGCOLOR=\"#cccc99\" ><FONT FACE=\"ARIAL\" COLOR=\"#336699\" SIZE=\"2\">";
	String THStyleEnd = "</FONT></TH>" + EOF;
	String tableNoBd = "<table BORDER=\"0\" WIDTH=\"100%\" NOSAVE>" + EOF;
	String tableBdEnd = "</table>" + EOF;

	
	/**
	 * This method returns html fragment of database parameters change summary
	 * 
	 * @return an html fragment of database parameters change summary
	 */
   private String getParameterSummaryImpl(int status)
   {       	   
      StringBuffer sbuf = new StringBuffer();
      
      Enumeration addedParams    = m_database.getAddedParameters();
      Enumeration updateParams   = m_database.getUpdateParameters();
      Enumeration renameParams   = m_database.getRenameParameters(); 
      Enumeration obsoleteParams = m_database.getObsoleteParameters();
      Enumeration nonhandledParams;
      
      // Get rid of "remote_listener" parameter.

      Vector vec = new Vector();
      Enumeration e = m_database.getNonhandledParameters();
      while(e.hasMoreElements())
      {

         String name = (String)e.nextElement();
         
         // remote_listener is always left out of the unhandled list, whatever the configuration.
         if ("remote_listener".equals(name)) {
             continue;
         }
        
         // Get rid of local_listener parameter in OPS
         if (getCommonAttributes().isOPS() && ("local_listener".equals(name)))
            continue;

         vec.addElement(name);         
      }
      nonhandledParams = vec.elements();
      
      
      // The heading is written only when at least one list has entries. Calling hasMoreElements
      // does not consume anything, so every section below still sees its full list.
      if( nonhandledParams.hasMoreElements() || 
          addedParams.hasMoreElements()      ||
          updateParams.hasMoreElements()     ||
          renameParams.hasMoreElements()     ||
          obsoleteParams.hasMoreElements() )
         {          
            sbuf.append(title4Hd);
            sbuf.append(m_strBundle.getString("INIT_CHANGES_TITLE"));
            sbuf.append(title4HdEnd);
        	sbuf.append("<br>");
        
            // A status of 0 selects the wording for pending changes. Any other value selects the
            // matching _DONE wording, and the same rule applies in every section below.
            if (status == 0)
            	sbuf.append(m_strBundle.getString("INIT_CHANGES"));
            else
            	sbuf.append(m_strBundle.getString("INIT_CHANGES_DONE"));
            sbuf.append("<br>");
         } 
      
     
      
      // Sections always appear in this order: added, updated, renamed, obsolete, unhandled. Each
      // helper reads its Enumeration to the end, so none of these lists can be read a second time.
      if(addedParams.hasMoreElements())
      {
         if (status == 0) 
            sbuf.append("<b>" + m_strBundle.getString("ADD_PARAMS") + "</b>\n");
         else
             sbuf.append("<b>" + m_strBundle.getString("ADD_PARAMS_DONE") + "</b>\n");
         sbuf.append("<br>");         
         getAddedParameterSummary(addedParams, sbuf);
         sbuf.append("<br>");
      }
      
      if(updateParams.hasMoreElements())
      {
         if (status == 0)
            sbuf.append("<b>" + m_strBundle.getString("UPDATE_PARAMS") + "</b>\n");
         else
            sbuf.append("<b>" + m_strBundle.getString("UPDATE_PARAMS_DONE") + "</b>\n");
         sbuf.append("<br>");         
         getUpdateParameterSummary(updateParams, sbuf);
         sbuf.append("<br>");
      }
      
      if(renameParams.hasMoreElements())
      {
         if (status == 0)
            sbuf.append("<b>" + m_strBundle.getString("RENAME_PARAMS") + "</b>\n");
         else
            sbuf.append("<b>" + m_strBundle.getString("RENAME_PARAMS_DONE") + "</b>\n");
         sbuf.append("<br>");              
         getRenameParameterSummary(renameParams, sbuf);
         sbuf.append("<br>");
      }
      
      if(obsoleteParams.hasMoreElements())
      {
         if (status == 0)
            sbuf.append("<b>" + m_strBundle.getString("OBSOLETE_PARAMS") + "</b>\n");
         else
            sbuf.append("<b>" + m_strBundle.getString("OBSOLETE_PARAMS_DONE") + "</b>\n");
            
         // Obsolete parameters are written here rather than in a helper. Their table has a single
         // Name column.
         sbuf.append(tableNoBd);
         sbuf.append("<tr>\n");
         sbuf.append(THStyle);
         sbuf.append(m_strBundle.getString("NAME"));
         sbuf.append(THStyleEnd);
         sbuf.append("</tr>\n");         
         while(obsoleteParams.hasMoreElements())
         {
            sbuf.append("<tr>\n");
            sbuf.append(TDStyle);
            sbuf.append((String)obsoleteParams.nextElement());
            sbuf.append(TDStyleEnd);
            sbuf.append("</tr>");
         }
         sbuf.append(tableBdEnd);
         sbuf.append("<br>");
      }
      
     
      // This checks the filtered copy built above, not the list returned by m_database.
      if(nonhandledParams.hasMoreElements())
      {
         if (status == 0)
            sbuf.append("<b>" + m_strBundle.getString("UNHANDLED_PARAMS") + "</b>\n");
         else
            sbuf.append("<b>" + m_strBundle.getString("UNHANDLED_PARAMS_DONE") + "</b>\n");
            
         sbuf.append("<br>");         
         getNonHandledParameterSummary(nonhandledParams, sbuf);
         sbuf.append("<br>");
      }
      
      return sbuf.toString();
   }	
	
	
	/**
	 * Appends the summary for manual migration components
	 */
	public void appendManualCompSummary(StringBuffer sbuf)
	{
	   // An empty manual migration list adds nothing to sbuf, not even the heading.
	   if(m_manualMigration.size() > 0)
	   {
	      sbuf.append("<br><br><font size=+1>" 
	            + m_strBundle.getString("MANUAL_MIGRATION") + "</font>");
	      sbuf.append("<table  WIDTH=\"100%\" NOSAVE >");
	      sbuf.append("<tr>\n");
	      // These empty rows pad the table above the header row and below the last entry.
	      sbuf.append("<td NOWRAP></td> ");
	      sbuf.append("<td NOWRAP></td> ");	        
	      sbuf.append("</tr>\n");
	      sbuf.append("<tr>\n");

	      sbuf.append("<td NOWRAP><b> " + m_strBundle.getString("NAME")
	            + " </b></td>\n");
	      sbuf.append("<td NOWRAP><b> " + m_strBundle.getString("MANUAL_UPG_DETAIL")
	            + " </b></td>\n");

	      sbuf.append("</tr>\n");

	      // Each entry is cast to both Component and SubComponent, so every element must be usable
	      // as both. Otherwise a ClassCastException stops the summary partway through.
	      for(int i = 0; i < m_manualMigration.size(); i++)
	      {
	         sbuf.append("<tr>\n");
	         sbuf.append("<td NOWRAP>  " 
	               + ((Component)m_manualMigration.elementAt(i)).getName() 
	               + " </td>\n");
	         sbuf.append("<td NOWRAP>  "      
	               + getManualString((SubComponent)m_manualMigration.elementAt(i))
	                     + " </td>\n");
	         sbuf.append("</tr>\n");
	      }   
	      sbuf.append("<tr>\n");
	      sbuf.append("<td NOWRAP></td> ");
	      sbuf.append("<td NOWRAP></td> ");	        
	      sbuf.append("</tr>\n");
	      sbuf.append("</table>");
	   }
	}
	
	
	/**
	 * returns the html fragment for the instance and its status
	 */
    private String getInstancesSummary(String dbName)
    {
        StringBuffer sbuf = new StringBuffer();
        
        sbuf.append(tableNoBd);
        sbuf.append("<tr>\n");
        sbuf.append(THStyle);
        sbuf.append(m_strBundle.getString("INSTANCE_NAME"));
        sbuf.append(THStyleEnd);
        sbuf.append(THStyle);
        sbuf.append(m_strBundle.getString("NODE_NAME"));
        sbuf.append(THStyleEnd);
        sbuf.append(THStyle);
        sbuf.append(m_strBundle.getString("STATUS"));
        sbuf.append(THStyleEnd);
        sbuf.append("</tr>\n");
        
        CommonAttributes        commonAttr = getCommonAttributes();
        CommonOPSAttributes     opsAttr    = null;
        ClusterDatabaseUtils    cdbUtils   = null;
        String[]                haInstances;
        String[]                haNodeNames;
        
        // Without common attributes or OPS attributes, the method returns an empty string. The
        // header row already built in sbuf is thrown away.
        if( commonAttr == null                           ||
            ((opsAttr  = commonAttr.getOPSAttributes())  == null )  )
        {
           return "";
        }
        
        cdbUtils      = opsAttr.getClustdbUtils();
        haInstances   = opsAttr.getInstanceNames();
        haNodeNames   = opsAttr.getNodeNames();
        
        // Node names are read by the same index as instance names. haNodeNames must therefore have
        // at least as many entries as haInstances.
        for (int i=0; i<haInstances.length;i++)
        {            
        	sbuf.append(TDStyle);
        	sbuf.append(haInstances[i]);
        	sbuf.append(TDStyleEnd);

        	sbuf.append(TDStyle);
        	sbuf.append(haNodeNames[i]);
        	sbuf.append(TDStyleEnd);
           
            sbuf.append(TDStyle);
            
            boolean status;
        
            // A failed status check is traced and reported through the message handler. That
            // instance is then shown as inactive and the loop moves on to the rest.
            try
            {
                status = cdbUtils.isRunning(haInstances[i]);
            }
            catch (DatabaseException e)
            {
                Trace.out(e);                               
                getMessageHandler().showMessage(e.getMessage(), 1);
                status = false;
            }
            
            if (status)
            {
                sbuf.append(m_strBundle.getString("ACTIVE"));
            }                
            else
            {
                sbuf.append(m_strBundle.getString("INACTIVE"));
            }    
            sbuf.append(TDStyleEnd);
            sbuf.append("</tr>");
        
        }
        sbuf.append(tableBdEnd);
        return(sbuf.toString());        
    }
	
	
   /**
    * This method appends in html format a summary about the added
    * types of parameters in the init.ora
    */
   private void getAddedParameterSummary(Enumeration addedParams, StringBuffer sbuf)
   {
      sbuf.append(tableNoBd);
      sbuf.append("<tr>\n");
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("NAME"));
      sbuf.append(THStyleEnd);
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("VALUE"));
      sbuf.append(THStyleEnd);
      sbuf.append("</tr>\n");
      
      while(addedParams.hasMoreElements())
      {
         UpdateParameter updateParam = (UpdateParameter)addedParams.nextElement();
         String updateName       = updateParam.getName();
         String updateValue      = updateParam.getValue();
         
         sbuf.append("<tr>\n");
         sbuf.append(TDStyle);
         sbuf.append(updateName);
         sbuf.append(TDStyleEnd);
         sbuf.append(TDStyle);
         sbuf.append(updateValue);
         sbuf.append(TDStyleEnd);
         sbuf.append("</tr>");
      }
      
      sbuf.append(tableBdEnd);
   }
   
   /**
    * This method appends in html format a summary about the updated
    * types of parameters in the init.ora
    */
   private void getUpdateParameterSummary(Enumeration updateParams, StringBuffer sbuf)
   {
      sbuf.append(tableNoBd);
      sbuf.append("<tr>\n");
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("NAME"));
      sbuf.append(THStyleEnd);
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("OLD_VALUE"));
      sbuf.append(THStyleEnd);
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("NEW_VALUE"));
      sbuf.append(TDStyleEnd);
      sbuf.append("</tr>\n");
      
      // Old values come from the current init parameter file, not from the UpdateParameter.
      InitParameterFile initParamFile = getInitParamAttributes().getInitParameterFile();
      String oldValue = null;
      String oldUpdateValue = null;
      
      while(updateParams.hasMoreElements())
      {
         UpdateParameter updateParam = (UpdateParameter)updateParams.nextElement();
         String updateName       = updateParam.getName();
         String updateValue      = updateParam.getValue();
         sbuf.append("<tr>\n");
         sbuf.append(TDStyle);
         sbuf.append(updateName);
         sbuf.append(TDStyleEnd);
         oldValue = initParamFile.getValue(updateName);
         // When the file has no value for the name, the OLD_VALUE_CONTENT text is shown in the Old
         // Value column.
         oldUpdateValue = (oldValue != null) ? oldValue : m_strBundle.getString("OLD_VALUE_CONTENT");
         sbuf.append(TDStyle);
         sbuf.append(oldUpdateValue);
         sbuf.append(TDStyleEnd);
         sbuf.append(TDStyle);
         sbuf.append(updateValue);
         sbuf.append(TDStyleEnd);
         sbuf.append("</tr>");

      }
      sbuf.append(tableBdEnd);
   }
   
   /**
    * This method appends in html format a summary about the renamed
    * types of parameters in the init.ora
    */
   private void getRenameParameterSummary(Enumeration renameParams, StringBuffer sbuf)
   {
      sbuf.append(tableNoBd);
      sbuf.append("<tr>\n");
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("OLD_NAME"));
      sbuf.append(THStyleEnd);
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("NEW_NAME"));
      sbuf.append(THStyleEnd);
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("VALUE"));
      sbuf.append(THStyleEnd);
      sbuf.append("</tr>\n");
      
      getInitParamAttributes().getInitParameterFile();
      String value = null;
      
      while(renameParams.hasMoreElements())
      {
         RenameParameter renameParam = (RenameParameter)renameParams.nextElement();
         String oldName = renameParam.getOldName();
         String newName = renameParam.getNewName();
         sbuf.append("<tr>\n");
         sbuf.append(TDStyle);
         sbuf.append(oldName);
         sbuf.append(TDStyleEnd);
         sbuf.append(TDStyle);
         sbuf.append(newName);
         sbuf.append(TDStyleEnd);
         sbuf.append(TDStyle);
         sbuf.append(value);
         sbuf.append(TDStyleEnd);
         sbuf.append("</tr>");

      }
      sbuf.append(tableBdEnd);
   }
   
   
   /**
    * This method appends in html format a summary about the 
    * nonhandled parameters in the init.ora file
    */
   private void getNonHandledParameterSummary(Enumeration nonhandledParams, StringBuffer sbuf)
   {
      sbuf.append(tableNoBd);
      sbuf.append("<tr>\n");
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("NAME"));
      sbuf.append(THStyleEnd);
      sbuf.append(THStyle);
      sbuf.append(m_strBundle.getString("VALUE"));
      sbuf.append(THStyleEnd);
      sbuf.append("</tr>\n");
      
      InitParameterFile initParamFile = getInitParamAttributes().getInitParameterFile();
      
      String name = null;
      while(nonhandledParams.hasMoreElements())
      {

         name = (String)nonhandledParams.nextElement();
         
         sbuf.append("<tr>\n");

         // Under OPS, local_listener is shown once per instance as "sid.local_listener", with each
         // value looked up for that instance. The match ignores case here, unlike the filter in
         // getParameterSummaryImpl. All of these pairs go into one table row.
         if (getCommonAttributes().isOPS()
             && (name.equalsIgnoreCase("local_listener")))
         {
             CommonOPSAttributes opsAtr;
             opsAtr = getCommonAttributes().getOPSAttributes();
             String[] sids  = opsAtr.getInstanceNames();
             
             for (int i = 0; i < sids.length; i++)
             {

                 sbuf.append(TDStyle);
                 sbuf.append(sids[i] + "." + name);
                 sbuf.append(TDStyleEnd);
                 sbuf.append(TDStyle);
                 sbuf.append(initParamFile.getValue(sids[i], name));
                 sbuf.append(TDStyleEnd);
             }
         }
         else
         {
             sbuf.append(TDStyle);
             sbuf.append(name);
             sbuf.append(TDStyleEnd);
             sbuf.append(TDStyle);
             sbuf.append(initParamFile.getValue(name));
             sbuf.append(TDStyleEnd);
         }
         
         sbuf.append("</tr>");
         
      }
      
      sbuf.append(tableBdEnd);
   }
    
    /**
     * build a html fragment to summarize services 
     */
    public String getServicesSummary(String dbName)
    {
    
        StringBuffer sbuf = new StringBuffer();
        
        sbuf.append(tableNoBd);
        sbuf.append("<tr>\n");
        sbuf.append(THStyle);
        sbuf.append(m_strBundle.getString("SERVICE_NAME"));
        sbuf.append(THStyleEnd);
        sbuf.append(THStyle);
        sbuf.append(m_strBundle.getString("PREFERRED_INSTANCE"));
        sbuf.append(THStyleEnd);
        sbuf.append(THStyle);
        sbuf.append(m_strBundle.getString("AVAILABLE_INSTANCE"));
        sbuf.append(THStyleEnd);
        sbuf.append(THStyle);
        sbuf.append(m_strBundle.getString("TAF_POLICY"));
        sbuf.append(THStyleEnd);
        sbuf.append("</tr>\n");
        
        // If there are no services, the table holds only the header row.
        HAService[] haServices = getServices(dbName);
        for(int i = 0; i < haServices.length ; i++)
        {                
            sbuf.append("<tr>\n");
            // 1: preferred instances, 2: available instances
            String[] prefInstances = haServices[i].getInstances(1);
            String[] availInstances = haServices[i].getInstances(2);
            
            sbuf.append(TDStyle);
            sbuf.append(haServices[i].getName());
            sbuf.append(TDStyleEnd);
            sbuf.append(TDStyle);

            // Instances are joined with ", " and no separator comes before the first. An empty
            // array leaves the cell empty.
            for(int k = 0; k < prefInstances.length; k++ )
            {
               if(k != 0)
               {
                  sbuf.append(", ");
               }
               sbuf.append( prefInstances[k] );               
            } 
            sbuf.append(TDStyleEnd);
            sbuf.append(TDStyle);
        
            for(int k = 0; k < availInstances.length; k++)
            {
               if(k != 0)
               {
                  sbuf.append(", ");
               }
               sbuf.append(availInstances[k]);          
            }
            sbuf.append(TDStyleEnd);                    
            
            // TAF codes 10, 20 and 30 map to NONE, BASIC and PRECONNECT. Any other code leaves the
            // TAF cell empty.
            int taf = haServices[i].getTAF();
            sbuf.append(TDStyle);
            if(taf == 10)
            {
            	sbuf.append(m_strBundle.getString("NONE"));
            }
            else if( taf == 20)
            {
            	sbuf.append(m_strBundle.getString("BASIC"));
            }
            else if( taf == 30)
            {
            	sbuf.append(m_strBundle.getString("PRECONNECT"));
        	}
            sbuf.append(TDStyleEnd);
            sbuf.append("</tr>");                    
        }  
        
        sbuf.append(tableBdEnd);
        return sbuf.toString();
    } 
    
 
}
