/*
 * Supplies the English texts for fix-up runtime messages, keyed by their OUI codes. The exception
 * classes in the oipcf package look up their text here through OiixResourceBundle with the code
 * and an argument array. The codes fall into groups: 65001-65002 for rule sets or rules that are
 * not found, 65011-65017 for a malformed fix-up map file, 65031-65041 for loading and calling a
 * rule's method, 65043 for a failed file copy and 65051 for a general generation failure.
 */
package oracle.sysman.oip.oipc.oipcf.resources;

import java.util.ListResourceBundle;

/**
 * <b>Class Abstract:</b> Resource bundle for fix-up generation runtime messages (English).
 */
public class OipcfRuntimeRes extends ListResourceBundle
{
  /**
   * Each entry pairs a code with a pattern whose {n} marks take the argument at index n. For
   * example, OipcfFixUpRuleSetNotFoundException passes new Object[] { name }, so OUI-65001 with
   * name "db" reads: The fix-up rule set 'db' was not found. A doubled single quote is the
   * MessageFormat way to write one literal quote. The argument order is not the same in every
   * message: 65033 and 65034 put the method in {0} and the class in {2}, while 65035 to 65041 put
   * the rule set in {0}. Callers must pass arguments in the order each message expects.
   */
  static final Object[][] contents =
  {
    {"OUI-65001", "The fix-up rule set ''{0}'' was not found."},
    {"OUI-65002", "The fix-up rule ''{0}'' was not found."},
    {"OUI-65011", "The file ''{0}'' does not hold valid fixupmap information. Make sure the file is in the correct fixupmap.xml format."},
    {"OUI-65012", "The file ''{0}'' is not a valid document as it holds no attributes for the fix-up rule sets. Make sure the fix-up rule sets have the attributes ''name'' and ''class''."},
    {"OUI-65013", "The file ''{0}'' is not a valid document as it holds no attributes for the fix-up rules defined for the fix-up rule set ''{1}''. Make sure all the fix-up rules have the attributes ''name'' and ''method''."},
    {"OUI-65014", "The file ''{0}'' is not a valid document as it lacks the attribute ''name'' of a fix-up rule set. Make sure all the fix-up rule sets have the attributes ''name'' and ''method''."},
    {"OUI-65015", "The file ''{0}'' is not a valid document as it lacks the attribute ''class'' for the fix-up rule set ''{1}''. Make sure all the fix-up rule sets have the attributes ''name'' and ''method''."},
    {"OUI-65016", "The file ''{0}'' is not a valid document as it lacks the attribute ''name'' for a fix-up rule defined for the fix-up rule set ''{1}''. Make sure all the fix-up rules have the attributes ''name'' and ''method''."},
    {"OUI-65017", "The file ''{0}'' is not a valid document as it lacks the attribute ''method'' for the fix-up rule ''{1}'' defined for the fix-up rule set ''{2}''. Make sure all the fix-up rules have the attributes ''name'' and ''method''."},
    {"OUI-65031", "The class ''{0}'' of the fix-up rule set ''{1}'' was not found [{2}]. Make sure the class exists and is on the CLASSPATH."},
    {"OUI-65032", "The method ''{0}'' of the fix-up rule ''{1}'' does not exist in the class ''{2}'' [{3}]. Make sure the class declares this method as ''public static OipcfFixUpResult {0}(OipcrIRulesEngine, String, OipcpIPrereqResult, and ArrayList)''."},
    {"OUI-65033", "A null pointer exception was met while executing the method ''{2}.{0}'' for the fix-up rule ''{1}'' [{3}]."},
    {"OUI-65034", "A security exception occurred while executing the method ''{2}.{0}'' for the fix-up rule ''{1}'' [{3}]."},
    {"OUI-65035", "The fix-up rule ''{1}'' of the fix-up rule set ''{0}'' could not be executed. A class cast exception occurred while executing the method ''{2}.{3}'' [{4}]. Make sure the class ''{2}'' declares this method as ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult, and ArrayList)''."},
    {"OUI-65036", "The fix-up rule ''{1}'' of the fix-up rule set ''{0}'' could not be executed. The underlying fix-up ({2}.{3}) is not accessible [{4}]. Make sure the class ''{2}'' declares this method as ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult, and ArrayList)''."},
    {"OUI-65037", "The fix-up rule ''{1}'' of the fix-up rule set ''{0}'' could not be executed. This can happen when the underlying fix-up ({2}.{3}) is an instance method, when the numbers of actual and formal parameters differ, when an unwrapping conversion of primitive arguments fails, or when, after a possible unwrapping, a parameter value cannot be converted to the type of its formal parameter by a method invocation conversion. [{4}]. Make sure the class ''{2}'' declares this method as ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult, and ArrayList)''."},
    {"OUI-65038", "The fix-up rule ''{1}'' of the fix-up rule set ''{0}'' could not be executed. The underlying fix-up ({2}.{3}) threw an unhandled exception [{4}]. If the exception makes the fix-up fail and is to be passed on, put it in the result object and return the result."},
    {"OUI-65039", "The fix-up rule ''{1}'' of the fix-up rule set ''{0}'' could not be executed. The underlying fix-up ({2}.{3}) threw an unhandled NullPointerException. If the exception makes the fix-up fail and is to be passed on, put it in the result object and return the result."},
    {"OUI-65040", "The fix-up rule ''{1}'' of the fix-up rule set ''{0}'' could not be executed. The underlying fix-up ({2}.{3}) is an instance method and the object it is called on is null [{4}]. Make sure the class ''{2}'' declares this method as ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult, and ArrayList)''."},
    {"OUI-65041", "The fix-up rule ''{1}'' of the fix-up rule set ''{0}'' could not be executed. The underlying fix-up ({2}.{3}) cannot do the initialization it needs. Make sure the class ''{2}'' declares this method as ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult, and ArrayList)''."},
    {"OUI-65043", "The file needed, ''{0}'', could not be copied to the location ''{1}''. Make sure you can write to that location."},
    {"OUI-65051", "An exception occurred while generating the fix-up. The fix-up could not be generated."}
  };

  /**
   * ListResourceBundle calls this to build its key lookup.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, so every bundle instance reads the same entries.
    return contents;
  }
}
