/*
 * Supplies Brazilian Portuguese text for the installer's system-prerequisite checks, kept as a
 * fixed table of key/value pairs that java.util.ResourceBundle serves when a bundle is requested
 * for the pt_BR locale under this package's base name. Callers ask for a message by key, and a key
 * missing from this table is looked up in a parent bundle if the ResourceBundle lookup found one.
 * Most check names come in groups sharing a prefix, with _DESCRIPTION, _ERROR and _ACTION forms,
 * so a caller can build each part of one check's report from that prefix.
 */
package oracle.sysman.oip.oipc.oipcz.resources;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does the lookup work; this subclass only hands over its table, and the bundle
 * class's naming suffix ties it to the pt_BR locale.
 */
public class OipczRuntimeRes_pt_BR extends ListResourceBundle {

    /**
     * Each row is a key and its text, and order inside the array does not matter because lookups
     * go by key. Texts holding {0} or {1} are java.text.MessageFormat patterns. For example,
     * OIPCZ003 formatted with "mem" and "512" gives "mem=512". In OUI-18001 each doubled single
     * quote is MessageFormat's escape for one literal quote, so the arguments "Linux" and "7"
     * give: O sistema operacional 'Linux Versão 7' não é suportado. A quote that is not doubled
     * would instead start a quoted section and stop the placeholders inside it from being
     * replaced. Leading spaces, as in S_DISALLOWED, are part of the stored value and come back
     * unchanged.
     */
    static final Object[][] contents = {

            {"OIPCZ0001", "Um de {0}"},
            {"OIPCZ003", "{0}={1}"},
            {"OIPCZ004", "(Sistema Operacional Desconhecido)"},
            {"OIPCZ005", "(Versão do Sistema Operacional desconhecida)"},
            {"OIPCZ002", "Não encontrado"},
            {"OIPCZ006", "não há entrada"},
            {"OUI-18001", "O sistema operacional \'\'{0} Versão {1}\'\' não é suportado."},
            {"OUI-18002", "Não há informações de kernel disponíveis."},
            {"OUI-18003", "Não há informações de sistema disponíveis."},
            {"OUI-18004", "Não há informações de CPU disponíveis para fazer a verificação."},
            {"OUI-18005", "Não há informações de memória disponíveis para fazer a verificação."},
            {"OUI-18006", "Não há informações de espaço de swap disponíveis para fazer a verificação."},
            {"S_DISALLOWED", " não é permitido."},
            {"S_NO_GLIBC_INFO", " Nenhuma informação sobre glibc fornecida para o modelo de host de referência."},
            {"S_NO_INVENTORY_INFO", "Não há informações de inventário de instalação para fazer a verificação de compatibilidade."},
            {"S_NO_ORACLE_HOME_INFO", " Não há informações do Oracle home para executar verificações de compatibilidade."},
            {"S_CHECK_CERTIFIED_VERSIONS", "Verificando certificação do sistema operacional"},
            {"S_CHECK_CERTIFIED_VERSIONS_DESCRIPTION", "Esta condição é pré-requisito para testar se o software Oracle é ou não certificado no sistema operacional."},
            {"S_CHECK_CERTIFIED_VERSIONS_ERROR", "Este software Oracle não é certificado no sistema operacional atual."},
            {"S_CHECK_CERTIFIED_VERSIONS_ACTION", "Verifique se você está instalando o software na plataforma correta."},
            {"S_CHECK_SERVICE_PACK", "Verificando pacote de serviços"},
            {"S_CHECK_SERVICE_PACK_DESCRIPTION", "Esta condição é pré-requisito para testar se o nível do Pacote de Serviços recomendado para instalar o produto está disponível no sistema."},
            {"S_CHECK_SERVICE_PACK_ERROR", "O sistema não tem o nível mínimo de Pacote de Serviços."},
            {"S_CHECK_SERVICE_PACK_ACTION", "Instale o Pacote de Serviços recomendado."},
            {"S_CHECK_PATCHES", "Verificando patches recomendados do sistema operacional "},
            {"S_CHECK_PATCHES_DESCRIPTION", "Esta condição é pré-requisito para testar se os patches recomendados para instalar o produto estão disponíveis no sistema."},
            {"S_CHECK_PATCHES_ERROR", "Alguns patches recomendados não foram encontrados (veja acima)."},
            {"S_CHECK_PATCHES_ACTION", "Talvez você tenha instalado patches que tenham tornado estes obsoletos; neste caso, você pode prosseguir com a instalação. Caso contrário, é recomendável não prosseguir. Consulte o arquivo Readme para saber como obter os patches não encontrados."},
            {"S_CHECK_PACKAGES", "Verificando pacotes recomendados do sistema operacional "},
            {"S_CHECK_PACKAGES_DESCRIPTION", "Esta condição é pré-requisito para testar se os pacotes recomendados para instalar o produto estão disponíveis no sistema."},
            {"S_CHECK_PACKAGES_ERROR", "Alguns pacotes recomendados não foram encontrados (veja acima)."},
            {"S_CHECK_PACKAGES_ACTION", "Talvez você tenha instalado pacotes que tenham tornado estes obsoletos; neste caso, você pode prosseguir com a instalação. Caso contrário, é recomendável não prosseguir. Consulte o arquivo Readme para saber como obter os pacotes não encontrados."},
            {"S_CHECK_KERNEL_PARAMETERS", "Verificando parâmetros kernel"},
            {"S_CHECK_KERNEL_PARAMETERS_DESCRIPTION", "Esta condição é pré-requisito para testar se os parâmetros kernel mínimos necessários estão configurados."},
            {"S_CHECK_KERNEL_PARAMETERS_ERROR", "Os parâmetros kernel não atendem aos requisitos mínimos (veja acima)."},
            {"S_CHECK_KERNEL_PARAMETERS_ACTION", "Execute instruções específicas do sistema para atualizar os parâmetros kernel."},
            {"S_CHECK_CPU", "Verificando velocidade da CPU"},
            {"S_CHECK_CPU_DESCRIPTION", "Esta condição é pré-requisito para testar se a velocidade da CPU atende aos requisitos mínimos."},
            {"S_CHECK_CPU_ERROR", "O sistema é executado em uma CPU muito lenta para o software Oracle."},
            {"S_CHECK_CPU_ACTION", "Certifique-se de que o sistema seja executado em uma CPU com a velocidade mínima necessária."},
            {"S_CHECK_TOTAL_MEMORY", "Verificando memória física"},
            {"S_CHECK_TOTAL_MEMORY_DESCRIPTION", "Esta condição é pré-requisito para testar se o sistema tem memória física suficiente."},
            {"S_CHECK_TOTAL_MEMORY_ERROR", "O sistema não tem memória física suficiente para executar a instalação."},
            {"S_CHECK_TOTAL_MEMORY_ACTION", "Aumente a memória do seu sistema para que o software Oracle funcione."},
            {"S_CHECK_AVAILABLE_MEMORY", "Verificando memória disponível"},
            {"S_CHECK_AVAILABLE_MEMORY_DESCRIPTION", "Esta condição é pré-requisito para testar se o sistema tem memória disponível suficiente para executar a instalação."},
            {"S_CHECK_AVAILABLE_MEMORY_ERROR", "O sistema não tem memória livre suficiente para executar a instalação. Talvez você precise fechar algumas aplicações em execução no seu sistema para liberar mais memória para a instalação."},
            {"S_CHECK_AVAILABLE_MEMORY_ACTION", "Feche as aplicações para certificar-se de que o sistema tenha memória suficiente para executar a instalação."},
            {"S_CHECK_SWAP_SPACE", "Verificando espaço de swap disponível"},
            {"S_CHECK_SWAP_SPACE_DESCRIPTION", "Esta condição é pré-requisito para testar se o sistema tem espaço de swap disponível suficiente para executar a instalação."},
            {"S_CHECK_SWAP_SPACE_ERROR", "O sistema não tem o espaço de swap necessário."},
            {"S_CHECK_SWAP_SPACE_ACTION", "Disponibilize mais espaço de swap para executar a instalação."},
            {"S_CHECK_ROOT_ACCESS", "O usuário tem acesso à raiz?"},
            {"S_CHECK_ROOT_ACCESS_DESCRIPTION", "Esta condição é pré-requisito para testar se o usuário tem ou não acesso à raiz."},
            {"S_CHECK_ROOT_ACCESS_ERROR", "Certifique-se de ter privilégios necessários para executar scripts como raiz."},
            {"S_CHECK_ROOT_ACCESS_ACTION", "Certifique-se de ter privilégios necessários para executar scripts como raiz."},
            {"S_CHECK_ROOT_ACCESS_INFORMATION", ""},
            {"S_CHECK_COMPATIBILITY", "Verificando a compatibilidade do produto"},
            {"S_CHECK_COMPATIBILITY_ERROR", "O home atual é incompatível para a instalação deste produto."},
            {"S_CHECK_COMPATIBILITY_ACTION", "Escolha outro local de instalação compatível para o produto escolhido."},
            {"S_CHECK_COMPATIBILITY_DESCRIPTION", "Esta condição é pré-requisito para verificar se a instalação do produto é compatível no home atual."},
            {"S_CHECK_GLIBC", "Verificando a versão glibc Recomendada"},
            {"S_CHECK_GLIBC_ACTION", "Talvez você tenha instalado pacotes que tenham tornado estes obsoletos; neste caso, você pode prosseguir com a instalação. Caso contrário, é recomendável não prosseguir. Consulte o arquivo Readme para saber como obter os pacotes não encontrados."},
            {"S_CHECK_GLIBC_ERROR", "Os pacotes glibc recomendados não foram encontrados (veja acima)."},
            {"S_CHECK_GLIBC_DESCRIPTION", "Esta condição é pré-requisito para verificar se a versão glibc recomendada está disponível no sistema."}
    };

    /**
     * ListResourceBundle calls this when a key is first requested. It copies the rows into its own
     * lookup map, so later lookups do not read the array again.
     */
    public Object[][] getContents() {
        // The same static array goes back on every call. All instances therefore share one table,
        // and a change made to an element after loading would not reach a bundle whose map is
        // already built.
        return contents;
    }
}
