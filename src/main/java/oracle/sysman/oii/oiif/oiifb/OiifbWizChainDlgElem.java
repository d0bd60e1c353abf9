package oracle.sysman.oii.oiif.oiifb;

import java.lang.reflect.Method;
import java.util.Vector;

import oracle.sysman.oii.oiic.OiicInstallSession;
import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiic.OiicSessionContext;
import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicInterfaceManager;
import oracle.sysman.oii.oiif.oiifp.OiifpWizPanel;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVarSettingException;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * A step of the installer's wizard chain that shows a page: the page's panel (an OiifpWizPanel of
 * the class named by setWizPanelClassName, made each time it shows), its help topic, its place among
 * the session's pages (m_wizardPageID) and the session variables its fields show and set
 * (m_dlgInOutElems: a field F is read by the panel's getF() and set by setF(value)).
 * <p>
 * doOperation shows the page in the session's wizard and waits for the user: Next (the page's input
 * valid, its fields set into the variables, onNext agreeing) answers 0, Back (onBack agreeing)
 * answers 1, Cancel (confirmed) ends the chain. A page that is not to be shown (canShowWCDE: not in
 * a silent session, nor when its display variable is false), or without a wizard or a panel, is
 * written to the log instead (logDialog) and passed in the direction the user goes; going on, its
 * onNext runs as Next would run it, and a refusal ends the chain.
 */
public class OiifbWizChainDlgElem implements OiifbWizOperation
{
   private static final String RES = "oracle.sysman.oii.oiir.OiirRuntimeRes";

   protected OiisVariableOwner m_varOwner;
   protected OiicInstallSession m_session;
   /**
    * -1 means no page ID was set.
    */
   protected int m_wizardPageID = -1;
   protected Vector m_dlgInOutElems = new Vector();
   protected OiifpWizPanel m_wizPanel;

   private String m_panelClassName;
   private String m_helpKey;
   private String m_displayControlVar;

   public OiifbWizChainDlgElem(OiisVariableOwner vo)
   {
      m_varOwner = vo;
      OiicPullSession s = vo == null ? null : vo.getSession();
      // m_session is null without an owner, or when the owner's session is not an install session.
      m_session = s instanceof OiicInstallSession ? (OiicInstallSession) s : null;
   }

   public OiisVariableOwner getVarOwner()
   {
      return m_varOwner;
   }

   public void setWizPanelClassName(String className)
   {
      m_panelClassName = className;
   }

   public void setHelpKey(String key)
   {
      m_helpKey = key;
   }

   /** The session variable (a Boolean) that says whether the page is shown. */
   public void setDisplayControlVariable(String varName)
   {
      m_displayControlVar = varName;
   }

   public void setWizardPageID(int id)
   {
      m_wizardPageID = id;
   }

   public void initialize() throws OiifbEndIterateException
   {
   }

   /** The index of the step that follows; -1: the next one of the chain. */
   public int getNext()
   {
      return -1;
   }

   /** The page's name, as the wizard's title shows it. */
   public String getDisplayName()
   {
      // The help key doubles as the name, so without one the title and the log show null.
      return m_helpKey;
   }

   /** Whether the page is shown: not in a silent session, nor when its display variable is false. */
   protected boolean canShowWCDE()
   {
      if (OiicPullSession.isSilentMode())
         return false;
      return m_displayControlVar == null || OiicSessionContext.isDlgToBeShown(m_displayControlVar);
   }

   /** A page that makes its panel itself sets m_wizPanel here; the others get a new one of their class each time they show. */
   public void setWizPanel()
   {
   }

   private void makeWizPanel()
   {
      if (m_panelClassName == null)
         return;
      try
      {
         // A failed or wrongly typed class is only logged. m_wizPanel then keeps whatever it held,
         // and with none the page is logged instead of shown.
         m_wizPanel = (OiifpWizPanel) Class.forName(m_panelClassName).getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException | ClassCastException e)
      {
         OiiolTextLogger.appendText("The page " + m_panelClassName + " is not available: " + e, OiiolTextLogger.LOG_DETAILED);
      }
   }

   /** The wizard the session's pages show in, null without a graphic interface. */
   protected OiifwWizDialog getWizDialog()
   {
      OiicSessionInterfaceManager m = OiicSessionInterfaceManager.getInterfaceManager();
      return m instanceof OiifmGraphicInterfaceManager ? ((OiifmGraphicInterfaceManager) m).getWizardDialog() : null;
   }

   /** Sets the wizard up for the page: its help topic and the navigation buttons. */
   protected void setDialogProperties()
   {
      OiifwWizDialog wd = getWizDialog();
      // Only called once getWizDialog has given a wizard, so wd is not null here.
      wd.setHelpTopic(m_helpKey);
      wd.setNavButtonState(OiifwWizDialog.HELP | OiifwWizDialog.BACK | OiifwWizDialog.NEXT, true);
      wd.setNavButtonState(OiifwWizDialog.INSTALL, false);
   }

