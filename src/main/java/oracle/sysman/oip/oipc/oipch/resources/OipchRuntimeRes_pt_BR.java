/*
 * Supplies Brazilian Portuguese text for OIPCH patterns that attach version labels and MB, GB, MHz
 * or GHz units to values. It also supplies OUI messages for file read errors, malformed versions,
 * missing or unknown attributes, bad install dates and invalid units. ResourceBundle.getBundle
 * selects this class for the pt_BR locale by its name suffix. Any key not in the table is sought
 * in the bundle's parent, if one exists.
 */
package oracle.sysman.oip.oipc.oipch.resources;

import java.util.ListResourceBundle;

/**
 * Because it is a ListResourceBundle, the class only has to supply getContents. Key enumeration,
 * lookup and parent fallback come from the library.
 */
public class OipchRuntimeRes_pt_BR extends ListResourceBundle {  

    /**
     * Placeholders are chosen by index, not by their place in the sentence. OUI-11104 prints its
     * first argument twice, and OUI-11101 shows {1} before {0}, so callers keep one argument order
     * across every locale. If MessageFormat fills OIPCH0005 with the Integer 2048, the pt_BR
     * number format gives 2.048MB, with the dot as the grouping mark.
     */
    static final Object[][] contents = { 
        { "OIPCH0001", "{0},REV={1}" }, 
        { "OIPCH0002", "{0}({1}) Versão:{2}" }, 
        { "OIPCH0003", "{0}({1})" }, 
        { "OIPCH0004", "{0} Versão:{1}" }, 
        { "OIPCH0005", "{0}MB" }, 
        { "OIPCH0006", "{0}GB" }, 
        { "OIPCH0007", "{0} MHz" }, 
        { "OIPCH0008", "{0} GHz" }, 

        //HostInfo common
          // file
        { "OUI-11001", "Erro ao ler o arquivo ''{0}'' [{1}]. Certifique-se de que o arquivo existe e de que você tem privilégios suficientes para lê-lo." },
        { "OUI-11002", "Erro ao ler o arquivo ''{0}'' [{1}]. Certifique-se de que o arquivo está em um formato XML válido." },
        { "OUI-11003", "Erro ao ler o arquivo ''{0}'' [{1}]. Certifique-se de que o parser XML está disponível no classpath." },

        //HostInfo
        { "OUI-11011", "Não é possível criar informações do host com base no arquivo ''{0}''. Certifique-se de que o arquivo está no formato exigido para criar essas informações." },
        { "OUI-11021", "Não é possível criar informações de referência do host com base no arquivo ''{0}''. Certifique-se de que o arquivo está no formato exigido para criar essas informações." },

        { "OUI-11031", "A versão não pode ser nula. Ela deve estar no formato <versão principal (número)>-<versão secundária (número)>." },
        { "OUI-11032", "A versão ''{0}'' está em um formato incorreto. Ela deve estar no formato <versão principal (número)>-<versão secundária (número)>." },
        { "OUI-11033", "A versão ''{0}'' está em um formato incorreto [{1}]. Ela deve estar no formato <versão principal (número)>-<versão secundária (número)>." },
        { "OUI-11034", "A versão não pode ser nula ou vazia. Ela deve estar no formato [epoch]:versão[-release]." },
        { "OUI-11035", "A versão ''{0}'' está em um formato incorreto. Ela deve estar no formato [epoch:]versão[-release]." },


        { "OUI-11101", "Atributo obrigatório ''{1}'' não informado para ''{0}''." },
        { "OUI-11104", "Propriedade desconhecida ''{0}'' especificada. Não é possível definir o valor ''{1}'' como ''{0}''." },
        { "OUI-11102", "A data de instalação ''{0}'' não está no formato de data esperado [{1}]. Certifique-se de que a data seja especificada no formato ''{2}''." },

        { "OUI-11201", "Atributo obrigatório ''{1}'' não informado para ''{0}''." },

        // CPUInfo
        { "OUI-11105", "Unidade de velocidade da CPU especificada inválida para o atributo ''{1}'' da tag ''{0}''. Certifique-se de que a unidade é Mhz ou Ghz. Se não for especificada uma unidade, Mhz será usado por default." },

        // MemoryInfo
        { "OUI-11106", "Unidade de memória especificada inválida para o atributo ''{1}'' da tag ''{0}''. Certifique-se de que a unidade é MB ou GB. Se não for especificada uma unidade, MB será usado por default." }, 
        
        // PackageInfo
        { "OUI-11202", " Nenhum atributo especificado para ''{0}''." },
        { "OUI-11108", 	"As informações dos pacotes não foram especificadas." },
        { "OIPCH0009",  "não especificado" },
        
        //KernelParamInfo
        { "OUI-11107", 	" A Propriedade de Kernel não foi especificada ou o algoritmo de etapa precisa ser especificado corretamente." }       
        
    }; 
    
    /**
     * Returns the shared static array itself. ListResourceBundle reads it when it first builds its
     * lookup table, so later lookups go to that table rather than back to this method.
     */
    public Object[][] getContents() { 
        return contents; 
    }
}
