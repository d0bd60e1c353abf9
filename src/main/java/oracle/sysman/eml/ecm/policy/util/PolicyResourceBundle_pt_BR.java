/*
 * Supplies Brazilian Portuguese display text for configuration, security, storage and object
 * policy checks, and for the column headers of their result tables, as one fixed table of key and
 * text pairs. ResourceBundle.getBundle picks the class by its "_pt_BR" suffix when a caller asks
 * the "PolicyResourceBundle" base name for the pt-BR locale. The ListResourceBundle base class
 * calls getContents on first lookup, copies the rows into a hash map and answers getString or
 * getObject from that map. Keys missing here are passed on to the parent bundle chain that
 * getBundle links in, if one is found. The class holds no mutable state of its own, and the text
 * lives only in the static array.
 */
package oracle.sysman.eml.ecm.policy.util;

import java.util.ListResourceBundle;

/**
 * Lookups never touch the array directly: the inherited handleGetObject reads the map that
 * ListResourceBundle builds once per instance from getContents, so a key is found only if it
 * matches a first column exactly, including case. Because every value in the table is a String,
 * getString returns it without a cast failure, whereas getStringArray on any of these keys would
 * throw ClassCastException. An unknown key is first looked up in the parent bundle, and only when
 * no bundle in the chain has it does getString throw MissingResourceException.
 */
