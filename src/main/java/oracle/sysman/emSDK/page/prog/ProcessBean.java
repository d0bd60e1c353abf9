package oracle.sysman.emSDK.page.prog;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * <p>
 * Bean that knows what and how to process, in order to show the progress page
 * for the current processing.
 * </p>
 *
 * <p>
 * See also the {@link oracle.sysman.emSDK.page.prog.ProgressPageUtils} helper class.
 * </p>
 *
 */
public class ProcessBean
{
  // Log4j Category
  public static final Category log = Category.getInstance("em.console");

  //
  // public object properties can be set from a JSP/Page
  //
  /**
   * Event name for handling when all steps have been successfully processed.
   * @see #getSuccessEventName()
   */
  public static final String SUCCESS_EVENT_NAME = "progressSuccess";

  /**
   * Event name for handling when there was an error processing one of the steps
   * @see #getErrorEventName()
   */
  public static final String ERROR_EVENT_NAME = "progressError";

  /**
   * Event name for handling when the processing was explicitly canceled
   * @see #getCancelEventName()
   */
  public static final String CANCEL_EVENT_NAME = "progressCancel";

  /**
   * Constant for the status string of a step that is not executed.
   *
   * @see #getStatusForStep(int)
   */
 public static final String STEP_NOT_EXECUTED = "NOT_EXECUTED";

 /**
  * Constant for the status string of a step that has completed successfully.
  *
  * @see #getStatusForStep(int)
  */
  public static final String STEP_COMPLETED_SUCCESSFULLY = "SUCCESS";

  /**
   * Constant for the status string of a step that has completed, but with an error
   *
   * @see #getStatusForStep(int)
   */
  public static final String STEP_COMPLETED_WITH_ERROR = "ERROR";

  /**
   * Constant for the canceled status of processing (when the Cancel button has been pressed).
   *
   * @see #getProcessingStatus()
   */
  public static final int PROCESS_CANCELED = 0;

  /**
   * Constant for the successful status of processing (when all steps have executed successfully).
   *
   * @see #getProcessingStatus()
   */
  public static final int PROCESS_SUCCESS = 1;

  /**
   * Constant for the error status of processing (when one or more steps have executed with an error).
   *
   * @see #getProcessingStatus()
   */
  public static final int PROCESS_ERROR = 2;

  /**
   * Constant for the "in progress" status of processing (when another step has to be executed).
   *
   * @see #getProcessingStatus()
   */
  public static final int PROCESS_IN_PROGRESS = 3;

  /**
   * When true, it allows a cancel button even for a single step; see validate.
   */
  private boolean clientUpdatedStatus;

  /**
   * Flag whether the cancel button should be visible on  the progress page.
   */
  private boolean showCancelButton;

  /**
   * Flag whether any step failure should stop processing, or continue with the next step.
   */
  private boolean continueOnError;

  /**
   * Header string for progress page.
   * @see #getPageHeader
   */
  private String pageHeader;

  /**
   * Message string in the progress page
   *
   * @see #getPrimaryMessage()
   */
  private String primaryMessage;

  /**
   * Message string in the progress page
   *
   * @see #getSecondaryMessage()
   */
  private String secondaryMessage;

  /**
   * URL target for when the last step executed successfully.
   * Overrides {@link #returnURL} if set.
   *
   * @see #getSuccessURL()
   */
  private String successURL;

  /**
   * URL target for when the last step executed with an error.
   * Overrides {@link #returnURL} if set.
   *
   * @see #getErrorURL()
   */
  private String errorURL;

  /**
   * URL target for when the process canceled.
   * Overrides {@link #returnURL} if set.
   *
   * @see #getCancelURL()
   */
  private String cancelURL;

  /**
   * URL target for all cases (if not set seperately using other URL-setters).
   *
   * @see #getReturnURL()
   */
  private String returnURL;

  /**
   * Event name when all steps have been successfully processed.
   * Default value is {@link #SUCCESS_EVENT_NAME}
   *
   * @see #getSuccessEventName()
   */
  private String successEventName = SUCCESS_EVENT_NAME;

  /**
   * Event name when an error occurred during processing.
   * Default value is {@link #ERROR_EVENT_NAME}
   *
   * @see #getErrorEventName()
   */
  private String errorEventName = ERROR_EVENT_NAME;

