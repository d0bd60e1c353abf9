/*
 * Supplies Brazilian Portuguese display text as a ListResourceBundle that maps numeric string keys
 * to translated labels, prompts and messages. ResourceBundle.getBundle picks this class by its
 * _pt_BR suffix when that locale is requested for the matching base name, then calls getContents
 * to read the static key/value table below. Lookups go through the inherited getString or
 * getObject, so this class holds no state beyond that table.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The class adds no lookup logic of its own; all key resolution, parent-bundle fallback and
 * MissingResourceException handling come from ListResourceBundle, and every value it supplies is a
 * String, so getString on any listed key returns text rather than throwing ClassCastException.
 */
public class VtoiMsg_pt_BR extends ListResourceBundle implements VtoiMsgID {
    /**
     * Get the object contents.
     * @return Object[][] The content parm.
     */
    public Object[][] getContents() {
        // Hands back the shared static table itself, not a copy. ListResourceBundle reads it into
        // its own map on the first lookup. Each inner array must be a two-element {key, value}
        // pair with a non-null String key, or that first load fails.
        return contents;
    }

    /**
     * Keys are numeric strings and need not be in order, since ListResourceBundle loads the pairs
     * into a map. A key listed twice keeps the later value; 6576 appears twice with the same text,
     * so lookups are unaffected. Some values are fragments that begin or end with spaces or a
     * newline (3077, 3086, 3131), so text joined from them gets that spacing. Values with {0} or
     * {1} follow MessageFormat syntax. For example, 6012 formatted with 256 and 12 reads "como
     * 256MB, as leituras físicas aumentarão em 12%". In such patterns the doubled quote '' in 5060
     * prints as one quote.
     */
    static final Object[][] contents = {{"3001", "Sessão"}, {"3002", "Transação"}, {"3003", "Parâmetros Inic."}
            , {"3004", "Banco de Dados"}, {"3005", "&Geral"}, {"3006", "ID da Sessão:"}
            , {"3007", "Núm. de Série:"}, {"3008", "Status:"}, {"3009", "Nome do Usuário:"}
            , {"3010", "Nome do Esquema:"}, {"3011", "Programa:"}, {"3012", "Informações do SO:"}
            , {"3013", "Nome do Usuário do SO:"}, {"3014", "Terminal:"}, {"3015", "Máquina:"}
            , {"3016", "ID Local:"}, {"3017", "ID Global:"}, {"3018", "Estado:"}
            , {"3019", "Aviso:"}, {"3020", "Informações de Data/Horário"}, {"3021", "Tempo p/Falha:"}
            , {"3022", "Últ. Repetição Automática:"}, {"3023", "Últ. Imposição Manual:"}, {"3024", "Comentário sobre o Commit"}
            , {"3025", "Nome do Parâmetro"}, {"3026", "Valor"}, {"3027", "Ajuste Básico"}
            , {"3028", "Específico da Instância"}, {"3029", "Ajuste Avançado"}, {"3030", "Derivado"}
            , {"3031", "Configuração Armazenada"}, {"3032", "Estado da Instância"}, {"3033", "Desativar"}
            , {"3034", "Iniciado (NOMOUNT)"}, {"3035", "Montado"}, {"3036", "Aberto"}
            , {"3038", "Informações"}, {"3039", "Informações do Arquivamento"}, {"3040", "Modo de Log"}
            , {"3041", "Último SCN Arquivado"}, {"3042", "Destino(s) do Log de Arquivamento"}, {"3043", "Formato do Archive"}
            , {"3044", "Arquivamento Automático"}, {"3045", "Informações sobre a SGA"}, {"3046", "Salvar Configuração"}
            , {"3047", "&Nome:"}, {"3048", "&Descrição:"}, {"3049", "Opções de Desativação"}
            , {"3050", "- aguardar todos os usuários conectados no momento se desconectarem do banco de dados"}, {"3051", "- fazer rollback das transações ativas e desconectar todos os usuários conectados"}, {"3052", "- desativação instantânea abortando a instância do banco de dados"}, {"3053", "- desconectar todos os usuários conectados após as transações serem concluídas"}
            , {"3056", "Opções de Inicialização"}, {"3057", "Parâmetros de inicialização de"}, {"3058", "Configuração armazenada"}
            , {"3060", "Modo de Inicialização"}, {"3061", "Não Montar"}, {"3062", "Montar"}
            , {"3064", "Restringir acesso ao banco de dados"}, {"3066", "Nome do Recurso"}, {"3067", "Atual"}
            , {"3068", "Máx."}, {"3069", "Inicial"}, {"3070", "Limite"}
            , {"2000", "O Oracle aguardará que todos os usuários conectados se desconectem do banco de dados antes de desativá-lo. Deseja continuar?"}, {"3072", "Não montar para abrir"}, {"3073", "Não montar"}
            , {"3074", "Montado"}, {"2001", "Tem certeza de que deseja montar o banco de dados?"}, {"3076", "O banco de dados deve estar montado para alterar o estado do log do banco de dados. \n" +
            "Deseja que o banco de dados seja montado para você?"}
            , {"3077", "O estado do banco de dados será alterado de \n"}, {"3078", ". Tem certeza?"}, {"3079", "Instância ORACLE montada"}
            , {"2002", "Tem certeza de que deseja abrir o banco de dados?"}, {"3081", "Instância ORACLE aberta"}, {"2004", "Não existe uma configuração armazenada para este banco de dados. Quando desativado, você precisará ter a configuração armazenada ou uma cópia do arquivo de parâmetros de inicialização acessível na máquina do Oracle Management Server para poder inicializar o banco de dados. Deseja criar uma configuração armazenada agora?"}
            , {"3086", " NOARCHIVELOG para ARCHIVELOG?"}, {"3087", " ARCHIVELOG para NOARCHIVELOG?"}, {"2006", "O arquivamento automático de redo logs on-line será ativado. Essa alteração só será aplicada à instância atual. Para tornar essa alteração permanente, faça a seguinte alteração no arquivo de parâmetros de inicialização do banco de dados:"}
            , {"2007", "O arquivamento automático de redo logs on-line será desativado. Essa alteração só será aplicada à instância atual. Para tornar essa alteração permanente, faça a seguinte alteração no arquivo de parâmetros de inicialização do banco de dados:"}, {"2008", "Falha ao aplicar parâmetro(s) dinâmico(s)."}, {"2009", "Falha ao aplicar parâmetro(s) configurado(s)."}
            , {"3093", "Arquivar Arquivos de Log"}, {"3094", "Diretório de destino"}, {"3095", "OK"}
            , {"3096", "Cancelar"}, {"3098", "Salvar Como..."}, {"3099", "Redefinir"}
            , {"3100", "Aberto"}, {"3121", "Não Abrir"}, {"3101", "&Procurar..."}
            , {"3102", "Exibir..."}, {"3103", "Limite de Recursos"}, {"3104", "Deseja salvar o conjunto atual de parâmetros como uma configuração?"}
            , {"3105", "Utilização Atual:"}, {"3106", "Utilização Máx.:"}, {"3107", "Alocação Inicial:"}
            , {"3108", "Limite:"}, {"3109", "Limite de Recurso..."}, {"3110", "Abrir Banco de Dados"}
            , {"3111", "O banco de dados pode ser aberto com a opção RESETLOGS ou NORESETLOGS. Escolha a opção que você deseja usar para abrir o banco de dados. Observe que o banco de dados será aberto no modo leitura/gravação."}
            , {"3112", "Noresetlogs"}, {"3113", "Resetlogs"}, {"3114", "O banco de dados precisa ser aberto com RESETLOGS! Se você clicar em Abrir, o banco de dados será aberto com RESETLOGS e no modo de leitura/gravação."}
            , {"3115", " Já existe. Deseja sobregravá-lo?"}, {"3116", "Esta operação requer a desativação e a reinicialização do banco de dados. Selecione o modo de desativação."}, {"3117", "O banco de dados deve ser montado, mas não aberto, para alterar o estado de log para o modo archivelog. Selecione o modo de desativação desejado."}
            , {"3118", " O banco de dados deve ser montado, mas não aberto, para alterar o estado de log para o modo archivelog. Selecione o modo de desativação desejado."}, {"3119", "O banco de dados será desativado e ativado em um"}, {"3120", " estado. Selecione o modo de desativação."}
            , {"3125", "Utilização de Recurso para "}, {"3126", "Operações Longas"}, {"3127", "Operações Ativas:"}
            , {"3128", "Operações Passadas:"}, {"3129", "Detalhes para "}, {"3131", " processado"}
            , {"3132", "100%"}, {"3133", "0"}, {"3134", "Iniciado: "}
            , {"3135", "Decorrido:     "}, {"3138", "Ativo"}, {"3139", "Concluído"}
            , {"3140", "Status:"}, {"3141", "Tempo restante estimado: "}, {"3142", "Horário de conclusão: "}
            , {"3143", " segs"}, {"3144", " mins"}, {"3145", " horas"}
            , {"3146", "<init.ora local>"}, {"3148", "<init.ora>"}, {"3149", "Salvar Parâmetro de Inicialização"}
            , {"3150", "&Nome do Arquivo: "}, {"3151", "Digite um nome de configuração válido."}, {"3152", "Digite um nome de arquivo válido."}
            , {"3153", "Arquivo salvo com êxito."}, {"3156", "Banco de dados não montado."}, {"3157", " Não existe. Especifique um nome de arquivo válido."}
            , {"3158", "Conexão de banco de dados perdida. Reconecte-se ao banco de dados."}, {"3159", "Exportar Configuração Armazenada"}, {"3164", "Parâmetros foram alterados. As alterações a parâmetros dinâmicos que foram adiados serão aplicadas a sessões futuras."}
            , {"3166", "Parâmetros foram alterados."}, {"3165", "Mostrar Todos os Estados"}, {"3168", "Login efetuado desde:"}
            , {"3169", "Última Atividade em:"}, {"3170", "Processo em Segundo Plano"}, {"3171", "Nome do Host:"}
            , {"3172", "Nome do BD:"}, {"3173", "Versão do BD:"}, {"3174", "Nome da Instância:"}
            , {"3175", "Horário de Início da Instância:"}, {"3176", "Modo Restrito:"}, {"3177", "Modo Log de Arquivamento:"}
            , {"3178", "Aguardando Alternância de Log:"}, {"3179", "Informações do Banco de Dados e da Instância"}, {"3180", "Todos os Parâmetros de Inicialização..."}
            , {"3181", "Você não estabeleceu logon com o privilégio SYSDBA.\nSomente os controles de parâmetros dinâmicos podem ser editados."}, {"3182", "Re&cuperação"}, {"3183", "No modo Log de Arquivamento, é possível fazer backups quentes e recuperação na última hora, mas você deve fornecer espaço para logs. "}
            , {"3184", "Se você alterar o modo para Log de Arquivamento, deverá fazer um backup imediatamente. "}, {"3185", "No modo Sem Log de Arquivamento, podem ser feitos somente backups frios, e é possível que dados sejam perdidos nos casos em que houver danos no banco de dados."}, {"3186", "Modo Log de Arquivamento"}
            , {"3187", "Formato do Nome de Arquivo do Log de Arquivamento:"}, {"3188", "Arquivamento automático"}, {"3189", "É recomendado gravar os arquivos de log de arquivamento em vários locais espalhados em diferentes discos."}
            , {"3190", "O banco de dados está no modo Log de Arquivamento."}, {"3191", "O banco de dados está atualmente no modo Sem Log de Arquivamento."}, {"3192", "&Memória"}
            , {"3193", "Pool Compartilhado :"}, {"3194", "Cache de Buffer :"}, {"3196", "Pool Java :"}
            , {"3197", "Parâmetros da Sessão do Usuário"}, {"3198", "O número máximo de usuários que podem se conectar concorrentemente ao banco de dados em qualquer hora fornecida. O parâmetro de inicialização PROCESSES tem como base o valor do número máximo de usuários e o número de processos de segundo plano"}, {"3199", "Máx. de Usuários Concorrentes:"}
            , {"3200", "Volume de memória a ser usado em uma classificação. Valores maiores de SORT_AREA_SIZE melhoram a eficiência de classificações maiores."}, {"3201", "Tamanho da Área de Classificação:"}, {"3202", "Normal"}
            , {"3203", "Imediato"}, {"3204", "Abortar"}, {"3205", "Transacional"}
            , {"3206", "Todos os Parâmetros"}, {"3207", "Descrição"}, {"3208", "Sim"}
            , {"3209", "Não"}, {"3210", "O banco de dados está em um estado desconhecido"}, {"3211", "Modo Somente para Leitura:"}
            , {"3212", "É provável que a sessão tenha sido fechada. Clique no botão de renovação para atualizar a lista de sessões deste banco de dados"}, {"3213", "Eliminar Sessão"}, {"3214", "Eliminar Transação de Submissão"}
            , {"3215", "S&QL"}, {"3216", "Instrução SQL Mais Recente:"}, {"3217", "SGA Total:"}
            , {"3218", "Você não estabeleceu logon com o privilégio SYSDBA.\nSomente os parâmetros dinâmicos podem ser editados."}, {"3220", "SPFile"}, {"3221", "Em execução"}
            , {"3222", "Os parâmetros do SPFile são parâmetros que são armazenados no arquivo persistente do servidor (spfile)."}, {"3223", "Os parâmetros em execução são os que estão atualmente em vigor para esta instância de banco de dados."}, {"3224", "O parâmetro spfile estático foi alterado. Deseja reiniciar o banco de dados para aplicar essa alteração?"}
            , {"3225", "O parâmetro dinâmico de arquivo spfile foi alterado. Gostaria de aplicar essa alteração ao banco de dados atual?"}, {"3226", "Sob carga máxima, quando todos os usuários concorrentes utilizam o tamanho máximo de alocação para classificação, o consumo geral de memória pga será de pelo menos "}, {"3227", "Status"}
            , {"3228", "O estado do banco de dados não pode ser determinado porque você está conectado como SYSOPER. As únicas operações de banco de dados permitidas são Inicialização e Desativação do banco de dados"}, {"3229", "Observe que apenas a instância de banco de dados de cluster atual será interrompida e reiniciada. Não continue se todas as outras instâncias não forem interrompidas. \n" +
            "\n" +
            "Você gostaria de continuar com a reinicialização desta instância?"}
            , {"4000", "Pools"}, {"4001", "Cache de Biblioteca e Cursores"}, {"4002", "Processos e Sessões"}
            , {"4003", "Execuções Paralelas"}, {"4004", "Transações e Segmentos de Rollback"}, {"4006", "Cache e Entrada/Saída"}
            , {"4007", "Redo log, Arquivo de Controle e Recuperação"}, {"4005", "Bloqueios"}, {"4008", "Archive"}
            , {"4009", "Backup e Restauração"}, {"4010", "Banco de Dados Stand-by"}, {"4011", "Otimizador"}
            , {"4012", "Junções de Hash e Classificação"}, {"4013", "Seqüências"}, {"4014", "Objetos e LOBs"}
            , {"4015", "Servidor Compartilhado"}, {"4016", "PL/SQL"}, {"4017", "Limites de Licença"}
            , {"4018", "Segurança e Auditoria"}, {"4019", "NLS"}, {"4020", "Banco de Dados do Cluster"}
            , {"4021", "Distribuído, Replicação e Snapshot"}, {"4022", "Filas de Jobs"}, {"4023", "Compatibilidade com o ANSI"}
            , {"4024", "Migração e Compatibilidade"}, {"4025", "Diagnósticos e Estatísticas"}, {"4026", "Registro na Rede"}
            , {"4027", "Memória"}, {"4042", "Diversos"}, {"5506", "Segmentos de Rollback e Undo Gerenciado pelo Sistema"}
            , {"4180", "Categoria"}, {"5500", "Configuração do Arquivo"}, {"5501", "Memória SGA"}
            , {"5502", "Gerenciador de Recursos"}, {"5503", "Redo Log e Recuperação"}, {"5504", "Classificação, Junções Hash, Índices de Bitmaps"}
            , {"5505", "Transações"}, {"5507", "Identificação do Banco de Dados"}, {"5508", "Identificação da Instância"},
            {"5509", "Gerenciamento de Armazenamento Automático"}, {"4041", "Grupo de Consumidores de Recursos"}, {"4028", "Plano de Recursos"}
            , {"4029", "Nome:"}, {"4030", "Descrição:"}, {"4031", "SGA"}
            , {"4032", "Pool Grande:"}, {"4033", "B"}   ,{"4034", "KB"}
            , {"4035", "MB"}, {"6399", "GB"}, {"4036", "ORACLE não disponível"}
            , {"4037", "Opções de Eliminar Sessão"}, {"4038", "Especifique como você deseja eliminar esta sessão:"}
    , {"4039", "Imediato"}, {"4040", "Submeter Transacional"}, {"4043", "Não foi executada nenhuma instrução SQL na sessão atual"}
            , {"4044", "Grupos/Subplanos Disponíveis:"}, {"4045", "Alocação"}, {"4046", "Ativar este plano"}
            , {"4047", "Ative este plano e desative o plano ativo atual \"{0}\""}, {"4048", "&Paralelismo"}
            , {"4049", "Grau de paralelismo para grupos de consumidores:"}, {"4050", "Grupo/Subplano"}, {"4051", "Nível"}
            , {"4052", "Grupo"}, {"4053", "Grau Máximo de Paralelismo"}, {"4054", "&Usuários"}
            , {"4124", "Atribuições Disponíveis:"}, {"4055", "Usuários Disponíveis:"}, {"4057", "Usuário"}
            , {"4058", "Grupo Inicial"}, {"4059", "Grupo de Consumidores Inicial Atual"}, {"4060", "At&ribuições"}
            , {"4061", "Atribuição"}, {"4062", "Atribuições que têm o privilégio de alternância para {0}:"}, {"4063", "Usuários que têm o privilégio de alternância para {0}:"}
            , {"4064", "Todos os usuários do banco de dados:"}, {"4065", "Todas as atribuições do banco de dados:"}, {"4066", "Opção Admin"}
            , {"4067", "Monitores de Re&cursos"}, {"4077", "Ativar Plano de Recursos:"}, {"4068", "Estatísticas do Grupo de Consumidores"}
            , {"4069", "Grupo de Consumidores"}, {"4070", "Sessões Ativas"}, {"4071", "Sessões em Espera"}
            , {"4072", "Solicitações"}, {"4073", "Tempo de Espera de CPU"}, {"4074", "Esperas de CPU"}
            , {"4075", "Tempo de CPU Consumido"}, {"4076", "Rendimentos"}, {"4084", "Editar..."}
            , {"4085", "Tempo de CPU Relativo Consumido"}, {"4086", "Tempo de Espera Total da CPU"}, {"4078", "Grupo de Consumidores de Recursos:"}
            , {"4079", "Grupo:"}, {"4080", "Alternar Grupo de Consumidores"}, {"4081", "Alternar todas as sessões pertencentes ao usuário"}
            , {"4087", "Plano ativo:"}, {"4082", "Exibir..."}, {"4083", "Nenhum plano ativo"}
            , {"4088", "Itens deste plano:"}, {"4089", "Renovar"}, {"4090", "Redefinir"}
            , {"4091", "Última redefinição:"}, {"4092", "Última redefinição: (não redefinido)"}, {"4093", "Para alterar a programação, você deve estabelecer login como o usuário SYS"}
            , {"4094", "Plano de Recursos ativo atual:"}, {"4095", "Programação diária para ativação automática de Planos de Recursos"}, {"4096", "Adicionar"}
            , {"4097", "Remover"}, {"4098", "Programação:"}, {"4099", "Ativado"}
            , {"4100", "Desativado"}, {"4101", "(Sem Plano de Recursos)"}, {"4102", "Hora"}
            , {"4103", "Plano de Recursos"}, {"4104", "Remover"}, {"4105", "Adicionar"}
            , {"4106", "Pool de Sessão"}, {"4107", "Número máximo de sessões concorrentemente ativas em um grupo do consumidor:"}, {"4108", "Número máximo de sessões"}
            , {"4109", "Timeout (segundos)"}, {"4110", "Desfazer Pool"}, {"4111", "Quantidade máxima de espaço de undo permitida para um grupo do consumidor:"}
            , {"4112", "Espaço Máximo de Undo (KB)"}, {"4113", "Tempo de Execução"}, {"4114", "Tempo máximo estimado de execução permitida para uma operação:"}
            , {"4115", "Tempo de Execução Estimado (segundos)"}, {"4120", "Tempo de Execução (segundos)"}, {"4116", "Alternância de Grupo"}
            , {"4117", "Especifique o grupo para onde alternar quando a sessão estiver ativa pela quantidade de tempo especificada:"}, {"4118", "Alternar para grupo"}, {"4119", "Usar estimativa?"}
            , {"4121", "O pool de sessão ativa consiste em um número máximo especificado de sessões de usuário permitido para serem concorrentemente ativas dentro de um grupo do consumidor. Sessões adicionais além do máximo são enfileiradas para execução. Você pode especificar um período de timeout, após o qual os jobs enfileirados serão abortados."}, {"4122", "Operações que são estimadas para execução por um período mais longo do que o limite especificado serão impedidas de iniciar."}, {"4123", "Você pode controlar os recursos alternando automaticamente as sessões que são executadas por um período de tempo especificado superior a outro grupo do consumidor. Você também pode especificar se o Oracle deve usar sua própria estimativa da duração da execução de uma operação."}
            , {"4160", "Salve os parâmetros de inicialização do banco de dados atual em um arquivo que possa ser utilizado posteriormente como um arquivo init.ora para inicialização."}, {"4161", "Especifique a localização para exportar a configuração armazenada."}, {"4162", "O plano de explicação não está disponível para esta instrução SQL"}
            , {"4174", ":\n"}, {"4173", "Ocorreu a exceção ({0}).\n\nMensagem: {1}"}, {"4163", "Selecione o "}
            , {"4164", "arquivo de parâmetros de inicialização ou a configuração armazenada"}, {"4165", "arquivo de parâmetros de inicialização "}, {"4166", "você deverá iniciar o banco de dados com"}
            , {"4167", "Inicializando banco de dados "}, {"4168", "Desativando banco de dados "}, {"4169", " Retornando banco de dados "}
            , {"4170", "Alterando estado de archive para "}, {"4171", "Cancelando a desativação - aguarde..."}, {"4172", "Não é possível cancelar esta operação"}
            , {"4175", "Nome do Arquivo"}, {"4176", "na máquina local"}, {"4177", "na máquina OMS"}
            , {"4178", "Default"}, {"4179", "Dinâmico"}, {"4181", "Desativando o banco de dados"}
            , {"4182", "Inicializando o banco de dados"}, {"4183", "Montando o banco de dados"}, {"4184", "Abrindo o banco de dados"}
            , {"4185", "Ativando o Log de Arquivamento"}, {"4186", "Desativando o Log de Arquivamento"}, {"4187", "Salve os parâmetros de inicialização do banco de dados atual em uma configuração armazenada que possa ser posteriormente usada para inicialização."}
            , {"4188", "Utilizar spfile para inicialização"}, {"5000", "Introdução"}, {"5001", "O Resource Manager permite controlar os recursos de processamento (CPU) disponíveis para grupos específicos de usuários através da definição de um plano de recursos. Um plano de recursos consiste em grupos de consumidores de recursos e especifica como os recursos são alocados entre eles.\n\nEste assistente vai conduzi-lo durante o processo de criação e ativação de um plano de recursos. Você:\n\n- Especificará o nome de um plano de recursos\n- Criará grupos de consumidores de recursos e atribuirá usuários de bancos de dados a eles\n- Alocará recursos para cada grupo de consumidores de recursos\n- Ativará o plano de recursos"}
            , {"5002", "Exibir esta página na próxima vez"}, {"5003", "Especifique um nome para o plano de recursos."}, {"5004", "Forneça uma breve descrição para o plano (opcional)."}
            , {"5005", "Plano de Recursos"}, {"5006", "Especifique um nome para o Plano de Recursos"}, {"5007", "Grupo de Consumidores de Recursos"}
            , {"5008", "Usuários Disponíveis:"}, {"5009", "Usuários Selecionados:"}, {"5010", "Opcionalmente, defina novos grupos de consumidores a serem adicionados a este plano de recursos. Posteriormente, você terá a oportunidade de adicionar grupos de consumidores de recursos existentes. Um grupo de consumidores de recursos é um conjunto de usuários agrupados de acordo com suas necessidades de recursos de planejamento."}
            , {"5011", "Especifique um nome para o grupo de consumidores de recursos."}, {"5012", "Atribua usuários a este grupo."}, {"5013", "Forneça uma breve descrição a este grupo (opcional)."}
            , {"5014", "Novos Grupos:"}, {"5015", "<Untitled>"}, {"5016", "Adicionar"}
            , {"5017", "Deletar"}, {"5018", "Modo de Alocação de Recurso"}, {"5019", "Qual modo gostaria de usar para alocar recursos da CPU?"}
            , {"5020", "Básico"}, {"5021", "Avançado"}, {"5022", "Permite que você especifique o percentual de recursos de CPU alocados para cada grupo de consumidores de recursos."}
            , {"5023", "Possibilita mais flexibilidade para especificar o percentual de recursos de CPU alocados a grupos de consumidores utilizando uma estratégia de diversos níveis. Os recursos não utilizados em um nível são automaticamente alocados para o nível seguinte. Você também pode especificar o número máximo de servidores de execução paralela para operações emitidas por uma sessão em um grupo de consumidores de recursos. "}, {"5024", "Grupo de Consumidores"}
            , {"5025", "Grau Máximo de Paralelismo"}, {"5026", "Grau de Paralelismo"}, {"5027", "Gostaria de especificar o grau máximo de paralelismo para os grupos de consumidores de recursos?\n" +
            "\n" +
            "A especificação do grau de paralelismo permite limitar o número de servidores de execução paralela para operações emitidas por uma sessão em um grupo de consumidores de recursos. Isso pode impedir uma sessão de utilizar todos os servidores, não restando qualquer um para outras sessões. Se você souber que um grupo utiliza muito servidores de execução paralela, uma boa estratégia é definir um valor máximo."}
            , {"5028", "Não. Use os defaults gerenciados pelo banco de dados."}, {"5029", "Sim. Especifique o grau máximo de paralelismo."}, {"5030", "Percentuais"}
            , {"5031", "Alocação de Recursos da CPU"}, {"5032", "Especifique o percentual de recursos alocados para cada grupo de consumidores.\n" +
            "\n" +
            "Os percentuais representam os recursos mínimos de CPU alocados para um grupo quando todos os grupos estão usando todos os recursos alocados. A soma de percentuais deve ser menor que ou igual a 100."}
            , {"5033", "Adicionar Grupo(s) de Consumidor(es) Existente(s)..."}, {"5034", "Ativação de Plano de Recursos"}, {"5035", "Gostaria de ativar o plano de recursos?"}
            , {"5036", "Ative este recurso plano de recursos imediatamente e desative o plano ''{0}\" existente para o banco de dados. Só pode haver um plano ativo de cada vez."}, {"5057", "Ative este plano de recursos imediatamente. Só pode haver um plano ativo de cada vez."}, {"5037", "Não ative este plano de recursos. Você pode ativar este plano de recursos posteriormente a partir desta folha de propriedades."}
            , {"5038", "Observação: Se você quiser que este ou qualquer outro plano de recursos seja ativado quando o banco de dados for iniciado, será necessário atualizar o parâmetro de inicialização 'RESOURCE_MANAGER_PLAN' para o nome do plano."}, {"5039", "Assistente de Plano de Recursos"}, {"5040", "Alocação de Recursos da CPU"}
            , {"5041", "Gostaria de modificar o percentual de recursos alocados para cada grupo de consumidores?\n" +
            "\n" +
            "Os percentuais representam o mínimo de recursos de CPU alocados para um grupo quando todos os grupos de um nível estiverem usando todos os recursos alocados. Para qualquer nível, a soma dos percentuais deve ser menor que ou igual a 100. A alocação de recursos de CPU começa no nível Superior. Se houver recursos não utilizados, eles serão automaticamente disponibilizados para o nível seguinte."}, {"5042", "Sim. Sobregrave os defaults."}, {"5043", "Não. Utilize os defaults calculados com base no nível de importância."}
            , {"5044", "Alto"}, {"5045", "Média"}, {"5046", "Baixo"}
            , {"5047", "Adicionar Grupo(s) de Consumidores Existentes..."}, {"5048", "Grupos Disponíveis:"}, {"5049", "Grupos Selecionados:"}
            , {"5050", "Selecione o(s) grupo(s) de consumidores de recursos que deseja adicionar ao plano de recursos."}, {"5051", "Nível de Importância do Grupo"}, {"5052", "Resumo"}
            , {"5053", "Verifique os comandos SQL para criar o Plano de Recursos."}, {"5054", "Especifique um nível de importância para o grupo de consumidores de recursos. Os níveis de importância especificados serão usados para calcular recursos de CPU alocados para cada grupo."}
            , {"5055", "Os grupos de maior importância podem consumir 100% da CPU."}, {"5058", "Especifique nomes para todos os Grupos de Consumidores de Recursos"}, {"5059", "A soma dos percentuais não deve exceder 100"}
            , {"5060", "Grupo de Consumidores de Recursos Duplicados ''{0}''"}, {"5061", "O Grupo de Consumidores de Recursos ''{0}'' já existe"}, {"5200", "&Desfazer"}
            , {"5201", "Gerenciamento de Undo:"}, {"5202", "Tablespace de Undo Atual:"}, {"5203", "Retenção de Undo:"}
            , {"5204", "Segundos"}, {"5205", "Minutos"}, {"5206", "Horas"}
            , {"5207", "Gerenciamento Automático de Undo"}, {"5208", "Automático"}, {"5209", "Manual"}
            , {"5300", "Controlar tempo de recuperação de falha da instância"}, {"5301", "Recuperação de Mídia"}, {"5302", "Tempo médio desejado para recuperação: "}
            , {"5303", "Atual tempo médio estimado para recuperação: "}, {"5304", "Segundos"}, {"5305", "Minutos"}
            , {"5306", "Desconhecido"}, {"5400", "Pool Compartilhado"}, {"5401", "Cache de Buffer"}
            , {"5402", "Large Pool"}, {"5403", "Pool Java"}, {"5460", "Não há dados a serem exibidos porque não existe um Plano de Recursos ativo. Você pode ativar um Plano de Recursos na respectiva página de propriedades."}
            , {"6000", "Pool"}, {"6001", "Tamanho do Bloco"}, {"6002", "Tamanho Para Estimativa"}
            , {"6003", "Buffers Para Estimativa"}, {"6004", "Fator de Leitura Física Estim."}, {"6005", "Leituras Físicas Estim."}
            , {"6006", "Dica de Tamanho do Cache de Buffer"}, {"6007", "Tamanho do Cache (MB)"}, {"6008", "Alteração relativa em leituras físicas"}
            , {"6009", "Alteração em leituras físicas para vários tamanhos de cache"}, {"6010", "Tamanho de cache atual"}, {"6011", "Se você definir o tamanho do cache como {0}MB, as leituras físicas permanecerão inalteradas"}
            , {"6012", "Se você definir o tamanho do cache como {0}MB, as leituras físicas aumentarão em {1}%"}, {"6013", "Se você definir o tamanho do cache como {0}MB, as leituras físicas diminuirão em {1}%"}, {"6014", "Dica de Tamanho do Cache de Buffer - "}
            , {"6015", "Leituras Físicas Estimadas"}, {"6016", "Renovar"}, {"6017", "Fechar"}
            , {"6018", "Dica..."}, {"6019", "Dica de Tamanho do Cache de Buffer"}, {"6020", "A Dica de Tamanho do Cache de Buffer depende das estatísticas de referência de bloco coletadas durante um período de tempo. Deseja ativar a coleta de estatísticas, definindo o parâmetro de inicialização 'db_cache_advice' como ATIVADO?\n\nObservação: Como há uma pequena transparência associada com a coleta de estatísticas, posteriormente você poderá definir db_cache_advice como DESATIVADO. Pressione o botão 'Todos os Parâmetros de Inicialização', na página Geral, para editar o valor de db_cache_advice."}
            , {"6021", "A Dica de Tamanho do Cache de Buffer depende das estatísticas de referência de bloco coletadas durante um período de tempo. Ainda não foram coletadas estatísticas porque nenhuma aplicação acessou o banco de dados. Pressione o botão Renovar, abaixo, para recuperar os dados mais recentes."}, {"6045", "O supervisor do cache do buffer está desativado por causa do uso de parâmetros de dimensionamento obsoletos no cache de buffer (por exemplo, db_block_buffers). Para ativar o supervisor, utilize os novos parâmetros dinâmicos, como db_cache_size, db_keep_cache_size, db_recycle_cache_size etc."}, {"6026", "Este aviso depende de estatísticas coletadas durante um período. Deseja ativar a coleta de estatísticas definindo o parâmetro de inicialização 'statistics_level' como  TYPICAL?\n" +
            "Observação: Como há um pequeno overhead associado à coleta de estatísticas, talvez você queira definir statistics_level como BASIC posteriormente. Pressione o botão 'Todos os Parâmetros de Inicialização' da página Geral para editar o valor de statistics_level."}
            , {"6027", "Coleta de Estatísticas"}, {"6030", "Criar um spfile a partir de um pfile"}, {"6031", "Criar um pfile a partir de um spfile"}
            , {"6032", "O pfile e o spfile devem estar localizados na mesma máquina que o banco de dados."}, {"6034", "pfile:"}, {"6035", "spfile:"}
            , {"6036", "Procura Local..."}, {"6037", "localização do pfile"}, {"6038", "localização do spfile"}
            , {"6039", "spfile Criado"}, {"6040", "pfile Criado"}, {"6022", "Tamanho do Cache do Buffer: "}
            , {"6023", "MB"}, {"6024", "OK"}, {"6025", "Cancelar"}
            , {"5461", "Estatísticas de Classificação"}, {"5462", "Especifique as estatísticas que servirão de base para a classificação das sessões principais."}, {"5463", "Categoria da Estatística:"}
            , {"5464", "Estatística de Classificação:"}, {"5465", "Usuário"}, {"5466", "Refazer"}, {"5467", "Enfileirar"}
            , {"5468", "Cache"}, {"5469", "Sistema Operacional"}, {"5470", "Banco de Dados do Cluster"}, {"5493", "Cache Global"},
            {"5471", "SQL"}, {"5472", "Outro"}, {"5473", "Depurar"}
            , {"5492", "Tudo"}, {"5474", "Renovar"}, {"5475", "Sessões principais por:"}
            , {"5476", "Personalizar..."}, {"5477", "Mostrar Principal:"}, {"5478", "Tudo"}
            , {"5479", "Detalhes..."}, {"5480", "Eliminar Sessão..."}, {"5481", "CPU   "}
            , {"5482", "Memória"}, {"5483", "Entrada/Saída"}, {"5484", "Transações do Usuário"}
            , {"5485", "Personalizado"}, {"5486", "Clique no botão Personalizar para especificar a estatística de classificação."}, {"5494", "Fechar"}
            , {"5487", "Todos os Bloqueios"}, {"5488", "Bloqueios de OBSTRUÇÃO/ESPERA"}, {"5489", "Bloqueios de Tipo de Usuário"}
            , {"5490", "Filtro:"}, {"5491", "Total de Bloqueios:"}, {"6150", "Segmentos de Rollback"}
            , {"6151", "Status"}, {"6152", "Nome"}, {"6153", "Tablespace"}
            , {"6154", "Extensões"}, {"6155", "Tamanho (MB)"}, {"6180", "Segundos"}
            , {"6181", "Minutos"}, {"6182", "Horas"}, {"6183", "Dias"}
            , {"6184", "Retenção de Undo ({0})"}, {"6185", "Espaço Necessário (MB)"}, {"6186", "Espaço necessário com base em uma taxa máxima de geração de undo"}
            , {"6187", "Espaço necessário com base em uma taxa média de geração de undo"}, {"6188", "Definição atual de Retenção de Undo"}, {"6704", "Se você definir a Retenção de Undo como {0}, o espaço médio de undo necessário será {1} MB"}
            , {"6705", "Se você definir a Retenção de Undo como {0}, o espaço máximo de undo necessário será {1} MB"}, {"6190", "Ativo:"}, {"6191", "Não expirado:"}
            , {"6192", "Expirado:"}, {"6193", "Não utilizado:"}, {"6194", "Sistema:"}
            , {"6195", "Total:"}, {"6196", "Utilização do Espaço de Undo"}, {"6197", "Estimativa de Requisitos de Espaço de Undo"}
            , {"6175", "Transações ativas"}, {"6176", "Extensões com expiração cancelada"}, {"6177", "Eventos expirados"}
            , {"6178", "Espaço não-utilizado"}, {"6179", "Sistema"}, {"6198", "Informações de Instrução Resumível"}
            , {"6199", "Status:"}, {"6200", "Horário de início:"}, {"6201", "Horário de suspensão:"}
            , {"6202", "Timeout (segs):"}, {"6203", "Texto SQL:"}, {"6204", "Mensagem de Erro:"}
            , {"6300", "MTTR (segundos)"}, {"6301", "Limite de Buffer Sujo"}, {"6302", "Gravações de Cache Estimadas"}
            , {"6303", "Fator de Gravação de Cache Estimado"}, {"6304", "Total Estimado de Gravações"}, {"6305", "Fator Total Estimado de Gravação"}
            , {"6306", "Total Estimado de E/Ss"}, {"6307", "Fator Total Estimado de E/S"}, {"6308", "Dica de MTTR"}
            , {"6309", "Tempo Alvo Médio para Recuperação (segundos)"}, {"6310", "Alteração relativa no total de E/S"}, {"6311", "Alteração no total de entrada/saída para diversos valores de MTTR"}
            , {"6312", "Definição de MTTR atual"}, {"6313", "Se você definir MTTR como {0} segundos, o total de E/S permanecerá inalterado"}, {"6314", "Se você definir MTTR como {0} segundos, o total de E/S aumentará em {1}%"}
            , {"6315", "Se você definir MTTR como {0} segundos, o total de E/S diminuirá em {1}%"}, {"6316", "Dica de MTTR - "}, {"6317", "Dica de MTTR ainda não disponível. Pressione o botão Renovar abaixo para recuperar os últimos dados."}
            , {"6318", "Tempo médio desejado para recuperação: "}, {"6319", "Estimativas de Custo de MTTR"}, {"6320", "OK"}
            , {"6321", "Cancelar"}, {"6322", "Renovar"}, {"6323", "Dica..."}
            , {"6400", "Nesse modo, o Oracle gerencia automaticamente o tamanho das áreas de trabalho da SQL para toda a instância."}, {"6401", "Destino de PGA Agregado:"}, {"6402", "PGA Atual Alocado:"}
            , {"6403", "PGA Máximo Alocado (desde a inicialização):"}, {"6404", "% PGA alocado usado por áreas de trabalho SQL:"}, {"6405", "Percentual de operações em"}
            , {"6406", "modo ótimo (totalmente armazenado em cache):"}, {"6407", "um modo de passagem:"}, {"6408", "modo de multipassagens:"}
            , {"6409", "Em geral a memória PGA deve ser definida grande o bastante para eliminar operações de multipassagens e maximizar execuções de modo ótimo. Além disso, a soma de PGA e SGA deve ser menor do que a memória total do sistema menos a memória necessária ao SO e outras aplicações."}, {"6576", "A soma da PGA e da SGA deverá ser menor do que a memória total do sistema menos a memória necessária para o Sistema Operacional e outras aplicações."}
            , {"6578", "A dica da PGA ainda não está disponível. Pressione o botão Renovar abaixo para obter os dados mais recentes."}, {"6579", "Os detalhes da PGA ainda não estão disponíveis. Pressione o botão Renovar abaixo para obter os dados mais recentes."}, {"6576", "A soma da PGA e da SGA deverá ser menor do que a memória total do sistema menos a memória necessária para o Sistema Operacional e outras aplicações."}
            , {"6410", "PGA"}, {"6411", "PGA: "}, {"6412", "Manual"}
            , {"6413", "Automático"}, {"6414", "Detalhes do Uso da Memória..."}, {"6500", "Detalhes do Uso da Memória PGA - "}
            , {"6501", "Histograma de Área de Trabalho SQL"}, {"6502", "Fechar"}, {"6503", "Faixa de Tamanhos - Baixa"}
            , {"6504", "Faixa de Tamanhos - Alta"}, {"6505", "Execuções Ótimas"}, {"6506", "Execuções de Uma Passagem"}
            , {"6507", "Execuções de Multipassagem"}, {"6508", "Total de Execuções"}, {"6509", "Detalhes de Uso da Memória PGA"}
            , {"6510", "Tamanho da Área de Trabalho"}, {"6511", "Execuções"}, {"6512", "Execuções ótimas"}
            , {"6513", "Execuções de uma passagem"}, {"6514", "Execuções de várias passagens"}, {"6515", "{0} execuções ótimas ({1}%)"}
            , {"6516", "{0} execuções de uma passagem ({1}%)"}, {"6517", "{0} execuções de multipassagens ({1}%)"}, {"6550", "Destino de PGA para estimativa (MB)"}
            , {"6551", "Percentual de hits no cache"}, {"6552", "Overflow"}, {"6553", "Dica para Destino de Agregação de PGA"}
            , {"6554", "Destino PGA (MB)"}, {"6555", "Percentual de hits no cache"}, {"6556", "Variação de relação de acertos no cache com destino de PGA"}
            , {"6557", "Destino PGA atual"}, {"6558", "Caso tenha definido o tamanho de destino da PGA como {0}MB, o percentual de acertos no cache será {1}%"}, {"6559", "Dica de Destino de PGA - "}
            , {"6560", "Destino de PGA: "}, {"6561", "Gráfico deve exibir tamanhos de destinos de PGA de até"}, {"6562", "MB"}
            , {"6563", "Percentual estimado de acertos no cache"}, {"6564", "O gráfico deve mostrar: "}, {"6565", "Percentuais de execução"}
            , {"6566", "Número de execuções"}, {"6567", "Detalhes de uso da memória..."}, {"6568", "Destino de PGA especificado é muito baixo. Continuar mesmo assim?"}
            , {"6569", "Faixa de overflow"}, {"6570", "Mostrar detalhes de uso da memória para destino de PGA:"}, {"6700", "Tamanho Máximo da SGA:"}
            , {"6571", "Iniciado com spfile:"}, {"6577", "Iniciado com pfile"}, {"6572", "Alterações no Parâmetro de Inicialização"}
            , {"6573", "Adicione as seguintes linhas ao seu arquivo init.ora no servidor de banco de dados para futuras inicializações do banco de dados usando o pfile."}, {"6574", "Fechar"}, {"6701", "Taxa Máxima de Geração de Undo:"}
            , {"6702", "bytes/minuto"}, {"6703", "Taxa Média de Geração de Undo:"}, {"6706", "UNLIMITED"}
            , {"6800", "Dica de Tamanho do Pool Compartilhado -"}, {"6801", "Dica de Tamanho do Pool Compartilhado ainda não está disponível. Pressione o botão Renovar abaixo para recuperar os dados mais recentes."}, {"6802", "Tamanho do Pool Compartilhado"}
            , {"6803", "MB"}, {"6804", "Tempo Economizado Estimado"}, {"6805", "Renovar"}
            , {"6806", "OK"}, {"6807", "Cancelar"}, {"6808", "Tamanho para estimativa (MB)"}
            , {"6819", "Fator de Tamanho"}, {"6809", "Fator de Tempo Economizado"}, {"6818", "Tempo Economizado (Segundos)"}
            , {"6810", "Dica de Tamanho do Pool Compartilhado"}, {"6811", "Tamanho do Pool Compartilhado (MB)"}, {"6812", "Alteração relativa na economia de tempo de parse"}
            , {"6813", "Alteração na economia de tempo de parse decorrido para vários tamanhos de Shared Pool"}, {"6814", "Tamanho do Shared Pool atual"}, {"6815", "Se você definir o tamanho do Pool Compartilhado como {0}MB, a economia de tempo de análise permanecerá inalterada"}
            , {"6816", "Se você definir o tamanho do Pool Compartilhado como {0}MB, a economia de tempo de análise aumentará em {1}%"}, {"6817", "Se você definir o tamanho do Pool Compartilhado como {0}MB, a economia de tempo de análise diminuirá em {1}%"}, {"6840", "A compactação dinâmica do pool compartilhado pode ser demorada. Deseja continuar?"}
            , {"6841", "Advertência"}, {"6850", "Parâmetros do Banco de Dados XML"}, {"6851", "Estes são os parâmetros de configuração do Banco de Dados XML:"}
            , {"6575", "Percentual de Acertos no Cache:"}, {"6852", "Apenas SYS, DBA ou XDBADMIN podem editar parâmetros de configuração."}, {"6790", "Este recurso requer o Oracle versão {0} ou mais recente. Você está conectado ao Oracle versão {1}"}
            , {"6791", "Recurso não disponível"}, {"6853", "Suas alterações nos parâmetros de inicialização estáticos serão salvos no  spfile. No entanto, eles só serão efetivados se a instância for desativada e reiniciada.\n" +
            "Deseja salvar as alterações? "}
    };

}
