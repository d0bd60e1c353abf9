package oracle.sysman.oip.oipc.oipck.resources;

import java.util.ListResourceBundle;

/** 
 * Resources supporting the oipck runtime package.
 */
public class OipckRuntimeRes_pt_BR extends ListResourceBundle
{
  /**
   * Overriden method in  ListResourceBundle
   */
  public Object[][] getContents()
  {
    // The same array is handed out on every call, so changing it after the bundle is loaded
    // changes the messages for all later lookups.
    return contents;
  }

  static final Object[][] contents =
  {
    /**
     * File does not contain valid knowledge source definitions.
     * Action: Verify that file is in the right format.
     */
    {"OUI-12011","O arquivo \"{0}\" n\u00e3o \u00e9 um documento v\u00e1lido contendo informa\u00e7\u00f5es da origem de conhecimento. Certifique-se de que o arquivo est\u00e1 no formato correto."},

    /**
     * Knowledge sources do not have "name", "builder", or optional "writer",
     * "isref" attributes.
     * Action: Verify that all Knowledge Sources are defined using the
     * attributes "name" and "builder"; the attributes "writer" and "isref" are
     * optional.
     */
    {"OUI-12012","O arquivo \"{0}\" n\u00e3o \u00e9 um documento v\u00e1lido porque n\u00e3o cont\u00e9m atributos das origens de conhecimento. Certifique-se de que todas as origens de conhecimento est\u00e3o definidas com os atributos \"name\", \"builder\" e, opcionalmente, \"writer\" e \"isref\"."},

    /**
     * Knowledge Source does not have the "name" attribute.
     * Action: Verify that all Knowledge Sources are defined using the
     * attributes "name" and "builder"; the attributes "writer" and "isref" are
     * optional.
     */

    {"OUI-12013","O arquivo \"{0}\" n\u00e3o \u00e9 um documento v\u00e1lido porque n\u00e3o cont\u00e9m o atributo \"name\" de uma origem de conhecimento. Certifique-se de que todas as origens de conhecimento est\u00e3o definidas com os atributos \"name\", \"builder\" e, opcionalmente, \"writer\" e \"isref\"."},

    /**
     * Knowledge Source does not have the "builder" attribute.
     * Action: Verify that all Knowledge Sources are defined using the
     * attributes "name" and "builder"; the attributes "writer" and "isref" are
     * optional.
     */
    {"OUI-12014","O arquivo \"{0}\" n\u00e3o \u00e9 um documento v\u00e1lido porque n\u00e3o cont\u00e9m o atributo \"builder\" da origem de conhecimento chamada \"{1}\". Certifique-se de todas as origens de conhecimento est\u00e3o definidas com os atributos \"name\", \"builder\" e, opcionalmente, \"writer\" e \"isref\"."},

    /**
     * Knowledge source is not registered.
     */
    {"OUI-12001","A origem de conhecimento \"{0}\" n\u00e3o \u00e9 registrada."},

    /**
     * Knowledge source builder factory not recognized.
     * Action: Verify that builder class exists and is in the classpath
     */
    {"OUI-12031","Factory de builder \"{1}\" n\u00e3o reconhecido especificado para a origem de conhecimento \"{0}\" [{2}]. Certifique-se de que a classe existe e est\u00e1 inclu\u00edda no classpath."},

    /**
     * Creation method does not exist or is not correctly defined.
     * Action: Review the class definition and verify the creation method. The
     * method must be defined as:
     * public static OipckIBuilder xxx(String)
     */
    {"OUI-12032","N\u00e3o \u00e9 poss\u00edvel criar a origem de conhecimento \"{0}\". O m\u00e9todo \"{1}\" n\u00e3o existe na classe \"{2}\" [{3}]. Certifique-se de que a defini\u00e7\u00e3o de classe de \"{2}\" declara esse m\u00e9todo como \"public static OipckIBuilder {1}(String)\"."},

    /**
     * Null pointer exception thrown by knowledge source creation method.
     * Action: Verify that the creation method is implemented such that it does
     * not throw a null pointer exception.
     */
    {"OUI-12033","N\u00e3o \u00e9 poss\u00edvel criar a origem de conhecimento \"{0}\". Foi encontrado um ponteiro nulo ao executar o m\u00e9todo \"{2}.{1}\" [{3}]."},

    /**
     * SecurityException thrown by knowledge source creation method.
     * Action: Verify that the creation method is implemented such that it does
     * not throw a SecurityException
     */
    {"OUI-12034","N\u00e3o \u00e9 poss\u00edvel criar a origem de conhecimento \"{0}\". Foi encontrada uma exce\u00e7\u00e3o de seguran\u00e7a ao executar o m\u00e9todo \"{2}.{1}\" [{3}]."},

    /**
     * A ClassCastException was thrown while executing the knowledge source
     * creation method.
     * Action: Verify that the creation method is declared as
     * public static OipckIBuilder xxx(String)
     */
    {"OUI-12035","N\u00e3o \u00e9 poss\u00edvel criar a origem de conhecimento \"{0}\". Foi encontrada uma exce\u00e7\u00e3o de cast de classe ao executar o m\u00e9todo \"{2}.{1}\" [{3}]. Certifique-se de que a defini\u00e7\u00e3o de classe de \"{2}\" declara esse m\u00e9todo como \"public static OipckIBuilder {1}(String)\"."},

    /**
     * The underlying test cannot be accessed.
     * Action: Test class should be public, test method should also be public.
     */
    {"OUI-12036","N\u00e3o \u00e9 poss\u00edvel criar a origem de conhecimento \"{0}\". O teste subjacente \"{2}.{1}\" n\u00e3o pode ser acessado [{3}]. Certifique-se de que a defini\u00e7\u00e3o de classe de \"{2}\" declara esse m\u00e9todo como \"public static OipckIBuilder {1}(String)\"."},

    /**
     * The underlying test was not called properly.
     * Action: The underlying test method should be a static method. The number
     * of actual parameters and that of formal parameters should be the same as
     * the number of arguments expected by the list, the unboxing conversion for
     * primitive arguments should be applicable and after the possible unboxing,
     * the parameter value should be converted to the formal parameter type by
     * method invocation conversion.
     */
    {"OUI-12037","N\u00e3o \u00e9 poss\u00edvel criar a origem de conhecimento \"{0}\". Esse problema poder\u00e1 ocorrer se o teste subjacente \"{2}.{1}\" for um m\u00e9todo de inst\u00e2ncia, se o n\u00famero de par\u00e2metros reais e formais for diferente da lista de argumentos esperada, se a convers\u00e3o para desencapsulamento de argumentos primitivos falhar ou se, ap\u00f3s o poss\u00edvel desencapsulamento, um valor de par\u00e2metro n\u00e3o puder ser convertido para o tipo de par\u00e2metro formal correspondente por uma convers\u00e3o de chamada de m\u00e9todo. [{3}]. Certifique-se de que a defini\u00e7\u00e3o de classe de \"{2}\" declara esse m\u00e9todo como \"public static OipckIBuilder {1}(String)\"."},

    /**
     * The knowledge source creation method threw an exception some time during
     * execution.
     * Action: Verify that the creation method is implemented such that it does
     * not throw a run-time exception.
     */
    {"OUI-12038","N\u00e3o \u00e9 poss\u00edvel criar a origem de conhecimento \"{0}\". O teste subjacente \"{2}.{1}\" gerou uma exce\u00e7\u00e3o n\u00e3o resolvida. Certifique-se de que a defini\u00e7\u00e3o de classe de \"{2}\" declara esse m\u00e9todo como \"public static OipckIBuilder {1}(String)\". Se a exce\u00e7\u00e3o resultar em falha do teste e tiver de ser propagada, encapsule a exce\u00e7\u00e3o no objeto de resultado e retorne o resultado."},

    /**
     * The call to test on the null object.
     * Action: The underlying test method should be a static method.
     */
    {"OUI-12039","N\u00e3o \u00e9 poss\u00edvel criar a origem de conhecimento \"{0}\". O teste subjacente \"{2}.{1}\" \u00e9 um m\u00e9todo de inst\u00e2ncia e o objeto no qual ele \u00e9 chamado \u00e9 nulo [{3}]. Certifique-se de que a defini\u00e7\u00e3o de classe de \"{2}\" declara esse m\u00e9todo como \"public static OipckIBuilder {1}(String)\"."},

    /**
     * The underlying test could not perform the necessary initialization.
     * Action: Review the code of the test method and resolve the problem
     */
    {"OUI-12040","N\u00e3o \u00e9 poss\u00edvel criar a origem de conhecimento \"{0}\". O teste subjacente \"{2}.{1}\" n\u00e3o p\u00f4de executar a inicializa\u00e7\u00e3o necess\u00e1ria. Certifique-se de que a defini\u00e7\u00e3o de classe de \"{2}\" declara esse m\u00e9todo como \"public static OipckIBuilder {1}(String)\"."},

    /**
     * Reference Knowledge Source creation failed because no reference file
     * name was specified.
     * Action: Verify that a file is specified as the knowledge source
     * reference.
     */
    {"OUI-12041","N\u00e3o \u00e9 poss\u00edvel criar a refer\u00eancia da origem de conhecimento para \"{0}\". Nenhum nome de arquivo de refer\u00eancia foi especificado. Certifique-se de que h\u00e1 um arquivo especificado para servir como refer\u00eancia da origem de conhecimento."}

  };

}
