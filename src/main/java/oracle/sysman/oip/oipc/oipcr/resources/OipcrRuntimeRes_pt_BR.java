/*
 * Supplies the Brazilian Portuguese texts for the OUI-150xx runtime messages of the rules engine
 * as a ListResourceBundle, which java.util.ResourceBundle picks by the _pt_BR suffix when that
 * locale is asked for. Each entry pairs a message key with a pattern whose numbered placeholders a
 * caller fills in. The zh_CN bundle carries the same keys with the same placeholder indices, so
 * both locales report the same failures with the same arguments.
 */
package oracle.sysman.oip.oipc.oipcr.resources;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle needs only getContents from a subclass, so lookups by key through getString
 * or getObject are answered from the pairs that method returns.
 */
public class OipcrRuntimeRes_pt_BR extends ListResourceBundle
{
  /**
   * Keys fall into groups by number: 15001 and 15002 for a missing rule set or rule, 15011 to
   * 15017 for a rulemap.xml document lacking required attributes, 15031 to 15041 for failures
   * while loading or invoking a rule method, and 15042 for no available engine. What a placeholder
   * holds depends on the key: in OUI-15032 {0} is the method, {1} the rule and {2} the class,
   * while in OUI-15035 {0} is the rule set, {1} the rule, {2} the class and {3} the method, so a
   * translation must keep each index in the role it has here. The double quotes around
   * placeholders are plain text and appear in the output as typed.
   */
  static final Object[][] contents = {{"OUI-15001", "O conjunto de regras \"{0}\" não foi encontrado."}, {"OUI-15002", "A regra \"{0}\" não foi encontrada."}, {"OUI-15011", "O arquivo \"{0}\" não é um documento válido que contém informações do mapa de regras. Certifique-se de que o arquivo está no formato rulemap.xml correto."}, {"OUI-15012", "O arquivo \"{0}\" não é um documento válido porque não contém atributos dos conjuntos de regras. Certifique-se de que todos os conjuntos de regras têm os atributos \"name\" e \"class\"."}, {"OUI-15013", "O arquivo \"{0}\" não é um documento válido porque não contém atributos das regras definidas para o conjunto de regras \"{1}\". Certifique-se de que todas as regras têm os atributos \"name\" e \"method\"."}, {"OUI-15014", "O arquivo \"{0}\" não é um documento válido porque não contém o atributo \"name\" de um conjunto de regras. Certifique-se de que todos os conjuntos de regras têm os atributos \"name\" e \"method\"."}, {"OUI-15015", "O arquivo \"{0}\" não é um documento válido porque não contém o atributo \"class\" do conjunto de regras \"{1}\". Certifique-se de que todos os conjuntos de regras têm os atributos \"name\" e \"method\"."}, {"OUI-15016", "O arquivo \"{0}\" não é um documento válido porque não contém o atributo \"name\" da regra definida para o conjunto de regras \"{1}\". Certifique-se de que todas as regras têm os atributos \"name\" e \"method\"."}, {"OUI-15017", "O arquivo \"{0}\" não é um documento válido porque não contém o atributo \"method\" da regra \"{1}\" definida para o conjunto de regras \"{2}\". Certifique-se de que todas as regras têm os atributos \"name\" e \"method\"."}, {"OUI-15031", "A classe \"{0}\" do conjunto de regras \"{1}\" não foi encontrada [{2}]. Certifique-se de que a classe existe e está incluída no classpath."}, {"OUI-15032", "O método \"{0}\" da regra \"{1}\" não existe na classe \"{2}\" [{3}]. Certifique-se de que a definição de classe declara esse método como \"public static OipcrIResult {0}(OipcrIRulesEngine, String)\"."}, {"OUI-15033", "Um ponteiro nulo foi encontrado ao executar o método \"{2}.{0}\" da regra \"{1}\" [{3}]."}, {"OUI-15034", "Exceção de segurança encontrada ao executar o método \"{2}.{0}\" da regra \"{1}\" [{3}]."}, {"OUI-15035", "Não foi possível executar a regra \"{1}\" do conjunto de regras \"{0}\". Foi encontrada uma exceção de cast de classe ao executar o método \"{2}.{3}\" [{4}]. Certifique-se de que a definição de classe de \"{2}\" declara esse método como \"public static OipcrIResult {3}(OipcrIRulesEngine, String)\"."}, {"OUI-15036", "Não foi possível executar a regra \"{1}\" do conjunto de regras \"{0}\". O teste subjacente \"{2}.{3}\" não pôde ser acessado [{4}]. Certifique-se de que a definição de classe de \"{2}\" declara esse método como \"public static OipcrIResult {3}(OipcrIRulesEngine, String)\"."}, {"OUI-15037", "Não foi possível executar a regra \"{1}\" do conjunto de regras \"{0}\". Esse problema poderá ocorrer se o teste subjacente \"{2}.{3}\" for um método de instância, se o número de parâmetros reais e formais for diferente da lista de argumentos esperada, se a conversão para desencapsulamento de argumentos primitivos falhar ou se, após o possível desencapsulamento, um valor de parâmetro não puder ser convertido para o tipo de parâmetro formal correspondente por uma conversão de chamada de método. [{4}]. Certifique-se de que a definição de classe de \"{2}\" declara esse método como \"public static OipcrIResult {3}(OipcrIRulesEngine, String)\"."}, {"OUI-15038", "Não foi possível executar a regra \"{1}\" do conjunto de regras \"{0}\". O teste subjacente \"{2}.{3}\" gerou uma exceção não resolvida [{4}]. Se a exceção resultar em falha do teste e tiver de ser propagada, encapsule a exceção no objeto de resultado e retorne o resultado."}, {"OUI-15039", "Não foi possível executar a regra \"{1}\" do conjunto de regras \"{0}\". O teste subjacente \"{2}.{3}\" gerou uma NullPointerException não resolvida. Se a exceção resultar em falha do teste e tiver de ser propagada, encapsule a exceção no objeto de resultado e retorne o resultado."}, {"OUI-15040", "Não foi possível executar a regra \"{1}\" do conjunto de regras \"{0}\". O teste subjacente \"{2}.{3}\" é um método de instância e o objeto no qual ele foi chamado é nulo [{4}]. Certifique-se de que a definição de classe de \"{2}\" declara esse método como \"public static OipcrIResult {3}(OipcrIRulesEngine, String)\"."}, {"OUI-15041", "Não é possível executar a regra \"{1}\" do conjunto de regras \"{0}\". O teste subjacente \"{2}.{3}\" não pôde executar a inicialização necessária. Certifique-se de que a definição de classe de \"{2}\" declara esse método como \"public static OipcrIResult {3}(OipcrIRulesEngine, String)\"."}, {"OUI-15042", "Não há um mecanismo de regras disponível para executar o teste."}};

  /**
   * ListResourceBundle calls this when it first loads its entries; message code reads the texts
   * through the bundle's lookup methods, not through this method.
   */
  public Object[][] getContents()
  {
    // The static array is returned itself, not a copy, so every instance of this bundle shares the
    // one table.
    return contents;
  }
}
