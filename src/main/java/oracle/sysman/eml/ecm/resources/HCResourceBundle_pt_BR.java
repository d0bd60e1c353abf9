/*
 * Supplies Brazilian Portuguese display text for host configuration pages: hardware, operating
 * system and registered-software views, comparisons between two hosts, empty-result notices, and
 * error and warning messages. The class is a java.util.ListResourceBundle, so the only data it
 * holds is one static table of key/value pairs, and getContents hands that table to the base
 * class. The base class turns the table into its lookup map the first time a key is asked for, and
 * getString or getObject then read from that map. Most keys come in pairs, a SUBCOMPONENT.X
 * heading plus X.FIELD labels, and some values hold {0} and {1} placeholders to be filled with
 * arguments.
 */
package oracle.sysman.eml.ecm.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle loads this class by its name for base name HCResourceBundle and locale
 * pt_BR. The suffix must stay exactly _pt_BR for that match to happen. Keys use the pattern
 * SECTION.FIELD, and most sections also have a SUBCOMPONENT.SECTION key for their heading: for
 * example SUBCOMPONENT.CPU gives "CPUs" and CPU.VENDOR gives "Fornecedor". Some sections, such as
 * OS_PROPERTY, have no heading key. Values with placeholders keep the argument-index form of
 * java.text.MessageFormat. In HEADER_PACKAGES_NOT_IN_LHS_TEXT, {1} comes before {0}, so arguments
 * ("a", "b") read "existem no host b, mas não em a".
 */
public class HCResourceBundle_pt_BR extends ListResourceBundle
{
  /**
   * The value of this constant is the same as its name, and the contents table uses the constant
   * itself as a key in the entry {ERROR, "Erro"}. Callers can therefore write
   * getString(HCResourceBundle_pt_BR.ERROR) and avoid a hand-typed literal. The constant is a
   * compile-time String, so javac copies the value into every class that uses it. If the value
   * changes, classes that read it must be recompiled, or they keep looking up the old key. Every
   * other key in the table is a plain literal.
   */
  public static final String ERROR = "ERROR";