  /**
   * Event name when the processing by the user was explicitly canceled.
   * Default value is {@link #CANCEL_EVENT_NAME}
   *
   * @see #getCancelEventName()
   */
  private String cancelEventName = CANCEL_EVENT_NAME;

  /**
   * The global tab or button of the current (source) page.
   *
   * @see #getSelectedGlobalTabOrButton()
   */
  private String selectedGlobalTabOrButton;

  /**
   * The global header of the current (source) page.
   *
   * @see #getSelectedGlobalHeader()
   */
  private String selectedGlobalHeader;

  /**
   * The online help topic.
   * No default set, hence if not set, no online help.
   *
   * @see #getHelpTopic()
   */
  private String helpTopic;

  /**
   * The object that is processed.
   * The type of the preocessingObject depends on the case that you want to solve.
   *
   * @see #getProcessingObject()
   */
  private Object processingObject;

  /**
   * The method name of the class where all steps are executed.
   *
   * @see #getMethodName()
   */
  private String methodName;

  /**
   * The method names of the separate steps as added through {@link #addStep(String, String)}
   *
   * @see #getMethodNames()
   */
  private ArrayList methodNames = new ArrayList();

   /**
    * The descriptions of the separate steps as added through {@link #addStep(String, String)}
    *
    * @see #getDescriptions()
    */
  private ArrayList descriptions = new ArrayList();

  /**
   * The Throwables of each step
   *
   * @see #getThrowableForStep(int)
   */
  private ArrayList throwableArray = new ArrayList();

  /**
   * The state of each steps. Possible values are
   * {@link #STEP_NOT_EXECUTED}
   * {@link #STEP_COMPLETED_SUCCESSFULLY}
   * {@link #STEP_COMPLETED_WITH_ERROR}
   *
   * @see #getStatusForStep(int)
   */
  private ArrayList statusArray = new ArrayList();

  /**
   * The index in the statusArray of the last step that was executed.
   *
   * @see #getLastExecutedStep()
   */
  private int lastExecutedStep;

  /**
   * The total number of steps (as added through {@link #addStep(String, String)}.
   *
   * @see #getNumSteps()
   */
  private int numSteps;

  /**
   * Error count of steps that have completed with an error
   */
  private int numErrorSteps;

  /**
   * Processing completed flag.
   * See {@link #isProcessingCanceled()} or {@link #hasError()} for details.
   *
   * @see #isCompleted()
   */
  private boolean completed;

  /**
   * Flag signaling whether the cancel button on the progress page is pressed by the user.
   * See {@link #isCancelButtonPressed()} for details.
   */
  private boolean cancelButtonPressed;

  /**
   * Flag signaling that the user pressed the cancel button on the progress page.
   * See {@link #isProcessingCanceled()} for details.
   *
   * @see #getProcessingStatus()
   */
  private boolean processingCanceled;

  /**
   * Holds the String of the URL to the current page after it has been transformed to
   * a URL on which the current ProcessBean can be updated.
   *
   * @see #storeData(javax.servlet.http.HttpServletRequest)
   */
  private String appendedURL;

  /**
   * ProcessBean object from the current thread
   */
  private static ThreadLocal pb = new ThreadLocal();

  /**
   * Return The ProcessBean bound to the current thread
   */
  public static ProcessBean getProcessBean()
  {
    // Returns null on a thread where setProcessBean was never called. The binding lasts until it
    // is replaced, since nothing here clears it.
    return ((ProcessBean) pb.get());
  } // getProcessBean

  /**
   * Bind the ProcessBean object to the current thread
   */
  public static void setProcessBean(ProcessBean processBean)
  {

    pb.set(processBean);

  } // setProcessBean

  public void setClientUpdatedStatus(boolean clientUpdatedStatus)
  {
    this.clientUpdatedStatus = clientUpdatedStatus;
  }

  public boolean isClientUpdatedStatus()
  {
    return clientUpdatedStatus;
  }

  /**
   * Property for whether the cancel button should be visible on  the progress page.
   *
   * @see #showCancelButton
   */
  public void setShowCancelButton(boolean showCancelButton)
  {
    this.showCancelButton = showCancelButton;
  } // setShowCancelButton

  /**
   * Return flag whether the cancel button should be visible on  the progress page.
   *
   * @see #showCancelButton
   */
  public boolean isShowCancelButton()
  {
    return this.showCancelButton;
  }

