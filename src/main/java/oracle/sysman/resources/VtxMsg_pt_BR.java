/*
 * Provides Brazilian Portuguese text for ResourceBundle.getBundle; for the locale pt_BR the lookup
 * tries this class first, then a pt bundle, then the base bundle, keeping the first match for each
 * key. ListResourceBundle turns the rows from getContents into its key map, and entries with {0}
 * or {1} are templates for java.text.MessageFormat.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Brazilian message resources.
 *
 */
public class VtxMsg_pt_BR extends ListResourceBundle
   implements VtxMsgID
{
   /**
    * ListResourceBundle calls this lazily on the first lookup and caches the result, so handing
    * back the static array is enough.
    */
   public Object[][] getContents()
   {
      return contents;
   }
   
   /**
    * Formatting row 2007 with 1 and 10 yields "O valor deve estar entre 1 e 10.", and row 2000
    * with the argument x yields A aplicação "x" não está instalada. Rows may be listed in any
    * order, since lookup is by key and not by position.
    */
   static final Object[][] contents = 
   { 
     {"2000", 
      "A aplicação \"{0}\" não está instalada."}, 
     {"2001", 
      "Entradas do Registro inválidas. Verifique suas entradas do Registro para esta aplicação."}, 
     {"2002", 
      "Erro ao ler a partir do Registro do cliente do Oracle Enterprise Manager. Verifique suas entradas do Registro."}, 
     {"2003", 
      "Erro ao acessar o Registro do cliente do Oracle Enterprise Manager. Verifique se ele está acessível."},  
     {"2004", 
      "Não é possível acionar a aplicação {0}"},  
     {"2005", 
      "Uso: oemapp <application name>"}, 
     {"2006", 
      "As aplicações instaladas são: {0}"}, 
     {"2007", 
      "O valor deve estar entre {0} e {1}."}, 
     {"2008", 
      "Valor deve ser maior que ou igual a zero {0}."}, 

     {"3001", "Oracle (R) Enterprise Manager"},
     {"3002", "Versão"},
     {"3003", "#01"},
     {"3008", "com Oracle Database 10.2.0.0.0 Produção"},
     {"3004", "Copyright (c) 1998, 2004, Oracle."},
     {"3005", "Todos os direitos reservados."},
     {"3006", "Limpar Todo o Histórico"},
     {"3007", "Renovar Histórico"},
     {"3100", "Mostrar Histórico"},
     {"3101", "Mostrar Histórico:"},
     {"3102", "Obter"},
     {"3103", "Fechar"},
     {"3200", "NONE"},
     {"3201", "Cancelar"},
     {"3300", "Detalhes:"},
     {"3301", "seg(s)"},
     {"3302", "Usar a Console do Enterprise Manager 10g para {0}"},
     {"3303", "Assistente de Ajuste de Processamento Concorrente"},
     {"3304", "Oracle Capacity Planner"},
     {"3305", "Gráfico de Top Sessions"},
     {"3306", "Utilitário do Oracle Enterprise Manager"},
     {"3307", "Servidor de Diretório"},
     {"3308", "Oracle Policy Manager"},
     {"3309", "Oracle Performance Manager"},
     {"3310", "Data Guard Manager"},
     {"3311", "{0} está disponível com o Oracle Applications Management"},
     {"3312", "{0} não é suportado nesta release"}
   };
   
}
