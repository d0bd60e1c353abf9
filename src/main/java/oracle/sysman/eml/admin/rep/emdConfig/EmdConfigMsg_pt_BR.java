/*
 * Supplies the Brazilian Portuguese text for the emdConfig messages, using the same keys as the
 * Italian table, as a ListResourceBundle with one static table of key/text pairs.
 * ResourceBundle.getBundle picks this class for the pt_BR locale from its name suffix. A key that
 * is not here is then looked up in the parent bundles that getBundle chains in, where those exist.
 * Strings containing {0} or {1} are MessageFormat patterns filled by callers, and the table is
 * never written after class initialization.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * getBundle derives candidate class names from the Locale. For example, Locale("pt","BR") yields
 * the base name plus _pt_BR, then _pt, then the bare base name. It loads the first class it finds
 * through the implicit public no-argument constructor. The name, with language and country joined
 * by an underscore, and the package must therefore stay exactly as they are, or Brazilian
 * Portuguese lookups fall back to a less specific bundle.
 */
public class EmdConfigMsg_pt_BR extends ListResourceBundle
{
  /**
   * The returned rows become a map from key to value the first time a key is resolved. getString
   * casts the value it finds to String, so every value here must be a String to avoid a
   * ClassCastException. A row with a null key or value makes building the map throw
   * NullPointerException. Message code never calls this method directly; it goes through getString
   * or getObject on the bundle.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array by reference, so any change made through it would alter
    // the Portuguese text for all later instances.
    return contents;
  }

  /**
   * Line layout inside a row does not matter. For example, DEL_HOST puts its comma at the start of
   * the next line and still forms a normal two-element row. Pieces joined with + form one
   * compile-time constant, and those containing \n carry literal newline characters into the text.
   * DEL_HOST_AGENT_ERR_MSG uses {0} twice, and MessageFormat substitutes the same first argument
   * in both places: with "host" it gives "Há outros alvos monitorados neste host. Antes de remover
   * esse host, ...". None of these patterns contain an apostrophe, so none needs doubling.
   * DB_RESP_HELP has no placeholder, and getString returns its single quotes unchanged.
   */
  static final Object[][] contents =
  {
    {
      "MAIN_HELP",
      "Se quiser modificar propriedades do alvo, pressione o bot\u00e3o Configurar. Dependendo do tipo de alvo,"
      + " talvez voc\u00ea possa atualizar credenciais ou escolher n\u00edveis de monitoramento, caso o "
      + "monitoramento tenha sido definido para este tipo de alvo."
    },
    { "MAIN_HEAD", "Destinos Monitorados"},
    { "HOME_HEAD", "Agente: {0}"},

    {
      "MET_HELP",
      "A Oracle forneceu os n\u00edveis de monitoramento default a seguir. Selecione o mais adequado ao seu"
      + " ambiente. Voc\u00ea pode alterar posteriormente os limites de alerta de m\u00e9trica default pela"
      + " homepage do destino. \nUse Recomendado pela Oracle para monitorar a disponibilidade do destino,"
      + " indicadores de desempenho abrangentes e a situa\u00e7\u00e3o geral do destino.\nUse M\u00ednimo"
      + " para monitorar a disponibilidade do destino e indicadores de desempenho cr\u00edticos."
    },

    {
      "MET_DEF",
      "O Oracle ativou automaticamente a disponibilidade e o desempenho deste destino; portanto, n\u00e3o"
      + " \u00e9 necess\u00e1ria uma configura\u00e7\u00e3o mais detalhada. Voc\u00ea pode editar os limites"
      + " m\u00e9tricos na home page do destino."
    },

    {
      "DIS_HELP",
      "Os alvos a seguir foram descobertos com sucesso pelo Agente. Clicando no bot\u00e3o OK, todos os alvos"
      + " do iAS e seus alvos dos membros ser\u00e3o adicionados ao monitor automaticamente."
    },

    {
      "DEL_MET",
      "Alternando para o n\u00edvel de monitoramento M\u00ednimo, a m\u00e9trica a seguir n\u00e3o ser\u00e1"
      + " mais monitorada. Deseja continuar?"
    },
    {
      "DEL_HOST"
      , "H\u00e1 outros destinos monitorados neste host. Antes de remover este destino, primeiro remova outros destinos."
    },
    {
      "DEL_HOSTAGENT",
      "Para deletar este alvo, voc\u00ea dever\u00e1 desativar o agente primeiro."
    },
    { "DEL_TGT", "Voc\u00ea optou por remover {0} ({1}). Deseja prosseguir?"},
    { "DEL_NOPRIV", "Voc\u00ea dever\u00e1 ter privil\u00e9gio FULL TARGET para executar esta opera\u00e7\u00e3o."},
    { "CONF_NOPRIV", "Voc\u00ea deve ter o privil\u00e9gio OPERATOR TARGET para efetuar esta opera\u00e7\u00e3o."},
    { "CONF_GROUP", "Para configurar ou deletar um destino de grupo, clique em Configura\u00e7\u00e3o no in\u00edcio da p\u00e1gina e clique em Grupos na barra de navega\u00e7\u00e3o vertical."},
    {
      "CRT_NOPRIV",
      "Voc\u00ea deve ter o privil\u00e9gio de sistema CREATE TARGET para efetuar esta opera\u00e7\u00e3o."
    }, { "EDT_HEADER", "Configura\u00e7\u00e3o do Monitoramento"},
    {
      "GEN_HEADER",
      "Informe um nome que identificar\u00e1 de forma exclusiva este destino no Enterprise Manager. Os nomes"
      + " de destino n\u00e3o podem ser duplicados no mesmo tipo de destino."
    },
    {
      "NO_EDITABLE_PROP_TEXT",
      "N\u00e3o h\u00e1 propriedades de configura\u00e7\u00e3o edit\u00e1veis para este destino."
    },
    { "DIS_HEAD", "Localizar Destinos: Resultados"},
    { "UNCONFIG_TGT", "Destinos N\u00e3o Configurados"},
    { "PROP_DES", "Propriedades"}, { "NAME", "Nome"}, { "TGTTYPE", "Tipo"}, { "MNTRLVL", "N\u00edvel de Monitoramento"},
    { "MET_DESC", "Monitoramento"}, { "UNCONF", "N\u00e3o Configurado"},
    { "REM_HEAD", "Remover {0} ({1})"}, { "ADD_HEAD", "Adicionar {0}"},
    { "EDIT", "Configurar"}, { "ADD", "Adicionar"}, { "METLVL", "Recomendado"},
    { "MISPRO_HEAD", "Propriedades do destino"},
    {
      "MISPRO",
      "Faltam valores da propriedade de destino necess\u00e1ria"
    }, { "SUC", "Sucesso"},
    { "DBSUCMSG", "O teste de conex\u00e3o foi bem-sucedido."}, {"FAILED", "Falha"}, {"AGENTS", "Agentes"},
    { "TGTNAME", "Nome do Destino"},
    {
      "TGT_ERR_INL",
      "O nome do destino est\u00e1 vazio"
    },
    {
      "TGT_ERR_ACT",
      "O nome do destino est\u00e1 vazio"
    },
    {
      "DB_RESP_HEAD",
      "Medida de Resposta"
    },
    {
      "DB_RESP_HELP",
      "Voc\u00ea pode especificar um bloco PL/SQL que ser\u00e1 executado para determinar o valor "
      + "'Comando Representativo' para este destino."
    }, { "DB_RESP_PROM", "Bloco PL/SQL:"},
    { "AGT", "Agente"}, { "MSG", "Mensagem"}, { "LST_CONF_TIME", "\u00daltima Altera\u00e7\u00e3o de Configura\u00e7\u00e3o"}, 
    { "TOT_CONF_TGTS", "Alvos Configurados"}, { "TOT_UNCONF_TGTS", "Alvos N\u00e3o Configurados"},
    { "UNCONF_HELPER", "Estes s\u00e3o os destinos que n\u00e3o s\u00e3o monitorados pelo agente devido "
      + "a um erro de configura\u00e7\u00e3o. Para modificar um destino, selecione o destino a seguir."},
    { "UNAVAIL", "N\u00e3o Dispon\u00edvel"},
    {
      "SELHOST",
      "Para adicionar destinos a serem monitorados pelo Enterprise Manager, primeiro especifique o host"
      + " em que esses destinos residem."
    },
    { "NO_EMD_ERR", "N\u00e3o \u00e9 poss\u00edvel localizar o nome do host informado."},
    {
      "MANY_EMD_ERR",
      "H\u00e1 mais de um agente sendo executado neste host. Voc\u00ea deve selecionar um ao qual gostaria"
      + " de adicionar o destino."
    }, { "SEL_HOST_HEADER", "Adicionar {0} Destino: Especificar Host"},
    {
      "MODIFY_OK",
      "As altera\u00e7\u00f5es de configura\u00e7\u00e3o foram salvas."
    },
    { "ADD_OK", "O destino {0} ({1}) foi adicionado." }, { "DEL_TGT_AGT_DN", "O Agente que est\u00e1 monitorando este alvo n\u00e3o est\u00e1 dispon\u00edvel no momento.\n"
      + "Se voc\u00ea souber que o Agente n\u00e3o foi permanentemente removido do servi\u00e7o, cancele esta opera\u00e7\u00e3o, "
      + "inicie o Agente e tente remover o alvo novamente.\n"} ,
    {
      "HOST_FIELD_INSTRUCTION",
      "Digite o nome do host ou clique no \u00edcone para selecionar o host."
    },
    { "CASE_SENSITIVE_TIP", "O campo faz distin\u00e7\u00e3o entre mai\u00fasculas e min\u00fasculas." },
    { "OVERVIEW_HEADER", "Vis\u00e3o Geral" },
    {
      "ADD_TARGET_REASON",
      "Este processo permite que voc\u00ea adicione bancos de dados, listeners e ASM (Automatic Storage "
      + "Managers - gerenciadores de armazenamento autom\u00e1tico) como destinos monitorados. Um destino "
      + "monitorado \u00e9 uma entidade que voc\u00ea deseja monitorar e administrar usando o Enterprise "
      + "Manager. O Enterprise Manager pesquisar\u00e1 destinos desses tipos no host especificado."
    }, {
        "ADD_TARGET_REQUIREMENT",
        "Destinos podem ser descobertos por um Agente Oracle na m\u00e1quina do host ou podem ser identificados"
        + " manualmente."
    }, { "UPLOAD_HDR", "Upload de Dados de M\u00e9trica"}, { "UPLOAD_FILE_PEND", "Upload de Dados Pendentes (MB)"},
    { "UPLOAD_DIR", "Diret\u00f3rio de Upload"}, { "UPLOAD_ATTEMPTED", "\u00daltima Tentativa de Upload"},
    { "UPLOAD_LAST_SUC", "\u00daltimo Upload Bem-Sucedido"}, { "UPLOAD_BUTTON", "Upload de Dados M\u00e9tricos"},
    { "UPLOAD_HELP", "Upload imediato para o OMS"},
    { "UPLOAD_SUC_MSG", "Upload do agente conclu\u00eddo com sucesso."},
    { "UPLOAD_ERR_LINK", "Falha em {0}"},
    { "RSC_UTL", "Utiliza\u00e7\u00e3o de Recursos"},
    { "NO_TGT_ERR", "O destino selecionado para dele\u00e7\u00e3o n\u00e3o existe."},
    { "AGT_DOWN_ERR", "Falha na comunica\u00e7\u00e3o do host de Servi\u00e7o de Gerenciamento Oracle com o host do Agente. Consulte a ajuda para obter detalhes. {0}"},  
    { "SFTWRMGMT", "Gerenciamento de Software"},
    { "PATCH", "Patch"},
    { "NO_DELETE", "Opera\u00e7\u00e3o de dele\u00e7\u00e3o n\u00e3o \u00e9 permitida para este tipo de alvo."},
    { "NO_MODIFY", "Opera\u00e7\u00e3o de edi\u00e7\u00e3o n\u00e3o \u00e9 permitida para este tipo de alvo."},
    { "READONLY_PROP_TIP", "Este valor de propriedade n\u00e3o pode ser alterado ap\u00f3s o alvo ser adicionado ao Enterprise Manager." },
    { "INVLAID_OMS_URL", "URL de servi\u00e7o de gerenciamento especificado \u00e9 inv\u00e1lido." },
    { "TARGET_LIST_LINK", "Clique aqui para obter a lista de destinos executados neste host." },
    { "ADD_HOST_DESC", "Voc\u00ea n\u00e3o pode adicionar um destino de host do Enterprise Manager Grid Control." },
     { "ADD_HOST_DESC1" , "Para adicionar um destino de host, instale o Oracle Management Agent no computador host que voc\u00ea deseja gerenciar. Quando o Management Agent come\u00e7ar a se comunicar com o Oracle Management Service, o destino do Management Agent e o destino do Host ser\u00e3o exibidos na lista de destinos."},
    { "ADD_HOST_DESC2" , "Para obter mais informa\u00e7\u00f5es, consulte" },
    { "ADD_HOST_LINK" , "Adicionando Destinos de Host" },
    { "DEL_HOST_AGENT_ERR_MSG",  "H\u00e1 outros alvos monitorados neste {0}. Antes de remover esse {0}, primeiro remova todos os outros alvos." },
     { "NO_PRIV_ERR_MSG" , "Voc\u00ea precisa ter privil\u00e9gio {0} para executar esta opera\u00e7\u00e3o." }


  };

}