  /**
   * ListResourceBundle requires this method and builds its lookup map from what it returns. Each
   * inner array must be a pair with a String key first and a non-null value second. A null key or
   * value causes a NullPointerException when the map is built. If no bundle in the lookup chain
   * has a key, getString throws MissingResourceException. If a key appeared twice in the table,
   * the later pair would replace the earlier one. Keys are case sensitive, so "Cpu.VENDOR" would
   * not find "CPU.VENDOR".
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy. The base class reads the array once,
    // when it first builds its lookup map, and keeps that map. Because of this, changing an
    // element after the first lookup does not change the text this bundle returns. Adding a new
    // entry therefore means editing the table's source.
    return contents;
  }

  // LOCALIZE THIS
  static final Object[][] contents =
  {
    // Component names
    {"BUNDLE", "Pacotes"},
    {"PRODUCT", "Produtos"},
    {"SUBPRODUCT", "Subprodutos"},
    {"PACKAGE", "Pacotes"},
    {"PATCH", "Patches"},

    //Subcomponent names
    {"SUBCOMPONENT.SYSTEM_SUMMARY", "Resumo do Sistema"},

    // System summary
    {"SYSTEM_SUMMARY.HOSTNAME",                       "Nome do Host"},
    {"SYSTEM_SUMMARY.DOMAIN",                         "Domínio"},
    {"SYSTEM_SUMMARY.CC_PARTNER_INFO",                "Parceiros de Configuração Certificados"},
    {"SYSTEM_SUMMARY.CC_SOFTWARE_VERSION",            "Versão do Software Certificado"},
    {"SYSTEM_SUMMARY.CC_SOFTWARE_BUILD_DATE",         "Data do Build do Software Certificado"},

    {"SUBCOMPONENT.HARDWARE_DETAILS", "Detalhes do Sistema"},

    // Hardware details
    {"HARDWARE_DETAILS.SYSTEM_CONFIGURATION",         "Configuração do Sistema"},
    {"HARDWARE_DETAILS.CLOCK_FREQUENCY_IN_MHZ",       "Freqüência do Clock (MHz)"},
    {"HARDWARE_DETAILS.MEMORY_SIZE_IN_MB",            "Tamanho da Memória (MB)"},
    {"HARDWARE_DETAILS.TOTAL_LOCAL_DISK_SPACE_IN_GB", "Capacidade do Disco Local (GB)"},
    {"HARDWARE_DETAILS.HARDWARE_PROVIDER",            "Provedor de Hardware"},
    {"HARDWARE_DETAILS.MACHINE_ARCHITECTURE",         "Arquitetura da Máquina"},
    {"HARDWARE_DETAILS.NUMBER_OF_CPUS",               "Número de CPUs"},
    {"HARDWARE_DETAILS.NUMBER_OF_CPU_BOARDS",         "Número de placas de CPU"},
    {"HARDWARE_DETAILS.NUMBER_OF_IO_DEVICES",         "Número de dispositivos de entrada/saída"},
    {"HARDWARE_DETAILS.NUMBER_OF_FANS",               "Número de ventiladores"},
    {"HARDWARE_DETAILS.NUMBER_OF_POWER_SUPPLIES",     "Número de fontes de alimentação"},

    {"SUBCOMPONENT.CPU", "CPUs" },

    // CPU
    {"CPU.CPU_SPEED_IN_MHZ",      "Velocidade da CPU (MHZ)"},
    {"CPU.MASK",                  "Máscara"},
    {"CPU.CPU_IMPLEMENTATION",    "Implementação da CPU"},
    {"CPU.ECACHE_IN_MB",          "ECACHE(MB)"},
    {"CPU.REVISION",              "Revisão da PROM"},
    {"CPU.VENDOR",                "Fornecedor"},

    {"SUBCOMPONENT.IO_DEVICES", "Dispositivos de entrada/saída"},

    // IO Devices
    {"IO_DEVICES.BUS_TYPE",         "Tipo de Barramento"},
    {"IO_DEVICES.FREQUENCY_IN_MHZ", "Freqüência(MHZ)"},
    {"IO_DEVICES.NAME",             "Nome"},
    {"IO_DEVICES.REVISION",         "Revisão da PROM"},
    {"IO_DEVICES.VENDOR",           "Fornecedor"},
    
    {"SUBCOMPONENT.NETWORK_INTERFACE_CARD", "Interfaces de Rede" },

    // NIC
    {"NETWORK_INTERFACE_CARD.NAME", "Nome"},
    {"NETWORK_INTERFACE_CARD.FLAGS", "Flags"},
    {"NETWORK_INTERFACE_CARD.MAX_TRANSFER_UNIT", "Unidade de Transferência Máxima" },
    {"NETWORK_INTERFACE_CARD.INET_ADDRESS", "Endereço INET"},
    {"NETWORK_INTERFACE_CARD.MASK", "Máscara"},
    {"NETWORK_INTERFACE_CARD.BROADCAST_ADDRESS", "Endereço de Divulgação"},
    {"NETWORK_INTERFACE_CARD.MAC_ADDRESS", "Endereço MAC"},
    {"NETWORK_INTERFACE_CARD.HOSTNAME_ALIASES", "Apelidos do Nome do Host"},

    // Software OS details
    {"SUBCOMPONENT.OS_SUMMARY", "Resumo do Sistema Operacional"},

    // OS summary
    {"OS_SUMMARY.OS",                         "Sistema Operacional"},
    {"OS_SUMMARY.OS_VENDOR",                  "Fornecedor"},
    {"OS_SUMMARY.OS_VERSION",                 "Versão do Sistema Operacional"},
    {"OS_SUMMARY.OS_DISTRIBUTOR_VERSION",     "Versão do Distribuidor"},
    {"OS_SUMMARY.OS_MAX_SWAP_SPACE_IN_MB",    "Espaço Máximo para Swap (MB)"},
    {"OS_SUMMARY.OS_ADDRESS_LENGTH_IN_BITS",  "Tamanho do endereço (Bits)"},
    
    // OS Property
    {"OS_PROPERTY.TYPE",          "Origem"},
    {"OS_PROPERTY.NAME",          "Nome"},
    {"OS_PROPERTY.VALUE",         "Valor"},
    {"OS_PROPERTY.SOURCE",        "Origem"},

    {"SUBCOMPONENT.FILE_SYSTEM",  "Sistema de Arquivos"},

    {"FILE_SYSTEM.RESOURCE_NAME",    "Nome do Recurso"},
    {"FILE_SYSTEM.MOUNT_LOCATION",   "Localização da Montagem"},
    {"FILE_SYSTEM.TYPE",             "Tipo"},
    {"FILE_SYSTEM.MOUNT_OPTIONS",    "Opções de Montagem"},

    {"SUBCOMPONENT.OS_COMPONENT",    "Componente do Sistema Operacional"},

    // OS Component
    {"OS_COMPONENT.NAME",                 "Nome"},
    {"OS_COMPONENT.TYPE",                 "Tipo"},
    {"OS_COMPONENT.DESCRIPTION",          "Descrição"},
    {"OS_COMPONENT.VERSION",              "Versão"},
    {"OS_COMPONENT.INSTALLATION_DATE",    "Data de instalação"},
    
    // Vendor Software details
    {"SUBCOMPONENT.VENDOR_SOFTWARE_SUMMARY", "Resumo do Software Registrado no Sistema Operacional"},

    // Vendor Software Summary
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_NAME", "Fornecedor"},
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_NAME", "Nome do Software Registrado no Sistema Operacional"},
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_VERSION", "Versão do Software Registrado no Sistema Operacional"},
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_DESCRIPTION", "Descrição do Software Registrado no Sistema Operacional"},
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_SPECIFIC_INFORMATION", "Informações sobre o Software Registrado no Sistema Operacional"},
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_LOCATION", "Localização do Software Registrado no Sistema Operacional"},
    {"VENDOR_SOFTWARE_SUMMARY.VENDOR_SOFTWARE_INSTALLATION_DATE", "Data de Instalação do Software Registrado no Sistema Operacional"},

    {"SUBCOMPONENT.VENDOR_COMPONENT",    "Componente do Software Registrado no Sistema Operacional"},

    // Vendor Software Component
    {"VENDOR_COMPONENT.NAME", "Nome"},
    {"VENDOR_COMPONENT.TYPE", "Tipo"},
    {"VENDOR_PRODUCT_NAME_HDR", "Produto"},
    {"VENDOR_COMPONENT.VERSION", "Versão"},
    {"VENDOR_COMPONENT.VENDOR_SOFTWARE_LOCATION", "Local"},
    {"VENDOR_COMPONENT.INSTALLATION_DATE", "Data da Instalação"},

    
    {"TABLE_NAME_HEADER", "Nome"},
    {"TABLE_DESCRIPTION_HEADER", "Descrição"},
    
    // View page
    {"OS_KERNEL_PARAMS", "Propriedades do Sistema Operacional" },
    {"FILE_SYSTEM", "Sistemas de Arquivos"},
    {"KERNEL_PARAMS", "Parâmetro Kernel"},
    {"OS_PROPERTIES", "Propriedades do SO"},

    {"OS_PACKAGES", "Pacotes do Sistema Operacional"},
    {"OS_PATCHES", "Patches do Sistema Operacional"},
    {"OS_TYPES", "Sistema Operacional {0}"},

    {"VENDOR_PACKAGES", "Pacotes do Software Registrado no Sistema Operacional"},
    {"VENDOR_PATCHES", "Patches do Software Registrado no Sistema Operacional"},
    {"VENDOR_TYPES", "Software Registrado no Sistema Operacional {0}"},

    
    // Hardware view page headers
    {"CPUS_SUMMARY", "CPUs"},
    {"CPU_SUMMARY", "CPU"},
    {"FILE", "Arquivo"},
    {"MEMORY_SUMMARY", "Memória MB"},
    {"VENDOR_FROM_SUMMARY", "de"},
    
    {"HC_HARDWARE_VIEW_TITLE", "Oracle Enterprise Manager - Detalhes do Hardware"},
    {"HC_OS_VIEW_TITLE", "Oracle Enterprise Manager - Detalhes do Sistema Operacional"},
    {"HC_VENDOR_VIEW_TITLE", "Oracle Enterprise Manager - Detalhes do Software Registrado no Sistema Operacional"},
    
    {"HC_HARDWARE_VIEW_HEADER", "Detalhes do Hardware"},
    {"HC_OS_VIEW_HEADER", "Detalhes do Sistema Operacional"},
    {"HC_VENDOR_VIEW_HEADER", "Detalhes do Software Registrado no Sistema Operacional"},
    
    // Titles and headers for Comparison reports
    {"HC_HARDWARE_COMPARE_TITLE", "Oracle Enterprise Manager - Resultados da Comparação: Hardware"}, 
    {"HC_OS_COMPARE_TITLE", "Oracle Enterprise Manager - Resultados da Comparação: Software do Sistema Operacional"}, 
    {"HC_VENDOR_COMPARE_TITLE", "Oracle Enterprise Manager - Resultados da Comparação: Software Registrado no Sistema Operacional"}, 
    
    {"HC_HARDWARE_COMPARE_HEADER", "Resultados da Comparação: Hardware"},
    {"HC_OS_COMPARE_HEADER", "Resultados da Comparação: Software do Sistema Operacional"},
    {"HC_VENDOR_COMPARE_SELECTED_PRODUCTS_HEADER", "Comparar Software Registrado no Sistema Operacional"},
    
    {"HC_VENDOR_COMPARE_HEADER", "Resultados da Comparação: Software Registrado no Sistema Operacional"},
    
    // Different packages
    {"HC_DIFFERENT_PACKAGES_TITLE", "Oracle Enterprise Manager - Pacotes com Diferentes Versões"},
    {"DIFFERENT_TYPES_TITLE", "Oracle Enterprise Manager - {0} com Diferentes Versões"},
    
    {"HC_TARGET_NAME", "Host"},
    {"INVENTORY_DATE", "Data"},

    {"COMPARE_BTN", "Comparar"},
    
    // Compare table headers
    {"VENDOR_COMPARE_TABLE_PRODUCT_COL_HEADER", "Produto"},
    {"VENDOR_COMPARE_TABLE_VENDOR_COL_HEADER", "Fornecedor"},
    {"TABLE_COMPARE_NAME_HEADER", "Nome"},
    {"TABLE_COMPARE_LHS_HEADER", "Ambiente do Primeiro Host"},
    {"TABLE_COMPARE_RHS_HEADER", "Ambiente do Segundo Host"},
    {"TABLE_COMPARE_RESULT", "Resultado da Comparação"},

    {"NIC_COMPARE_TABLE_PRODUCT_COL_HEADER", "Placa de Interface de Rede"},
    {"IO_DEVICE_COMPARE_TABLE_PRODUCT_COL_HEADER", "Dispositivo de entrada/saída"},
    {"CPU_COMPARE_TABLE_PRODUCT_COL_HEADER", "CPU"},

    {"NOT_IN_LHS", "Não encontrado no primeiro host"},
    {"NOT_IN_RHS", "Não encontrado no segundo host"},
    {"FIRST_HOST", "Primeiro Host"},
    {"SECOND_HOST", "Segundo Host"},
    {"DETAILED_DIFFERENCES", "Detalhes"},
    {"HEADER_COMMON_PACKAGES", "Pacotes em Ambos os Hosts: Mesma Versão"},
    {"HEADER_COMMON_PACKAGES_TEXT", "Estes pacotes estão em ambos os hosts e têm a mesma versão em cada um deles."},
    
    {"HEADER_DIFFERENT_PACKAGES", "Pacotes em Ambos os Hosts com Diferentes Versões"},
    {"HEADER_DIFFERENT_PACKAGES_TEXT", "Estes pacotes têm diferentes versões em cada host."},

    {"HEADER_PACKAGES_NOT_IN_LHS", "Pacotes Apenas em {0}"},

    {"OS_COMPONENTS_ONLY_ON_ONE_HOST_HEADER", "{0} Apenas em {1}"},

    {"OS_COMPONENTS_WITH_DIFFERENT_VERSIONS_HEADER", "{0} em Ambos os Hosts com Versões Diferentes"},

    {"HEADER_PACKAGES_NOT_IN_LHS_TEXT", "Estes pacotes existem no host {1}, mas não em {0}"},

    {"HEADER_PACKAGES_NOT_IN_RHS", "Pacotes Apenas em {0}"},

    {"HEADER_PACKAGES_NOT_IN_RHS_TEXT", "Estes pacotes existem no host {0}, mas não em {1}."},

    {"HEADER_COMMON_PATCHES", "Patches em Ambos os Hosts"},
    {"HEADER_COMMON_PATCHES_TEXT", "Estes patches existem em ambos os hosts."},
    {"HEADER_PATCHES_NOT_IN_LHS", "Patches Apenas em {0}"},
    {"HEADER_PATCHES_NOT_IN_LHS_TEXT", "Estes patches existem no host {1}, mas não em {0}."},
    {"HEADER_PATCHES_NOT_IN_RHS", "Patches Apenas em {0}"},
    {"HEADER_PATCHES_NOT_IN_RHS_TEXT", "Estes patches existem no host {0}, mas não em {1}."},
    
    {"TABLE_DIFFERENT_PACKAGES", "Pacotes com Diferentes Versões"},

    {"HARDWARE_COMPARISON", "Comparação de Hardware"},
    {"OS_COMPARISON", "Comparação de Sistema Operacional"},
    {"VENDOR_COMPARISON", "Comparação entre Softwares Registrados no Sistema Operacional"},
    {"DIFF_FIRST_HOST", "Primeiro Host"},
    {"DIFF_SECOND_HOST", "Segundo Host"},
    {"DIFF_NAME", "Nome"},
    {"COMPARISON_DATE", "Data da Comparação"},

    // OS Component differences
    {"FIRST_OS", "Sistema Operacional"},
    {"SECOND_OS", "Sistema Operacional"},
    {"FIRST_DISTRIBUTOR_VERSION", "Versão do Distribuidor"},
    {"SECOND_DISTRIBUTOR_VERSION", "Versão do Distribuidor"},
    {"FIRST_MAX_SWAP_SPACE", "Espaço Máximo para Swap (MB)"},
    {"SECOND_MAX_SWAP_SPACE", "Espaço Máximo para Swap (MB)"},

    {"FIRST_PRODUCT", "Produto"},
    {"SECOND_PRODUCT", "Produto"},

    {"TYPE_WITH_DIFFERENT_VERSION", "{0} em Ambos os Hosts com Diferentes Versões"},
    {"TYPE_ONLY_ON_HOST", "{0} Apenas em {1}"},

    {"ONLY_ON_HOST", "Apenas em {0}"},

    {"NO_DATA_FOUND", "Nenhum dado encontrado."},
    
    {"NO_HW_DETAILS_FOUND", "Não foram encontrados detalhes sobre o Hardware."},
    {"NO_CPU_DETAILS_FOUND", "Não foram encontrados detalhes para a CPU."},
    {"NO_IO_DETAILS_FOUND", "Não foram encontrados detalhes para entrada/saída."},
    {"NO_NIC_DETAILS_FOUND", "Não foram encontrados detalhes para NIC"},
    {"NO_KERNEL_PARAMS_FOUND", "Não foram encontrados Parâmetros Kernel para o Sistema Operacional."},
    {"NO_OS_PACKAGES_FOUND", "Não foram encontrados Pacotes de Sistema Operacional."},
    {"NO_OS_PATCHES_FOUND", "Não foram encontrados Pacotes de Sistema Operacional."},
    {"NO_VENDOR_PACKAGES_FOUND", "Não foram encontrados Pacotes de Software Registrados no Sistema Operacional."},
    {"NO_VENDOR_PATCHES_FOUND", "Não foram encontrados Patches de Software Registrados no Sistema Operacional."},
    {"NO_COMMON_PACKAGES", "Não há pacotes comuns."},
    {"NO_DIFFERENT_PACKAGES", "Não há pacotes diferentes."},
    {"NO_PACKAGES_MISSING_IN_LHS", "Não há pacotes ausentes no primeiro host."},
    {"NO_PACKAGES_MISSING_IN_RHS", "Não há pacotes ausentes no segundo host."},
    {"NO_COMMON_PATCHES", "Não há pacotes comuns."},
    {"NO_PATCHES_MISSING_IN_LHS", "Não há pacotes ausentes no primeiro host."},
    {"NO_PATCHES_MISSING_IN_RHS", "Não há pacotes ausentes no segundo host."},
    
    {"HC_HARDWARE_NOTE", "Algumas informações talvez não estejam disponíveis dependendo da plataforma de Hardware."},
    {"HC_HARDWARE_NOTE_EM2GO", "Algumas informações poderão não estar disponíveis, dependendo da plataforma de hardware."},
    {"HC_PACKAGES_NAME", "Pacotes"},
    {"HC_PATCHES_NAME", "Patches"},
    {"HC_OS_COMPARISON_COUNT_SUMMARY", "Resumo da Comparação"},
    {"HC_NO_DETAILS", "Nenhum."},
    {"HC_DIFFERENT_NO_DETAILS", "Diferentes (não são aplicáveis outros detalhes)"},

    {"BTN_HISTORY", "Histórico"},
    {"BTN_ALLHISTORY", "Todos os Históricos"},
    {"DIFFERENT", "Diferentes"},

    {"HC_OS_GENERAL_INFO", "Informações Gerais"},
    {"HC_NO_VIEW_OBJ_ERROR", "Não foram encontrados Objetos de View!"},
    {"HC_UNEXPECTED_UNEQUAL_ARRAY_ERROR", "Esperava que dois arrays tivessem o mesmo tamanho; durante a Comparação entre Softwares Registrados no Sistema Operacional os tamanhos são LHS: <{0}> RHS: <{1}>"},

    // Subtab names
    {"HC_OS_GENERAL_SUBTAB", "Geral"},
    {"HC_FILE_SYSTEM_SUBTAB", "Sistemas de Arquivos"},

    {"ERROR_EXECUTING_QUERY", "Erro ao executar a consulta <{0}>"},
    {"ERROR_UPDATING_CLOB", "Erro ao atualizar clob - a instrução SQL <{0}>"},
    {"ERROR_REPOSITORY_OPERATION", "Erro ao executar a operação no repositório - a instrução SQL: <{0}>."},
    {"ERROR_SETTING_COL_METADATA", "Erro ao definir os metadados da coluna."},
    {"ERROR_CREATING_INSERT_STMT", "Erro ao criar a instrução de inserção"},
    {"ERROR_GETTING_NODE_VALUE", "Erro ao obter valor do nó <{0}>."},
    {"ERROR_SETTING_PREP_STMT_VALUES", "Erro ao definir o valor da Instrução Preparada Oracle - A instrução: <{0}>."},
    {"ERROR_APPENDING_GENERATED_COL_VALUES", "Erro ao acrescentar os valores de coluna gerados para a tabela: <{0}>."},

    {"WARN_INVALID_SUBCOMPONENT_TAG", "Advertência - tag de subcomponente inválida <{0}> especificada."},
    {"WARN_INVALID_TAG_NAME", "Advertência - tag inválida <{0}> especificada."},

    {ERROR, "Erro"},
    
    {"HC_VIEW_HARDWARE_TITLE", "Detalhes do Hardware"},
    {"HC_VIEW_OS_TITLE", "Detalhes do Sistema Operacional"},
    {"HC_VIEW_OTHER_SOFTWARE_TITLE", "Detalhes do Software Registrado no Sistema Operacional"},

    {"ERROR_UNABLE_TO_GET_VENDOR_SOFTWARE_GUID", "Não é possível obter GUID de Software Registrado no Sistema Operacional"}, 
    {"HW_SNAPSHOT_COMPONENT_NAME", "Hardware"},
    
    {"OS_SNAPSHOT_COMPONENT_NAME", "Sistema Operacional"},
    {"VENDOR_SNAPSHOT_COMPONENT_NAME", "Software Registrado no SO"},

    {"HC_VENDOR_COMPARE_INSTR", "Selecione um produto de cada tabela para comparação."},
  };
}
