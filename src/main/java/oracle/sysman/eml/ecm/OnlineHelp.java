/*
 * Chooses the online help topic for the current console page and records it through
 * Help.setHelpTopic, keyed by the page's name. The load* methods are event entry points. Each
 * calls one set* method and, on success, answers with an EventResult wrapping the same page; on
 * any Throwable it logs the message through Trace and returns null instead. Each set* method reads
 * the page name once and returns early when it is null. It then walks an else-if chain of exact,
 * case-sensitive string comparisons against fixed page names, each mapped to one topic constant.
 * No state is kept between calls: every field is a static final string, and the only effect is the
 * topic stored on the BajaContext or servlet request.
 */
package oracle.sysman.eml.ecm;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.eml.ecm.util.Trace;

/**
 * Has only static final topic strings and static methods, so callers use it without an instance
 * and concurrent requests share nothing mutable.
 */
public class OnlineHelp
{

    /**
     * Each constant is a help topic identifier passed unchanged to Help.setHelpTopic. The page it
     * serves is fixed by the set* branch that reads it, not by the constant's name.
     */
    private static final String SM_PAGE_HELP = "invhardware_and_software_configuration_page";
    private static final String SNAPSHOT_SUMMARY_PAGE_FILE_HELP = "invview_saved_host_configuration_page";
    private static final String INVENTORY_VIEWER_OH_PAGE_HELP = "invoracle_home_page";
    private static final String ORA_COMPONENT_PAGE_HELP="invoracle_component_page";
    private static final String INVENTORY_VIEWER_DEPENDEE_PAGE_HELP = "invdepends_on_components_list_page";
    private static final String INVENTORY_VIEWER_REFERENCER_PAGE_HELP = "invused_by_components_list_page";
    private static final String HW_VIEW_PAGE_HELP = "invhardware_details_page";
    private static final String OS_VIEW_GENERAL_PAGE_HELP = "invoperating_system_details_general_page";
    private static final String OS_VIEW_FILE_SYS_PAGE_HELP = "invoperating_system_details_file_systems_page";
    private static final String OS_VIEW_PATCHES_PAGE_HELP = "invoperating_system_details_patches_page";
    private static final String OS_VIEW_PACKAGES_PAGE_HELP = "invoperating_system_details_packages_page";
    private static final String OS_VIEW_COMPONENTS_PAGE_HELP = "invoperating_system_details_components_page";
    private static final String VENDOR_VIEW_PAGE_HELP = "invthird_party_software_details_page";
    private static final String HARDWARE_COMPARE_PAGE_HELP = "invcomparison_results_hardware_page";
    private static final String OS_COMPARE_FS_PAGE_HELP = "invcomparison_results_operating_system_file_systems_page";
    private static final String OS_COMPARE_GENERAL_PAGE_HELP = "invcomparison_results_operating_system_software_general_page";
    private static final String OS_COMPARE_PACKAGES_PAGE_HELP = "invcomparison_results_operating_system_software_packages_page";
    private static final String OS_COMPARE_PATCHES_PAGE_HELP = "invcomparison_results_operating_system_software_patches_page";
    private static final String OS_COMPARE_COMPONENTS_PAGE_HELP = "invcomparison_results_operating_system_software_components_page";
    private static final String VENDOR_COMPARE_PAGE_HELP = "invcomparison_results_third_party_software_page";
    private static final String COMPARE_PRODUCTS_PAGE_HELP = "invcompare_oracle_products_page";
    private static final String INVENTORY_COMPARISON_DETAIL_PAGE_HELP = "invsoftware_component_differences_page";
    private static final String COMP_DETAILS_PAGE_HELP = "invcomponent_properties_page";
    	/**
    	 * Used for two page names in setHelpTopic, compareWiz_SelectSFile and
    	 * compareWizardSelectSecondFile, so both open the same topic.
    	 */
    	private static final String COMPARE_WIZ_FILE_FILE_CS_HELP = "invcompare_host_configuration_second_host_configuration_file";
    private static final String COMPARE_OS_COMP_WITH_VERSION_PAGE_HELP = "invpackages_with_different_versions_page";
	/**
	 * Holds the same topic value as the constant above, so a page mapped to either one opens
	 * identical help.
	 */
	private static final String COMPARE_VENDOR_COMP_WITH_VERSION_PAGE_HELP = "invpackages_with_different_versions_page";
    /**
     * Read by setJSPHelpTopic for the missingConfig file name, not by any of the Baja page
     * setters.
     */
    private static final String HELP_PAGE_MISSING_CONFIG = "invconfiguration_collection_status_page";
	private static final String MANAGE_POLICY_VIOLATION_PAGE_HELP = "invmanage_policy_violations_page";
	private static final String CSA_CLIENT_SEARCH_TOPIC = "inv_cs_client_configurations_page";
    
// Compare wizard - first host help topic
    private static final String HELP_PAGE_HOST = "invcompare_host_configuration_first_host_page";
    /**
     * Used for compareWizardSelectSecondTarget, paired with HELP_PAGE_HOST for
     * compareWizardSelectFirstTarget in setHelpTopic.
     */
    private static final String HELP_PAGE_SECONDHOST = "invcompare_host_configuration_second_host_page";
 // Compare wizard - 1 to n comparison help topics
    private static final String HELP_PAGE_1N_COMPARISONHOSTS = "invcompare_host_to_multiple_hosts_comparison_hosts_page";
    /**
     * The four 1-to-n topics are read by setHelpTopic for the pages under
     * ecm/track/compareWizard/, one page name each.
     */
    private static final String HELP_PAGE_1N_MULTHOSTS = "invcompare_host_to_multiple_hosts_host_page";
    private static final String HELP_PAGE_1N_SCHEDULE = "invcompare_host_to_multiple_hosts_schedule_page";
    private static final String HELP_PAGE_1N_REVIEW = "invcompare_host_to_multiple_hosts_review_page";
   // Clone Home Wizard help topics 
    public static final String HELP_PAGE_CH_SOURCESELECT = "invclone_oracle_home_source_type_page";
    public static final String HELP_PAGE_CH_SOURCE = "invclone_oracle_home_source_page";
    public static final String HELP_PAGE_CH_SOURCESETTINGS = "invclone_oracle_home_source_settings_page";
    public static final String HELP_PAGE_CH_WORKINGDIR = "invclone_oracle_home_working_directory_page";
    public static final String HELP_PAGE_CH_DESTINATION = "invclone_oracle_home_destination_page";
    public static final String HELP_PAGE_CH_CUSTOMIZEPARAMS = "invclone_oracle_home_parameters_page";
    public static final String HELP_PAGE_CH_SCHEDULE = "invclone_oracle_home_schedule_page";
    public static final String HELP_PAGE_CH_REVIEW = "invclone_oracle_home_review_page";
    //Patch wizard
   private static final String HELP_PAGE_PATCH="patstage_patch_select_patch_page";
   private static final String HELP_PAGE_TARGETS="patstage_patch_select_targets_page";
   private static final String HELP_PAGE_DEST="patpatch_select_destination_host_and_dir_page";
   private static final String HELP_PAGE_CREDENTIALS="patstage_patch_set_credentials_page";
   private static final String HELP_PAGE_STAGEORAPPLY="patpatch_stage_or_apply_page";
   private static final String HELP_PAGE_SCHEDULE="patstage_patch_schedule_page";
   private static final String HELP_PAGE_SUMMARY="patstage_patch_summary_page";
   //Add multiple hosts
   private static final String HELP_PAGE_MULTIHOST="patadd_multiple_hosts_page";
   //Patch cache add page
   private static final String HELP_PAGE_CACHEADD="patadd_patch_file_to_patch_cache_page";
   //Patch cache page
   private static final String HELP_PAGE_CACHETABLE="patpatch_cache_page";
   //confirmation page
   private static final String HELP_PAGE_CONFJOB="patconfirmation_page";
    //configuration parameters page
   private static final String HELP_PAGE_CONFIGPARAMS="patsoftware_management_setup_page";
   //view criteria page
   private static final String HELP_PAGE_VIEWCRITERIA="patview_patch_details_page";
   //stage results page
   private static final String HELP_PAGE_STAGERESULTS="patjob_patch_job_page";
      
