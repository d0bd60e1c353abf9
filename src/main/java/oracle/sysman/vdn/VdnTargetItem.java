/*
 * Holds one target description, as taken by addTarget and the list calls: five string fields
 * followed by two name/value pair arrays. All fields are public and null by default, and
 * VdnTargetItemHelper marshals them in declaration order.
 */
package oracle.sysman.vdn;

import oracle.sysman.vxx.VxxNameValuePair;

import org.omg.CORBA.portable.IDLEntity;

public final class VdnTargetItem
   implements IDLEntity
{
   /**
    * Declared in the same order the helper writes and reads them.
    */
   public String                  targetType                                = null;
   public String                  targetName                                = null;
   public String                  nodeName                                  = null;
   public String                  TNSAddr                                   = null;
   public String                  userData                                  = null;
   public VxxNameValuePair[]      targetProperties                          = null;
   public VxxNameValuePair[]      nodeProperties                            = null;

   /**
    * Leaves every field null; VdnTargetItemHelper.read uses this constructor before filling the
    * fields from the stream.
    */
   public
   VdnTargetItem()
   {
   }

   public
   VdnTargetItem(String p_targetType, String p_targetName, String p_nodeName,
                 String p_TNSAddr, String p_userData, VxxNameValuePair[] p_targetProperties,
                 VxxNameValuePair[] p_nodeProperties)
   {
      targetType                                                            = p_targetType;
      targetName                                                            = p_targetName;
      nodeName                                                              = p_nodeName;
      TNSAddr                                                               = p_TNSAddr;
      userData                                                              = p_userData;
      // The arrays are assigned, not copied, so this item and the caller share them.
      targetProperties                                                      = p_targetProperties;
      nodeProperties                                                        = p_nodeProperties;
   }
}
