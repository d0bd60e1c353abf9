package oracle.sysman.eml.ecm.policy.util;

import java.util.ListResourceBundle;

/**
 * Found by name when getBundle resolves a Brazilian Portuguese locale. Reflection creates it with
 * the implicit public constructor.
 */
public class PolicyMsg_pt_BR extends ListResourceBundle
{
  /**
   * Supplies the raw pairs to ListResourceBundle, which builds its map once. Null keys or values
   * fail that build, and a duplicate key silently keeps the later value.
   */
  public Object[][] getContents()
  {
    // The same static table is returned on every call. The nine {0} values are patterns that
    // getString returns unformatted.
    return contents;
  }

  // Brazilian Portuguese translations
  static final Object[][] contents =
  {
    { "POLICY_VIOLATIONS_TITLE", "Viola\u00E7\u00F5es de Pol\u00EDtica" }, 
    { "POLICY_RULEDRILLOWN_TITLE", "Regra de Pol\u00EDtica: {0}" }, 
    { "VIOLATIONS_HEADER", "Viola\u00E7\u00F5es" }, 
    { "LIBRARY_HEADER", "Biblioteca de Pol\u00EDticas" },
    { "LIBRARY_DESC", "As pol\u00EDticas a seguir s\u00E3o automaticamente verificadas quanto \u00E0 sua conformidade." }, 
    { "RELATED_LINKS", "V\u00EDnculos Relacionados" }, 
    { "RELATED_LINK", "V\u00EDnculo Relacionado" }, 
    { "LATEST_EVAL", "\u00DAltima Avalia\u00E7\u00E3o" }, 
    { "VIEW", "Exibir" }, 
    { "VIOLATIONS", "Viola\u00E7\u00F5es" }, 
    { "ALL_VIOLATIONS", "Viola\u00E7\u00F5es, Incluindo Ignoradas" },     
    { "PRIORITY", "Prioridade" }, 
    { "POLICY_RULE", "Regra da Pol\u00EDtica" }, 
    { "CATEGORY", "Categoria" }, 
    { "DESCRIPTION", "Descri\u00E7\u00E3o" }, 
    { "IMPACT", "Impacto da Viola\u00E7\u00E3o" }, 
    { "RECOMMENDATION", "Recomenda\u00E7\u00E3o" }, 
    { "VIOLATION_COUNT", "Contagem de Viola\u00E7\u00F5es" }, 
    { "LAST_EVALUATION", "\u00DAltima Avalia\u00E7\u00E3o" }, 
    { "DETAILS", "Detalhes" }, 
    { "NON_COMPLIANT_SINCE", "N\u00E3o Est\u00E1 em Conformidade Desde" }, 
    { "USER_NAME", "Nome do Usu\u00E1rio" }, 
    { "IGNORE", "Ignorar" }, 
    { "IGNORED_BY", "Ignorado por" }, 
    { "TARGET_TYPE", "Tipo de Destino" }, 
    { "TARGET_NAME", "Nome do Destino" }, 
    { "NO_RESULT_FOUND", "(Nenhum Resultado Encontrado)" }, 
    { "HIGH_PRIORITY", "Alto" }, 
    { "MEDIUM_PRIORITY", "M\u00E9dia" }, 
    { "LOW_PRIORITY", "Baixo" }, 
    { "INFO_PRIORITY", "Informativo" }, 
    { "CLEAR_PRIORITY", "Limpar" }, 
    { "BLANK_PRIORITY", "Desconhecido" }, 
    { "APPLY", "Aplicar" }, 
    { "REVERT", "Reverter" }, 
    { "GO", "Ir" }, 
    { "SHOW_ALL", "Mostrar Tudo" }, 
    { "SQL_EXCEPTION", "Exce\u00E7\u00E3o Sql" }, 
    { "DATABASE", "Banco de Dados" }, 
    { "UNKNOWN_HOMEPAGE_HEADER", "Desconhecido: {0}" }, 
    { "DB_HOMEPAGE_HEADER", "Banco de Dados: {0}" }, 
    { "HOST_HOMEPAGE_HEADER", "Host: {0}" }, 
    { "IAS_HOMEPAGE_HEADER", "Servidor de Aplica\u00E7\u00f5es: {0}" }, 
    { "DBGRP_HOMEPAGE_HEADER", "Grupo de Bancos de Dados: {0}" }, 
    { "HOSTGRP_HOMEPAGE_HEADER", "Grupo de Hosts: {0}" }, 
    { "GRP_HOMEPAGE_HEADER", "Grupo: {0}" }, 
    { "OH_HOMEPAGE_HEADER", "Oracle Home: {0}" }, 
    { "UNKNOWN", "Desconhecido" }
  };
}
