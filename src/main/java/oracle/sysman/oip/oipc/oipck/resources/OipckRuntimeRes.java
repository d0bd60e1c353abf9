/*
 * Holds the English texts of the knowledge-source errors as key and message pairs, which
 * ListResourceBundle looks up by key, such as OUI-12031. The messages cover a malformed
 * knowledge-source document, an unregistered source, a builder factory that cannot be found or
 * called, and a missing reference file. Where a factory method is involved, they tell the user to
 * declare it as public static OipckIBuilder name(String).
 */
package oracle.sysman.oip.oipc.oipck.resources;

import java.util.ListResourceBundle;

/**
 * <b>Class Abstract:</b> Resource bundle for knowledge source runtime messages (English).
 */
public class OipckRuntimeRes extends ListResourceBundle
{
  /**
   * Each row is a key and its text, and each key appears once, so row order does not affect
   * lookup. The caller fills the numbered slots. In OUI-12012 to OUI-12014, {0} is the file and
   * {1} the knowledge source. In OUI-12032 to OUI-12040, {0} is the knowledge source, {1} the
   * method, {2} its class and {3} a bracketed detail, though OUI-12038 and OUI-12040 have no {3}.
   * OUI-12031 differs: {1} is the factory and {2} the detail.
   */
  static final Object[][] contents =
  {
    {"OUI-12011", "The file \"{0}\" is not a valid document holding knowledge source information. Make sure the file is in the correct format."},
    {"OUI-12012", "The file \"{0}\" is not a valid document as it holds no attributes of the knowledge sources. Make sure all the knowledge sources are defined with the attributes \"name\", \"builder\" and, optionally, \"writer\" and \"isref\"."},
    {"OUI-12013", "The file \"{0}\" is not a valid document as it lacks the attribute \"name\" of a knowledge source. Make sure all the knowledge sources are defined with the attributes \"name\", \"builder\" and, optionally, \"writer\" and \"isref\"."},
    {"OUI-12014", "The file \"{0}\" is not a valid document as it lacks the attribute \"builder\" of the knowledge source named \"{1}\". Make sure all the knowledge sources are defined with the attributes \"name\", \"builder\" and, optionally, \"writer\" and \"isref\"."},
    {"OUI-12001", "The knowledge source \"{0}\" is not registered."},
    {"OUI-12031", "Unknown builder factory \"{1}\" given for the knowledge source \"{0}\" [{2}]. Make sure the class exists and is on the classpath."},
    {"OUI-12032", "The knowledge source \"{0}\" cannot be created. The method \"{1}\" does not exist in the class \"{2}\" [{3}]. Make sure the class \"{2}\" declares this method as \"public static OipckIBuilder {1}(String)\"."},
    {"OUI-12033", "The knowledge source \"{0}\" cannot be created. A null pointer was met while executing the method \"{2}.{1}\" [{3}]."},
    {"OUI-12034", "The knowledge source \"{0}\" cannot be created. A security exception was met while executing the method \"{2}.{1}\" [{3}]."},
    {"OUI-12035", "The knowledge source \"{0}\" cannot be created. A class cast exception was met while executing the method \"{2}.{1}\" [{3}]. Make sure the class \"{2}\" declares this method as \"public static OipckIBuilder {1}(String)\"."},
    {"OUI-12036", "The knowledge source \"{0}\" cannot be created. The underlying test \"{2}.{1}\" is not accessible [{3}]. Make sure the class \"{2}\" declares this method as \"public static OipckIBuilder {1}(String)\"."},
    {"OUI-12037", "The knowledge source \"{0}\" cannot be created. This can happen when the underlying test \"{2}.{1}\" is an instance method, when the numbers of actual and formal parameters differ, when an unwrapping conversion of primitive arguments fails, or when, after a possible unwrapping, a parameter value cannot be converted to the type of its formal parameter by a method invocation conversion. [{3}]. Make sure the class \"{2}\" declares this method as \"public static OipckIBuilder {1}(String)\"."},
    {"OUI-12038", "The knowledge source \"{0}\" cannot be created. The underlying test \"{2}.{1}\" threw an unhandled exception. Make sure the class \"{2}\" declares this method as \"public static OipckIBuilder {1}(String)\". If the exception makes the test fail and is to be passed on, put it in the result object and return the result."},
    {"OUI-12039", "The knowledge source \"{0}\" cannot be created. The underlying test \"{2}.{1}\" is an instance method and the object it is called on is null [{3}]. Make sure the class \"{2}\" declares this method as \"public static OipckIBuilder {1}(String)\"."},
    {"OUI-12040", "The knowledge source \"{0}\" cannot be created. The underlying test \"{2}.{1}\" could not do the initialization it needs. Make sure the class \"{2}\" declares this method as \"public static OipckIBuilder {1}(String)\"."},
    {"OUI-12041", "The reference knowledge source for \"{0}\" cannot be created. No reference file name was given. Make sure a file is given to serve as the knowledge source reference."}
  };

  /**
   * ListResourceBundle calls this to build its own lookup table from the pairs.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance of the bundle
    // sees the same rows.
    return contents;
  }
}