  /**
   * Property for whether error of one step should stop processing.
   *
   * @see #continueOnError
   */
  public void setContinueOnError(boolean continueOnError)
  {
    this.continueOnError = continueOnError;
  } // setContinueOnError

  /**
   * Return whether error of one step should stop processing.
   *
   * @see #continueOnError
   */
  public boolean isContinueOnError()
  {
    return this.continueOnError;
  }

  /**
   * Property for the page header for the progress page.
   *
   * @see #pageHeader
   */
  public void setPageHeader(String pageHeader)
  {
    this.pageHeader = pageHeader;
  } // setPageHeader

  /**
   * Return page header for the progress page.
   *
   * @see #pageHeader
   */
  public String getPageHeader()
  {
    return this.pageHeader;
  }

  /**
   * Property for the primary message in the progress page.
   *
   * @see #primaryMessage
   */
  public void setPrimaryMessage(String primaryMessage)
  {
    this.primaryMessage = primaryMessage;
  } // setPrimaryMessage

  /**
   * Return the primary message in the progress page.
   *
   * @see #primaryMessage
   */
  public String getPrimaryMessage()
  {
    return this.primaryMessage;
  }

  /**
   * Property for the secondary message in the progress page.
   *
   * @see #secondaryMessage
   */
  public void setSecondaryMessage(String secondaryMessage)
  {
    this.secondaryMessage = secondaryMessage;
  } // setSecondaryMessage

  /**
   * Return the secondary message in the progress page.
   *
   * @see #secondaryMessage
   */
  public String getSecondaryMessage()
  {
    return this.secondaryMessage;
  }

  /**
   * Property for the URL target for when the last step executed successfully.
   *
   * @see #successURL
   */
  public void setSuccessURL(String successURL)
  {
    this.successURL = successURL;
  } // setSuccessURL

  /**
   * Return the URL target for when the last step executed successfully.
   *
   * @see #successURL
   * @see #returnURL
   */
  public String getSuccessURL()
  {
    if (this.successURL != null)
      return this.successURL;
    else
    return this.returnURL;
  }

  /**
   * Property for the URL target for when the last step executed with an error.
   *
   * @see #errorURL
   */
  public void setErrorURL(String errorURL)
  {
    this.errorURL = errorURL;
  } // setErrorURL

  /**
   * Return the URL target for when the last step executed with an error.
   *
   * @see #errorURL
   * @see #returnURL
   */
  public String getErrorURL()
  {
    if (this.errorURL != null)
      return this.errorURL;
    else
      return this.returnURL;
  }

  /**
   * Property for the URL target for when the processing was explicitly canceled.
   *
   * @see #cancelURL
   */
  public void setCancelURL(String cancelURL)
  {
    this.cancelURL = cancelURL;
  } // setCancelURL

  /**
   * Return the URL target for when the processing was explicitly canceled.
   *
   * @see #cancelURL
   * @see #returnURL
   */
  public String getCancelURL()
  {
    if (this.cancelURL != null)
      return this.cancelURL;
    else
      return this.returnURL;
  }

  /**
   * Property for the general URL target for all cases (if not set seperately).
   *
   * @see #returnURL
   */
  public void setReturnURL(String returnURL)
  {
    this.returnURL = returnURL;
  } // setReturnURL

  /**
   * Return the general URL target for all cases.
   *
   * @see #returnURL
   */
  public String getReturnURL()
  {
    return this.returnURL;
  }

  /**
   * Property for the event name when all steps have been successfully processed.
   *
   * @see #successEventName
   */
  public void setSuccessEventName(String successEventName)
  {
    this.successEventName = successEventName;
  } // setSuccessEventName

  /**
   * Return the event name when all steps have been successfully processed.
   *
   * @see #successEventName
   */
  public String getSuccessEventName()
  {
    return this.successEventName;
  }

  /**
   * Property for the event name when an error occurred during processing.
   *
   * @see #errorEventName
   */
  public void setErrorEventName(String errorEventName)
  {
    this.errorEventName = errorEventName;
  } // setErrorEventName

  /**
   * Return the event name when an error occurred during processing.
   *
   * @see #errorEventName
   */
  public String getErrorEventName()
  {
    return this.errorEventName;
  }

  /**
   * Property for the event name when the processing was explicitly canceled.
   *
   * @see #cancelEventName
   */
  public void setCancelEventName(String cancelEventName)
  {
    this.cancelEventName = cancelEventName;
  } // setCancelEventName

