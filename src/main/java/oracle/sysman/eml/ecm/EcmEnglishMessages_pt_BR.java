/*
 * Supplies Brazilian Portuguese text for the same ecm message keys as the Korean bundle, so one
 * key resolves to a language chosen by locale. ResourceBundle.getBundle picks this class for a
 * pt_BR locale, and lookups by key then go through ListResourceBundle, which builds its table from
 * getContents on first use. A key not listed here is sought in the parent bundles, such as a pt or
 * base bundle, before MissingResourceException is thrown.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

/**
 * The class name must end in _pt_BR for the locale search to find it. For a request with Locale
 * pt_BR, candidates are tried from the most specific name down, so this class answers before any
 * pt or base bundle. Its parent in the chain is set by getBundle, not here.
 */
public class EcmEnglishMessages_pt_BR
  extends ListResourceBundle
{
  static final Object[][] contents = { 
  
  { "ERRMSG_HOMENOTREADABLE", 
    "Os diretórios e o arquivo a seguir foram varridos para ver se o usuário {0} possui acesso de leitura ao Oracle home: {1} e {1}/inventory e {1}/install.platform. Pelo menos um desses itens é ilegível. Todos os arquivos a serem clonados no Oracle home devem ser legíveis." }, 
  
  { "INSTR_ONEDEST", 
    "A clonagem de um home RAC se restringe a um destino. Para clonar para mais de um destino, submeta vários jobs. Todos os campos são necessários para o destino. A localização deve ser um diretório vazio ou um que não exista no host." }, 
  
  { "ERRMSG_SEARCHHOMETIP", 
    "A versão básica é o número da versão do produto quando ele foi instalado." }, 
  
  { "LBL_BASEVERSION", 
    "Versão Básica" }, 
  
  { "LBL_SOURCE", 
    "Origem" }, 
  
  { "ERRMSG_SKIPTARGETS", 
    "Apenas credenciais válidas são salvas. Clique em Voltar para modificar quaisquer credenciais ausentes ou inválidas e revalidá-las. Clique em OK para excluir os destinos listados a seguir." }, 
  
  { "ERRMSG_ALLCREDSFAILED", 
    "Falha ao validar todas as credenciais. Forneça pelo menos um conjunto de credenciais válidas para continuar. Certifique-se de que a tecla Caps Lock não esteja ativada e informe novamente todas as credenciais." }, 
  
  { "WARNMSG_CONTCREDSSAVE", 
    "Novas credenciais que foram adicionadas mas não validadas serão apagadas. Continuar?" }, 
  
  { "ERRMSG_SAXERROR", 
    "Os dados retornados do Oracle MetaLink são inválidos. É possível que o site do Oracle MetaLink esteja temporariamente inativo." }, 
  
  { "ERRMSG_PARSEERROR", 
    "Falha ao efetuar parse dos dados retornados do Oracle MetaLink." }, 
  
  { "ERR_GETSEARCHURL", 
    "O URL de Pesquisa de Patch está ausente ou inválido. Verifique se o URL de Pesquisa de Patch e as Credenciais do Oracle MetaLink estão definidos corretamente na Configuração de Patch." }, 
  
  { "ERR_MISSINGCREDS", 
    "Você não definiu as credenciais do Oracle MetaLink. Clique em Configuração de Patch e forneça as credenciais ausentes." }, 
  
  { "ERRMSG_ARUCONNECTSETUP", 
    "Falha ao estabelecer comunicação com o Oracle MetaLink. Verifique se o URL de Pesquisa de Patch e as Credenciais do Oracle MetaLink estão corretos. Também é possível que o site do Oracle MetaLink esteja temporariamente inativo." }, 
  
  { "ERRMSG_SEARCHURL", 
    "Você não definiu o URL de Pesquisa de Patch. Isso é necessário para fazer o download de patches do MetaLink." }, 
  
  { "LIBRARY_HEADER", 
    "Gerenciar Biblioteca de Política" }, 
  
  { "DISABLE", 
    "Desativar" }, 
  
  { "DISABLED_BY", 
    "Desativado Por" }, 
  
  { "POLICY_RULE_ID", 
    "Id da Regra de Política" }, 
  
  { "IGNORED_CT_INDICATOR", 
    "({0} ignorado)" }, 
  
  { "MISSING_CREDENTIALS", 
    "As informações do Supervisor de Patch podem estar desatualizadas. As credenciais do Oracle MetaLink não estão configuradas." }, 
  
  { "NO_CURRENT_JOB", 
    "As informações do Supervisor de Patch podem estar desatualizadas. O job de renovação do Oracle MetaLink não foi executado com sucesso em 72 horas." }, 
  
  { "CPA_CRED_LBL", 
    "Credenciais do Oracle MetaLink" }, 
  
  { "CPA_CRED_NOT_CONFIGURED", 
    "Não Configurado" }, 
  
  { "CPA_JOB_LBL", 
    "Job" }, 
  
  { "CPA_JOB_LINK", 
    "RefreshFromMetalink" }, 
  
  { "FUNC_POLICY_HDR", 
    "Política" }, 
  
  { "MANAGE_POLICY_VIOLATIONS_HDR", 
    "Gerenciar Violações de Política" }, 
  
  { "VIOLATION_NAME", 
    "Nome da Violação" }, 
  
  { "VIOLATION_VALUE", 
    "Valor da Violação" }, 
  
  { "GROUP_HINT_FOR_ANY_TARGETTYPE", 
    "Especifique grupos contendo alvos" }, 
  
  { "INCLUDE_IGNORED_VIOLATIONS", 
    "Incluir Violações Ignoradas" }, 
  
  { "MARK_ALL_IGNORED", 
    "Marcar Ignorar Tudo" }, 
  
  { "UNMARK_ALL_IGNORED", 
    "Desmarcar Ignorar Tudo" }, 
  
  { "MANAGE_POLICY_VIOLATIONSPAGE_HELP", 
    "Esta página mostra violações de políticas existentes para sua empresa. Você pode ignorar violações de políticas existentes para que elas não sejam incluídas em páginas de resumo que exibem contagens de violações. Ao ignorar uma violação de política existente, você não impedirá violações futuras em outros destinos. É possível desativar completamente uma política na página {0}." }, 
  
  { "MANAGE_POLICY_VIOLATIONSRESULTS_HELP", 
    "Para ignorar uma violação de política, marque Ignorar e clique em Aplicar. Você pode marcar ou desmarcar Ignorar para todas as violações na tabela de resultados de pesquisa usando Marcar Ignorar Tudo e Desmarcar Ignorar Tudo." }, 
  
  { "FUNC_INVENTORY_HOSTS_REFRESHED", 
    "Todos os {0} hosts estão incluídos." }, 
  
  { "INSTANCES_PAGE", 
    "Esta tabela lista as instâncias de alvo de <b>{0}</b>" }, 
  
  { "INSTALLATION_PAGE", 
    "Esta tabela lista as instalações de <b>{0}</b>" }, 
  
  { "OCS_LABEL", 
    "Instalações do Componente Collaboration Suite " }, 
  
  { "DB_TYPE_LABEL", 
    "Instalações do Banco de Dados" }, 
  
  { "IAS_LABEL", 
    "Instalações do Servidor de Aplicações" }, 
  
  { "TARGETS_NOT_INCL", 
    "Alvos sem inventário de software:" }, 
  
  { "OS_DETAILS", 
    "Detalhes do Sistema Operacional" }, 
  
  { "HW_DETAILS", 
    "Detalhes do Hardware" }
  
 };

  /**
   * Both bundles expose their static array directly. The base class copies its rows into a map
   * once, so only the contents present at that first lookup are served, and repeated calls return
   * the same array instance.
   */
  public Object[][] getContents()
  {
    // Returning null here would make the first lookup fail with NullPointerException, because the
    // base class reads the array's length before iterating it.
    return contents;
  }
}