   public int doOperation(boolean isBack) throws OiifbEndIterateException
   {
      // The answer when the page is passed without showing: 1 going back, 0 going on.
      int pass = isBack ? 1 : 0;
      OiifwWizDialog wd = canShowWCDE() ? getWizDialog() : null;
      if (wd != null)
      {
         setWizPanel();
         // makeWizPanel runs second, so a panel class name, when set, replaces the panel
         // setWizPanel made.
         makeWizPanel();
      }
      if (wd == null || m_wizPanel == null)
      {
         logDialog();
         // Going back, onNext is not asked.
         if (!isBack && !onNext())
            throw new OiifbEndIterateException(OiixResourceBundle.getString(RES, "S_SILENT_INSTALL_FAILURE"));
         return pass;
      }
      setDialogProperties();
      // The panel gets its step before building its elements, and toPanel runs after, so the
      // setters find the fields built.
      m_wizPanel.setWCDE(this);
      m_wizPanel.createPanelElements();
      toPanel();
      // A refused Back or Next shows the page again. Only an accepted move returns, and only a
      // confirmed Cancel throws.
      while (true)
      {
         int button = wd.showPage(m_wizPanel, getDisplayName());
         if (button == OiifwWizDialog.BACK)
         {
            if (onBack())
               return 1;
         }
         else if (button == OiifwWizDialog.NEXT || button == OiifwWizDialog.INSTALL)
         {
            // Short-circuit order: fromPanel runs only on valid input, and onNext sees the
            // variables already set. If onNext refuses, the variables keep the new values.
            if (m_wizPanel.validateInput() && fromPanel() && onNext())
            {
               logDialog();
               return 0;
            }
         }
         else
         {
            onExit();
            // Yes answers 1. No is the default button; when no one can be asked the answer is 1,
            // which ends the chain.
            int ans = OiifmAlert.displayAlert(OiixResourceBundle.getString(RES, "S_EXIT_TITLE"),
                                              OiixResourceBundle.getString(RES, "S_EXIT_CONFIRM_PROMPT"),
                                              OiifmAlert.QUESTION, OiifmAlert.BUTTONS_YES_NO, 2, 1);
            if (ans == 1)
            {
               onExitConfirm();
               throw new OiifbEndIterateException(OiixResourceBundle.getString(RES, "S_CANCELED"));
            }
            onExitCancel();
         }
      }
   }

   /** Puts the variables' values into the page's fields. */
   protected void toPanel()
   {
      for (int i = 0; i < m_dlgInOutElems.size(); i++)
      {
         OiisDlgInOutElem e = (OiisDlgInOutElem) m_dlgInOutElems.elementAt(i);
         OiisVariable v = m_varOwner.getVariable(e.getVarName());
         Object value = v == null ? null : v.getValue();
         // A variable with no value leaves the field as the panel made it.
         if (value == null)
            continue;
         try
         {
            // The setter is looked up by the value's exact class, so setF(boolean) or a setter
            // taking a supertype is not found and the field is only logged.
            Method m = m_wizPanel.getClass().getMethod("set" + e.getFieldName(), new Class[] { value.getClass() });
            m.invoke(m_wizPanel, new Object[] { value });
         }
         catch (ReflectiveOperationException ex)
         {
            OiiolTextLogger.appendText("The page has no field " + e.getFieldName() + ": " + ex, OiiolTextLogger.LOG_TRACE);
         }
      }
   }

   /** Sets the variables from the page's fields; false (the user told why) when one does not take its value. */
   protected boolean fromPanel()
   {
      for (int i = 0; i < m_dlgInOutElems.size(); i++)
      {
         OiisDlgInOutElem e = (OiisDlgInOutElem) m_dlgInOutElems.elementAt(i);
         OiisVariable v = m_varOwner.getVariable(e.getVarName());
         // Variables the owner does not have are skipped.
         if (v == null)
            continue;
         try
         {
            Object value = m_wizPanel.getClass().getMethod("get" + e.getFieldName()).invoke(m_wizPanel);
            v.setValue(value, true);
         }
         catch (OiisVarSettingException ex)
         {
            // A rejected value stops the loop: variables before it keep their new values and those
            // after it are not set.
            OiifmAlert.displayError(ex.getMessage());
            return false;
         }
         catch (OiifbCancelException ex)
         {
            return false;
         }
         catch (ReflectiveOperationException ex)
         {
            // A missing getter is only logged, and the other fields are still set.
            OiiolTextLogger.appendText("The page has no field " + e.getFieldName() + ": " + ex, OiiolTextLogger.LOG_TRACE);
         }
      }
      return true;
   }

   /** Writes the page and the values of its variables to the log. */
   public void logDialog()
   {
      StringBuffer sb = new StringBuffer("Page ").append(getDisplayName());
      for (int i = 0; i < m_dlgInOutElems.size(); i++)
      {
         OiisDlgInOutElem e = (OiisDlgInOutElem) m_dlgInOutElems.elementAt(i);
         OiisVariable v = m_varOwner.getVariable(e.getVarName());
         // A variable the owner does not have is logged as null.
         sb.append(", ").append(e.getVarName()).append('=').append(v == null ? null : v.getValueAsString());
      }
      OiiolTextLogger.appendText(sb.toString(), OiiolTextLogger.LOG_BASIC);
   }

   /** Whether the user may go back from the page. */
   public boolean onBack()
   {
      return true;
   }

   /** Whether the user may go on from the page (its fields are set into the variables). */
   public boolean onNext()
   {
      return true;
   }

   /** The user asked to see the components (OiiiCompInvEntry) the page is about. */
   public void onView(Vector vCompsList)
   {
   }

   /** The user asked to leave the installer on this page; onExitConfirm or onExitCancel follows. */
   public void onExit()
   {
   }

   public void onExitConfirm()
   {
   }

   public void onExitCancel()
   {
   }

   public void dispose()
   {
      if (m_wizPanel != null)
         m_wizPanel.dispose();
      // Cleared even without a panel, so the next showing starts from setWizPanel and
      // makeWizPanel.
      m_wizPanel = null;
   }
}