  /**
   * Return the event name when the processing was explicitly canceled.
   *
   * @see #cancelEventName
   */
  public String getCancelEventName()
  {
    return this.cancelEventName;
  }

  /**
   * Set the selected global tab or button of the page
   */
  public void setSelectedGlobalTabOrButton(String selectedGlobalTabOrButton)
  {
    this.selectedGlobalTabOrButton = selectedGlobalTabOrButton;
  } // setSelectedGlobalTabOrButton

  /**
   * Return the selected global tab or button of the page
   */
  public String getSelectedGlobalTabOrButton()
  {
    return this.selectedGlobalTabOrButton;
  }

  /**
   * Set the selected global header of the page
   */
  public void setSelectedGlobalHeader(String selectedGlobalHeader)
  {
    this.selectedGlobalHeader = selectedGlobalHeader;
  } // setSelectedGlobalHeader

  /**
   * Return the selected global header of the page
   */

  public String getSelectedGlobalHeader()
  {
    return this.selectedGlobalHeader;
  }

  /**
   * Set the online help topic
   */
  public void setHelpTopic(String helpTopic)
  {
    this.helpTopic = helpTopic;
  } // setHelpTopic

  /**
   * Return the online help topic
   */
  public String getHelpTopic()
  {
    return this.helpTopic;
  }

  /**
   * Set the Object being processed, depending on the case that you want to solve
   * Type of the preocessingObject depends on the case that you want to solve
   */
  public void setProcessingObject(Object processingObject)
  {
     this.processingObject = processingObject;
   } // setProcessingObject

  /**
   * Get the Object being processed
   */
  public Object getProcessingObject()
  {
    return this.processingObject;
  }

  /**
   * Set the method name where all steps are executed.
   */
  public void setMethodName(String methodName)
  {
    this.methodName = methodName;
  } // setMethodName

  /**
   * Get the method name where all steps are executed.
   */
  public String getMethodName()
  {
    return this.methodName;
  }

  /**
   * Sets the flag whether the cancel button on the progress page is pressed by the user.
   *
   * @see #cancelButtonPressed
   */
  public void setCancelButtonPressed(boolean cancelButtonPressed)
  {
    this.cancelButtonPressed = cancelButtonPressed;
  } // setCancelButtonPressed

  /**
   * Gets the flag whether the cancel button on the progress page is pressed by the user.
   */
  public boolean isCancelButtonPressed()
  {
    return this.cancelButtonPressed;
  }

  /**
   * Sets the flag whether the user pressed the cancel button on the progress page.
   */
  public void setProcessingCanceled(boolean processingCanceled)
  {
    this.processingCanceled = processingCanceled;
  } // setProcessingCanceled

  /**
   * Gets the flag whether the user pressed the cancel button on the progress page.
   */
  public boolean isProcessingCanceled()
  {
    return (this.processingCanceled == true);
  }

  /**
   * Sets the index in the statusArray of the last step that was executed.
   *
   * @see #lastExecutedStep
   */
  public void setLastExecutedStep(int lastExecutedStep)
  {
    this.lastExecutedStep = lastExecutedStep;
  } // setLastExecutedStep

  /**
   * Gets the index in the statusArray of the last step that was executed.
   */
  public int getLastExecutedStep()
  {
    return this.lastExecutedStep;
  }

  /**
   * Sets the number of steps to be processed
   *
   * @see #numSteps
   */
  public void setNumSteps(int numSteps)
  {
    this.numSteps = numSteps;
  } // setNumSteps

  /**
   * Gets the number of steps to be processed.
   *
   * @see #numSteps
   */
  public int getNumSteps()
  {
    return this.numSteps;
  }

  /**
   * Add the step to be processed.
   *
   * @param methodName name of the method that handles the step
   *
   * @see #methodNames
   * @see #descriptions
   * @see #numSteps
   */
  public void addStep(String methodName, String description)
  {
    this.methodNames.add(methodName);
    this.descriptions.add(description);
    this.numSteps ++;
  }

