/*
 * Builds the breadcrumb trail of Link objects shown above job pages. getNavigatorPath picks the
 * ancestors of the requested page by its link name, and every recognized page starts with the root
 * and job-table links from addJobLinks. Pages with a parent then get linked ancestor crumbs from
 * addLink and a final unlinked label for the page itself. Labels come from the jobs resource
 * bundle for the request, and destinations carry job, execution and step identifiers taken from
 * the link's properties or, for some, from request attributes. A servlet-context flag decides
 * whether run-details crumbs appear, and the access-page branches read a job bean from the
 * session.
 */
package oracle.sysman.eml.jobs;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class JobLinkFactory extends BaseLinkFactory {
   static Class jobLinkFactoryClass;
   static Class jobsResourceClass;
   /**
    * Logger for this class; the Class object is resolved through classForName on first use and
    * cached in jobLinkFactoryClass.
    */
   private static final Category m_log= Category.getInstance(jobLinkFactoryClass == null ?(jobLinkFactoryClass=classForName("oracle.sysman.eml.jobs.JobLinkFactory")):jobLinkFactoryClass);

   public JobLinkFactory() {
      // Names the factory "jobs", matching the prefix of every link name handled below.
      setName("jobs");
   }

   public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link link) {
      if (m_log.isDebugEnabled()) m_log.debug("**** JobLinkFactory:getNavigatorPath entered. Link is: " + link);
      Boolean showAdvanced = (Boolean)context.getAttribute("em.jobs.ui.advanced");
      // The attribute may be absent; Boolean.TRUE.equals treats null as false, so run-details
      // crumbs stay hidden unless the context holds Boolean.TRUE.
      boolean showRunDetails = Boolean.TRUE.equals(showAdvanced);
      ResourceBundle bundle = 
         NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = classForName("oracle.sysman.resources.eml.jobs.JobsResource")): jobsResourceClass).getName(), request);
      Link[] path = null;
      Vector vect = new Vector();
      String linkName = link.getName();
      String faintParent=null, faintGParent=null, faintGGParent=null;
      String displayName=null, resourceStr=null, replStr=null;
      // These pages sit directly under the jobs table: faintParent stays null, so the trail is
      // only the three links from addJobLinks with no label for the current page.
      if (linkName.equals("jobs/jobsTable") || linkName.equals("jobs/runDetails")
          || linkName.equals("jobs/jobCreateDef") || linkName.equals("jobs/accessPage")
          || linkName.equals("jobs/jobScheduleDef"))
         addJobLinks(vect);
      else
      if (linkName.equals("jobs/results")) {
         // With run details hidden, the results page is treated as top-level, like the pages
         // above.
         if (!showRunDetails) {
            addJobLinks(vect);
         }
         else {
            faintParent = "jobs/runDetails";
            replStr = (String)request.getAttribute("jobTarget");
            // A jobTarget request attribute selects the formatted label; without it the plain
            // label is used and replStr stays null.
            if (replStr == null)
               resourceStr = bundle.getString("LINK_JOB_RESULTS_LINK");
            else
            resourceStr = bundle.getString("LINK_JOB_RESULTS_LINK_FMT");
         }      
      }
      else
      if (linkName.equals("jobs/addAccessPage")) {
         HttpSession session = request.getSession();
         // Requires a JobBean in the session under this key; if it is missing, the next line
         // throws NullPointerException.
         JobBean jobBean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");    
         String creAction = jobBean.getJobAction();
         String jobType = jobBean.getJobType();
         String nlstype =  JobUtil.getJobTypeString(bundle, jobType, jobType);
          replStr = nlstype;
         if (creAction.equals("createNew") || creAction.equals("createLike")) {
            resourceStr = bundle.getString("LINK_CREATE_JOB_ADD_ACCESS_FMT");
         }
         else {
             // For view and edit, the job name replaces the localized job type as the label
             // argument.
             replStr = jobBean.getJobName();
             if (creAction.equals("viewJob")) {
               resourceStr = bundle.getString("LINK_VIEW_JOB_ADD_ACCESS_FMT");
             }
            else
            if (creAction.equals("editJob")) {
               resourceStr = bundle.getString("LINK_EDIT_JOB_ADD_ACCESS_FMT");
            }
         }
         faintParent = "jobs/accessPage";
      }
      else
      if (linkName.equals("jobs/stepLog")) {
         // Example: for a step log with run details shown, the trail is root, jobs table, jobs
         // table, run details, results, then the step name label.
         faintGParent = "jobs/runDetails";
         faintParent = "jobs/results";
         resourceStr = bundle.getString("LINK_STEP_LOG_FMT");
         replStr = link.getProperty("stepName");
      }
      else        
      if (linkName.equals("jobs/commandBlock")) {
         faintGGParent = "jobs/runDetails";
         faintGParent = "jobs/results";
         faintParent = "jobs/stepLog";
         resourceStr = bundle.getString("LINK_COMMAND_BLOCK_FMT");
         replStr = link.getProperty("commandBlockID");
      }
      // Ancestors are appended from the most distant to the nearest, so the trail reads top-down;
      // a great-grandparent is added only when a grandparent is also set.
      if (faintParent != null) {
         displayName = MessageFormat.format(resourceStr, new Object[] { replStr });
         addJobLinks(vect);
         if (faintGParent != null) {
            if (faintGGParent != null)
               addLink(vect, faintGGParent, request, link, showRunDetails);
            addLink(vect, faintGParent, request, link, showRunDetails);
         }         
         addLink(vect, faintParent, request, link, showRunDetails);
         // The current page's crumb gets the formatted label as both name and text and has no
         // destination.
         Link tmpLink = new Link();
         tmpLink.setName(displayName);
         tmpLink.setText(displayName);
         vect.addElement(tmpLink);
      }
      path = new Link[vect.size()];
      vect.copyInto(path);
      return path;
   }
   
   /**
    * Adds the root link and two job-table links, setting only their names.
    */
   public static void addJobLinks(Vector vect) {
         Link tmpLink = new Link();
         tmpLink.setName("/");
         vect.addElement(tmpLink);
         tmpLink = new Link();
         tmpLink.setName("jobs/jobsTable");
         vect.addElement(tmpLink);
         tmpLink = new Link();
         tmpLink.setName("jobs/jobsTable");
         vect.addElement(tmpLink);
   }
   
   /**
    * Appends one linked crumb for an ancestor page. A run-details crumb is dropped entirely when
    * run details are hidden.
    */
   private void addLink(Vector vect, String linkName, HttpServletRequest request, Link link, boolean showRunDetails) {
      if ((!showRunDetails) && ("jobs/runDetails".equals(linkName))) return;
      Link tmpLink = new Link();
      String jName = link.getProperty("jobName");
      String schedTime = link.getProperty("schedDate");
      String tgtName = link.getProperty("jobTarget");
      String execid = link.getProperty("execId");
      link.getProperty("jobType");
      String stepid = link.getProperty("stepID");
      String stepName = link.getProperty("stepName");
      String cbName = link.getProperty("commandBlockID");
      String stepsets = link.getProperty("showStepsets");
      // Only job name, scheduled date and target fall back to request attributes; the other
      // properties stay null when the link lacks them.
      if (jName == null) jName = (String)request.getAttribute("jobName");
      if (schedTime == null) schedTime = (String)request.getAttribute("schedDate");
      if (tgtName == null) tgtName = (String)request.getAttribute("jobTarget");
      boolean shortLink=true;
      tmpLink.setName(linkName);
      String resourceStr=null;
       String replStr=null;
      String replStr2=null;
      ResourceBundle bundle =         NLSUtil.getBundle((jobsResourceClass == null ? (jobsResourceClass = classForName("oracle.sysman.resources.eml.jobs.JobsResource")): jobsResourceClass).getName(), request);
      // execId and showStepsets go into every destination when present; the other identifiers are
      // added later, only for long links.
      Hashtable params = new Hashtable(3);
      if (execid != null) params.put("execId", execid);
      if (stepsets != null) params.put("showStepsets", stepsets);
      if (linkName.equals("jobs/runDetails")) {
            // This label takes two arguments, the job name and the scheduled date.
            resourceStr = bundle.getString("LINK_JOB_RUN_DETAILS_LINK_FMT2");
         replStr = jName;
         replStr2 = schedTime;
      }
      else
      if (linkName.equals("jobs/results")) {
         params.put("ctxType", "ctxLogs");
            // With run details hidden, the results crumb takes their place and uses the same
            // two-argument job name and date label.
            if (!showRunDetails) {
            resourceStr = bundle.getString("LINK_JOB_JOB_LINK_FMT2");
            replStr = jName;
            replStr2 = schedTime;
         }
         else {
            if (tgtName == null) {
               resourceStr = bundle.getString("LINK_JOB_RESULTS_LINK");
            }
            else {
               resourceStr = bundle.getString("LINK_JOB_RESULTS_LINK_FMT");
               replStr = tgtName;
            }
         }
       }
      else
      if (linkName.equals("jobs/accessPage")) {
         HttpSession session = request.getSession();
         JobBean jobBean = (JobBean)session.getAttribute("eml.jobs.jobUIBean");    
         String creAction = jobBean.getJobAction();
         String jobType = jobBean.getJobType();
         String nlstype =  JobUtil.getJobTypeString(bundle, jobType, jobType);
          replStr = nlstype;
         if (creAction.equals("createNew") || creAction.equals("createLike")) {
            resourceStr = bundle.getString("LINK_CREATE_JOB_ACCESS_FMT");
         }
         else {
             replStr = jobBean.getJobName();
             if (creAction.equals("viewJob")) {
               resourceStr = bundle.getString("LINK_VIEW_JOB_ACCESS_FMT");
             }
            else
            if (creAction.equals("editJob")) {
               resourceStr = bundle.getString("LINK_EDIT_JOB_ACCESS_FMT");
            }
         }
      }
      else
      if (linkName.equals("jobs/stepLog")) {
         // Step log and command block crumbs are long links: their destinations are built by
         // PageUtil and also carry job name, step and command block parameters.
         shortLink = false;
         resourceStr = bundle.getString("LINK_STEP_LOG_FMT");
         replStr = stepName;
      }
      else        
      if (linkName.equals("jobs/commandBlock")) {
         shortLink = false;
         resourceStr = bundle.getString("LINK_COMMAND_BLOCK_FMT");
         replStr = cbName;
      }
      else
      throw new IllegalArgumentException("Invalid link: " + linkName);
      // Two arguments are always passed; MessageFormat ignores arguments that have no placeholder
      // and renders a null argument as "null".
      Object[] args ={ replStr, replStr2 };
      tmpLink.setText(MessageFormat.format(resourceStr, args));
      // Resolves the page path for the link name relative to the request's servlet context.
      String linkPage = ServletUtil.getServletContextPath(request, linkName);
      if (!shortLink) {
         if (jName != null) params.put("jobName", jName);
         if (stepName != null) params.put("stepName", stepName);
         if (stepid != null) params.put("stepID", stepid);
         if (cbName != null) params.put("commandBlockID", cbName);
         tmpLink.setDestination(PageUtil.getDestination(linkPage, params, null));
      }
      else
      tmpLink.setDestination(URLUtil.getURL(linkPage, params, null));
      vect.addElement(tmpLink);
   }

    // Resolves a class by name for the cached class fields above.
    static Class classForName(String className) {
        // A missing class becomes an unchecked NoClassDefFoundError, which fails the static logger
        // initialization instead of requiring a checked catch.
        try { return(Class.forName(className)); } 
        catch(ClassNotFoundException e) { throw(new NoClassDefFoundError(e.getMessage())); }
    }
}
