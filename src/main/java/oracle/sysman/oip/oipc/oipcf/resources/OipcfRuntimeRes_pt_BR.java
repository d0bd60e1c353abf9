/*
 * Supplies Brazilian Portuguese text for the fixup runtime's error messages, keyed by codes of the
 * form OUI-650xx. The single static table is handed to ListResourceBundle through getContents, and
 * the base class turns it into a key-to-text lookup the first time a key is requested, so later
 * lookups do not read the array again. Each message keeps numbered placeholders such as {0} and
 * {1}, which a caller fills with file names, rule set and rule names, class and method names, or
 * exception details.
 */
package oracle.sysman.oip.oipc.oipcf.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class when the requested locale is pt_BR, because its name
 * is the shared base name plus the _pt_BR suffix. A key missing from this table is looked up in
 * the parent bundle of the chain, and if no bundle in the chain has it, getString throws
 * MissingResourceException.
 */
public class OipcfRuntimeRes_pt_BR extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it builds its lookup, not once for each message. It hands
   * back the shared static array itself rather than a copy, so every call sees the same rows.
   */
  public Object[][] getContents()
  {
    // Each row is read as a pair: index 0 must be a String key and index 1 a non-null value, or
    // the base class throws while loading the table. Row order has no effect on lookup, and if two
    // rows used the same key, the later row would replace the earlier one.
    return contents;
  }

  /**
   * When a value is formatted with java.text.MessageFormat, {n} takes the n-th argument and a
   * doubled apostrophe prints as one apostrophe. For example, formatting OUI-65031 with the
   * arguments "a.B", "rs1" and "cause" puts a.B in the first quoted spot, rs1 in the second, and
   * cause inside the square brackets. The \" escapes in the source become plain double quotes in
   * the text. Entries that use placeholders up to {4} need five arguments, or the unfilled markers
   * stay in the output as literal text.
   */
  static final Object[][] contents =
  {
     {"OUI-65001", "O conjunto de regras de fixup \"{0}\" não foi encontrado."},                                               //OipcfRuleSetNotFound

     {"OUI-65002", "A regra de fixup \"{0}\" não foi encontrada."},                                                           //OipcfRuleNotFound

     {"OUI-65011", "O arquivo \"{0}\" não contém as informações válidas para o mapa de fixup. Certifique-se de que o arquivo está no formato fixupmap.xml correto."},                                                                                 //OipcfFixupmapNotFoundInDocument

     {"OUI-65012", "O arquivo \"{0}\" não é um documento válido porque não contém atributos para os conjuntos de regras de fixup. Certifique-se de que todos os conjuntos de regras de fixup tenham os atributos ''name'' e ''class''."},                      //OipcfRuleSetAttributesNotFoundInDocument

     {"OUI-65013", "O arquivo \"{0}\" não é um documento válido porque não contém atributos para as regras de fixup definidas para o conjunto de regras \"{1}\". Certifique-se de que todas as regras tenham os atributos ''name'' e ''method''."}, //OipcfRuleAttributesNotFoundInDocument

     {"OUI-65014", "O arquivo \"{0}\" não é um documento válido porque não contém o atributo ''name'' de um conjunto de regras de fixup. Certifique-se de que todos os conjuntos de regras tenham os atributos ''name'' e ''method''."},                       //OipcfRuleSetNameNotFoundInDocument

     {"OUI-65015", "O arquivo \"{0}\" não é um documento válido porque não contém o atributo ''class'' do conjunto de regras de fixup \"{1}\". Certifique-se de que todos os conjuntos de regras de fixup tenham os atributos ''name'' e ''method''."},    //OipcfRuleSetClassNotFoundInDocument

     {"OUI-65016", "O arquivo \"{0}\" não é um documento válido porque não contém o atributo ''name'' para a regra de fixup definida para o conjunto de regras \"{1}\". Certifique-se de que todas as regras de fixup tenham os atributos ''name'' e ''method''."}, //OipcfRuleNameNotFoundInDocument

     {"OUI-65017", "O arquivo \"{0}\" não é um documento válido porque não contém o atributo ''method'' \"{1}\" para a regra de fixup, definida para o conjunto de regras \"{2}\". Certifique-se de que todas as regras de fixup tenham os atributos ''name'' e ''method''."}, //OipcfRuleMethodNotFoundInDocument

     {"OUI-65031", "A classe \"{0}\" do conjunto de regras \"{1}\" não foi encontrada [{2}]. Certifique-se de que a classe existe e está incluída no classpath."},                                                                                //OipcfRuleSetClassDoesNotExist

     {"OUI-65032", "O método \"{0}\" da regra de fixup \"{1}\" não existe na classe \"{2}\" [{3}]. Certifique-se de que a definição de classe declare esse método como \"public static OipcfFixUpResult {0}(OipcrIRulesEngine, String, OipcpIPrereqResult e ArrayList)''."}, //OipcfRuleConditionNotCorrect

     {"OUI-65033", "Ocorreu uma exceção de ponteiro nulo durante a execução do método \"{2}.{0}\" da regra de flxup \"{1}\" [{3}]."},     //OipcfMethodNullPointerException

     {"OUI-65034", "Ocorreu uma exceção de segurança durante a execução do método \"{2}.{0}\" para a regra de fixup \"{1}\" [{3}]."},                                        //OipcfCauseByForbiddenTry

     {"OUI-65035", "Não é possível executar a regra de fixup \"{1}\" do conjunto de regras \"{0}\". Ocorreu uma exceção de cast de classe durante a execução do método \"{2}.{3}\" [{4}]. Certifique-se de que a definição de classe de \"{2}\" declare esse método como OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult e ArrayList)''."}, //OipcfCauseByIllegalCastException

     {"OUI-65036", "Não é possível executar a regra \"{1}\" do conjunto de regras de fixup \"{0}\". O teste subjacente \"{2}.{3}\" não pôde ser acessado [{4}]. Certifique-se de que a definição de classe de \"{2}\" declare esse método como \"public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult e ArrayList)''."},                                  //OipcfCauseByIllegalFixUpMethodExceptionMethod

     {"OUI-65037", "Não é possível executar a regra \"{1}\" do conjunto de regras de fixup \"{0}\". Esse problema poderá ocorrer se a operação de fixup subjacente \"{2}.{3}\" for um método de instância, se o número de parâmetros reais e formais for diferente da lista de argumentos esperada, se a conversão para desencapsulamento de argumentos primitivos falhar ou se, após o possível desencapsulamento, um valor de parâmetro não puder ser convertido para o tipo de parâmetro formal correspondente por uma conversão de chamada de método. [{4}]. Certifique-se de que a definição de classe de \"{2}\" declare esse método como \"public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult e ArrayList)''."},                            //OipcfCauseByWrongParameterException

     {"OUI-65038", "Não é possível executar a regra de flixup \"{1}\" do conjunto de regras de fixup \"{0}\". A operação de fixup subjacente \"{2}.{3}\" gerou uma exceção não resolvida [{4}]. Se a exceção resultar em falha do teste e tiver de ser propagada, encapsule a exceção no objeto de resultado e retorne o resultado."}, //OipcfCauseExceptionWhenCallTestForCheckRule

     {"OUI-65039", "Não é possível executar a regra de flixup \"{1}\" do conjunto de regras de fixup \"{0}\". A operação de fixup subjacente \"{2}.{3}\" gerou uma exceção NullPointerException não tratada. Se a exceção resultar em falha do teste e tiver de ser propagada, encapsule a exceção no objeto de resultado e retorne o resultado."}, //OipcfCauseExceptionNullPointerExceptionForCheckRule

     {"OUI-65040", "Não é possível executar a regra de fixup \"{1}\" do conjunto de regras \"{0}\". O teste subjacente \"{2}.{3}\" é um método de instância e o objeto no qual ele foi chamado é nulo [{4}]. Certifique-se de que a definição de classe de \"{2}\" declare esse método como ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult e ArrayList)''."},                                         //OipcfCauseBecauseFixupCallInstanceNull

     {"OUI-65041", "Não é possível executar a regra de fixup \"{1}\" do conjunto de regras de fixup \"{0}\". O teste subjacente \"{2}.{3}\" não pôde executar a inicialização necessária. Certifique-se de que a definição de classe de \"{2}\" declare esse método como ''public static OipcfFixUpResult {3}(OipcrIRulesEngine, String, OipcpIPrereqResult e ArrayList)''."},    //OipcfCauseBecauseFixupCallMethodNull

     {"OUI-65043", "Não foi possível copiar o arquivo necessário ''{0}'' para o local''{1}''. Certifique-se de que o local tenha permissão de gravação."},                  //OipcfCopyFileError

     {"OUI-65051", "Ocorreu uma exceção durante a geração da Fixup. Não foi possível gerar a Fixup. "} //OipcfGenerateFixUpError

   };
}
