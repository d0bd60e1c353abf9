package oracle.sysman.eml.page.prog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

/**
 * This class is intended to be the data object that is given to the progress
 * page JSP.
 * <p>
 * In
 * <code>startProcessing()</code>, a thread is forked off to do the background
 * work that processes the steps specified in the <code>ProcessBean</code>
 * given to the
 * <code>ProgressPageController</code>.
 * <p>
 * The JSP calls the methods of this class to determine what to display on
 * the page.
 * <p>
 * During the background processing, the thread may be modifying the state
 * of the
 * <code>ProcessBean</code>. The JSP accesses the data in the
 * <code>ProcessBean</code> without synchronizing with the background thread,
 * and thus the results displayed in the JSP may not reflect what happened
 * at exactly a certain moment.
 */
public class ProgressPageBean
{
   /**
    * Shared between the request thread and the background thread started in startProcessing;
    * neither side synchronizes on it.
    */
   private ProcessBean processBean;
   private String pageHeader;

   /**
    * Class|Category instance to use within package to log information
    */
   public final static Category log = Category.getInstance("em.console");

   void setProcessBean(ProcessBean processBean)
   {
      this.processBean = processBean;
   }

   ProcessBean getProcessBean()
   {
      return processBean;
   }

   public String getPageHeader()
   {
      return pageHeader;
   }

   /**
    * Must be called before getPageHeader is used, otherwise the header stays null. The value from
    * pb fills the {0} slot of the localized PAGE_HEADER pattern.
    */
   void setPageHeader(ProcessBean pb, HttpServletRequest request)
   {
      // Get the value for {0} from pb
      // Format using MessageFormat
      ResourceBundle rb = NLSUtil.getBundle(
            (progressPageResourceBundleClass==null ?
            (progressPageResourceBundleClass = loadClass("oracle.sysman.eml.rsc.page.prog.ProgressPageResourceBundle")) :
            progressPageResourceBundleClass).getName(),
            request);
      String pageHeaderFormat = rb.getString("PAGE_HEADER");
      // MessageFormat treats apostrophes and braces in the pattern specially, so the bundle text
      // must follow its quoting rules.
      MessageFormat mf = new MessageFormat(pageHeaderFormat);
      Object [] objArray = new Object[1];
      objArray[0] = pb.getPageHeader();
      pageHeader = mf.format(objArray);
   }

   /**
    * Obtains what primary message to show on this page.
    */
   public String getPrimaryMessage()
   {
      return processBean.getPrimaryMessage();
   }


   /**
    * Obtains what secondary message to show on this page.
    */
   public String getSecondaryMessage()
   {
      return processBean.getSecondaryMessage();
   }

   /**
    * Obtains the description for single step.
    */
   public String getDescription()
   {
      // Only the first description is read, so the description list must hold at least one entry
      // or this throws.
      return (String)(processBean.getDescriptions().get(0));         
   }

   /**
    * Returns one row per step with its description and whether its
    * success or error icon is to be rendered.
    */
   public Object getStepsData()
   {
      List list = new ArrayList();

      // There must be one description per step. A list shorter than getNumSteps makes the get(i)
      // below throw.
      ArrayList descriptions = processBean.getDescriptions();

      for(int i = 0; i<processBean.getNumSteps(); i++)
      {
         HashMap row = new HashMap();
            
         String status = processBean.getStatusForStep(i);
         // Both flags start false, so a step whose status is neither SUCCESS nor ERROR, including
         // null, shows no icon.
         row.put("renderedSuccess", new Boolean(false));
         row.put("renderedError", new Boolean(false));
            
         // The constant is compared first so that a null status is handled without a
         // NullPointerException.
         if ("SUCCESS".equals(status))  
         {
            row.put("renderedSuccess", new Boolean(true)); 
         }
         else
         if ("ERROR".equals(status))   
         {
            row.put("renderedError", new Boolean(true));
         }
         row.put("stepDescription", (String)descriptions.get(i));
         
         list.add(row);
      }
       
      return list;
   }

   /**
    * Indicates if only one step is being done in the process.
    */
   public String getOnlyOneStep()
   {
      // The JSP compares these values as the strings "true" and "false", not as booleans.
      if(processBean.hasOnlyOneStep())
      {
         return "true";
      }
      else
      {
         return "false";
      }
   }

   /**
    * Indicates if the cancel button should be shown on the page.
    */
   public String getShowCancelButton()
   {
      if(processBean.isShowCancelButton())
      {
         return "true";
      }
      else
      {
         return "false";
      }
   }

   /**
    * Indicates if the canceling message should be shown, i.e. the user
    * pressed the cancel button.
    */
   public String getShowCancelingMessage()
   {
      if(processBean.isCancelButtonPressed())
      {
         return "true";
      }
      else
      {
         return "false";
      }
   }

