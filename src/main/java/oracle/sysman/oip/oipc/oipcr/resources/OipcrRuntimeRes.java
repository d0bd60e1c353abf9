/*
 * Supplies the English rules engine messages, keyed by OUI code: 15001 and 15002 for a rule set or
 * rule not found, 15011 to 15017 for a malformed rulemap file, 15031 to 15041 for failing to load
 * or call a rule's method, and 15042 for a missing engine. The texts are written for
 * java.text.MessageFormat, where a doubled single quote prints as one, so ''name'' shows as
 * 'name'. Placeholder order differs: 15033 and 15034 take method {0}, rule {1}, class {2} and
 * detail {3}, while 15035 to 15041 put rule set {0}, rule {1}, class {2} and method {3}, with any
 * detail as {4}.
 */
package oracle.sysman.oip.oipc.oipcr.resources;

import java.util.ListResourceBundle;

/**
 * <b>Class Abstract:</b> Resource bundle for rules engine runtime messages (English).
 */
public class OipcrRuntimeRes extends ListResourceBundle
{
  /**
   * The resources in the ListResourceBundle.
   */
  static final Object[][] contents =
  {
    {"OUI-15001", "The rule set {0} was not found."},
    {"OUI-15002", "The rule {0} was not found."},
    {"OUI-15011", "The file {0} is not a valid document holding rulemap information. Make sure the file is in the correct rulemap.xml format."},
    {"OUI-15012", "The file {0} is not a valid document as it holds no attributes for the rule sets. Make sure the rule sets have the attributes ''name'' and ''class''."},
    {"OUI-15013", "The file {0} is not a valid document as it holds no attributes for the rules defined for the rule set {1}. Make sure all the rules have the attributes ''name'' and ''method''."},
    {"OUI-15014", "The file {0} is not a valid document as it lacks the attribute ''name'' of a rule set. Make sure all the rule sets have the attributes ''name'' and ''method''."},
    {"OUI-15015", "The file {0} is not a valid document as it lacks the attribute ''class'' for the rule set {1}. Make sure all the rule sets have the attributes ''name'' and ''method''."},
    {"OUI-15016", "The file {0} is not a valid document as it lacks the attribute ''name'' for a rule defined for the rule set {1}. Make sure all the rules have the attributes ''name'' and ''method''."},
    {"OUI-15017", "The file {0} is not a valid document as it lacks the attribute ''method'' for the rule {1} defined for the rule set {2}. Make sure all the rules have the attributes ''name'' and ''method''."},
    {"OUI-15031", "The class {0} of the rule set {1} was not found [{2}]. Make sure the class exists and is on the CLASSPATH."},
    {"OUI-15032", "The method {0} of the rule {1} does not exist in the class {2} [{3}]. Make sure the class declares this method as ''public static OipcrIResult {0}(OipcrIRulesEngine, String)''."},
    {"OUI-15033", "A null pointer was met while executing the method {2}.{0} for the rule {1} [{3}]."},
    {"OUI-15034", "A security exception occurred while executing the method {2}.{0} for the rule {1} [{3}]."},
    {"OUI-15035", "The rule {1} of the rule set {0} could not be executed. A class cast exception occurred while executing the method {2}.{3} [{4}]. Make sure the class {2} declares this method as ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''."},
    {"OUI-15036", "The rule {1} of the rule set {0} could not be executed. The underlying test {2}.{3} is not accessible [{4}]. Make sure the class {2} declares this method as ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''."},
    {"OUI-15037", "The rule {1} of the rule set {0} could not be executed. This can happen when the underlying test {2}.{3} is an instance method, when the numbers of actual and formal parameters differ, when an unwrapping conversion of primitive arguments fails, or when, after a possible unwrapping, a parameter value cannot be converted to the type of its formal parameter by a method invocation conversion. [{4}]. Make sure the class {2} declares this method as ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''."},
    {"OUI-15038", "The rule {1} of the rule set {0} could not be executed. The underlying test {2}.{3} threw an unhandled exception [{4}]. If the exception makes the test fail and is to be passed on, put it in the result object and return the result."},
    {"OUI-15039", "The rule {1} of the rule set {0} could not be executed. The underlying test {2}.{3} threw an unhandled NullPointerException. If the exception makes the test fail and is to be passed on, put it in the result object and return the result."},
    {"OUI-15040", "The rule {1} of the rule set {0} could not be executed. The underlying test {2}.{3} is an instance method and the object it is called on is null [{4}]. Make sure the class {2} declares this method as ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''."},
    {"OUI-15041", "The rule {1} of the rule set {0} could not be executed. The underlying test {2}.{3} cannot do the initialization it needs. Make sure the class {2} declares this method as ''public static OipcrIResult {3}(OipcrIRulesEngine, String)''."},
    {"OUI-15042", "No rules engine is available to execute the test."}
  };

  /**
   * Override getContents and provide an array, where each item in the array is a pair of
   * Strings. The first element in each pair is the key (resource ID), and the second
   * element in each pair is the value of the resource.
   *
   * @return The contents of the array
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. ListResourceBundle builds its key lookup
    // from these rows on the first lookup and keeps it, so each row needs a non-null String key
    // and a non-null value, a repeated key would replace the earlier row's text, and row order
    // plays no part in finding a message. Asking getString for a key that no row holds throws
    // MissingResourceException.
    return contents;
  }
}
