package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiif.oiifb.OiifbWizChainDlgElem;
import oracle.sysman.oii.oiif.oiifm.OiifmAlert;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixPathOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The page of the product home's details: its name and location (ORACLE_HOME_NAME, ORACLE_HOME),
 * and its APPL_TOP (APPLTOP) when the session has one. Going on checks the two (a name, a location,
 * a name no other home has, a location no home of another name has) and registers a new home in
 * the inventory, as one the session made (its getOhLocName()).
 */
public class OiifwOHLocWCDE extends OiifbWizChainDlgElem
{
   private static final String RES = "oracle.sysman.oii.oiir.OiirRuntimeRes";

   public static final String s_panelClass = "oracle.sysman.oii.oiif.oiifp.OiifpOHLocPanel";

   private final int m_nextInd;

   public OiifwOHLocWCDE(OiisVariableOwner vo, int nextInd)
   {
      // The home details page on its own uses its own panel and help key.
      this(vo, nextInd, s_panelClass, "OiifwOHLocWCDE");
   }

   protected OiifwOHLocWCDE(OiisVariableOwner vo, int nextInd, String panelClass, String helpKey)
   {
      super(vo);
      m_nextInd = nextInd;
      setWizPanelClassName(panelClass);
      setHelpKey(helpKey);
      m_dlgInOutElems.addElement(new OiisDlgInOutElem("OracleHomeName", "ORACLE_HOME_NAME"));
      m_dlgInOutElems.addElement(new OiisDlgInOutElem("OracleHome", "ORACLE_HOME"));
   }

   public String getDisplayName()
   {
      return OiixResourceBundle.getString(RES, "S_OH_DETAILS");
   }

   public int getNext()
   {
      return m_nextInd;
   }

   /** Whether the page shows the APPL_TOP too (the session has an APPLTOP variable). */
   public boolean isShowApplTop()
   {
      return m_varOwner.getVariable("APPLTOP") != null;
   }

   /** The languages can be changed, except in a language add-on session. */
   public boolean showLanguageButton()
   {
      return !OiicPullSession.isLangAddonMode();
   }

   public boolean onNext()
   {
      String name = (String) m_varOwner.getVariable("ORACLE_HOME_NAME").getValue();
      String loc = (String) m_varOwner.getVariable("ORACLE_HOME").getValue();
      // A name or location that is empty or only whitespace is refused before the inventory is
      // consulted.
      if (name == null || name.trim().length() == 0 || loc == null || loc.trim().length() == 0)
      {
         OiifmAlert.displayError(OiixResourceBundle.getString(RES, "S_ERR_OHNAME_NULL"));
         return false;
      }
      OiiiInstallAreaControl iac = OiiiInstallAreaControl.getInstallAreaControl();
      // Without an install area control there is no inventory to check, and the page is accepted.
      if (iac == null)
         return true;
      OiiiInstallInventory inv = iac.getInstallInventory();
      OiiiOracleHomeInfo byName = inv.getHomeWithName(name);
      OiiiOracleHomeInfo byLoc = inv.getHomeWithLocation(loc);
      // The location belongs to a home of another name (compared without case), so it is refused.
      if (byLoc != null && !byLoc.getName().equalsIgnoreCase(name))
      {
         OiifmAlert.displayError(OiixResourceBundle.getString(RES, "S_ERR_DUP_OH_PATH"));
         return false;
      }
      // The name belongs to a home at another location; a home matching both name and location
      // passes as the existing home.
      if (byName != null && byLoc == null)
      {
         OiifmAlert.displayError(OiixResourceBundle.getString(RES, "S_ERR_DUP_OH_NAME"));
         return false;
      }
      // Only a location no home has yet is registered; an existing home is not added again.
      if (byLoc == null)
      {
         inv.addHome(new OiiiOracleHomeInfo(name, loc, inv.getNextHomeIndex()));
         if (m_session != null)
            m_session.getOhLocName().put(OiixPathOps.getNativeCanonicalPath(loc), name);
      }
      return true;
   }
}
