/*
 * Provides Brazilian Portuguese message patterns for a fixed set of string ids and formats them on
 * demand. ListResourceBundle obtains the id and pattern pairs from getContents, getString looks a
 * pattern up by id, and format substitutes positional arguments into it through a new
 * MessageFormat.
 */
package oracle.sysman.wbem;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class WbemResourceBundle_pt_BR extends ListResourceBundle implements WbemResource
{

    /**
     * Arguments are matched by index, not by order of appearance. For "1008" with {"DB1",
     * "inst1"}, inst1 is printed first in the sentence because it fills {1}.
     */
    public String format(String id, Object[] args)
    {
        // An unknown id throws MissingResourceException here, before any formatting happens.
        MessageFormat mf = new MessageFormat(getString(id));
        return (mf.format(args));
    }

    /**
     * ListResourceBundle calls this to fill its lookup. Each inner array must hold exactly a
     * String key followed by its value.
     */
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * MessageFormat treats a single quote as an escape character, so any apostrophe added to a
     * pattern must be written twice. None of the current patterns contain one.
     */
    private static final Object contents[][] = {
        {"1000", "Isso descreve um ambiente de Software de Banco de Dados Oracle Versão {0}."},
        {"1001", "Software de Banco de Dados Oracle Versão {0}"},
        {"1002", "{0}"},
        {"1003", "Isso descreve o banco de dados Oracle com uma única instância {0}."},
        {"1004", "Banco de Dados Oracle {0}"},
        {"1005", "Isso descreve o banco de dados do Real Application Cluster {0}."},
        {"1006", "Banco de Dados Oracle RAC {0}"},
        {"1007", "{0}"},
        {"1008", "Isso descreve a Instância de Banco de Dados Oracle {1} que é uma instância do Banco de Dados Oracle {0}."},
        {"1009", "Instância do Banco de Dados Oracle {1} do Banco de Dados Oracle {0}"},
        {"1010", "{1}"},
        {"1011", "Estatísticas de Instância Atual para {0}"},
        {"1012", "As estatísticas de instância atual para a instância de banco de dados {0}"},
        {"1013", "Isso descreve as estatísticas de instância atual para a instância de banco de dados Oracle {0}."},
        {"1014", "{0}/{1}/{2}/{4}/Alerta"},
        {"1015", "Alerta para coluna {4} de métrica {3} para destino {0} do tipo {1}"},
        {"1016", "Isso descreve um registro de alerta para a coluna {4} de métrica {3} para o destino do Oracle Enterprise Manager  {0} do tipo {1}."},
        {"1017", "{0}"},
        {"1018", "Sistema de Computador {0}"},
        {"1019", "Isso descreve o Sistema de Computador {0} que executa Serviços Oracle como Banco de Dados, Sistemas de Aplicações ou Servidores Web."},

        // These are exception messages.
        {"9000", "Falha ao carregar o arquivo de propriedades"},
        {"9001", "Não é possível recuperar dados para {0}\nExceção detectada {1}"},
        {"9002", "Não é possível recuperar dados para {0}, {1}\nExceção detectada {2}"},
        {"9003", "Não é possível recuperar dados para {0}, {1}, {2}\nExceção detectada {3}"},
        {"9004", "Não é possível acessar o repositório EM para {0} {1}"},
        {"9005", "Nenhuma conexão a um repositório"},
        {"9006", "Não é possível conectar ao repositório"},
        {"9007", "A coluna de métrica {0} não existe"},
        {"9008", "A métrica não existe"},
        {"9009", "Falha ao conectar ao agente \"{0}\""},
    };

}