 /**
  * Store all data in the object on the request using the {@link oracle.sysman.emSDK.page.msg.MessageManager}.
  * The resulting URL is available through {@link #getAppendedURL()}.
  *
  * @param request The req
  */
  public void storeData(HttpServletRequest request)
  {
    // validate the data before it can be stored in a message if all is well
    validate();
    // The bean itself becomes the message body, so the progress page gets this same object back,
    // including later step updates, rather than a snapshot. The receiving side recovers it through
    // ProgressPageUtils.getProcessBean.
    InterPageMessage interPageMessage = new InterPageMessage();
    interPageMessage.setBody(this);
    MessageManager messageManager = MessageManager.getInstance(request);
    String url = getProgressPageURL(request);
    appendedURL = messageManager.appendToURL(url, interPageMessage);
  }

  /**
   * Add a Throwable of a step to the ThrowableArray.
   *
   * @param stepNo index in the ThrowableArray of the last step that was executed.
   * @param t the Throwable
   *
   * @see #throwableArray
   * @see #statusArray
   */
  public void setThrowableForStep(int stepNo, Throwable t)
  {
     // ArrayList.add(index, element) inserts and shifts later entries, so it accepts an index only
     // from 0 to size() inclusive. For example, with two entries, step 3 throws
     // IndexOutOfBoundsException. Calling this again for the same step adds a second entry rather
     // than replacing the first. ensureCapacity only reserves room and does not change size().
     this.throwableArray.ensureCapacity(stepNo + 1);
     this.throwableArray.add(stepNo, t);

     // A null Throwable still takes a slot in throwableArray but leaves statusArray and the error
     // count alone. setSuccessForStep depends on this, because it has already recorded the status
     // itself.
     if (t != null)
     {
       this.statusArray.ensureCapacity(stepNo + 1);
       this.statusArray.add(stepNo, STEP_COMPLETED_WITH_ERROR);
       this.numErrorSteps++;
     }
   }

  /**
   * Register the status of the step as successful: STEP_COMPLETED_SUCCESSFULLY.
   *
   * @param stepNo index in the ThrowableArray of the last step that was executed.
   *
   * @see #statusArray
   */
  public void setSuccessForStep(int stepNo)
  {
    // The status must be inserted before setThrowableForStep runs, because the null Throwable
    // passed there adds no status entry. Both lists then grow by one entry for the step.
    this.statusArray.ensureCapacity(stepNo + 1);
    this.statusArray.add(stepNo, STEP_COMPLETED_SUCCESSFULLY);
    setThrowableForStep(stepNo, null);
  }

  /**
   * Checks whether one of the steps completed with an error.
   */
  public boolean hasError()
  {
    // This scans the whole status list, so it reports an error even when continueOnError let later
    // steps run.
    return statusArray.contains(STEP_COMPLETED_WITH_ERROR);
  }

  /**
   * Returns a String with the state of a step of the statusArray
   * Possible values are {@link #STEP_NOT_EXECUTED} , {@link #STEP_COMPLETED_SUCCESSFULLY} or {@link #STEP_COMPLETED_WITH_ERROR}
   *
   * @param stepNo index in the ThrowableArray of the last step that was executed.
   *
   * @see #statusArray
   *
   * @return status string or STEP_NOT_EXECUTED if not found
   */
  public String getStatusForStep(int stepNo)
  {
    try
    {
      return (String)this.statusArray.get(stepNo);
    }
    catch (IndexOutOfBoundsException e)
    {
      // An index inside 0..numSteps-1 that has not been recorded yet means the step has not run.
      // An index outside the declared steps is rethrown as a caller error.
      if (stepNo < 0 || stepNo >= this.numSteps)
        throw e;

      return STEP_NOT_EXECUTED;
    }
  }

  /**
   * Returns an int[] with the steps that completed with error
   *
   * @return int array with errors or null if there are no errors
   */
  public int[] getErrorSteps()
  {
    // Returns null, not an empty array, when no step failed, so callers must check for null.
    if (this.numErrorSteps == 0)
      return null;

    // The array is sized from the error counter, not from the list. If more error entries exist in
    // statusArray than numErrorSteps counts, the loop runs past the end and throws
    // ArrayIndexOutOfBoundsException.
    int[] errorSteps = new int[this.numErrorSteps];
    String status;
    int j = 0;
    for (int i=0; i<statusArray.size(); i++)
    {
      status = (String)statusArray.get(i);
      if (STEP_COMPLETED_WITH_ERROR.equals(status))
        errorSteps[j++] = i;
    }
    return errorSteps;
  }