   //History Page
   //Kernel parameter history page
   private static final String HELP_PAGE_HIST_KERNELPARAM="invhistory_of_kernel_parameters_page";
   //OS Filesystem history page
   private static final String OS_FS_HIST_PAGE_HELP="invhistory_of_file_systems_page";
   // Host Config history page
   private static final String HOST_CONFIG_HIST_PAGE_HELP="invhistory_of_host_configuration_page";
   //OS components  history page
   private static final String HELP_PAGE_HIST_COMPONENTS="invhistory_of_components_page ";
   //OS patches history page
   private static final String HELP_PAGE_HIST_PATCHES="invhistory_of_patches_page";
   //Oracle Hardware history page
   private static final String HELP_PAGE_HIST_ORACLEHARDWARE="invhistory_of_hardware_page";
   //OracleSoftware history page
   private static final String HELP_PAGE_HIST_ORACLESOFTWARE="invhistory_of_oracle_software_page";
   //OracleOther software history page
   private static final String HELP_PAGE_HIST_ORACLEOTHER="invhistory_of_other_software_page";
// Search help topic
   private static final String HELP_PAGE_SEARCH_FSHOST="invsearch_file_systems_on_hosts_page";
   /**
    * Holds the same topic value as HELP_PAGE_SEARCH_ONEOFF, so the searchIntPatchesInHomes and
    * searchOneOffPatches pages open identical help.
    */
   private static final String HELP_PAGE_SEARCH_INTPATCHHOMES="invsearch_oracle_1off_patches_applied_to_all_oracle_homes_page";
   private static final String HELP_PAGE_SEARCH_OSHWSUMMARIES="invsearch_host_operating_system_and_hardware_summaries_page";
   private static final String HELP_PAGE_SEARCH_OTHERSW="invsearch_other_software_installed_on_hosts_page";
   private static final String HELP_PAGE_SEARCH_PATCHSETSHOMES="invsearch_patchsets_installed_in_homes_page";
   private static final String HELP_PAGE_SEARCH_CONFIGHOSTS="invsearch_nic_configurations_on_hosts_page";
   private static final String HELP_PAGE_SEARCH_CONFIG="invsearch_configurations_page";
   private static final String HELP_PAGE_SEARCH_PRODUCTS="invsearch_oracle_products_installed_on_all_oracle_homes_page";
   private static final String HELP_PAGE_SEARCH_ONEOFF="invsearch_oracle_1off_patches_applied_to_all_oracle_homes_page";
   private static final String HELP_PAGE_SEARCH_INITORA="invsearch_init_ora_settings_on_all_databases_page";
   private static final String HELP_PAGE_SEARCH_OSCOMP="invsearch_operating_system_components_installed_on_all_hosts_page";
   private static final String HELP_PAGE_SEARCH_OSPATCH="invsearch_operating_system_patches_installed_on_all_hosts_page";
   private static final String HELP_PAGE_SEARCH_KERNELPARAM="invsearch_kernel_parameter_settings_on_all_hosts_page";
   private static final String HELP_PAGE_SEARCH_KERNELCHANGE="invsearch_kernel_parameter_changes_on_all_hosts_page";
   /**
    * No Baja page name maps to this topic; setJSPHelpTopic applies it when the file name is
    * /ecm/sql/sqlQuery.jsp.
    */
   private static final String HELP_PAGE_SEARCH_SQLQUERY="invsql_search_page";
   /**
    * The four policy topics split into rollup and details, for databases and for hosts;
    * setSearchHelpTopic maps one search page to each.
    */
   private static final String HELP_PAGE_POLICY_DB_ROLLUP="invsearch_databases_for_policy_non_compliance_rollup_page";
   private static final String HELP_PAGE_POLICY_DB_DETAILS="invsearch_databases_for_policy_non_compliance_details_page";
   private static final String HELP_PAGE_POLICY_HOST_ROLLUP="invsearch_hosts_for_policy_non_compliance_rollup_page";
   private static final String HELP_PAGE_POLICY_HOST_DETAILS="invsearch_hosts_for_policy_non_compliance_details_page";
   private static final String HELP_PAGE_POLICY_LIBRARY = "invsearch_for_policy_rules_page";
   private static final String HELP_PAGE_PATCH_ADVISORIES="invcritical_patch_advisory_page";
   private static final String HELP_PAGE_CRITICAL_PATCH="invcritical_patch_page";

   
    /**
     * Read by setHelpTopic for the snapshotComparisonSummaryPage page under ecm/track/compare/.
     */
    private static final String SNAPSHOT_COMPARISON_SUMMARY_PAGE_HELP = "invcomparison_results_summary_page";
	/**
	 * Applied by setHelpTopic to hostConfigSummary. The impInventory page gets
	 * SNAPSHOT_SUMMARY_PAGE_FILE_HELP instead.
	 */
	private static final String SNAPSHOT_SUMMARY_PAGE_HELP = "invhost_configuration_page";
	private static final String COMPONENT_INSTALLATIONS_PAGE_HELP = "invinstallations_page";
	private static final String INSTANCE_INSTALLATIONS_PAGE_HELP = "invinstances_page";
	private static final String UPDATE_WIZ_HELP = "invrefresh_host_configuration_select_hosts_page";
	