public class PolicyResourceBundle_pt_BR extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle builds the bundle by reflection through this public no-argument
     * constructor, so it must stay public and take no parameters, or loading for the pt-BR locale
     * fails and lookup falls back to a less specific bundle. It does no work, because the table is
     * a static field set when the class is first loaded.
     */
    public PolicyResourceBundle_pt_BR()
    {
    }

    /**
     * Called by the ListResourceBundle base class the first time a key or the key set is requested
     * on a given instance, not by callers that only want a string. Whatever it returns is walked
     * row by row into the lookup map, so each row must be a two-element array whose first item is
     * a String key and whose second item is a non-null value. A null in either position makes the
     * base class throw NullPointerException during that first lookup.
     */
    public Object[][] getContents()
    {
        // Hands back the same static array on every call without copying it, so each instance of
        // this bundle builds its map from one shared table. After the map is built, later edits to
        // the array do not change answers from an instance that has already loaded.
        return contents;
    }

    /**
     * Each row is one key and its translated text. The check rows follow a prefix naming scheme,
     * where one prefix such as OPEN_PORTS has up to five rows ending in _NAME, _CATEGORY, _DESC,
     * _IMPACT and _RECOM. So looking up "OPEN_PORTS" plus "_RECOM" yields that check's
     * recommendation text. The CATEGORY_ rows and the _CATEGORY rows are separate keys that carry
     * the same literal words, for example "Segurança" under both CATEGORY_SECURITY and
     * LSNR_LOGGING_STATUS_CATEGORY, so a change to one category label must be repeated in every
     * matching row. The short keys near the end, such as DB_NAME, TBSP_NAME and PORT_NUMBER, are
     * column header labels. Row order does not matter for lookup, because the base class keys a
     * hash map by the first column. If a key were ever listed twice, the later row would silently
     * replace the earlier one. Values are returned exactly as written, including trailing spaces,
     * colons and escaped quotes.
     */
    static final Object[][] contents = {
            { "CATEGORY_CONFIGURATION", "Configuração" }, { "CATEGORY_SECURITY", "Segurança" },
            { "CATEGORY_STORAGE", "Armazenamento" }, { "CATEGORY_OBJECTS", "Objetos" },

            { "BEST_CONFIG_PRACTICES_NAME", "Melhores Práticas de Configuração" },
            { "BEST_CONFIG_PRACTICES_DESC",
                    "As práticas de configuração recomendadas pela Oracle deverão ser seguidas" },
            { "BEST_STORAGE_PRACTICES_NAME", "Melhores Práticas de Armazenamento" },
            { "BEST_STORAGE_PRACTICES_DESC",
                    "As práticas de armazenamento recomendadas pela Oracle deverão ser seguidas" },
            { "BEST_OBJECT_PRACTICES_NAME", "Melhores Práticas de Objeto" },
            { "BEST_OBJECT_PRACTICES_DESC", "As práticas de objeto recomendadas pela Oracle devem ser seguidas" },
            { "CRITICAL_PATCH_ADVISORY_NAME", "Recomendações de Patch Crítico para Oracle Homes" },
            { "CRITICAL_PATCH_ADVISORY_DESC", "Os patches críticos recomendados pela Oracle deverão ter sido instalados" },

            { "BEST_SECURITY_PRACTICES_NAME", "Melhores Práticas de Segurança" },
            { "BEST_SECURITY_PRACTICES_DESC", "Recomendações da Oracle para a segurança da empresa" },
            { "BEST_ASM_PRACTICES_NAME", "Melhores Práticas de ASM" },
            { "BEST_ASM_PRACTICES_DESC", "Recomendações Oracle para ASM" },
            { "LSNR_LOGGING_STATUS_NAME", "Status de log do listener" },
            { "LSNR_LOGGING_STATUS_CATEGORY", "Segurança" },
            { "LSNR_LOGGING_STATUS_DESC", "Teste para status de log de instâncias do listener" },
            { "LSNR_LOGGING_STATUS_IMPACT", "Sem o log do listener, é mais difícil detectar ataques à segurança no listener" },
            { "LSNR_LOGGING_STATUS_RECOM", "A Oracle recomenda que você ative o log em todos os listeners" },

            { "LSNR_DIRECT_ADMIN_NAME", "Administração direta do listener" },
            { "LSNR_DIRECT_ADMIN_CATEGORY", "Segurança" },
            { "LSNR_DIRECT_ADMIN_DESC", "Certifique-se de que os listeners não podem ser administrados diretamente" },
            {
                    "LSNR_DIRECT_ADMIN_IMPACT",
                    "Um usuário experiente e malicioso pode obter acesso em nível mais elevado à conta do proprietário do Oracle e aos bancos de dados Oracle" },
            {
                    "LSNR_DIRECT_ADMIN_RECOM",
                    "A Oracle recomenda que todos os listeners estejam com a administração direta desativada: consulte a opção ADMIN_RESTRICTIONS no arquivo listener.ora" },

            { "LSNR_PWD_PROTECT_NAME", "Senha do listener" },
            { "LSNR_PWD_PROTECT_CATEGORY", "Segurança" },
            { "LSNR_PWD_PROTECT_DESC", "Teste para listeners protegidos por senha" },
            { "LSNR_PWD_PROTECT_IMPACT", "Sem proteção por senha, um usuário pode obter acesso ao listener" },
            {
                    "LSNR_PWD_PROTECT_RECOM",
                    "A Oracle recomenda que todos os listeners sejam protegidos por uma senha não trivial, usando o comando CHANGE_PASSWORD" },

            { "OPEN_PORTS_NAME", "Portas abertas" }, { "OPEN_PORTS_CATEGORY", "Segurança" },
            { "OPEN_PORTS_DESC", "Verificar portas abertas" },
            { "OPEN_PORTS_IMPACT", "As portas abertas potencialmente permitem que um usuário malicioso controle o host" },
            {
                    "OPEN_PORTS_RECOM",
                    "A Oracle recomenda que você feche todas as portas desnecessariamente abertas, especialmente em hosts com acesso à internet" },

            { "INSECURE_SERVICES_NAME", "Serviços não seguros" }, { "INSECURE_SERVICES_CATEGORY", "Segurança" },
            { "INSECURE_SERVICES_DESC", "Verificar serviços não seguros" },
            { "INSECURE_SERVICES_IMPACT", "Os serviços não seguros potencialmente permitem que um usuário malicioso controle o host" },
            { "INSECURE_SERVICES_RECOM", "A Oracle recomenda que você não execute os serviços não seguros." },

            { "REMOTE_OS_ROLE_NAME", "Atribuição de SO remota" }, { "REMOTE_OS_ROLE_CATEGORY", "Segurança" },
            { "REMOTE_OS_ROLE_DESC", "Verificar autenticação não segura de usuários remotos (atribuição de SO remota)" },
            {
                    "REMOTE_OS_ROLE_IMPACT",
                    "Um usuário experiente e malicioso poderá obter acesso ao banco de dados se os usuários remotos puderem ter atribuições privilegiadas" },
            { "REMOTE_OS_ROLE_RECOM",
                    "A Oracle recomenda a desativação desse recurso, definindo como falso o parâmetro de inicialização REMOTE_OS_ROLES" },

            { "REMOTE_OS_AUTH_NAME", "Autenticação de SO remota" }, { "REMOTE_OS_AUTH_CATEGORY", "Segurança" },
            { "REMOTE_OS_AUTH_DESC", "Verificar a autenticação não segura de usuários remotos (autenticação de SO remota)" },
            { "REMOTE_OS_AUTH_IMPACT", "Um usuário experiente e malicioso poderá obter acesso ao banco de dados se a autenticação de SO remota for permitida" },
            { "REMOTE_OS_AUTH_RECOM",
                    "A Oracle recomenda a desativação desse recurso, definindo como falso o parâmetro de inicialização REMOTE_OS_AUTHENT" },

            { "REMOTE_PWD_FILE_NAME", "Arquivo de senha remoto" }, { "REMOTE_PWD_FILE_CATEGORY", "Segurança" },
            { "REMOTE_PWD_FILE_DESC", "Verificar a autenticação não segura de usuários remotos (arquivo de senha remoto)" },
            {
                    "REMOTE_PWD_FILE_IMPACT",
                    "Um usuário experiente e malicioso poderá obter acesso ao banco de dados se os arquivos de senha remotos forem permitidos." },
            {
                    "REMOTE_PWD_FILE_RECOM",
                    "Para configurações que não sejam RAC, a Oracle recomenda definir remote_login_passwordfile no modo 'EXCLUSIVE', designando a usuários específicos o privilégio SYSDBA/SYSOPER para gerenciar o banco de dados." },

            { "KNOWN_ACCOUNTS_NAME", "Contas bem conhecidas" }, { "KNOWN_ACCOUNTS_CATEGORY", "Segurança" },
            { "KNOWN_ACCOUNTS_DESC", "Teste para acessibilidade de contas bem conhecidas" },
            { "KNOWN_ACCOUNTS_IMPACT", "Um usuário experiente e malicioso poderá obter acesso ao banco de dados usando uma conta bem conhecida." },
            { "KNOWN_ACCOUNTS_RECOM", "A Oracle recomenda que você expire e bloqueie contas bem conhecidas" },

            { "DEFAULT_PWD_NAME", "Senhas default" }, { "DEFAULT_PWD_CATEGORY", "Segurança" },
            { "DEFAULT_PWD_DESC", "Teste para contas conhecidas que têm senhas default" },
            { "DEFAULT_PWD_IMPACT", "Um usuário malicioso poderá obter acesso ao banco de dados usando senhas default." },
            { "DEFAULT_PWD_RECOM", "A Oracle recomenda que todas as senhas default sejam alteradas" },

            { "PUBLIC_SYSTEM_PRIV_NAME", "privilégios SYSTEM para PUBLIC" },
            { "PUBLIC_SYSTEM_PRIV_CATEGORY", "Segurança" },
            { "PUBLIC_SYSTEM_PRIV_DESC", "Verificar privilégios SYSTEM concedidos para PUBLIC" },
            {
                    "PUBLIC_SYSTEM_PRIV_IMPACT",
                    "Os privilégios concedidos para a atribuição PUBLIC se aplicam automaticamente a todos os usuários. Há riscos para a segurança ao conceder privilégios SYSTEM a todos os usuários." },
            { "PUBLIC_SYSTEM_PRIV_RECOM", "A Oracle recomenda que você revogue os privilégios SYSTEM de PUBLIC" },

            { "PUBLIC_EXECUTE_UTL_NAME", "Privilégios EXECUTE UTL_FILE para PUBLIC" },
            { "PUBLIC_EXECUTE_UTL_CATEGORY", "Segurança" },
            { "PUBLIC_EXECUTE_UTL_DESC", "Teste para PUBLIC que tem privilégio EXECUTE no pacote UTIL_FILE" },
            { "PUBLIC_EXECUTE_UTL_IMPACT",
                    "Os privilégios concedidos à atribuição PUBLIC se aplicam automaticamente a todos os usuários. Um usuário experiente e malicioso pode ler e gravar arquivos arbitrários no sistema quando tem o privilégio URL_FILE." },
            { "PUBLIC_EXECUTE_UTL_RECOM", "A Oracle recomenda que você revogue os privilégios EXECUTE de PUBLIC em pacotes avançados" },

            { "PUBLIC_EXECUTE_PRIV_NAME", "Privilégios PUBLIC EXECUTE excessivos" },
            { "PUBLIC_EXECUTE_PRIV_CATEGORY", "Segurança" },
            { "PUBLIC_EXECUTE_PRIV_DESC", "Verificar PUBLIC que tem privilégios EXECUTE em pacotes avançados" },
            { "PUBLIC_EXECUTE_PRIV_IMPACT",
                    "Os privilégios concedidos à atribuição PUBLIC se aplicam automaticamente a todos os usuários. Um usuário experiente e malicioso poderá obter acesso a módulos de e-mail, rede e criptografia usando o privilégio EXECUTE" },
            { "PUBLIC_EXECUTE_PRIV_RECOM", "A Oracle recomenda que você revogue os privilégios EXECUTE de PUBLIC em pacotes avançados" },

            { "UNLIMITED_LOGINS_NAME", "Tentativas de login ilimitadas" }, { "UNLIMITED_LOGINS_CATEGORY", "Segurança" },
            { "UNLIMITED_LOGINS_DESC", "Verificar limites de número de tentativas de login malsucedidas" },
            { "UNLIMITED_LOGINS_IMPACT", "Permite que um usuário malicioso adivinhe senhas de forma manual e automática" },
            {
                    "UNLIMITED_LOGINS_RECOM",
                    "A Oracle recomenda a alteração do parâmetro FAILED_LOGIN_ATTEMPTS em perfis de usuário para não mais do que 10" },

            { "SSO_HTTPS_NAME", "SSO usando HTTP/S" }, { "SSO_HTTPS_CATEGORY", "Segurança" },
            { "SSO_HTTPS_DESC", "Testar se o Signon Único é executado no protocolo HTTP/S seguro" },
            { "SSO_HTTPS_IMPACT", "Permite que um invasor experiente e malicioso despersonalize qualquer usuário" },
            { "SSO_HTTPS_RECOM", "A Oracle recomenda que o SSO só seja usado com HTTP/S" },

            { "OHS_LOGGING_STATUS_NAME", "Status de log do OHS" }, { "OHS_LOGGING_STATUS_CATEGORY", "Segurança" },
            { "OHS_LOGGING_STATUS_DESC", "Teste de status de log de instâncias do OHS" },
            { "OHS_LOGGING_STATUS_IMPACT", "Sem o log do Apache, é mais difícil detectar ataques à segurança no OHS" },
            { "OHS_LOGGING_STATUS_RECOM", "A Oracle recomenda que você ative o log em todas as instâncias do OHS" },

            { "OHS_BANNER_NAME", "Página de banner default" }, { "OHS_BANNER_CATEGORY", "Segurança" },
            { "OHS_BANNER_DESC", "Verificar o uso da página de banner default do Apache" },
            { "OHS_BANNER_IMPACT",
                    "A página de banner default tem informações suficientes para permitir uma variedade de ataques à segurança" },
            {
                    "OHS_BANNER_RECOM",
                    "A Oracle recomenda que você desative a página de banner default e a substitua por outra que não forneça informações sobre o sistema" },

            { "MODPLSQL_FORBIDDEN_NAME", "pacotes proibidos modplsql" }, { "MODPLSQL_FORBIDDEN_CATEGORY", "Segurança" },
            { "MODPLSQL_FORBIDDEN_DESC", "Teste de acesso modplsql não garantido a pacotes PL/SQL avançados" },
            { "MODPLSQL_FORBIDDEN_IMPACT",
                    "Um usuário experiente e malicioso poderá obter acesso a esquemas de banco de dados privilegiados via  modplsql" },
            {
                    "MODPLSQL_FORBIDDEN_RECOM",
                    "A Oracle recomenda que o handler de modplsql gere uma exceção 403 (proibido) ao acessar pacotes avançados como SYS, DBMS e ACCOUNT" },

            { "DBSNMP_PRIVS_NAME", "Privilégios DBSNMP" }, { "DBSNMP_PRIVS_CATEGORY", "Segurança" },
            { "DBSNMP_PRIVS_DESC", "Verificar se a conta DBSNMP tem privilégios suficientes para conduzir todos os testes de segurança" },
            { "DBSNMP_PRIVS_IMPACT",
                    "DBSNMP tem privilégios insuficientes para executar todos os testes de segurança. Pelo menos alguns testes de segurança talvez não sejam conduzidos" },
            { "DBSNMP_PRIVS_RECOM", "A Oracle recomenda que a conta DBSNMP seja restaurada com privilégios padrão" },

            { "HIDDEN_PARAMS_NAME", "Uso de Parâmetros de Inicialização Não-Padrão" },
            { "HIDDEN_PARAMS_CATEGORY", "Configuração" },
            { "HIDDEN_PARAMS_DESC", "Verifica o uso de parâmetros de inicialização não-padrão " },
            {
                    "HIDDEN_PARAMS_IMPACT",
                    "Estão sendo utilizados parâmetros de inicialização diferentes do padrão. Eles podem ter sido implementados com base em suposições inadequadas ou incorretas. Em particular, os parâmetros associados a SPIN_COUNT para latches e recursos não documentados do otimizador podem causar muitos problemas que podem exigir uma cuidadosa investigação." },
            { "HIDDEN_PARAMS_RECOM", "Evite o uso de parâmetros de inicialização não-padrão." },

            { "SGA_TARGET_NAME", "Não Usar Gerenciamento Automático da Memória Compartilhada" },
            { "SGA_TARGET_CATEGORY", "Configuração" },
            { "SGA_TARGET_DESC", "Verifica se o parâmetro de inicialização SGA_TARGET tem um valor de 0." },
            {
                    "SGA_TARGET_IMPACT",
                    "O parâmetro de inicialização SGA_TARGET está definido como 0. Isso significa que todo o gerenciamento de memória SGA deve ser feito manualmente. A Oracle recomenda especificar um valor diferente de 0 para SGA_TARGET, de modo que SHARED_POOL_SIZE, LARGE_POOL_SIZE, JAVA_POOL_SIZE e DB_CACHE_SIZE possam ser gerenciados automaticamente. Ao definir SGA_TARGET, esses parâmetros serão definidos como 0, o que permitirá ao Oracle usar todo o tamanho de SGA_TARGET para ajuste dinâmico. Antes de definir SGA_TARGET, determine se é necessário definir quaisquer tamanhos de pool para atender aos requisitos mínimos de tamanho de pool no nível de aplicação." },
            {
                    "SGA_TARGET_RECOM",
                    "O Gerenciamento Automático da Memória Compartilhada simplifica a configuração da SGA e é a configuração de memória recomendada. Para usar o Gerenciamento Automático da Memória Compartilhada, defina o parâmetro de inicialização SGA_TARGET de acordo com a quantidade de memória que você deseja dedicar à SGA. Esse valor pode ser menor ou igual ao valor do parâmetro de inicialização SGA_MAX_SIZE. Uma vez que SGA_TARGET tiver sido definido, verifique se o parâmetro de inicialização STATISTICS_LEVEL está definido como TYPICAL." },

            { "AUTO_PGA_NAME", "Não Usar Gerenciamento Automático de PGA" },
            { "AUTO_PGA_CATEGORY", "Configuração" },
            {
                    "AUTO_PGA_DESC",
                    "Verifica se o parâmetro de inicialização PGA_AGGREGATE_TARGET tem um valor de 0 ou se WORKAREA_SIZE_POLICY tem o valor MANUAL." },
            { "AUTO_PGA_IMPACT", "O gerenciamento automático da memória PGA simplifica e melhora o modo como a memória PGA é alocada. Quando ele está ativado, o Oracle pode ajustar dinamicamente a parte da memória PGA dedicada a áreas de trabalho, obedecendo ao limite PGA_AGGREGATE_TARGET estabelecido pelo DBA." },
            { "AUTO_PGA_RECOM",
                    "A Oracle recomenda enfaticamente que você ative o Gerenciamento Automático da Memória PGA e defina o parâmetro de inicialização PGA_AGGREGATE_TARGET com um número diferente de 0. Use a dica da PGA da Oracle para obter ajuda sobre como definir o melhor tamanho para PGA_AGGREGATE_TARGET." },

            { "OPTIMIZER_VERSION_NAME", "Não Usar a Versão Mais Recente do Otimizador" },
            { "OPTIMIZER_VERSION_CATEGORY", "Configuração" },
            { "OPTIMIZER_VERSION_DESC", "Verifica se OPTIMIZER_FEATURES_ENABLE tem um valor inferior à versão mais recente do otimizador." },
            {
                    "OPTIMIZER_VERSION_IMPACT",
                    "O otimizador Oracle não toma as mesmas decisões de uma versão para a outra. A nova versão do otimizador tem informações mais adequadas que o ajudarão a determinar a maneira mais eficiente de executar uma Instrução SQL" },
            {
                    "OPTIMIZER_VERSION_RECOM",
                    "Defina o parâmetro OPTIMIZER_FEATURES_ENABLE de acordo com a versão mais recente. Isso permitirá que o otimizador use a funcionalidade mais recente. Todas as consultas que foram ajustadas para uma versão mais antiga do otimizador e estão apresentando problemas de desempenho de consulta ou plano de execução devem ser corrigidas individualmente." },

            { "STATISTICS_LEVEL_NAME", "Coleta Automática de Estatísticas Desativada" },
            { "STATISTICS_LEVEL_CATEGORY", "Configuração" },
            { "STATISTICS_LEVEL_DESC", "Verifica se o parâmetro de inicialização STATISTICS_LEVEL está definido como BASIC" },
            {
                    "STATISTICS_LEVEL_IMPACT",
                    "A coleta automática de estatísticas permite que o otimizador gere planos de execução precisos e é essencial para identificar e corrigir problemas de desempenho. Por default, STATISTICS_LEVEL é definido como TYPICAL. Se o parâmetro de inicialização STATISTICS_LEVEL for definido como BASIC, a coleta de muitas estatísticas importantes, exigidas por recursos e funcionalidades do banco de dados Oracle, ficará desativada." },
            {
                    "STATISTICS_LEVEL_RECOM",
                    "A Oracle recomenda enfaticamente que você defina o parâmetro de inicialização STATISTICS_LEVEL como TYPICAL." },

            { "STATISTICS_LEVEL_HIGH_NAME", "Parâmetro STATISTICS_LEVEL Definido como ALL" },
            { "STATISTICS_LEVEL_HIGH_CATEGORY", "Configuração" },
            { "STATISTICS_LEVEL_HIGH_DESC", "Verifica se o parâmetro de inicialização STATISTICS_LEVEL está definido como ALL" },
            {
                    "STATISTICS_LEVEL_HIGH_IMPACT",
                    "A coleta automática de estatísticas permite que o otimizador gere planos de execução precisos e é essencial para identificar e corrigir problemas de desempenho. No momento, o parâmetro de inicialização STATISTICS_LEVEL está definido como ALL, ou seja, outras estatísticas temporais de planos de execução e SO estão sendo coletadas. Essas estatísticas não são necessárias e criam overhead adicional no sistema." },
            { "STATISTICS_LEVEL_HIGH_RECOM", "A Oracle recomenda definir o parâmetro de inicialização STATISTICS_LEVEL como TYPICAL." },

            { "TBSP_SEGSPACE_MGMT_NAME", "Tablespace que Não Está Utilizando Gerenciamento Automático de Espaços de Segmento" },
            { "TBSP_SEGSPACE_MGMT_CATEGORY", "Armazenamento" },
            { "TBSP_SEGSPACE_MGMT_DESC", "Verifica tablespaces gerenciados localmente que estão usando gerenciamento MANUAL de espaços de segmento" },
            { "TBSP_SEGSPACE_MGMT_IMPACT",
                    "O gerenciamento automático de espaços de segmento é um modo mais simples e eficiente de gerenciar o espaço dentro de um segmento que elimina totalmente qualquer necessidade de especificar e ajustar os parâmetros de armazenamento PCTUSED, FREELISTS e FREELIST GROUPS de objetos de esquema criados no tablespace. Em um ambiente RAC, há a vantagem adicional de impedir o particionamento do espaço inerente ao uso de grupos de freelist." },
            { "TBSP_SEGSPACE_MGMT_RECOM",
                    "A Oracle recomenda alterar as configurações de gerenciamento de espaços de segmento de MANUAL para AUTO para todos os tablespaces permanentes gerenciados localmente. O tablespace deve ser reorganizado para alterar esta configuração." },

            { "DEFAULT_TEMP_TBSP_NAME", "Tablespace Temporário Default Definido como um Tablespace do Sistema" },
            { "DEFAULT_TEMP_TBSP_CATEGORY", "Armazenamento" },
            { "DEFAULT_TEMP_TBSP_DESC", "Verifica se a propriedade de banco de dados DEFAULT_TEMP_TABLESPACE está definida para um tablespace do sistema" },
            { "DEFAULT_TEMP_TBSP_IMPACT",
                    "Se não estiver especificado explicitamente, DEFAULT_TEMP_TABLESPACE terá como default o tablespace SYSTEM. Esta não é a configuração recomendada. O tablespace temporário default é usado como o tablespace temporário para todos os usuários para os quais não foi atribuído um. Se o tablespace temporário default do banco de dados estiver definido como um tablespace do sistema, todos os usuários para os quais não foi atribuído um tablespace temporário usarão o tablespace do sistema como tablespace temporário. Os tablespaces do sistema não devem ser usados para armazenar dados temporários. Isso poderá diminuir o desempenho do banco de dados." },
            {
                    "DEFAULT_TEMP_TBSP_RECOM",
                    "A Oracle recomenda enfaticamente que você defina DEFAULT_TEMP_TABLESPACE como um tablespace temporário que não seja do sistema. Na versão 10g do banco de dados, também é possível definir DEFAULT_TEMP_TABLESPACE como um grupo de tablespaces temporários. Crie ou edite um tablespace temporário, ou um grupo de tablespaces temporários, e defina-o como o tablespace temporário default." },

            { "DEFAULT_PERMANENT_TBSP_NAME", "Tablespace Permanente Default Definido como um Tablespace do Sistema" },
            { "DEFAULT_PERMANENT_TBSP_CATEGORY", "Armazenamento" },
            { "DEFAULT_PERMANENT_TBSP_DESC", "Verifica se a propriedade de banco de dados DEFAULT_PERMANENT_TABLESPACE está definida para um tablespace do sistema" },
            { "DEFAULT_PERMANENT_TBSP_IMPACT",
                    "Se não estiver especificado explicitamente, DEFAULT_PERMANENT_TABLESPACE terá como default o tablespace SYSTEM. Esta não é a configuração recomendada. O tablespace permanente default do banco de dados é usado como o tablespace permanente para todos os usuários não-SYSTEM para os quais não foi atribuído um. Se o tablespace permanente default do banco de dados estiver definido como um tablespace do sistema, todos os usuários para os quais não foi atribuído um tablespace usarão o tablespace do sistema. Os usuários não-SYSTEM não devem usar tablespaces do sistema para armazenar dados. Isso poderá diminuir o desempenho do banco de dados." },
            {
                    "DEFAULT_PERMANENT_TBSP_RECOM",
                    "A Oracle recomenda enfaticamente que você defina DEFAULT_PERMANENT_TABLESPACE como um tablespace que não seja do sistema. Crie ou edite um tablespace e defina-o como o tablespace permanente default." },

            { "INSUFF_CONTROL_FILES_NAME", "Número Insuficiente de Arquivos de Controle" },
            { "INSUFF_CONTROL_FILES_CATEGORY", "Configuração" },
            { "INSUFF_CONTROL_FILES_DESC", "Verifica o uso de um único arquivo de controle" },
            {
                    "INSUFF_CONTROL_FILES_IMPACT",
                    "O arquivo de controle é um dos arquivos mais importantes em um banco de dados Oracle. Ele mantém muitas características físicas e informações de recuperação importantes sobre o banco de dados. Se você perder a única cópia do arquivo de controle devido a um erro de mídia, haverá um período de inatividade desnecessário, além de outros riscos." },
            { "INSUFF_CONTROL_FILES_RECOM", "Utilize no mínimo dois arquivos de controle multiplexados em diferentes discos." },

            { "INSUFF_REDO_LOGS_NAME", "Número Insuficiente de Redo Logs" }, { "INSUFF_REDO_LOGS_CATEGORY", "Configuração" },
            { "INSUFF_REDO_LOGS_DESC", "Verifica o uso de menos de três redo logs" },
            {
                    "INSUFF_REDO_LOGS_IMPACT",
                    "Os arquivos de redo log on-line são usados para registrar alterações no banco de dados para fins de capacidade de recuperação. Quando o arquivamento está ativado, esses arquivos de redo log precisam ser arquivados para que possam ser reutilizados. Cada banco de dados requer que pelo menos dois grupos de redo log on-line estejam ativos e em execução. Quando o tamanho e o número de redo logs on-line é inadequado, o LGWR aguarda que ARCH conclua sua gravação no destino do log arquivado, antes que ele sobregrave esse log. Isso pode causar reduções graves no desempenho durante períodos de pico de atividade." },
            {
                    "INSUFF_REDO_LOGS_RECOM",
                    "A Oracle recomenda ter pelo menos três grupos de redo log on-line com pelo menos dois membros em cada grupo. Por razões óbvias, os membros do mesmo grupo deverão estar em unidades de disco diferentes." },

            { "SMALL_REDO_LOGS_NAME", "Tamanho Insuficiente para o Redo Log" }, { "SMALL_REDO_LOGS_CATEGORY", "Configuração" },
            { "SMALL_REDO_LOGS_DESC", "Verifica se há arquivos de redo log com menos de 1 Mb" },
            {
                    "SMALL_REDO_LOGS_IMPACT",
                    "Redo logs pequenos podem fazer com que os checkpoints do sistema gerem continuamente uma carga alta no cache do buffer e no sistema de entrada/saída." },
            { "SMALL_REDO_LOGS_RECOM", "Aumente o tamanho dos redo logs para, pelo menos, 1 Mb. " },

            { "NO_SPFILE_NAME", "Spfile Não Está Sendo Utilizado" }, { "NO_SPFILE_CATEGORY", "Configuração" },
            { "NO_SPFILE_DESC", "Verifica se o spfile não está sendo usado" },
            {
                    "NO_SPFILE_IMPACT",
                    "O SPFILE (arquivo de parâmetros de servidor) permite que você persista em qualquer alteração dinâmica feita nos parâmetros de inicialização do Oracle usando comandos ALTER SYSTEM. Essa persistência é fornecida em desativações do banco de dados. Quando um banco de dados tem um SPFILE configurado, você não precisa se lembrar de fazer as alterações correspondentes no arquivo init.ora do Oracle. Além disso, quaisquer alterações feitas via comandos ALTER SYSTEM não se perdem após uma desativação e reinicialização." },
            { "NO_SPFILE_RECOM", "Use o arquivo de parâmetros do lado servidor para atualizar alterações dinamicamente." },

            { "RBS_IN_SYSTEM_NAME", "Rollback no Tablespace SYSTEM" }, { "RBS_IN_SYSTEM_CATEGORY", "Configuração" },
            { "RBS_IN_SYSTEM_DESC", "Verifica segmentos de rollback no tablespace SYSTEM" },
            {
                    "RBS_IN_SYSTEM_IMPACT",
                    "O tablespace SYSTEM deve ser reservado somente para o dicionário de dados do Oracle e seus objetos associados. Ele NÃO deverá ser usado para armazenar nenhum outro tipo de objetos, tais como tabelas, índices ou views de usuário, e segmentos de rollback, undo ou temporários." },
            { "RBS_IN_SYSTEM_RECOM", "Use um tablespace dedicado para undo em vez do tablespace SYSTEM." },

            { "NON_UNIFORM_TBSP_NAME", "Tamanho da Extensão Default Não-Uniforme para Tablespaces Gerenciados por Dicionário" },
            { "NON_UNIFORM_TBSP_CATEGORY", "Configuração" },
            { "NON_UNIFORM_TBSP_DESC", "Verifica se há tablespaces com tamanho de extensão default não-uniforme" },
            {
                    "NON_UNIFORM_TBSP_IMPACT",
                    "Há tablespaces utilizando um tamanho de extensão default não-uniforme. As extensões de um tablespace devem ter o mesmo tamanho. Isso garante que as extensões livres no tablespace possam ser sempre usadas para qualquer segmento no tablespace." },
            {
                    "NON_UNIFORM_TBSP_RECOM",
                    "Para garantir tamanhos de extensão uniformes, defina cada cláusula de armazenamento default de tablespaces de modo que o tamanho para PRÓXIMO seja igual ao valor INICIAL ou seja um múltiplo dele e de que o valor de PCTAUMENTO seja definido como zero. Nunca especifique explicitamente uma cláusula de armazenamento no nível do segmento. Em vez disso, deixe que os valores de armazenamento dos segmentos sejam herdados da cláusula de armazenamento default do tablespace." },

            { "AUTOEXTEND_DATAFILE_NAME", "Uso de Expansão Automática Ilimitada" },
            { "AUTOEXTEND_DATAFILE_CATEGORY", "Configuração" },
            { "AUTOEXTEND_DATAFILE_DESC", "Verifica se há tablespaces com pelo menos um arquivo de dados cujo tamanho seja ilimitado" },
            {
                    "AUTOEXTEND_DATAFILE_IMPACT",
                    "O fato de não especificar o tamanho máximo de arquivo de uma operação de extensão automática não dá ao Oracle uma idéia do valor máximo para extensões automáticas." },
            { "AUTOEXTEND_DATAFILE_RECOM", "Especifique um tamanho máximo para o arquivo de dados com expansão automática." },

            { "NO_UNDO_TBSP_NAME", "Não Usar Gerenciamento Automático de Undo" }, { "NO_UNDO_TBSP_CATEGORY", "Configuração" },
            { "NO_UNDO_TBSP_DESC", "Verifica se o gerenciamento automático de espaço de undo não está sendo utilizado" },
            {
                    "NO_UNDO_TBSP_IMPACT",
                    "O fato de não usar o gerenciamento de undo automático pode causar contenção e problemas de desempenho desnecessários em seu banco de dados. Isso pode incluir, entre outras coisas, a contenção dos blocos de cabeçote de segmento de rollback, na forma de esperas por buffer ocupado e aumento da probabilidade de erros ORA-1555 (Snapshot Muito Antigo)." },
            {
                    "NO_UNDO_TBSP_RECOM",
                    "Use o gerenciamento de espaço de undo, e não undo manual ou segmentos de rollback." },

            { "NO_FORCE_LOGGING_NAME", "Imposição de Log Desativada" }, { "NO_FORCE_LOGGING_CATEGORY", "Configuração" },
            { "NO_FORCE_LOGGING_DESC", "Quando o Broker do Data Guard está sendo usado, verifica se o log imposto está desativado no banco de dados principal" },
            {
                    "NO_FORCE_LOGGING_IMPACT",
                    "O banco de dados principal não está no modo de log imposto. Como resultado, as gravações diretas sem registro no log no banco de dados principal não poderão ser propagadas para o(s) banco(s) de dados standby." },
            {
                    "NO_FORCE_LOGGING_RECOM",
                    "O banco de dados principal deverá ser colocado no modo de imposição de log com ALTER DATABASE FORCE LOGGING." },

            { "RECOVERY_AREA_NOT_SET_NAME", "Localização da Área de Recuperação Flash Não Definida" },
            { "RECOVERY_AREA_NOT_SET_CATEGORY", "Configuração" },
            { "RECOVERY_AREA_NOT_SET_DESC", "Verificações da área de recuperação flash não definidas" },
            { "RECOVERY_AREA_NOT_SET_IMPACT", "A localização da área de recuperação flash não está definida." },
            {
                    "RECOVERY_AREA_NOT_SET_RECOM",
                    "Recomendamos que a localização da área de recuperação flash seja definida para fornecer um local de armazenamento unificado para todos os componentes de recuperação. Especifique a localização da área de recuperação flash em Configurar Definições de Recuperação." },

            { "INSUFF_RECOVERY_AREA_SIZE_NAME", "Tamanho Insuficiente da Área de Recuperação Flash" },
            { "INSUFF_RECOVERY_AREA_SIZE_CATEGORY", "Configuração" },
            { "INSUFF_RECOVERY_AREA_SIZE_DESC", "Verifica se o tamanho da área de recuperação flash está pequeno demais" },
            { "INSUFF_RECOVERY_AREA_SIZE_IMPACT", "O tamanho da área de recuperação flash é pequeno demais." },
            {
                    "INSUFF_RECOVERY_AREA_SIZE_RECOM",
                    "Recomendamos que o tamanho da área de recuperação flash seja o triplo do tamanho do banco de dados. Aumente o tamanho da área de recuperação flash para o valor recomendado em Configurar Definições de Recuperação." },

            { "NO_AUTOBACKUP_CONTROL_FILES_NAME", "O Backup Automático do Arquivo de Controle Não Está Ativado" },
            { "NO_AUTOBACKUP_CONTROL_FILES_CATEGORY", "Configuração" },
            { "NO_AUTOBACKUP_CONTROL_FILES_DESC", "Verifica se o backup automático do arquivo de controle está desativado" },
            {
                    "NO_AUTOBACKUP_CONTROL_FILES_IMPACT",
                    "O backup automático do arquivo de controle não está ativado. O backup do arquivo de controle é um aspecto crucial das atividades de backup e recuperação." },
            {
                    "NO_AUTOBACKUP_CONTROL_FILES_RECOM",
                    "Recomendamos a ativação do backup automático do arquivo de controle. Ative esse recurso em Configurar Definições de Recuperação, para que você sempre tenha um arquivo de controle acessível para montar ou abrir o banco de dados" },

            { "PERM_AS_TEMP_TBSP_NAME", "Usuários com Tablespaces Permanentes como Tablespaces Temporários" },
            { "PERM_AS_TEMP_TBSP_CATEGORY", "Armazenamento" },
            { "PERM_AS_TEMP_TBSP_DESC", "Verifica os usuários que utilizam um tablespace permanente como o tablespace temporário" },
            {
                    "PERM_AS_TEMP_TBSP_IMPACT",
                    "Esses usuários utilizam um tablespace permanente como o tablespace temporário. O uso de tablespaces temporários permite o gerenciamento do espaço para que as operações de classificação sejam mais eficientes. O uso de um tablespace permanente para essas operações pode prejudicar o desempenho, especialmente para o Real Application Clusters." },
            { "PERM_AS_TEMP_TBSP_RECOM", "Altere o tablespace temporário para que esses usuários especifiquem um tablespace do tipo \"Temporário.\"" },

            { "SYSTEM_AS_DEFAULT_TBSP_NAME", "Usuários com o Tablespace do Sistema como Tablespace Default" },
            { "SYSTEM_AS_DEFAULT_TBSP_CATEGORY", "Armazenamento" },
            { "SYSTEM_AS_DEFAULT_TBSP_DESC", "Verifica os usuários não-sistema que usam SYSTEM ou SYSAUX como o tablespace default" },
            {
                    "SYSTEM_AS_DEFAULT_TBSP_IMPACT",
                    "Esses usuários utilizam um tablespace do sistema como o tablespace default. Essa violação resultará na adição de segmentos de dados que não são do sistema ao tablespace do sistema, dificultando o gerenciamento desses segmentos de dados e possivelmente prejudicando o desempenho do tablespace do sistema." },
            { "SYSTEM_AS_DEFAULT_TBSP_RECOM", "Altere o tablespace default para que esses usuários especifiquem um tablespace não-sistema." },

            { "NON_SYS_DATA_SEGS_IN_SYSTEM_NAME", "Tablespaces do Sistema Contendo Segmentos de Dados Não-Sistema" },
            { "NON_SYS_DATA_SEGS_IN_SYSTEM_CATEGORY", "Armazenamento" },
            { "NON_SYS_DATA_SEGS_IN_SYSTEM_DESC", "Verifica segmentos de dados de propriedade de usuários não-sistema localizados nos tablespaces SYSTEM e SYSAUX" },
            {
                    "NON_SYS_DATA_SEGS_IN_SYSTEM_IMPACT",
                    "Esses tablespaces do sistema contêm segmentos pertencentes a objetos com proprietários não-sistema. Essa violação torna mais difícil gerenciar esses segmentos de dados e pode prejudicar o desempenho do tablespace do sistema." },
            { "NON_SYS_DATA_SEGS_IN_SYSTEM_RECOM", "Reposicione os segmentos não-sistema para um tablespace não-sistema" },

            { "TBSP_DICTIONARY_NAME", "Tablespaces Gerenciados por Dicionário" }, { "TBSP_DICTIONARY_CATEGORY", "Armazenamento" },
            { "TBSP_DICTIONARY_DESC", "Verifica se há tablespaces gerenciados por dicionário" },
            {
                    "TBSP_DICTIONARY_IMPACT",
                    "Esses tablespaces são gerenciados por dicionário. A Oracle recomenda o uso de tablespaces gerenciados no local, com gerenciamento de espaços de segmento AUTO, para melhorar o desempenho e facilitar o gerenciamento de espaço." },
            { "TBSP_DICTIONARY_RECOM", "Redefina esses tablespaces para que sejam gerenciados no local." },

            { "TBSP_MIXED_SEGS_NAME", "Tablespaces que Contêm Segmentos de Rollback e Dados" }, { "TBSP_MIXED_SEGS_CATEGORY", "Armazenamento" },
            { "TBSP_MIXED_SEGS_DESC", "Verifica se há tablespaces contendo segmentos de rollback e segmentos de dados" },
            {
                    "TBSP_MIXED_SEGS_IMPACT",
                    "Esses tablespaces contêm tanto segmentos de rollback quanto de dados. A mistura de tipos de segmento feita dessa forma torna mais difícil gerenciar o espaço e pode degradar o desempenho no tablespace. O uso de um tablespace dedicado para segmentos de rollback melhora a disponibilidade e o desempenho." },
            {
                    "TBSP_MIXED_SEGS_RECOM",
                    "Use o Gerenciamento de Undo Automático (no Oracle 9.0.1 ou versões mais recentes) e elimine os segmentos de rollback deste tablespace; ou então, crie um ou mais tablespaces dedicados a segmentos de rollback e elimine os segmentos de rollback deste tablespace; ou ainda, dedique este tablespace a segmentos de rollback e transfira os segmentos de dados para outro tablespace." },

            { "SEG_EXT_GROWTH_VIO_NAME", "Segmento no Tablespace de Dicionário com Violação de Política de Crescimento de Extensão" },
            { "SEG_EXT_GROWTH_VIO_CATEGORY", "Armazenamento" },
            { "SEG_EXT_GROWTH_VIO_DESC", "Verifica se há segmentos em tablespaces gerenciados por dicionário que têm tamanhos de extensão irregulares e/ou definições de Aumento Percentual diferentes de zero" },
            {
                    "SEG_EXT_GROWTH_VIO_IMPACT",
                    "Esses segmentos têm extensões com tamanhos que não são múltiplos da extensão inicial e cuja definição de Aumento Percentual é diferente de zero. Isso pode resultar na reutilização ineficiente do espaço e em problemas de fragmentação." },
            {
                    "SEG_EXT_GROWTH_VIO_RECOM",
                    "Redefina o(s) tablespace(s) contendo os segmentos a serem gerenciados localmente. Outra opção é reorganizar esses segmentos, especificando um valor Próxima Extensão que seja um múltiplo de Extensão Inicial, e um valor 0 para Aumento Percentual." },

            { "SEG_NONSYS_SEG_IN_SYS_TS_NAME", "Segmentos de Dados Não-System em Tablespaces do Sistema" },
            { "SEG_NONSYS_SEG_IN_SYS_TS_CATEGORY", "Armazenamento" },
            { "SEG_NONSYS_SEG_IN_SYS_TS_DESC", "Verifica segmentos de dados de propriedade de usuários não-sistema localizados nos tablespaces SYSTEM e SYSAUX" },
            {
                    "SEG_NONSYS_SEG_IN_SYS_TS_IMPACT",
                    "Esses segmentos pertencentes a usuários não-system são armazenados em tablespaces do sistema SYSTEM ou SYSAUX. Essa violação dificulta o gerenciamento desses segmentos de dados e pode prejudicar o desempenho do tablespace do sistema. Usuários do sistema incluem usuários que fazem parte do DBMS, como SYS e SYSTEM, ou aqueles que fazem parte de recursos fornecidos pela Oracle, como CTXSYS, SYSMAN e OLAPSYS." },
            { "SEG_NONSYS_SEG_IN_SYS_TS_RECOM", "Reposicione os segmentos não-sistema para um tablespace não-sistema" },

            { "INV_OBJECT_VIO_NAME", "Objetos Inválidos" }, { "INV_OBJECT_VIO_CATEGORY", "Objetos" },
            { "INV_OBJECT_VIO_DESC", "Verifica se há objetos inválidos" },
            {
                    "INV_OBJECT_VIO_IMPACT",
                    "Esses objetos são inválidos, seja por causa de erros em suas definições, ou porque os objetos dos quais dependem foram temporariamente removidos. Se um objeto for inválido devido a um erro, ele não poderá ser usado até que o erro seja corrigido. Se um objeto for inválido por causa de uma dependência temporariamente não encontrada, o objeto será revalidado da próxima vez que for usado, ou quando for compilado." },
            {
                    "INV_OBJECT_VIO_RECOM",
                    "Edite cada objeto. Se um objeto tiver um erro, corrija o erro e recompile o objeto, ou então remova o objeto, caso não seja mais necessário. Se um objeto for inválido devido a uma dependência, basta recompilá-lo." },

            { "CRITICAL_PATCH_NAME", "Recomendações de Patch Crítico para Oracle Homes" }, { "CRITICAL_PATCH_CATEGORY", "Segurança" },
            { "CRITICAL_PATCH_DESC", "Verifica se faltam patches críticos nos Oracle Homes" },
            {
                    "CRITICAL_PATCH_IMPACT",
                    "Para ajudar a garantir uma configuração segura e confiável, todos os patches atuais críticos e relevantes devem ser aplicados. Foram identificadas vulnerabilidades para as recomendações a seguir." },
            {
                    "CRITICAL_PATCH_RECOM",
                    "Aplique um dos patches identificados para cada recomendação de patch crítico." },

            { "ASM_DISK_SIZE_NAME", "O Grupo de Discos Contém Discos de Tamanhos Significativamente Diferentes" },
            { "ASM_DISK_SIZE_CATEGORY", "Armazenamento" }, { "ASM_DISK_SIZE_DESC", "Verifique se no grupo de discos há discos com tamanhos que variam em mais de 5%." },
            {
                    "ASM_DISK_SIZE_IMPACT",
                    "A proporção dos discos de um grupo de discos deve ser de 5% em relação uns aos outros, a menos que esteja sendo feita uma migração de dados. O Gerenciamento de Armazenamento Automático distribui os dados uniformemente, de acordo com o tamanho dos discos. Para obter equilíbrio de E/S e desempenho otimizado, os discos de um determinado grupo devem ter tamanhos e características de desempenho semelhantes." },
            {
                    "ASM_DISK_SIZE_RECOM",
                    "Remova, substitua ou redimensione os discos do grupo de discos para que a diferença de tamanho entre eles seja inferior a 5%." },

            { "ASM_DATA_PROTECTION_NAME", "O Grupo de Discos Depende de Redundância Externa e tem Discos Desprotegidos" },
            { "ASM_DATA_PROTECTION_CATEGORY", "Armazenamento" },
            { "ASM_DATA_PROTECTION_DESC", "Verifica se no grupo de discos, que depende de redundância externa, há discos que não estão espelhados ou protegidos por paridade." },
            { "ASM_DATA_PROTECTION_IMPACT", "Pode ocorrer perda de dados se o grupo de discos depender de redundância externa e os discos não estiverem espelhados ou protegidos por paridade." },
            {
                    "ASM_DATA_PROTECTION_RECOM",
                    "Substitua os discos com problema por discos espelhados ou protegidos por paridade ou mova os discos desprotegidos para um grupo de discos com redundância NORMAL ou ALTA." },

            { "ASM_MIXED_REDUNDANCY_NAME", "O Grupo de Discos Contém Discos com Diferentes Atributos de Redundância" },
            { "ASM_MIXED_REDUNDANCY_CATEGORY", "Armazenamento" }, { "ASM_MIXED_REDUNDANCY_DESC", "Verifica se no grupo de discos há discos com atributos de redundância distintos." },
            {
                    "ASM_MIXED_REDUNDANCY_IMPACT",
                    "Os discos do mesmo grupo que apresentam atributos de redundância distintos podem oferecer níveis inconsistentes de proteção a dados." },
            {
                    "ASM_MIXED_REDUNDANCY_RECOM",
                    "Mova os discos com atributos de redundância distintos para outros grupos de discos." },

            { "ASM_UNNEEDED_REDUNDANCY_NAME", "O Grupo de Discos com Redundância NORMAL ou ALTA tem Discos Espelhados ou Protegidos por Paridade" },
            { "ASM_UNNEEDED_REDUNDANCY_CATEGORY", "Armazenamento" },
            { "ASM_UNNEEDED_REDUNDANCY_DESC", "Verifique se no grupo de discos, com redundância NORMAL ou ALTA, há discos espelhados ou protegidos por paridade." },
            {
                    "ASM_UNNEEDED_REDUNDANCY_IMPACT",
                    "Os recursos do disco são desperdiçados e o desempenho pode ser afetado desnecessariamente quando um disco e o grupo de discos ao qual ele pertence fornecem redundância de dados." },
            {
                    "ASM_UNNEEDED_REDUNDANCY_RECOM",
                    "Substitua os discos do grupo de discos com redundância NORMAL ou ALTA por discos desprotegidos." },

            { "DB_NAME", "Nome do Banco de Dados" }, { "PARAM_NAME", "Nome do Parâmetro" },
            { "PARAM_VALUE", "Valor do Parâmetro" }, { "FILE_NAME", "Nome do Arquivo" }, { "FILE_SIZE_MB", "Tamanho do Arquivo (MB)" },
            { "RBS_NAME", "Nome do Segmento de Rollback" }, { "TBSP_NAME", "Nome do Tablespace" }, { "PCTINCREASE", "PctAumento" },
            { "INITIALEXTENT", "Extensão Inicial" }, { "NEXTEXTENT", "Próxima Extensão" }, { "DB_ROLE_FORCE_LOGGING", "Atribuição de Banco de Dados: Log Imposto" },
            { "DB_ROLE", "Atribuição de Banco de Dados" }, { "FORCE_LOGGING", "Log Imposto" },
            { "FILE_DEST", "Destino do Arquivo" }, { "FILE_DEST_SIZE_MB", "Tamanho do Destino do Arquivo (MB)" },
            { "DB_SIZE_MB", "Tamanho do Banco de Dados (MB)" }, { "RECOMMENDED_SIZE_MB", "Tamanho Recomendado (MB)" },
            { "USER_NAME", "Nome do Usuário" }, { "OBJECT", "Objeto" }, { "SEGMENT_TYPE", "Tipo de Segmento" },
            { "BUG_DISPLAY_NAME", "Recomendação" }, { "IMPACT", "Impacto" }, { "PATCHES", "Patch" }, { "BUG_ABSTRACT", "Resumo da Recomendação" },
            { "HOME_LOCATION_DISPLAY", "Localização (Oracle Home)" }, { "PARTITION", "Partição" }, { "LOB_COL", "Coluna LOB" },
            { "DB_VERSION", "Versão do Banco de Dados" }, { "PROP_NAME", "Nome da Propriedade" }, { "PROP_VALUE", "Valor da Propriedade" },
            { "OBJECT_TYPE", "Tipo de Objeto" }, { "NUM_ROLLBACK_SEGS", "Contagem de Segmentos Rollback" },
            { "NUM_DATA_SEGS", "Contagem de Segmentos de Dados" }, { "PARAMETER_VALUE", "Valor do Parâmetro" },
            { "PORT_NUMBER", "Número da Porta" }, { "SERVICE_NAME", "Nome do Serviço" }, { "ACCOUNT", "Conta" },
            { "PRIVILEGE", "Privilégio" }, { "PACKAGE", "Pacote" }, { "PROTOCOL", "Protocolo" }, { "STATUS", "Status" },
            { "LISTENER_NAME", "Nome do Listener" }, { "CONFIG_PROBLEM", "Problema de Configuração" }, { "LISTENER_PWD", "Senha do Listener" },
            { "DISK_GROUP_NAME", "Nome do Grupo de Discos" },
            { "OHS_DIRECTORY_INDEX_NAME", "Indexação de Diretório do Servidor HTTP" }, { "OHS_DIRECTORY_INDEX_CATEGORY", "Segurança" },
            { "OHS_DIRECTORY_INDEX_DESC", "Verifique se a Indexação de Diretório está desativada neste Servidor HTTP" },
            {
                    "OHS_DIRECTORY_INDEX_IMPACT",
                    "Usuários experientes e maliciosos podem exibir arquivos e diretórios restritos no Diretório \"DocumentRoot\"." },
            { "OHS_DIRECTORY_INDEX_RECOM", "A Oracle recomenda desativar a Indexação de Diretório." },
            { "OHS_ACCESS_LOGGING_NAME", "Log de Acesso do Servidor HTTP" }, { "OHS_ACCESS_LOGGING_CATEGORY", "Segurança" },
            { "OHS_ACCESS_LOGGING_DESC", "Verifique se o log de acesso do Servidor HTTP está ativado" },
            {
                    "OHS_ACCESS_LOGGING_IMPACT",
                    "O Log de Acesso contém informações vitais sobre solicitações e usuários que acessam o Servidor HTTP. A ausência de um log de acesso pode afetar seriamente a capacidade de administradores monitorarem ataques maliciosos." },
            { "OHS_ACCESS_LOGGING_RECOM", "A Oracle recomenda ativar o log de acesso para o Servidor HTTP." },
            { "OHS_SETUID_NAME", "Proprietário do Servidor HTTP e bit setuid" }, { "OHS_SETUID_CATEGORY", "Segurança" },
            { "OHS_SETUID_DESC", "Verifique se o binário httpd não é de propriedade da raiz e se o bit setuid não está definido." },
            {
                    "OHS_SETUID_IMPACT",
                    "Se httpd for de propriedade da raiz e o bit setuid estiver definido, usuários experientes e maliciosos poderão obter acesso ao sistema como um superusuário." },
            {
                    "OHS_SETUID_RECOM",
                    "A Oracle recomenda que o binário httpd não seja de propriedade da raiz e que o bit setuid não seja definido." },
            { "WEBCACHE_ACCESS_LOGGING_NAME", "Log de Acesso do Web Cache" }, { "WEBCACHE_ACCESS_LOGGING_CATEGORY", "Segurança" },
            { "WEBCACHE_ACCESS_LOGGING_DESC", "Verifique se o log de acesso do Web Cache está ativado" },
            {
                    "WEBCACHE_ACCESS_LOGGING_IMPACT",
                    "O Log de Acesso contém informações vitais sobre solicitações e usuários que acessam o Web Cache. A ausência de um log de acesso pode afetar seriamente a capacidade de administradores monitorarem ataques maliciosos." },
            { "WEBCACHE_ACCESS_LOGGING_RECOM", "A Oracle recomenda que o log de acesso seja ativado para o Web Cache." },
            { "WEBCACHE_SETUID_NAME", "Proprietário do Web Cache e de bit setuid" }, { "WEBCACHE_SETUID_CATEGORY", "Segurança" },
            { "WEBCACHE_SETUID_DESC", "Verifique se o binário de webcache não é propriedade da raiz e se o setuid não está definido" },
            {
                    "WEBCACHE_SETUID_IMPACT",
                    "Se o webcache for de propriedade da raiz e o bit setuid estiver definido, usuários experientes e maliciosos poderão ser capazes de obter acesso ao sistema como um superusuário." },
            {
                    "WEBCACHE_SETUID_RECOM",
                    "A Oracle recomenda que o binário de webcache não seja de propriedade da raiz e que o bit setuid não seja definido." },
            { "OHS_WRITEABLE_FILES_NAME", "Arquivos do Servidor HTTP Graváveis" }, { "OHS_WRITEABLE_FILES_CATEGORY", "Segurança" },
            { "OHS_WRITEABLE_FILES_DESC", "Verifique se não há arquivos graváveis group ou world no Diretório-Raiz do Documento" },
            { "OHS_WRITEABLE_FILES_IMPACT", "Usuários experientes e maliciosos podem sobregravar um arquivo gravável no Diretório-Raiz do Documento." },
            { "OHS_WRITEABLE_FILES_RECOM", "A Oracle recomenda que o Diretório-Raiz do Documento não contenha arquivos graváveis group e world." },
            { "WEBCACHE_WRITEABLE_FILES_NAME", "Arquivos Graváveis do Web Cache" }, { "WEBCACHE_WRITEABLE_FILES_CATEGORY", "Segurança" },
            { "WEBCACHE_WRITEABLE_FILES_DESC", "Verifique se o Diretório-Raiz do Documento não contém arquivos graváveis group ou world." },
            {
                    "WEBCACHE_WRITEABLE_FILES_IMPACT",
                    "Usuários experientes e maliciosos podem sobregravar um arquivo gravável no Diretório-Raiz do Documento." },
            { "WEBCACHE_WRITEABLE_FILES_RECOM", "A Oracle recomenda que o Diretório-Raiz do Documento não contenha arquivos graváveis group e world." },
            { "WEBCACHE_DUMMY_WALLET_NAME", "Wallet Fictício do Web Cache" }, { "WEBCACHE_DUMMY_WALLET_CATEGORY", "Segurança" },
            { "WEBCACHE_DUMMY_WALLET_DESC", "Verifique se o wallet fictício não foi usado para carga de produção SSL." },
            { "WEBCACHE_DUMMY_WALLET_IMPACT", "O uso de um wallet fictício fornecido pela Oracle pode comprometer seriamente a segurança do site." },
            { "WEBCACHE_DUMMY_WALLET_RECOM", "A Oracle recomenda o uso do wallet fictício para carga de produção SSL." },
            { "OHS_DUMMY_WALLET_NAME", "Wallet Fictício de Servidor HTTP" }, { "OHS_DUMMY_WALLET_CATEGORY", "Segurança" },
            { "OHS_DUMMY_WALLET_DESC", "Verifique se o wallet fictício não foi usado para carga de produção SSL." },
            { "OHS_DUMMY_WALLET_IMPACT", "O uso de um wallet fictício fornecido pela Oracle pode comprometer seriamente a segurança do site." },
            { "OHS_DUMMY_WALLET_RECOM", "A Oracle recomenda o uso de um wallet fictício para carga de produção SSL." },

            { "DIRECTORY_INDEXING", "Indexação de Diretório" }, { "ACCESS_LOGGING", "Log de Acesso" },
            { "HTTPD_OWNED_BY", "httpd é propriedade de" }, { "WEBCACHED_OWNED_BY", "webcached é propriedade de" },
            { "WRITEABLE_FILES", "Número de arquivos graváveis:" }, { "DUMMY_WALLET", "Wallet fictício" } };

}
