package oracle.sysman.oii.oiif.oiifw;

import oracle.sysman.oii.oiis.OiisDlgInOutElem;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The page of the file locations: the source (FROM_LOCATION, a stage's products file) beside the
 * product home's details.
 */
public class OiifwInstLocWCDE extends OiifwOHLocWCDE
{
   public static final String s_panelClass = "oracle.sysman.oii.oiif.oiifp.OiifpWizLocPanel";

   public OiifwInstLocWCDE(OiisVariableOwner vo, int nextInd)
   {
      super(vo, nextInd, s_panelClass, "OiifwInstLocWCDE");
      // Inserted at 0 so the source location comes before the home's name and location added by
      // the superclass.
      m_dlgInOutElems.insertElementAt(new OiisDlgInOutElem("SourceLocation", "FROM_LOCATION"), 0);
   }

   public String getDisplayName()
   {
      return OiixResourceBundle.getString("oracle.sysman.oii.oiir.OiirRuntimeRes", "S_FILE_LOC");
   }
}