	/**
	* Help topic for one-off patch details page
	*/
	private static final String ONE_OFF_PATCH_DETAILS	= "inv1_off_patch_details_page";
	
	/**
	* Help topic for patch details page
	*/
	private static final String PATCH_DETAILS	= "invpatch_details_page";
	
	/**
	* Help topic for patch set patches page
	*/
	private static final String PATCHSET_PATCHES	= "invpatch_set_patches_page";
	/**
	 * The interim and OS patch topics below are chosen in setHelpTopic. The list pages always get
	 * one topic each, while the single-patch pages choose between an installed and a not-installed
	 * topic from a page property.
	 */
	private static final String INTERIM_PATCHES_PAGE_HELP = "invinstallations_interim_patches_page";
    private static final String INTERIM_PATCH_PAGE_HELP = "invinstallations_interim_patch_page"; 
    private static final String INTERIM_PATCH_NOT_INST_PAGE_HELP = "invinstallations_interim_patch_not_installed_page";
	private static final String OS_PATCHES_PAGE_HELP = "invinstallations_patches_for_an_operating_system";
	private static final String OS_PATCH_PAGE_HELP = "invinstallations_operating_system_patch";
	private static final String OS_PATCH_NOT_INSTALLED_PAGE_HELP = "invinstallations_operating_system_patch_not_installed";
    

    /**
     * Ignores all three arguments and returns null. That is the same value the load handlers
     * return when topic lookup fails.
     */
    public static EventResult nullEventHandler(BajaContext context, Page page, PageEvent event)
    {
        return null;
    }
    
