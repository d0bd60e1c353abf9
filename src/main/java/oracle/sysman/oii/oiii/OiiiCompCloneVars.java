package oracle.sysman.oii.oiii;

import oracle.xml.parser.v2.XMLElement;

/**
 * The clone variables of one component of a product home (&lt;COMP NAME VER&gt; with its VARs in
 * the home's clone file, see OiiiCloneInfo).
 */
public class OiiiCompCloneVars extends OiiiCloneVars
{
   private final OiiiCompInstallID m_compID;

   public OiiiCompCloneVars(OiiiCompInstallID compID)
   {
      m_compID = compID;
   }

   public OiiiCompInstallID getCompInstallID()
   {
      return m_compID;
   }

   /**
    * A new COMP element naming this component, e.g. NAME="oracle.server" VER="10.2.0.1.0", so each
    * version of a component has its own element.
    */
   protected XMLElement getVarOwnerElement()
   {
      XMLElement comp = new XMLElement("COMP");
      comp.setAttribute("NAME", m_compID.getName());
      comp.setAttribute("VER", m_compID.getVersion().getVerString());
      return comp;
   }
}