   /**
    * Fork off a thread to execute the processing methods.
    * Once the processing is done, set processBean.completed to true.
    */
   public void startProcessing(final boolean clientUpdatedStatus)
   {
      Thread currentThread = Thread.currentThread();
      // The context loader is captured on the request thread so that the worker resolves classes
      // the same way the calling code would.
      ClassLoader cl = currentThread.getContextClassLoader();
      Thread thread = new Thread(new Runnable()
      {
         public void run()
         {
            try
            {
               if (clientUpdatedStatus)
               {
                  doClientUpdatedProcessing();
               }
               else
               {
                  doFwkUpdatedProcessing();
               }
            }
            catch (RuntimeException e)
            {
               // The processing ended with this failure: it is recorded as the error of the first
               // step not yet reported, so the page goes on to the error URL.
               int step = 0;
               while (step < processBean.getNumSteps() &&
                      !ProcessBean.STEP_NOT_EXECUTED.equals(processBean.getStatusForStep(step)))
                  step++;
               processBean.setThrowableForStep(step, e);
            }
            // Completion is set whether the chosen processing method returned or failed.
            processBean.setCompleted(true);
         }
      });

      thread.setContextClassLoader(cl);
      
      thread.start();
   }

   /**
    * This method does processing if processBean.clientUpdatedStatus is true.
    * The invoked code is expected to update the status itself. So, this
    * method simply calls the single no-argument method.
    */
   public void doClientUpdatedProcessing()
   {
      // Let the ProcessBean know that implementation code can access it
      //
      ProcessBean.setProcessBean(processBean);

      Object processingObject = processBean.getProcessingObject();
      String methodName =  processBean.getMethodName();  
      Class processingClass = processingObject.getClass(); 

      try
      { 
         // Only a public method that takes no arguments is found; overloads with parameters are
         // ignored.
         Method method = processingClass.getMethod(methodName, null);
         method.invoke(processingObject, null);
      }
      catch(NoSuchMethodException e)
      {
         // The original exception is discarded, so only the message survives. For a failure thrown
         // by the target, that message is "error in invoking method".
         throw new IllegalStateException("invoked method not found");
      }
      catch(Exception e)
      {
         // Any other failure while invoking is reported the same way
         throw new IllegalStateException("error in invoking method");
      }
   }
   
   /**
    * This method does processing if processBean.clientUpdatedStatus is false.
    * It calls the no-argument method of each step in turn. A step succeeds
    * unless the call throws, in which case the throwable is recorded for the
    * step and processing stops unless continuing on error is requested.
    */
   public void doFwkUpdatedProcessing()
   {

      Object processingObject = processBean.getProcessingObject();

      ArrayList methodNames =  processBean.getMethodNames();  

      // The data in ProcessBean is not being examined atomically. Two
      // separate calls to the process bean may return values that are
      // "out of sync" while the page is reading them.
      for(int i = 0; i<processBean.getNumSteps(); i++)
      {
         // Set if there is an error in looking up or invoking the method.
         boolean errorInThisStep = false;


         Class processingClass = processingObject.getClass(); 
         String methodName =   
               (String)(methodNames.get(i));              


         try
         { 
            // Lookup failures such as a missing method or access problems are recorded for the
            // step by the second catch, the same way as failures thrown by the method.
            Method method = processingClass.getMethod(methodName, null);
            method.invoke(processingObject, null);

         }
         catch(InvocationTargetException e)
         {
            // The wrapper is removed so the step records the exception the method itself threw.
            Throwable cause = e.getTargetException();
            processBean.setThrowableForStep(i, cause);
            errorInThisStep = true;    
         }
         catch(Exception e)
         {
            processBean.setThrowableForStep(i, e);
            errorInThisStep = true;
         }

         // Set even for a failed step, so lastExecutedStep together with the step's throwable
         // tells the page where processing stopped.
         processBean.setLastExecutedStep(i);   

         if(errorInThisStep)
         {
            // If we should not continue on error, stop processing
            // any further steps

            if(!processBean.isContinueOnError())
            {
               // The throwable and the last executed step set above
               // are sufficient information to show the errors
               return;
            }

         }
         else
         {
            processBean.setSuccessForStep(i);
         }
         // Cancel is checked only between steps, so a running step always finishes. A step that
         // fails without continue-on-error returns above, before this check.
         if (processBean.isCancelButtonPressed())
         {
            processBean.setProcessingCanceled(true); 
            return;
         }
      }
   }


   // NLS
   static Class loadClass(String className)
   {
      try
      {
        Class cls=Class.forName(className);
        return cls;
      }
      catch(ClassNotFoundException e)
      {
         // A missing bundle class is turned into an Error so that callers need not declare a
         // checked exception.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static Class progressPageResourceBundleClass;
}