    /**
     * Handler for configuration, viewer and comparison pages, using setHelpTopic. A page name with
     * no matching branch sets no topic but still yields an EventResult for the page. Any
     * Throwable, such as a null page, is logged and makes the return value null.
     */
    public final static EventResult loadHelpTopic(BajaContext context, Page page, PageEvent pageEvent)
    {
        EventResult res = null;
        try 
        {
            // Runs before the EventResult is built, so a failure here skips its construction and
            // res keeps its null initial value.
            setHelpTopic(context,page);
            res = new EventResult(page);
        }
        catch(Throwable t)
        {
            // Catching Throwable keeps a help lookup failure from propagating out of the handler.
            // Only the message is passed to Trace, not the exception itself.
            Trace.diagnostic(t.getMessage());
        }
        
        // Either an EventResult for the unchanged page or null. The caller gets no other signal
        // that the lookup failed.
        return(res);
    }
	/**
	 * Same flow as loadHelpTopic but routed to setCloneHomeHelpTopic. That method declares
	 * HelpNoTopicFoundException yet simply returns for unmatched names, so unknown clone pages
	 * still get an EventResult.
	 */
	public final static EventResult loadCloneHomeHelpTopic(BajaContext context, Page page, PageEvent pageEvent)
    {
        EventResult res = null;
        try 
        {
            setCloneHomeHelpTopic(context,page);
            res = new EventResult(page);
        }
        catch(Throwable t)
        {
            Trace.diagnostic(t.getMessage());
        }
        
        return(res);
    }
	/**
	 * Delegates to setHelpTopic, not setCompareHelpTopic, so comparison pages take their topics
	 * from the comparison branches in setHelpTopic.
	 */
	public final static EventResult loadCompareHelpTopic(BajaContext context, Page page, PageEvent pageEvent)
    {
        EventResult res = null;
        try 
        {
            setHelpTopic(context,page);
            res = new EventResult(page);
        }
        catch(Throwable t)
        {
            Trace.diagnostic(t.getMessage());
        }
        
        return(res);
    }

	// Patch pages
	public final static EventResult loadPatchHelpTopic(BajaContext context, Page page, PageEvent pageEvent)
    {
        EventResult res = null;
        try 
        {
            // setPatchHelpTopic throws for any page name it does not list. For example, a page
            // named ecm/patch/other raises "No topic for ecm/patch/other."; the catch below logs
            // it and the handler returns null rather than an EventResult.
            setPatchHelpTopic(context,page);
            res = new EventResult(page);
        }
        catch(Throwable t)
        {
            Trace.diagnostic(t.getMessage());
        }
        
        return(res);
    }
    //History Pages
	public final static EventResult loadHistoryHelpTopic(BajaContext context, Page page, PageEvent pageEvent)
    {
        EventResult res = null;
        try 
        {
            // An unmatched history page name sets no topic and throws nothing, so the handler
            // still returns an EventResult.
            setHistoryHelpTopic(context,page);
            res = new EventResult(page);
        }
        catch(Throwable t)
        {
            Trace.diagnostic(t.getMessage());
        }
        
        return(res);
    }
	// Search Pages
	public final static EventResult loadSearchHelpTopic(BajaContext context, Page page, PageEvent pageEvent)
    {
        EventResult res = null;
        try 
        {
            // As with history pages, an unknown search page name is not an error here; only an
            // exception from the page or Help call leads to a null result.
            setSearchHelpTopic(context,page);
            res = new EventResult(page);
        }
        catch(Throwable t)
        {
            Trace.diagnostic(t.getMessage());
        }
        
        return(res);
    }

    /**
     *Sets help topics for Clone Home Wizard
     * @param context BajaContext
     * @param page Page
     * @throws HelpNoTopicFoundException 
     */
    public static void setCloneHomeHelpTopic(BajaContext context, Page page) throws HelpNoTopicFoundException
    {
        // Names are compared with String.equals, so they must match the page name exactly,
        // including the ecm/cloneHome/ prefix and letter case.
        String pageName = page.getName();
        // A page without a name gets no topic. A null page object would instead throw on getName
        // above.
        if(pageName==null)
        {
            return;
        }
        else if(pageName.equals("ecm/cloneHome/cloneWiz_SourceSelect"))
        {
            Help.setHelpTopic(context,HELP_PAGE_CH_SOURCESELECT);
        }
        else if(pageName.equals("ecm/cloneHome/cloneWiz_SourceHome"))
        {
            Help.setHelpTopic(context,HELP_PAGE_CH_SOURCE);
        }
        else if(pageName.equals("ecm/cloneHome/cloneWiz_SourceSettings"))
        {
            Help.setHelpTopic(context,HELP_PAGE_CH_SOURCESETTINGS);
        }
        else if(pageName.equals("ecm/cloneHome/cloneWiz_WorkingDir"))
        {
            Help.setHelpTopic(context,HELP_PAGE_CH_WORKINGDIR);
        }
        else if(pageName.equals("ecm/cloneHome/cloneWiz_SelectDestination"))
        {
            Help.setHelpTopic(context,HELP_PAGE_CH_DESTINATION);
        } 
        else if(pageName.equals("ecm/cloneHome/cloneWiz_CustomizeParams"))
        {
            Help.setHelpTopic(context,HELP_PAGE_CH_CUSTOMIZEPARAMS);
        }
        else if(pageName.equals("ecm/cloneHome/cloneWiz_Schedule"))
        {
            Help.setHelpTopic(context,HELP_PAGE_CH_SCHEDULE);
        }
        else if(pageName.equals("ecm/cloneHome/cloneWiz_Review"))
        {
            Help.setHelpTopic(context,HELP_PAGE_CH_REVIEW);
        }

    }
    
