package oracle.sysman.oii.oiif.oiifm;

import java.awt.Frame;

import oracle.sysman.oii.oiic.OiicSessionInterfaceManager;
import oracle.sysman.oii.oiif.oiifb.OiifbEndIterateException;
import oracle.sysman.oii.oiif.oiifb.OiifbWizOperation;
import oracle.sysman.oii.oiif.oiifw.OiifwRootShWCDE;
import oracle.sysman.oii.oiif.oiifw.OiifwWizDialog;
import oracle.sysman.oii.oiip.oiipg.OiipgBootstrapUnixRootDlg;

/**
 * The interface manager of a session with a user at a screen: its pages show in the wizard window
 * (made when first needed), which is also the frame its dialogs belong to; the root scripts step
 * shows the scripts to run and, once the user says they ran, checks the inventory they set up.
 */
public class OiifmGraphicInterfaceManager extends OiicSessionInterfaceManager
{
   private OiifwWizDialog m_wizard;

   /**
    * Synchronized so two callers never make two wizard windows.
    */
   public synchronized OiifwWizDialog getWizardDialog()
   {
      if (m_wizard == null)
         m_wizard = new OiifwWizDialog();
      return m_wizard;
   }

   public Frame getMainFrame()
   {
      return getWizardDialog();
   }

   public int doWizardPageOperation(OiifbWizOperation op, boolean isBack) throws OiifbEndIterateException
   {
      if (op instanceof OiifwRootShWCDE)
      {
         OiifwRootShWCDE rootSh = (OiifwRootShWCDE) op;
         // The root scripts dialog shows only when there are scripts; with a null or empty list
         // the step goes straight to its operation.
         if (rootSh.getRootInfoObjectsList() != null && !rootSh.getRootInfoObjectsList().isEmpty())
         {
            new OiipgBootstrapUnixRootDlg(getMainFrame(), rootSh.getRootInfoObjectsList(), rootSh.isClusterOperation()).runDialog();
            // The inventory pointer is checked only after the dialog returns, that is, once the
            // user says the scripts ran.
            rootSh.validateInvPtrGeneration();
         }
      }
      // Every operation, root scripts or not, then does its own work.
      return op.doOperation(isBack);
   }
}
