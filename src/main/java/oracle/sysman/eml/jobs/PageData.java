/*
 * Maps a page path to its help topic and the names of the parameters it requires, using a fixed
 * static table that getPageData scans by exact name.
 */
package oracle.sysman.eml.jobs;

public class PageData{
    /**
     * Private, so the only instances are the entries of the static table below.
     */
    private PageData(String pageName, String helpTopic, String[] requiredParams) {
    	m_pageName = pageName;
    	m_helpTopic = helpTopic;
    	m_requiredParams = requiredParams;
    }

    String m_pageName = null;
    String m_helpTopic = null;
    String[] m_requiredParams = null;

    /**
     * Returns the first entry whose name equals pageName, case-sensitive; a null name or no match
     * gives null.
     */
    public static PageData getPageData(String pageName) {
    	if (pageName != null) {
    		for (int i = 0; i < m_pageData.length; i++) {
    			if(m_pageData[i].m_pageName.equals(pageName)) {
    				return m_pageData[i];
    			}
    		}
    	}
    	return null;
    }

    private static String[] summaryParams = {"execId"};
    private static String[] stepParams = {"jobName", "execId", "stepID", "stepName"};
    private static String[] commandBlockParams = {"jobName", "execId", "stepID", "stepName", "commandBlockID", "showStepsets"};
    private static String[] createParams = {"jobType"};

    /**
     * Each page name appears once, so entry order does not change lookups; the parameter array is
     * null where a page lists none.
     */
    private static PageData[] m_pageData = {
    new PageData("jobs/jobsTable", "oemjobs_cs_jobs", null),
    new PageData("jobs/em2go/jobsTable", "oemjobs_cs_jobs", null),
    new PageData("jobs/em2go/results", "oemjobs_cs_summary", summaryParams),
    new PageData("jobs/results", "oemjobs_cs_summary", summaryParams),
    new PageData("jobs/stepLog", "oemjobs_cs_stepname", stepParams),
    new PageData("jobs/commandBlock", "oemjobs_cs_command_block", commandBlockParams),
    new PageData("jobs/jobCreateDef", "oemjobs_cs_create_job", createParams),
    new PageData("jobs/jobScheduleDef", "oemjobs_cs_create_schedule", createParams),
    new PageData("jobs/runDetails", "oemjobs_cs_job_run_details", null),
    new PageData("jobs/accessPage", "oemjobs_cs_create_job_access", null),
    new PageData("jobs/addAccessPage", "oemjobs_cs_create_job_add_administrators_and_roles", null),
    };

}
