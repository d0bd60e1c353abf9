package oracle.sysman.oip.oipc.oipcf;

import java.util.ArrayList;
import java.util.List;

/**
 * A fix-up a prerequisite check asks for when it fails (&lt;FIXUPSETREF NAME FIXUP&gt;): the rule
 * set and rule of the fix-up map, the files it writes (names; each run gets a list of its own and makes
 * them full paths under the fix-up directory), and its result once it ran.
 */
public class OipcfFixUpSet
{
   private final String m_set;
   private final String m_rule;
   private final ArrayList m_files;
   private OipcfFixUpResult m_result;

   public OipcfFixUpSet(String set, String rule, List files)
   {
      m_set = set;
      m_rule = rule;
      // Copied, so later changes to the caller's list do not reach this set; null gives an empty
      // list.
      m_files = files == null ? new ArrayList() : new ArrayList(files);
   }

   public String getFixUpSet()
   {
      return m_set;
   }

   public String getFixUpRule()
   {
      return m_rule;
   }

   public List getFixUpFiles()
   {
      // A fresh copy each call: a run that turns its entries into full paths leaves m_files as
      // plain names.
      return new ArrayList(m_files);
   }

   public OipcfFixUpResult getFixUpResult()
   {
      return m_result;
   }

   public void setFixUpResult(OipcfFixUpResult result)
   {
      m_result = result;
   }
}
