/*
 * Holds the Spanish texts for the policy screens, keyed by the same PolicyMsgID constants as the
 * English PolicyMsg table. ResourceBundle.getBundle picks this class for a Spanish locale and
 * chains PolicyMsg as its parent, so a key absent here falls back to the English text. Every key
 * in the base table has a row here, so that fallback is only reached if the tables drift apart.
 */
package oracle.sysman.eml.ecm.policy.util;

import java.util.ListResourceBundle;

/**
 * String translation class for policy framework - Spanish
 */
public class PolicyMsg_es extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once, when the bundle is first queried, and copies the rows into
   * its own map. A null key or value in any row would make that load throw NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Accented characters such as "í" and "ú" are written directly in the literals, so the
   * compiler's source encoding must match the file's encoding for them to display correctly. Each
   * header pattern keeps its {0} slot so the name passed in still appears after formatting, as in
   * "Grupo de Hosts: {0}". The trailing spaces after some rows have no effect on the strings.
   */
  static final Object[][] contents =
  {
    {PolicyMsgID.POLICY_VIOLATIONS_TITLE, "Violaciones de Política"},
    {PolicyMsgID.POLICY_RULEDRILLOWN_TITLE, "Regla de Política: {0}"},
    {PolicyMsgID.VIOLATIONS_HEADER, "Violaciones"},
    {PolicyMsgID.LIBRARY_HEADER, "Biblioteca de Políticas"},
    {PolicyMsgID.LIBRARY_DESC, "Se realiza una comprobación automática del cumplimiento de las siguientes políticas."},
    {PolicyMsgID.RELATED_LINKS, "Enlaces Relacionados"},
    {PolicyMsgID.RELATED_LINK, "Enlace Relacionado"},
    {PolicyMsgID.LATEST_EVAL, "Última Evaluación"},
    {PolicyMsgID.VIEW, "Ver"},
    {PolicyMsgID.VIOLATIONS, "Violaciones"},
    {PolicyMsgID.ALL_VIOLATIONS, "Violaciones, Incluidas las Ignoradas"},
    {PolicyMsgID.PRIORITY, "Prioridad"},
    {PolicyMsgID.POLICY_RULE, "Regla de Política"},
    {PolicyMsgID.CATEGORY, "Categoría"},
    {PolicyMsgID.DESCRIPTION, "Descripción"},
    {PolicyMsgID.IMPACT, "Impacto de Violación"},
    {PolicyMsgID.RECOMMENDATION, "Recomendación"},
    {PolicyMsgID.VIOLATION_COUNT, "Recuento de Violaciones"},
    {PolicyMsgID.LAST_EVALUATION, "Última Evaluación"},
    {PolicyMsgID.DETAILS, "Detalles"},
    {PolicyMsgID.NON_COMPLIANT_SINCE, "Incumplimiento desde"},
    {PolicyMsgID.USER_NAME, "Nombre de Usuario"},
    {PolicyMsgID.IGNORE, "Ignorar"},
    {PolicyMsgID.IGNORED_BY, "Ignorado por"},
    {PolicyMsgID.TARGET_TYPE, "Tipo de Destino"},
    {PolicyMsgID.TARGET_NAME, "Nombre del Destino"},
    {PolicyMsgID.NO_RESULT_FOUND, "(No se ha encontrado ningún resultado)"},

    {PolicyMsgID.HIGH_PRIORITY, "Alta"},
    {PolicyMsgID.MEDIUM_PRIORITY, "Media"},    
    {PolicyMsgID.LOW_PRIORITY, "Baja"},
    {PolicyMsgID.INFO_PRIORITY, "Informativo"},
    {PolicyMsgID.CLEAR_PRIORITY, "Limpiar"},
    {PolicyMsgID.BLANK_PRIORITY, "Desconocida"},

    {PolicyMsgID.APPLY, "Aplicar"},
    {PolicyMsgID.REVERT, "Revertir"},
    {PolicyMsgID.GO, "Ir"},
    {PolicyMsgID.SHOW_ALL, "Mostrar Todo"},
    
    {PolicyMsgID.SQL_EXCEPTION, "Excepción SQL"},
    {PolicyMsgID.DATABASE, "Base de Datos"},
    
    {PolicyMsgID.UNKNOWN_HOMEPAGE_HEADER, "Desconocido: {0}"},    
    {PolicyMsgID.DB_HOMEPAGE_HEADER, "Base de Datos: {0}"},    
    {PolicyMsgID.HOST_HOMEPAGE_HEADER, "Host: {0}"},    
    {PolicyMsgID.IAS_HOMEPAGE_HEADER, "Servidor de Aplicaciones: {0}"},    
    {PolicyMsgID.DBGRP_HOMEPAGE_HEADER, "Grupo de Bases de Datos: {0}"},    
    {PolicyMsgID.HOSTGRP_HOMEPAGE_HEADER, "Grupo de Hosts: {0}"},    
    {PolicyMsgID.GRP_HOMEPAGE_HEADER, "Grupo: {0}"},    
    {PolicyMsgID.OH_HOMEPAGE_HEADER, "Directorio Raíz de Oracle: {0}"},   
    {PolicyMsgID.UNKNOWN, "Desconocido"},
  };
}