    /**
     *Sets help topics for Compare pages
     * @param context BajaContext
     * @param page Page
     * @throws HelpNoTopicFoundException 
     */
    public static void setCompareHelpTopic(BajaContext context, Page page) throws HelpNoTopicFoundException
    {
        String pageName = page.getName();
        if(pageName==null)
        {
            return;
        }       
    }
    /**
     * Sets History Help Topics
     * @param context BajaContext
     * @param page  Page
     * @throws HelpNoTopicFoundException
     */
    public static void setHistoryHelpTopic(BajaContext context, Page page) throws HelpNoTopicFoundException
    {
        // All eight recognised names sit under ecm/track/history/. Any other non-null name falls
        // through every branch and sets no topic.
        String pageName = page.getName();
        if(pageName==null)
        {
            return;
        }
        else if(pageName.equals("ecm/track/history/historyOSKernel"))
            {
            Help.setHelpTopic(context,HELP_PAGE_HIST_KERNELPARAM);
            }
        else if(pageName.equals("ecm/track/history/historyOSComponents"))
            {
            Help.setHelpTopic(context,HELP_PAGE_HIST_COMPONENTS);   
            }
        else if(pageName.equals("ecm/track/history/historyOSPatches"))
            {
            Help.setHelpTopic(context,HELP_PAGE_HIST_PATCHES);
            }
        else if(pageName.equals("ecm/track/history/historyOracleOther"))
            {
            Help.setHelpTopic(context,HELP_PAGE_HIST_ORACLEOTHER);
            }
        else if(pageName.equals("ecm/track/history/historyOracleSoftware"))
            {
            Help.setHelpTopic(context,HELP_PAGE_HIST_ORACLESOFTWARE);
            }
        else if(pageName.equals("ecm/track/history/historyOracleHardware"))
            {
            Help.setHelpTopic(context,HELP_PAGE_HIST_ORACLEHARDWARE);
            }
        else if(pageName.equals("ecm/track/history/historyFileSystems"))
            {
            Help.setHelpTopic(context,OS_FS_HIST_PAGE_HELP);
            }
        else if(pageName.equals("ecm/track/history/historyHostConfig"))
            {
            Help.setHelpTopic(context,HOST_CONFIG_HIST_PAGE_HELP);
            }
    }
    /**
     * Sets the HelpTopic for JSP Pages
     * @param pageInfo PageInfo
     * @throws HelpNoTopicFoundException
     */
    public static void setJSPHelpTopic(PageInfo pageInfo) throws HelpNoTopicFoundException
    {
        // Works on the JSP file name from PageInfo rather than a Baja page name, so the topic is
        // stored on the servlet request through the request overload of Help.setHelpTopic.
        String pageName = pageInfo.getFileName();
        HttpServletRequest request = pageInfo.getServletRequest();
        // Only the file name decides the branch. The request fetched above is used solely when a
        // branch matches.
        if(pageName==null)
        {
            return;
        }
        else if(pageName.equals("/ecm/sql/sqlQuery.jsp"))
        {
            Help.setHelpTopic(request,HELP_PAGE_SEARCH_SQLQUERY);
        }
        else if(pageName.equals("/ecm/track/missingConfig"))
        {
            // Compared exactly as written, without a .jsp suffix, unlike the SQL query entry
            // above; the file name must equal this string character for character.
            Help.setHelpTopic(request,HELP_PAGE_MISSING_CONFIG);
        }

    }
    /**
     *Sets Help Topics for Search Pages
     * @param context BajaContext
     * @param page Page
     * @throws HelpNoTopicFoundException
     */
    public static void setSearchHelpTopic(BajaContext context, Page page) throws HelpNoTopicFoundException
    {
        // Twenty search page names are listed, each under ecm/search/ and each mapped to exactly
        // one topic.
        String pageName = page.getName();
        if(pageName==null)
        {
            return;
        }
        else if(pageName.equals("ecm/search/searchConfiguration"))
        {
            Help.setHelpTopic(context,HELP_PAGE_SEARCH_CONFIG);
        }
        else if(pageName.equals("ecm/search/searchOracleProducts"))
        {
            Help.setHelpTopic(context,HELP_PAGE_SEARCH_PRODUCTS);
        }
        else if(pageName.equals("ecm/search/searchOneOffPatches"))
        {
            Help.setHelpTopic(context,HELP_PAGE_SEARCH_ONEOFF);
        }
        else if(pageName.equals("ecm/search/searchinitoraSettings"))
        {
            Help.setHelpTopic(context,HELP_PAGE_SEARCH_INITORA);
        }
        else if(pageName.equals("ecm/search/searchOSComponents"))
        {
            Help.setHelpTopic(context,HELP_PAGE_SEARCH_OSCOMP);
        }
        else if(pageName.equals("ecm/search/searchOSPatches"))
        {
            Help.setHelpTopic(context,HELP_PAGE_SEARCH_OSPATCH);
        }
        else if(pageName.equals("ecm/search/searchKernelParamSettings"))
        {
            Help.setHelpTopic(context,HELP_PAGE_SEARCH_KERNELPARAM);
        }
        else if(pageName.equals("ecm/search/searchKernelParamChanges"))
        {
            Help.setHelpTopic(context,HELP_PAGE_SEARCH_KERNELCHANGE);
        }
        else if(pageName.equals("ecm/search/searchFileSysOnHosts"))
        {
            Help.setHelpTopic(context,HELP_PAGE_SEARCH_FSHOST);
        }
        else if(pageName.equals("ecm/search/searchIntPatchesInHomes"))
        {
            Help.setHelpTopic(context,HELP_PAGE_SEARCH_INTPATCHHOMES);
        }
        else if(pageName.equals("ecm/search/searchOSHWSummaries"))
        {
            Help.setHelpTopic(context,HELP_PAGE_SEARCH_OSHWSUMMARIES);
        }
        else if(pageName.equals("ecm/search/searchOtherSWOnHosts"))
        {
            Help.setHelpTopic(context,HELP_PAGE_SEARCH_OTHERSW);
        }
        else if(pageName.equals("ecm/search/searchPatchsetsInHomes"))
        {
            Help.setHelpTopic(context,HELP_PAGE_SEARCH_PATCHSETSHOMES);
        }
        else if(pageName.equals("ecm/search/searchConfigOnHosts"))
        {
            Help.setHelpTopic(context,HELP_PAGE_SEARCH_CONFIGHOSTS);
        }
        else if(pageName.equals("ecm/search/searchPolicyOnDatabases"))
        {
            // The policy searches use separate rollup and details pages for databases and for
            // hosts, so four branches cover them.
            Help.setHelpTopic(context,HELP_PAGE_POLICY_DB_ROLLUP);
        }
        else if(pageName.equals("ecm/search/searchPolicyDetailsOnDatabases"))
        {
            Help.setHelpTopic(context,HELP_PAGE_POLICY_DB_DETAILS);
        }
        else if(pageName.equals("ecm/search/searchPolicyOnHosts"))
        {
            Help.setHelpTopic(context,HELP_PAGE_POLICY_HOST_ROLLUP);
        }
        else if(pageName.equals("ecm/search/searchPolicyDetailsOnHosts"))
        {
            Help.setHelpTopic(context,HELP_PAGE_POLICY_HOST_DETAILS);
        }
        else if(pageName.equals("ecm/search/searchPolicyRules"))
        {
            Help.setHelpTopic(context,HELP_PAGE_POLICY_LIBRARY);
        }
		else if(pageName.equals("ecm/search/searchCSAClients"))
        {
            // Last branch of the chain. Any other search page name sets no topic and raises
            // nothing.
            Help.setHelpTopic(context,CSA_CLIENT_SEARCH_TOPIC);
        }
    }

    
    
