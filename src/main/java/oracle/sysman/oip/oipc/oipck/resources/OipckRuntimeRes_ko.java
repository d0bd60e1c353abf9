package oracle.sysman.oip.oipc.oipck.resources;

import java.util.ListResourceBundle;

/** 
 * Resources supporting the oipck runtime package.
 */
public class OipckRuntimeRes_ko extends ListResourceBundle
{
  /**
   * Overriden method in  ListResourceBundle
   */
  public Object[][] getContents()
  {
    // The same array is handed out on every call, so a caller that writes into it changes the
    // table for every later lookup; ListResourceBundle reads this once when it first builds its
    // key map.
    return contents;
  }

  static final Object[][] contents =
  {
    /**
     * File does not contain valid knowledge source definitions.
     * Action: Verify that file is in the right format.
     */
    {"OUI-12011","''{0}'' \uD30C\uC77C\uC774 \uC9C0\uC2DD \uC18C\uC2A4 \uC815\uBCF4\uB97C \uD3EC\uD568\uD558\uB294 \uC801\uD569\uD55C \uBB38\uC11C\uAC00 \uC544\uB2D9\uB2C8\uB2E4. \uD30C\uC77C\uC774 \uC815\uD655\uD55C \uD615\uC2DD\uC744 \uB530\uB974\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},

    /**
     * Knowledge sources do not have "name", "builder", or optional "writer",
     * "isref" attributes.
     * Action: Verify that all Knowledge Sources are defined using the
     * attributes "name" and "builder"; the attributes "writer" and "isref" are
     * optional.
     */
    {"OUI-12012","''{0}'' \uD30C\uC77C\uC774 \uC9C0\uC2DD \uC18C\uC2A4\uC5D0 \uB300\uD574 \uC18D\uC131\uC744 \uD3EC\uD568\uD558\uC9C0 \uC54A\uC73C\uBBC0\uB85C \uC801\uD569\uD55C \uBB38\uC11C\uAC00 \uC544\uB2D9\uB2C8\uB2E4. \uBAA8\uB4E0 \uC9C0\uC2DD \uC18C\uC2A4\uAC00 ''name'', ''builder'' \uBC0F \uC120\uD0DD \uC0AC\uD56D\uC778 ''writer'', ''isref'' \uC18D\uC131\uC744 \uC0AC\uC6A9\uD558\uC5EC \uC815\uC758\uB418\uC5C8\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},

    /**
     * Knowledge Source does not have the "name" attribute.
     * Action: Verify that all Knowledge Sources are defined using the
     * attributes "name" and "builder"; the attributes "writer" and "isref" are
     * optional.
     */

    {"OUI-12013","''{0}'' \uD30C\uC77C\uC774 \uC9C0\uC2DD \uC18C\uC2A4\uC5D0 \uB300\uD574 ''name'' \uC18D\uC131\uC744 \uD3EC\uD568\uD558\uC9C0 \uC54A\uC73C\uBBC0\uB85C \uC801\uD569\uD55C \uBB38\uC11C\uAC00 \uC544\uB2D9\uB2C8\uB2E4. \uBAA8\uB4E0 \uC9C0\uC2DD \uC18C\uC2A4\uAC00 ''name'', ''builder'' \uBC0F \uC120\uD0DD \uC0AC\uD56D\uC778 ''writer'', ''isref'' \uC18D\uC131\uC744 \uC0AC\uC6A9\uD558\uC5EC \uC815\uC758\uB418\uC5C8\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},

    /**
     * Knowledge Source does not have the "builder" attribute.
     * Action: Verify that all Knowledge Sources are defined using the
     * attributes "name" and "builder"; the attributes "writer" and "isref" are
     * optional.
     */
    {"OUI-12014","''{0}'' \uD30C\uC77C\uC774 ''{1}''(\uC774)\uB77C\uB294 \uC9C0\uC2DD \uC18C\uC2A4\uC5D0 \uB300\uD574 ''builder'' \uC18D\uC131\uC744 \uD3EC\uD568\uD558\uC9C0 \uC54A\uC73C\uBBC0\uB85C \uC801\uD569\uD55C \uBB38\uC11C\uAC00 \uC544\uB2D9\uB2C8\uB2E4. \uBAA8\uB4E0 \uC9C0\uC2DD \uC18C\uC2A4\uAC00 ''name'', ''builder'' \uBC0F \uC120\uD0DD \uC0AC\uD56D\uC778 ''writer'', ''isref'' \uC18D\uC131\uC744 \uC0AC\uC6A9\uD558\uC5EC \uC815\uC758\uB418\uC5C8\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},

    /**
     * Knowledge source is not registered.
     */
    {"OUI-12001","\uC9C0\uC2DD \uC18C\uC2A4 ''{0}''\uC740(\uB294) \uB4F1\uB85D\uB41C \uC9C0\uC2DD \uC18C\uC2A4\uAC00 \uC544\uB2D9\uB2C8\uB2E4."},

    /**
     * Knowledge source builder factory not recognized.
     * Action: Verify that builder class exists and is in the classpath
     */
    {"OUI-12031","\uC9C0\uC2DD \uC18C\uC2A4 ''{0}''\uC5D0 \uB300\uD574 \uC54C \uC218 \uC5C6\uB294 \uC791\uC131\uAE30 \uD329\uD1A0\uB9AC ''{1}''\uC774(\uAC00) \uC9C0\uC815\uB418\uC5C8\uC2B5\uB2C8\uB2E4([{2}]). \uD074\uB798\uC2A4\uAC00 \uC874\uC7AC\uD558\uACE0 \uD074\uB798\uC2A4 \uACBD\uB85C\uC5D0 \uD3EC\uD568\uB418\uC5B4 \uC788\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},

    /**
     * Creation method does not exist or is not correctly defined.
     * Action: Review the class definition and verify the creation method. The
     * method must be defined as:
     * public static OipckIBuilder xxx(String)
     */
    {"OUI-12032","\uC9C0\uC2DD \uC18C\uC2A4 ''{0}''\uC744(\uB97C) \uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. ''{1}'' \uBA54\uC18C\uB4DC\uAC00 ''{2}'' \uD074\uB798\uC2A4\uC5D0 \uC874\uC7AC\uD558\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4[{3}]). ''{2}''\uC5D0 \uB300\uD55C \uD074\uB798\uC2A4 \uC815\uC758\uAC00 ''public static OipckIBuilder {1}(String)''\uC73C\uB85C \uC774 \uBA54\uC18C\uB4DC\uB97C \uC120\uC5B8\uD558\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},

    /**
     * Null pointer exception thrown by knowledge source creation method.
     * Action: Verify that the creation method is implemented such that it does
     * not throw a null pointer exception.
     */
    {"OUI-12033","\uC9C0\uC2DD \uC18C\uC2A4 ''{0}''\uC744(\uB97C) \uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. ''{2}.{1}'' \uBA54\uC18C\uB4DC\uB97C \uC2E4\uD589\uD558\uB294 \uC911 \uB110 \uD3EC\uC778\uD130\uAC00 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4([{3}])."},

    /**
     * SecurityException thrown by knowledge source creation method.
     * Action: Verify that the creation method is implemented such that it does
     * not throw a SecurityException
     */
    {"OUI-12034","\uC9C0\uC2DD \uC18C\uC2A4 ''{0}''\uC744(\uB97C) \uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. ''{2}.{1}'' \uBA54\uC18C\uB4DC\uB97C \uC2E4\uD589\uD558\uB294 \uC911 \uBCF4\uC548 \uC608\uC678 \uC0AC\uD56D\uC774 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4[{3}])."},

    /**
     * A ClassCastException was thrown while executing the knowledge source
     * creation method.
     * Action: Verify that the creation method is declared as
     * public static OipckIBuilder xxx(String)
     */
    {"OUI-12035","\uC9C0\uC2DD \uC18C\uC2A4 ''{0}''\uC744(\uB97C) \uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. ''{2}.{1}'' \uBA54\uC18C\uB4DC\uB97C \uC2E4\uD589\uD558\uB294 \uC911 \uD074\uB798\uC2A4 \uB370\uC774\uD130\uD615 \uBCC0\uD658 \uC608\uC678 \uC0AC\uD56D\uC774 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4([{3}]). ''{2}''\uC5D0 \uB300\uD55C \uD074\uB798\uC2A4 \uC815\uC758\uAC00 ''public static OipckIBuilder {1}(String)''\uC73C\uB85C \uC774 \uBA54\uC18C\uB4DC\uB97C \uC120\uC5B8\uD558\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},

    /**
     * The underlying test cannot be accessed.
     * Action: Test class should be public, test method should also be public.
     */
    {"OUI-12036","\uC9C0\uC2DD \uC18C\uC2A4 ''{0}''\uC744(\uB97C) \uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uAE30\uBCF8 \uD14C\uC2A4\uD2B8 ''{2}.{1}''\uC5D0 \uC561\uC138\uC2A4\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4([{3}]). ''{2}''\uC5D0 \uB300\uD55C \uD074\uB798\uC2A4 \uC815\uC758\uAC00 ''public static OipckIBuilder {1}(String)''\uC73C\uB85C \uC774 \uBA54\uC18C\uB4DC\uB97C \uC120\uC5B8\uD558\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},

    /**
     * The underlying test was not called properly.
     * Action: The underlying test method should be a static method. The number
     * of actual parameters and that of formal parameters should be the same as
     * the number of arguments expected by the list, the unboxing conversion for
     * primitive arguments should be applicable and after the possible unboxing,
     * the parameter value should be converted to the formal parameter type by
     * method invocation conversion.
     */
    {"OUI-12037","\uC9C0\uC2DD \uC18C\uC2A4 ''{0}''\uC744(\uB97C) \uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uC774 \uBB38\uC81C\uB294 \uAE30\uBCF8 \uD14C\uC2A4\uD2B8 ''{2}.{1}''\uC774(\uAC00) \uC778\uC2A4\uD134\uC2A4 \uBA54\uC18C\uB4DC\uC774\uAC70\uB098, \uC2E4\uC81C \uB9E4\uAC1C\uBCC0\uC218\uC640 \uD615\uC2DD \uB9E4\uAC1C\uBCC0\uC218\uC758 \uC218\uAC00 \uC608\uC0C1\uB41C \uC778\uC218 \uBAA9\uB85D\uACFC \uB2E4\uB974\uAC70\uB098, \uC6D0\uC2DC \uC778\uC218\uC5D0 \uB300\uD55C \uB798\uD551 \uD574\uC81C \uBCC0\uD658\uC744 \uC2E4\uD328\uD588\uAC70\uB098, \uB798\uD551 \uD574\uC81C \uBC1C\uC0DD \uD6C4 \uB9E4\uAC1C\uBCC0\uC218 \uAC12\uC744 \uBA54\uC18C\uB4DC \uD638\uCD9C \uBCC0\uD658\uC5D0 \uC758\uD574 \uD574\uB2F9 \uD615\uC2DD \uB9E4\uAC1C\uBCC0\uC218 \uC720\uD615\uC73C\uB85C \uBCC0\uD658\uD560 \uC218 \uC5C6\uB294 \uACBD\uC6B0\uC5D0 \uBC1C\uC0DD\uD560 \uC218 \uC788\uC2B5\uB2C8\uB2E4([{3}]). ''{2}''\uC5D0 \uB300\uD55C \uD074\uB798\uC2A4 \uC815\uC758\uAC00 ''public static OipckIBuilder {1}(String)''\uC73C\uB85C \uC774 \uBA54\uC18C\uB4DC\uB97C \uC120\uC5B8\uD558\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},

    /**
     * The knowledge source creation method threw an exception some time during
     * execution.
     * Action: Verify that the creation method is implemented such that it does
     * not throw a run-time exception.
     */
    {"OUI-12038","\uC9C0\uC2DD \uC18C\uC2A4 ''{0}''\uC744(\uB97C) \uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uAE30\uBCF8 \uD14C\uC2A4\uD2B8 ''{2}.{1}''\uC5D0 \uCC98\uB9AC\uB418\uC9C0 \uC54A\uC740 \uC608\uC678 \uC0AC\uD56D\uC774 \uBC1C\uC0DD\uD588\uC2B5\uB2C8\uB2E4. ''{2}''\uC5D0 \uB300\uD55C \uD074\uB798\uC2A4 \uC815\uC758\uAC00 ''public static OipckIBuilder {1}(String)''\uC73C\uB85C \uC774 \uBA54\uC18C\uB4DC\uB97C \uC120\uC5B8\uD558\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624. \uC608\uC678 \uC0AC\uD56D\uC73C\uB85C \uC778\uD574 \uD14C\uC2A4\uD2B8 \uC2E4\uD328\uAC00 \uBC1C\uC0DD\uD558\uACE0 \uC774 \uC608\uC678 \uC0AC\uD56D\uC744 \uC804\uB2EC\uD574\uC57C \uD558\uB294 \uACBD\uC6B0 \uC608\uC678 \uC0AC\uD56D\uC744 \uACB0\uACFC \uAC1D\uCCB4\uC5D0 \uCEA1\uC290\uD654\uD558\uACE0 \uACB0\uACFC\uB97C \uBC18\uD658\uD558\uC2ED\uC2DC\uC624."},

    /**
     * The call to test on the null object.
     * Action: The underlying test method should be a static method.
     */
    {"OUI-12039","\uC9C0\uC2DD \uC18C\uC2A4 ''{0}''\uC744(\uB97C) \uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uAE30\uBCF8 \uD14C\uC2A4\uD2B8 ''{2}.{1}''\uC740(\uB294) \uC778\uC2A4\uD134\uC2A4 \uBA54\uC18C\uB4DC\uC774\uBA70 \uB110\uC5D0\uC11C \uD638\uCD9C\uB418\uB294 \uAC1D\uCCB4\uC785\uB2C8\uB2E4([{3}]). ''{2}''\uC5D0 \uB300\uD55C \uD074\uB798\uC2A4 \uC815\uC758\uAC00 ''public static OipckIBuilder {1}(String)''\uC73C\uB85C \uC774 \uBA54\uC18C\uB4DC\uB97C \uC120\uC5B8\uD558\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},

    /**
     * The underlying test could not perform the necessary initialization.
     * Action: Review the code of the test method and resolve the problem
     */
    {"OUI-12040","\uC9C0\uC2DD \uC18C\uC2A4 ''{0}''\uC744(\uB97C) \uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uAE30\uBCF8 \uD14C\uC2A4\uD2B8 ''{2}.{1}''\uC740(\uB294) \uD544\uC694\uD55C \uCD08\uAE30\uD654\uB97C \uC218\uD589\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. ''{2}''\uC5D0 \uB300\uD55C \uD074\uB798\uC2A4 \uC815\uC758\uAC00 ''public static OipckIBuilder {1}(String)''\uC73C\uB85C \uC774 \uBA54\uC18C\uB4DC\uB97C \uC120\uC5B8\uD558\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."},

    /**
     * Reference Knowledge Source creation failed because no reference file
     * name was specified.
     * Action: Verify that a file is specified as the knowledge source
     * reference.
     */
    {"OUI-12041","''{0}''\uC5D0 \uB300\uD55C \uCC38\uC870 \uC9C0\uC2DD \uC18C\uC2A4\uB97C \uC0DD\uC131\uD560 \uC218 \uC5C6\uC2B5\uB2C8\uB2E4. \uC9C0\uC815\uB41C \uCC38\uC870 \uD30C\uC77C \uC774\uB984\uC774 \uC5C6\uC2B5\uB2C8\uB2E4. \uD30C\uC77C\uC774 \uC9C0\uC2DD \uC18C\uC2A4 \uCC38\uC870 \uC5ED\uD560\uC744 \uD558\uB3C4\uB85D \uC9C0\uC815\uB418\uC5B4 \uC788\uB294\uC9C0 \uD655\uC778\uD558\uC2ED\uC2DC\uC624."}

  };

}
