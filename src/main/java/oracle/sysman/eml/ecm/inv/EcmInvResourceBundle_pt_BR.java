/*
 * Supplies the Brazilian Portuguese texts for the inventory pages' labels, table headers and
 * messages as a ListResourceBundle. ResourceBundle.getBundle picks this class for that locale by
 * its _pt_BR suffix and builds it through the public no-argument constructor. It then calls
 * getContents once to load the key/value pairs into its lookup table. Keys not listed here are
 * looked up in the parent bundle that getBundle chains behind this one.
 */
package oracle.sysman.eml.ecm.inv;

import java.util.ListResourceBundle;

public class EcmInvResourceBundle_pt_BR extends ListResourceBundle
{
  /**
   * Must stay public and take no arguments, because ResourceBundle.getBundle instantiates the
   * bundle class reflectively and cannot pass it any values.
   */
  public EcmInvResourceBundle_pt_BR()
  {
   super();
  }
  /**
   * Returns the shared static table itself, not a copy. ListResourceBundle reads it on the first
   * lookup, taking column 0 as the String key and column 1 as the value. A null key or value in
   * the table makes that load throw NullPointerException.
   */
  public Object[][] getContents()
  {
     return contents;
  }
  /**
   * Entries may appear in any order, since lookup is by key. Values keep their {n} placeholders,
   * <b> markup and trailing spaces exactly as written; SW_PATCH_HEADER, for example, ends in a
   * space. Substitution and spacing are therefore left to whoever uses the string.
   */
  static final Object[][] contents = {
	 {"COMPOSITE_TARGET_DRILL_ID_MSG", " em destino composto {0}"},
	 {"PATCHES_LBL_STRING", "Esta tabela lista os Patches Temporários exclusivos para todas as instalações de <b>{0}</b> {1} e mostra o número de <b>{2}</b> instalações onde cada patch foi instalado e não foi instalado."}
	 ,
	 {"OS_LABEL", "Sistema Operacional: {0} {1} {2}{3}"},
	 {"OS_PATCHES_LBL", "Esta tabela lista os OS Patches exclusivos para todas as instalações de <b>{0}</b>{1} e mostra o número de <b>{2}</b> instalações onde cada OS patch está instalado e não está instalado."},
	 {"HW_LABEL", "Hardware: {0} {1}{2}"}
	 ,
	 {"OS_WITH_PATCH", "A tabela a seguir lista hosts que possuem o patch <b>{0}</b> instalado em <b>{1}</b>."}
	 ,
	 {"OS_NO_PATCH", "A tabela a seguir lista hosts que não possuem patch <b>{0}</b> instalado em <b>{1}</b>."}
	 ,
	 {"SW_WITH_PATCH", "A tabela a seguir lista Oracle Homes que possuem patch temporário <b>{0}</b> aplicado a <b>{1}</b>."}
	 ,
	 {"SW_NO_PATCH", "A tabela a seguir lista Oracle Homes que não possuem patch temporário <b>{0}</b> aplicado a <b>{1}</b>."}
	 ,
	 {"SW_PATCH_HEADER", "Instalações: Patch Temporário "}
	 ,
	 {"SW_NO_PATCH_HEADER", "Não Instalado: Patch Temporário "}
	 ,
	 {"DB_COL_HEADER", "Bancos de Dados"}
	 ,
	 {"IAS_COL_HEADER", "Servidores de Aplicações"}
	 ,
	 {"OCS_COL_HEADER", "Componentes do Oracle Collaboration Suite"}
	 ,
	 {"HW_PULLDOWN_LABEL", "Hardware"}	 
	 ,
	 {"OS_PULLDOWN_LABEL", "Sistemas Operacionais"}	 
	 ,
	 {"DB_PULLDOWN_LABEL", "Bancos de Dados"}		 
	 ,
	 {"IAS_PULLDOWN_LABEL", "Servidores de Aplicações"}
	 ,
	 {"OCS_PULLDOWN_LABEL", "Componentes do Oracle Collaboration Suite"}
	 ,
	 {"CRITICAL_PATCH_NOT_AVAIL", "Recomendações Críticas de Patch Não Configuradas"},
	 {"CONFIGURE", "Configurar"}
	 ,
	 {"CRITICAL_PATCH_COUNT", "Recomendações de Patch"}
	 ,
	 {"CRITICAL_PATCH_HOMES", "Oracle Homes Afetados"}
	 ,
	 {"NO_CRITICAL_PATCHES", "Nenhuma Recomendação Crítica de Patch Pendente"}
	 ,
	 {"INTERIM_PATCHES_APPLIED", "Patches Temporários Aplicados a {0}{1}"}
	 ,
	 {"INTERIM_PATCH_EXPLANATION", "O Enterprise Manager só detecta patches temporários aplicados a versões recentes do software Oracle. Patches temporários podem ser detectados para bancos de dados Oracle versão 9.2 ou mais recente e para servidores de aplicação Oracle versão 10g ou mais recente."}
	 , 
	 {"CRITICAL_PATCHES_WARNING_MSG", "Há {0} recomendações críticas de patch que se aplicam a este home."}
	 ,
	 {"CRITICAL_PATCHES_WARNING_LABEL", "Exibir Recomendações de Patch Crítico"}
	 ,
	 {"NAME", "Nome" }
	 ,
	 {"HOST", "Host"}
	 ,
	 {"OS", "Sistema Operacional"}
	 ,
	 {"HARDWARE", "Hardware"}
	 ,
	 {"DETAILS", "Exibir Detalhes"}
	 ,
	 {"NUM_HOSTS_INSTALLED", "Número de Hosts com Patch Instalado"}
	 ,
	 {"NUM_HOSTS_NOT_INSTALLED", "Número de Hosts sem Patch Instalado"},
	 {"OS_PATCHES_HEADER", "Patches de Sistema Operacional: {0}{1}"}
	 ,
	 {"PATCHES_INSTALLED_HEADER", "Instalado: Patch {0}"}
	 ,
	 {"PATCHES_NOT_INSTALLED_HEADER", "Não Instalado: Patch {0}"}
	 ,
	 {"APPLY_PATCH", "Aplicar Patch"}
  	 ,
	 {"NO", "Não"}
	 , 
	 {"INTERIM_PATCHES_APPLIED_COL", "Patches Temporários Aplicados"},
	 {"ARU_JOB_FAILED", "O Job Atualizar Tabela para Release não foi executado com sucesso nas últimas 72 horas. A Oracle recomenda a execução diária desse job para garantir a atualização da tabela para release."}
  	 ,
	 {"RUN_JOB_LBL", "Execute o Job Atualizar Tabela para Release"}          
  };
}