    /**
     * Sets Patch Help Topics
     * @param context BajaContext
     * @param page Page
     * @throws HelpNoTopicFoundException
     */
    public static void setPatchHelpTopic(BajaContext context, Page page) throws HelpNoTopicFoundException
    {
        // Read once and reused by every comparison in the chain below.
        String pageName = page.getName();
        
        // Unlike the other setters, an unmatched non-null name falls through to the final else.
        // That branch throws HelpNoTopicFoundException with the name in its message; a null name
        // still returns quietly.
        if(pageName == null)
        {
            return;
        }
        else if(pageName.equals("ecm/patch/patchWiz_Patch"))
            {
            Help.setHelpTopic(context,HELP_PAGE_PATCH);
            }
        else if(pageName.equals("ecm/patch/patchWiz_Targets"))
            {
            Help.setHelpTopic(context,HELP_PAGE_TARGETS);   
            }
        else if(pageName.equals("ecm/patch/patchWiz_Dest"))
            {
            Help.setHelpTopic(context,HELP_PAGE_DEST);
            }
        else if(pageName.equals("ecm/patch/patchWiz_Credentials"))
            {
            Help.setHelpTopic(context,HELP_PAGE_CREDENTIALS);
            }
        else if(pageName.equals("ecm/patch/patchWiz_Operation"))
            {
            Help.setHelpTopic(context,HELP_PAGE_STAGEORAPPLY);
            }
        else if(pageName.equals("ecm/patch/patchWiz_Schedule"))
        {
            Help.setHelpTopic(context,HELP_PAGE_SCHEDULE);
        }
        else if(pageName.equals(("ecm/patch/patchWiz_Summary")))
            {
            Help.setHelpTopic(context,HELP_PAGE_SUMMARY);
            }
        else if(pageName.equals("ecm/patch/patchAddMultipleHosts"))
        {
            Help.setHelpTopic(context,HELP_PAGE_MULTIHOST);
        }
        else if(pageName.equals("ecm/patch/patchCacheTable"))
        {
            Help.setHelpTopic(context,HELP_PAGE_CACHETABLE);
        }
        else if(pageName.equals("ecm/patch/patchCacheAdd"))
        {
            Help.setHelpTopic(context,HELP_PAGE_CACHEADD);
        }
        else if(pageName.equals("ecm/patch/patchViewCriteria"))
        {
            Help.setHelpTopic(context,HELP_PAGE_VIEWCRITERIA);
        }
        else if(pageName.equals("ecm/ecmConfirmJob"))
        {
            // ecm/ecmConfirmJob lies outside ecm/patch/, yet among the setters here only this
            // patch setter lists it. Its confirmation topic is applied only when the page goes
            // through setPatchHelpTopic.
            Help.setHelpTopic(context,HELP_PAGE_CONFJOB);
        }
        else if(pageName.equals("ecm/patch/patchStageResults"))
        {
            Help.setHelpTopic(context,HELP_PAGE_STAGERESULTS);
        }
        else if(pageName.equals("ecm/patch/patchConfigParams"))
        {
            // Final listed page. Anything after this branch reaches the throwing else.
            Help.setHelpTopic(context,HELP_PAGE_CONFIGPARAMS);
        }
        else
            throw new HelpNoTopicFoundException("No topic for "+ pageName + "." );

    }
/**
 * Sets help topics for configuration, inventory viewer and comparison pages
 * @param context BajaContext
 * @param page Page
 */
    public static void setHelpTopic(BajaContext context, Page page)
    {
    	// The page name drives a first-match else-if chain. Every branch compares against a
    	// different literal, so reordering branches would not change which topic is chosen.
    	String pageName = page.getName();
    	// A null name returns before any comparison. A null page would already have thrown on
    	// getName, which the load handlers catch when this is called through them.
    	if(pageName==null) return;
        //Enterprise Manager pages
    	if (pageName.equals("functions"))
            Help.setHelpTopic(context, SM_PAGE_HELP);
        //Hardware and software configuration pages
        else if (pageName.equals("ecm/track/InstalledComponent"))
            Help.setHelpTopic(context, COMPONENT_INSTALLATIONS_PAGE_HELP);
        else if (pageName.equals("ecm/track/InstancesPerComponent"))
            Help.setHelpTopic(context, INSTANCE_INSTALLATIONS_PAGE_HELP);
        else if (pageName.equals("ecm/track/view/hostConfigSummary"))
        {
        	page.getProperty("importedFilename");
            // Both this page and the impInventory page below are summary views, but each gets its
            // own topic constant.
            Help.setHelpTopic(context, SNAPSHOT_SUMMARY_PAGE_HELP);
        }
        else if (pageName.equals("ecm/track/impInventory"))
            Help.setHelpTopic(context, SNAPSHOT_SUMMARY_PAGE_FILE_HELP);
        
        //Inventory Viewer pages
        else if (pageName.equals("ecm/track/hc/view/hardware"))
            Help.setHelpTopic(context, HW_VIEW_PAGE_HELP);
		else if (pageName.equals("ecm/search/managePolicyViolations"))
            Help.setHelpTopic(context, MANAGE_POLICY_VIOLATION_PAGE_HELP);
		else if (pageName.equals("ecm/track/hc/view/osGeneral"))
            Help.setHelpTopic(context, OS_VIEW_GENERAL_PAGE_HELP);
        else if (pageName.equals("ecm/track/hc/view/osFileSystems"))
            Help.setHelpTopic(context, OS_VIEW_FILE_SYS_PAGE_HELP);
        else if (pageName.equals("ecm/track/hc/view/osComponents"))
        {
            // The OS component view serves both packages and patches. The osComponentType request
            // parameter, not the page name, picks between their topics.
            HttpServletRequest req = context.getServletRequest();
            String osComponentType = req.getParameter("osComponentType");
            // The check is case-sensitive. osComponentType=Package gives the packages topic, while
            // Patch, package or a missing parameter all fall through to the patches topic.
            if(osComponentType!=null && osComponentType.equals("Package"))
                Help.setHelpTopic(context, OS_VIEW_PACKAGES_PAGE_HELP);
            else
                Help.setHelpTopic(context, OS_VIEW_PATCHES_PAGE_HELP);
            
        }
        else if (pageName.equals("ecm/track/hc/view/vendorSoftware"))
            Help.setHelpTopic(context, VENDOR_VIEW_PAGE_HELP);
        else if (pageName.equals("ecm/track/view/oracleHome"))
            Help.setHelpTopic(context, INVENTORY_VIEWER_OH_PAGE_HELP);
        else if (pageName.equals("ecm/track/view/oracleComp"))
            Help.setHelpTopic(context, ORA_COMPONENT_PAGE_HELP);
        else if (pageName.equals("ecm/track/view/oraclecompDetails"))
        {
            // The same details page shows either a patch or a component. A non-null patchName page
            // property, whatever its value, selects the patch details topic; otherwise the
            // component properties topic applies.
            Object obj=page.getProperty("patchName");
            if(obj!=null)
                Help.setHelpTopic(context,PATCH_DETAILS);
            else
                Help.setHelpTopic(context, COMP_DETAILS_PAGE_HELP);
        }
		else if (pageName.equals("ecm/track/compareOracleProducts"))
            Help.setHelpTopic(context, COMPARE_PRODUCTS_PAGE_HELP);
        else if (pageName.equals("ecm/track/compare/compareWiz_SelectSFile"))
            Help.setHelpTopic(context, COMPARE_WIZ_FILE_FILE_CS_HELP);
        else if (pageName.equals("ecm/track/update/updateWiz_Targets"))
            Help.setHelpTopic(context, UPDATE_WIZ_HELP);
        else if (pageName.equals("ecm/track/view/oneoffDetails"))
            Help.setHelpTopic(context, ONE_OFF_PATCH_DETAILS);
        else if (pageName.equals("ecm/track/view/patchsetpatches"))
            Help.setHelpTopic(context, PATCHSET_PATCHES);
		
			
		//Comparison pages
		else if (pageName.equals("monitoring/hostGroupInventory"))
		{
             // equals is called on the property value, so only a value equal to the String
             // instOSPatchDetails selects the installed OS patch topic.
             Object showosPatchDetails = page.getProperty("showosPatchDetails");
             // A null property, any other text or a non-String object all land on the
             // not-installed topic.
             if( showosPatchDetails!=null && showosPatchDetails.equals("instOSPatchDetails") )
                 Help.setHelpTopic(context, OS_PATCH_PAGE_HELP);
             else
                 Help.setHelpTopic(context, OS_PATCH_NOT_INSTALLED_PAGE_HELP);
		}
               else if (pageName.equals("ecm/track/compare/compareWizardSelectSecondFile"))
            Help.setHelpTopic(context, COMPARE_WIZ_FILE_FILE_CS_HELP);
		else if (pageName.equals("ecm/track/hc/compare/listOfOracleProductsOnBothHostsForComparison"))
            Help.setHelpTopic(context, COMPARE_PRODUCTS_PAGE_HELP);
		else if (pageName.equals("ecm/track/hc/compare/hardware"))
            Help.setHelpTopic(context, HARDWARE_COMPARE_PAGE_HELP);
		else if (pageName.equals("ecm/track/hc/compare/osGeneral"))
		    Help.setHelpTopic(context, OS_COMPARE_GENERAL_PAGE_HELP);
		else if (pageName.equals("ecm/track/hc/compare/osFileSystems"))
		    Help.setHelpTopic(context, OS_COMPARE_FS_PAGE_HELP);
        else if (pageName.equals("ecm/track/compare/snapshotComparisonSummaryPage"))
            Help.setHelpTopic(context, SNAPSHOT_COMPARISON_SUMMARY_PAGE_HELP);
		else if (pageName.equals("ecm/track/osPatchesInventory"))
		{
            // The OS patch list page always gets one topic; the per-patch choice is made on the
            // hostGroupInventory branch above.
            Help.setHelpTopic(context, OS_PATCHES_PAGE_HELP);
		}
		else if (pageName.equals("ecm/track/oraclePatchesInventory"))
		{
            // Interim patch list page, fixed topic; the per-patch installed or not-installed
            // choice is made in the OracleHomesList branch below.
            Help.setHelpTopic(context, INTERIM_PATCHES_PAGE_HELP);
		}
        else if (pageName.equals("ecm/track/OracleHomesList"))
        {
             // Mirrors the OS patch branch: only a property equal to the String
             // instInterimPatchDetails selects the installed interim patch topic. A null property
             // or any other value selects the not-installed topic.
             Object showinterimPatchDetails = page.getProperty("showinterimPatchDetails");
             if( showinterimPatchDetails!=null && showinterimPatchDetails.equals("instInterimPatchDetails") )
                 Help.setHelpTopic(context, INTERIM_PATCH_PAGE_HELP);
             else
                 Help.setHelpTopic(context, INTERIM_PATCH_NOT_INST_PAGE_HELP);
        }
		else if (pageName.equals("ecm/track/hc/compare/osComponents"))
		{
            // Mirrors the view-side osComponents branch but picks between the comparison topics
            // for packages and patches.
            HttpServletRequest req = context.getServletRequest();
            String osComponentType = req.getParameter("osComponentType");
            // Same rule as the view page. For example, osComponentType=Package gives the packages
            // comparison topic, while an absent parameter gives the patches comparison topic.
            if(osComponentType!=null && osComponentType.equals("Package"))
                Help.setHelpTopic(context, OS_COMPARE_PACKAGES_PAGE_HELP);
            else
                Help.setHelpTopic(context, OS_COMPARE_PATCHES_PAGE_HELP);
		}
		else if (pageName.equals("ecm/track/hc/compare/selectedOracleComponentsComparisonDetails"))
            Help.setHelpTopic(context, INVENTORY_COMPARISON_DETAIL_PAGE_HELP);
        else if (pageName.equals("ecm/track/compare/compareWizardSelectFirstTarget"))
            Help.setHelpTopic(context, HELP_PAGE_HOST);
        else if (pageName.equals("ecm/track/compare/compareWizardSelectSecondTarget"))
            Help.setHelpTopic(context, HELP_PAGE_SECONDHOST);
        
        // compare wizard 1-n pages
        else if (pageName.equals("ecm/track/compareWizard/compareWiz_ComparisonHosts"))
            Help.setHelpTopic(context, HELP_PAGE_1N_COMPARISONHOSTS);
        else if (pageName.equals("ecm/track/compareWizard/compareWiz_AddMultHosts"))
            Help.setHelpTopic(context, HELP_PAGE_1N_MULTHOSTS);
        else if (pageName.equals("ecm/track/compareWizard/compareWiz_Schedule"))
            Help.setHelpTopic(context, HELP_PAGE_1N_SCHEDULE);
        else if (pageName.equals("ecm/track/compareWizard/compareWiz_Review"))
            Help.setHelpTopic(context, HELP_PAGE_1N_REVIEW);
		//Critical Patch Pages
		else if (pageName.equals("ecm/patch/critical/patchAdvisories"))
            	Help.setHelpTopic(context, HELP_PAGE_PATCH_ADVISORIES);
		else if (pageName.equals("ecm/patch/critical/patchAdvisoriesCriticalPatch"))
           		Help.setHelpTopic(context,HELP_PAGE_CRITICAL_PATCH) ;
    	
	}


    
}
