package oracle.sysman.eml.ecm.patch.util;

/**
 * The Bundle resources (Strings)
 */
public class PatchResourceBundle_en extends PatchResourceBundle 
{
}
