/*
 * Pairs a component's stage entry with its entry in the target home, if one exists, and works out
 * which selected languages an install would add to that home. Each installation gets its own
 * component context made from the session.
 */
package oracle.sysman.oii.oiis;

import java.util.Vector;

import oracle.sysman.oii.oiic.OiicPullSession;
import oracle.sysman.oii.oiii.OiiiCompInvEntry;
import oracle.sysman.oii.oiix.OiixLanguage;

/**
 * A component that a session installs: its entry in the stage, its entry in the product home when it
 * is installed there already, and its variables.
 */
public class OiisCompInstallation
{
   private final OiicPullSession m_session;
   private final OiiiCompInvEntry m_stageEntry;
   private final OiiiCompInvEntry m_installedEntry;
   private final OiisCompContext m_context;

   public OiisCompInstallation(OiicPullSession session, OiiiCompInvEntry stageEntry, OiiiCompInvEntry installedEntry)
   {
      m_session = session;
      m_stageEntry = stageEntry;
      m_installedEntry = installedEntry;
      m_context = new OiisCompContext(session);
   }

   public OiisCompContext getContext()
   {
      return m_context;
   }

   /**
    * The languages (Locale) the session adds to the installed component: those selected
    * (SELECTED_LANGUAGES) that the stage offers for it and the home does not have yet; null when
    * there are none.
    */
   public Vector getUpgradeLangs()
   {
      Object sel = m_session.getSessionVarValue("SELECTED_LANGUAGES");
      // A SELECTED_LANGUAGES value that is not a String[], including an unset one, counts as no
      // selection, so the result is null.
      Vector selected = OiixLanguage.getLangsVector(sel instanceof String[] ? (String[]) sel : new String[0]);
      Vector out = new Vector();
      for (int i = 0; i < selected.size(); i++)
      {
         Object lang = selected.elementAt(i);
         // With fr and ja selected, both offered by the stage and fr already in the home, the
         // result is ja. Without an installed entry, every offered selection is added. Matching
         // uses Locale equality.
         if (m_stageEntry.getLanguages().contains(lang)
             && (m_installedEntry == null || !m_installedEntry.getLanguages().contains(lang)))
            out.addElement(lang);
      }
      return out.isEmpty() ? null : out;
   }
}