  /**
   * Returns a Throwable when an error occurred for a step
   *
   * @param stepNo index in the ThrowableArray of the last step that was executed.
   *
   * @see #throwableArray
   *
   * @return the Throwable or null if not found
   */
  public Throwable getThrowableForStep(int stepNo)
  {
    try
    {
      return (Throwable)this.throwableArray.get(stepNo);
    }
    catch (IndexOutOfBoundsException e)
    {
      // The same rule as getStatusForStep: an unrecorded step inside the declared range gives
      // null, and anything outside the range rethrows.
      if (stepNo < 0 || stepNo >= this.numSteps)
        throw e;

      return null;
    }
  }

  /**
   * This is null until storeData has run. The ProgressPageUtils helpers read it, so storeData must
   * be called before them.
   */
  String getAppendedURL(){
    return appendedURL;
  }//getAppendedURL

  /**
   * Returns all the method names of the steps to be processed.
   *
   * @see #methodNames
   */
  public ArrayList getMethodNames()
  {
    // Returns the live list, so changes made by the caller alter this bean's steps without
    // updating numSteps.
    return this.methodNames;
  } // getMethodNames

  /**
   * Returns all the descriptions of the steps to be processed.
   *
   * @see #descriptions
   */
  public ArrayList getDescriptions()
  {
    return this.descriptions;
  } // getDescriptions

  /**
   * Sets the processing completed flag.
   * See {@link #isProcessingCanceled()} or {@link #hasError()} for details.
   *
   * @see #completed
   */
  public void setCompleted(boolean completed)
  {
    this.completed = completed;
  } // setCompleted

  /**
   * Gets the processing completed flag.
   * See {@link #isProcessingCanceled()} or {@link #hasError()} for details.
   *
   * @see #completed
   */
  public boolean isCompleted()
  {
    return (this.completed == true);
  }

  /**
   * Checks whether the processing has only one step.
   */
  public boolean hasOnlyOneStep()
  {
    // Only steps added through addStep, or a count set through setNumSteps, affect this.
    return (numSteps == 1)?true:false;
  }

  /**
   * Returns processing status, one of
   * {@link #PROCESS_CANCELED},
   * {@link #PROCESS_SUCCESS},
   * {@link #PROCESS_ERROR} or
   * {@link #PROCESS_IN_PROGRESS}.
   */
  public int getProcessingStatus()
  {
    // Cancellation is checked first, so a canceled run reports PROCESS_CANCELED even when it also
    // completed or has errors. Only a completed run is split into PROCESS_ERROR or PROCESS_SUCCESS
    // by its step statuses.
    if (isProcessingCanceled())
      return PROCESS_CANCELED;

    else if (isCompleted())
    {
      if (hasError())
        return PROCESS_ERROR;
      else
        return PROCESS_SUCCESS;
    }
    else
      return PROCESS_IN_PROGRESS;
  }

 /**
  * Returns the URL of the progressPage().
  */
  private String getProgressPageURL(HttpServletRequest request)
  {
    String url = ServletUtil
          .getServletContextPath(request, "page/progressPage");
    return url;
  }

 /**
  * Validates all data, checks whether required data is set through the setters
  *
  * @throws IllegalStateException when required data is not set.
  */
  private void validate()
  {
    if (this.processingObject == null)
      throw new IllegalStateException("The processingObject is null");

    if (this.pageHeader == null)
      throw new IllegalStateException("The pageHeader is null");

    if (this.primaryMessage == null)
      throw new IllegalStateException("The primaryMessage is null");

    if (this.secondaryMessage == null)
      throw new IllegalStateException("The secondaryMessage is null");

    // returnURL may be left unset only when all three specific URLs are set. The getters fall back
    // to returnURL, so any one of them left unset would otherwise resolve to null.
    if (this.returnURL == null && (successURL == null || errorURL == null || cancelURL == null))
      throw new IllegalStateException("returnURL is null");

    if (this.selectedGlobalTabOrButton == null)
      throw new IllegalStateException("selectedGlobalTabOrButton is null");

    if (this.selectedGlobalHeader == null)
      throw new IllegalStateException("selectedGlobalHeader is null");

    // With a single step and no client-updated status, showing a cancel button is rejected.
    // clientUpdatedStatus lifts this restriction.
    if (this.showCancelButton && !this.clientUpdatedStatus && (this.numSteps == 1))
      throw new IllegalStateException("Cancel button cannot be shown for a single step case.");
  }
}
