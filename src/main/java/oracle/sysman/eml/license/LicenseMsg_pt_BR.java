/*
 * Supplies Brazilian Portuguese text for the license and Management Pack screens as a
 * key-to-string table served by ListResourceBundle. When ResourceBundle.getBundle is asked for the
 * pt_BR locale under the base name LicenseMsg, it creates this class through its no-argument
 * constructor. The first lookup then calls getContents and loads the table into the superclass's
 * internal map. Keys cover pack labels and descriptions, numbered feature lines for each pack,
 * instruction paragraphs, and messages with {0} and {1} placeholders. A key not found here is
 * looked up in the parent bundle of the locale chain.
 */
package oracle.sysman.eml.license;

import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle means only getContents has to be written. Value lookup, key
 * enumeration and parent fallback all come from the superclass, which builds its lookup map from
 * the returned pairs on first use.
 */
public class LicenseMsg_pt_BR extends ListResourceBundle
{
  /**
   * Must stay public and take no arguments, because ResourceBundle.getBundle creates bundle
   * classes reflectively through this constructor. If it cannot do so, the pt_BR bundle cannot be
   * loaded.
   */
  public LicenseMsg_pt_BR()
  {
  }

  /**
   * Returns the same static table on every call, with no copy. ListResourceBundle calls this when
   * it first needs a value and keeps its own map afterward, so this method is not consulted again
   * for each key.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a pair: element 0 is the String key and element 1 is its value. ListResourceBundle
   * throws NullPointerException for a row whose key or value is null, and if a key appeared twice,
   * the later row would replace the earlier one in its map. Long values are built from adjacent
   * literals joined with +, which form one constant string. Each piece ends with a space so words
   * do not run together: "o desempenho " + "de ambientes" reads "o desempenho de ambientes".
   * Accented letters are written as Unicode escapes, which Java reads as the characters they name,
   * so the source stays ASCII. Values such as MULTI_MISSING_PACKS_TEXT are returned with {0} and
   * {1} unfilled; formatting with MessageFormat and the arguments A and B would give "A página
   * solicitada faz parte do A ou do B." Keys must match those used in other locales, and
   * LicenseMsg_zh_CN lists the same keys in the same order.
   */
  static final Object[][] contents = 
  {
    { "CONFIG_PACK",    "Configuration Packs" },
    { "DB_DIAG_DESC",
                  "O Oracle Diagnostics Pack 10g para bancos de dados oferece uma solu\u00e7\u00e3o completa, econ\u00f4mica, eficiente e f\u00e1cil de usar para gerenciar o desempenho " +
                  "de ambientes de Banco de Dados Oracle; ele oferece funcionalidades exclusivas, como identifica\u00e7\u00e3o autom\u00e1tica de gargalos de desempenho, " +
      "resolu\u00e7\u00e3o de problemas orientada e um abrangente monitoramento do sistema." },
    { "DB_TUNING_DESC",
                  "O Oracle Tuning Pack 10g oferece um conjunto de tecnologias novas e revolucion\u00e1rias que automatizam todo o processo de " +
      "ajuste de aplica\u00e7\u00f5es, diminuindo significativamente os custos de gerenciamento de banco de dados e aumentando o desempenho e a confiabilidade." },
    { "DB_CONFIG_DESC", "Automatiza o processo demorado e geralmente propenso a erros de gerenciamento de configura\u00e7\u00e3o de software, controle do invent\u00e1rio de software e hardware, " +
      "aplica\u00e7\u00e3o de patches, clonagem e gerenciamento de pol\u00edticas." },
    { "AS_CONFIG_DESC", "Melhora a efici\u00eancia e a confiabilidade da configura\u00e7\u00e3o de software, da aplica\u00e7\u00e3o de patches, da clonagem, " +
                  "do gerenciamento de pol\u00edticas e do controle do invent\u00e1rio de software." },
    { "AS_DIAG_DESC",   "Assegura alta disponibilidade de aplica\u00e7\u00f5es de miss\u00e3o cr\u00edtica, reduzindo as tarefas complexas de diagnosticar e corrigir " +
      "problemas de desempenho das aplica\u00e7\u00f5es." },
    { "DB_DIAG_LABEL",  "Diagnostics Pack de Banco de Dados" },
    { "DB_TUNING_LABEL", "Tuning Pack de Banco de Dados" },
    { "DB_CONFIG_LABEL", "Configuration Pack de Banco de Dados" },
    { "AS_DIAG_LABEL",  "Diagnostics Pack de Servidor de Aplica\u00e7\u00f5es" },
    { "AS_CONFIG_LABEL", "Configuration Pack de Servidor de Aplica\u00e7\u00f5es" },
    { "MGMT_PACK_ACCESS", "Acesso ao Management Pack" },
    { "GRANT_ACCESS",   "Conceder Acesso" },
    { "REMOVE_ACCESS",   "Remover Acesso" },
    { "DB_DIAG_1",      "Monitoramento de Desempenho (Banco de Dados e Host)" },
    { "DB_DIAG_2",      "ADDM (Monitor de Diagn\u00f3sticos de Bancos de Dados Autom\u00e1tico)" },
    { "DB_DIAG_3",      "Reposit\u00f3rio de Carga de Trabalho Autom\u00e1tico" },
    { "DB_DIAG_4",      "Notifica\u00e7\u00f5es de Evento: M\u00e9todos, Regras e Programa\u00e7\u00f5es de Notifica\u00e7\u00e3o" },
    { "DB_DIAG_5",      "Hist\u00f3rico de eventos/hist\u00f3rico de m\u00e9tricas (Banco de Dados e Host)" },
    { "DB_DIAG_6",      "Blecautes" },
    { "DB_TUNING_1",    "Supervisor de Acesso SQL" },
    { "DB_TUNING_2",    "Supervisor de Ajuste SQL" },
    { "DB_TUNING_3",    "Conjuntos de Ajuste SQL" },
    { "DB_TUNING_4",    "Reorganizar Objetos" },
    { "DB_CONFIG_1",    "Configura\u00e7\u00e3o do Banco de Dados e do Host" },
    { "CONFIG_2",       "Disponibiliza\u00e7\u00f5es" },
    { "CONFIG_3",       "Aplicar Patch ao Banco de Dados e Exibir Cache de Patch" },
    { "CONFIG_4",       "Prepara\u00e7\u00e3o de patch" },
    { "CONFIG_5",       "Clonar Banco de Dados" },
    { "CONFIG_6",       "Clonar Oracle Home" },
    { "CONFIG_7",       "Configura\u00e7\u00e3o de pesquisa" },
    { "CONFIG_8",       "Comparar configura\u00e7\u00e3o" },
    { "CONFIG_9",       "Pol\u00edticas" },
    { "AS_DIAG_1",      "Dados hist\u00f3ricos/de tend\u00eancia (Servidor de Aplica\u00e7\u00f5es e Host)" },
    { "AS_DIAG_2",      "Rastreamento do Servidor" },
    { "AS_DIAG_3",      "Desempenho da P\u00e1gina" },
    { "AS_DIAG_4",      "Notifica\u00e7\u00f5es de Evento: M\u00e9todos, Regras e Programa\u00e7\u00f5es de Notifica\u00e7\u00e3o" },
    { "AS_DIAG_5",      "Hist\u00f3rico de eventos/hist\u00f3rico de m\u00e9tricas (Servidor de Aplica\u00e7\u00f5es e Host)" },
    { "AS_DIAG_6",      "Blecautes" },
    { "AS_CONFIG_1",    "Configura\u00e7\u00e3o do Servidor de Aplica\u00e7\u00f5es e do Host" },
    { "INSTR_TEXT",
                  "O Grid Control do Oracle Enterprise Manager 10g oferece gerenciamento central do ambiente Oracle inteiro. Uma funcionalidade Premium contida nesta release do " +
      "Grid Control do Enterprise Manager 10g requer uma licen\u00e7a Oracle \u00e0 parte. Use os bot\u00f5es abaixo para ativar ou desativar o " +
                  "acesso a cada Management Pack." },
    { "INSTR_TEXT_INFO",
                  "O Grid Control do Oracle Enterprise Manager 10g oferece gerenciamento central do ambiente Oracle inteiro. A seguinte " +
                  "funcionalidade Premium contida nesta release do Grid Control do Enterprise Manager 10g requer uma licen\u00e7a Oracle \u00e0 parte:" },
    { "INSTR_TEXT_DBCONTROL",
                  "O Database Control do Oracle Enterprise Manager 10g oferece gerenciamento central do ambiente Oracle inteiro. Uma funcionalidade Premium contida nesta " +
          "release do Database Control do Enterprise Manager 10g requer uma licen\u00e7a Oracle \u00e0 parte. Use os bot\u00f5es abaixo para " +
                  "ativar ou desativar o acesso a cada Management Pack." },
    { "INSTR_TEXT_DBCONTROL_INFO",
                  "O Database Control do Oracle Enterprise Manager 10g foi desenvolvido para o " +
                  "gerenciamento de um \u00fanico banco de dados, que pode ser uma inst\u00e2ncia simples ou um " +
        "banco de dados de cluster. A seguinte funcionalidade Premium contida nesta " +
        "release do Database Control do Enterprise Manager 10g s\u00f3 est\u00e1 dispon\u00edvel " +
        "com uma licen\u00e7a Oracle:" },
    { "MISSING_PACKS_TEXT",
                  "A p\u00e1gina solicitada faz parte do {0}." },
    { "MULTI_MISSING_PACKS_TEXT",
                  "A p\u00e1gina solicitada faz parte do {0} ou do {1}." },
    { "MISSING_PACKS_INSTR",
      "Voc\u00ea ainda n\u00e3o est\u00e1 licenciado para usar o {0}. " +
      "Para ter esta funcionalidade, entre em contato com o superadministrador " +
      "para saber como obter uma licen\u00e7a." },
    { "MULTI_MISSING_PACKS_INSTR",
      "Voc\u00ea ainda n\u00e3o est\u00e1 licenciado para usar o {0} nem o {1}. " +
      "Para ter esta funcionalidade, entre em contato com o superadministrador " +
      "para saber como obter uma licen\u00e7a." },
          { "GRID_PACKS_DOC_LOC", "Para obter uma descri\u00e7\u00e3o detalhada da funcionalidade acima e saber onde \u00e9 poss\u00edvel us\u00e1-la no produto, consulte os documentos Oracle Database 10g " +
      "Licensing Information ou Oracle Application Server 10g Licensing Information." },
    { "DB_PACKS_DOC_LOC", "Para obter uma descri\u00e7\u00e3o detalhada da funcionalidade acima e saber onde \u00e9 poss\u00edvel us\u00e1-la no produto, consulte o documento Oracle Database 10g " +
      "Licensing Information." },
    { "LICENSING_INFO", "Oracle Database 10g Licensing Information" },
    { "I_ACKNOWLEDGE_AND_AGREE", "Confirmo e concordo que o uso desta funcionalidade Premium requer a aquisi\u00e7\u00e3o de uma licen\u00e7a apropriada." },
    { "I_AGREE", "Concordo" },
     { "AS_DB_CONFIG_PACK_LABEL", "Configuration Management Pack (para Servidor de Aplica\u00e7\u00f5es e Banco de Dados)" },
    { "AS_DB_CONFIG_PACK_1",    "Configura\u00e7\u00e3o do Servidor de Aplica\u00e7\u00f5es, do Banco de Dados e do Host" },
     { "CONFIG_MGMT_PACK",   "Configuration Management Pack" },
  };
}
