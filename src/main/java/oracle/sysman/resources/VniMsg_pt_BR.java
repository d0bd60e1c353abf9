/*
 * Holds the Brazilian Portuguese texts for the same numeric keys that VniMsg_it defines, as a
 * ListResourceBundle chosen for pt_BR locales. getContents exposes the static contents table to
 * ResourceBundle lookup, and isValidMessage searches that same table directly. Both tables share
 * the key set 2001–2030, 3001–3017, 4001–4045 and 4048–4054, so a key added to one and not the
 * other resolves in only one language. Some texts carry {0}, {1} or {2} placeholders.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class by the _pt_BR suffix, the language and country part
 * of a locale such as pt-BR. Without an exact class for a locale, the lookup falls back along the
 * candidate chain toward the base bundle.
 */
public class VniMsg_pt_BR extends ListResourceBundle implements VniMsgID
{
    /**
     * The bundle machinery invokes this once to fill its key map, reading column 0 of each row as
     * the key and column 1 as the text.
     */
    public Object[][] getContents()
    {
      // Hands back the static array itself, so the rows seen by bundle lookups are exactly those
      // searched by isValidMessage.
      return contents;
    }
    /**
     * Rows are {key, text} with String keys that must be unique. The keys 4046 and 4047 are
     * skipped, as in the Italian table, so neither is a valid message here. None of these texts
     * contains an apostrophe. A text with placeholders is a MessageFormat pattern, in which a
     * literal apostrophe must be written as two. Multi-line texts are built with + from constant
     * pieces and joined at compile time. Each \n becomes a line break in the shown message, as in
     * "2015", which spans four lines.
     */
    static final Object[][] contents =
    {

        { "2001"			,"Erro no recurso de fila" },
        { "2002"			,"Erro na operação de fila" },
        { "2003"			,"Erro no gerenciador de memória" },
        { "2004"                        	,"Erro tcl" },
        { "2005"			,"O nome do job não é exclusivo." },
        { "2006"			,"Job não encontrado." },
        { "2007"			,"O script Tcl não foi encontrado." },
        { "2008"			,"Entrada obrigatória ausente." },
        { "2009"			,"Parâmetros totais muitos longos de tarefa de job." },
        { "2010"			,"Erro de programação. O horário de término da programação "+
                                          "já pode ter passado no(s) nó(s) de destino." },
        { "2011"			,"Número máximo de arquivos de entrada excedido." },
        { "2012"			,"Usuário não existe" },
        { "2013"			,"Existe tcl pendente. Não é possível interromper." },
        { "2014"			,"Conexão falhou." },
        { "2015"			,
        				"As credenciais preferenciais de Nó para o nó de destino são inválidas\n" +
        				"ou não tem privilégios suficientes para concluir a operação. \n" +
        				"Em plataformas Windows, as credenciais de Nós especificadas para o destino do Windows \n" +
        				"deverão ter o privilégio \"Logon como um job batch\"."},
        { "2016"			,"Falha ao bifurcar job." },
        { "2017"			,"O agente foi reiniciado enquanto o job estava em execução." },
        { "2018"			,"Saída do job perdida." },
        { "2019"			,"Não foi possível retomar o thread." },
        { "2020"			,"Redução dos recursos do sistema." },
        { "2021"			,"Erro de inicialização da chave de criptografia." },
        { "2022"			,"Falha na operação de criptografia." },
        { "2023"			,"Erro de comunicação na autenticação." },
        { "2024"			,"Não foi possível bifurcar o processo de autenticação." },
        { "2025"			,"Não foi possível executar a autenticação do agente" },
        { "2026"			,"Não foi possível obter a participação em grupos para o usuário." },
        { "2027"			,"O executável do Agente Inteligente não tem acesso à raiz." },
        { "2028"			,"O Agente Inteligente não pode personificar o usuário." },
        { "2029"			,"O Agente Inteligente não pode alterar o proprietário de um arquivo." },
        { "2030"			,"Timeout da autenticação do Agente Inteligente." },
        { "3001"			,"Erro Interno: erro no recurso de fila" },
        { "3002"			,"Mensagem de erro do agente" },
        { "3003"			,"Erro Interno: gerenciador de memória" },
        { "3004"                        	,"Erro Interno: erro tcl" },
        { "3005"			,"O teste de evento já foi registrado com os mesmos \n"+
                                                 "valores de parâmetro por um usuário do EM para o mesmo destino."},
        { "3006"			,"Evento não encontrado." },
        { "3007"			,"O script Tcl não foi encontrado." },
        { "3008"			,"Entrada obrigatória ausente." },
        { "3009"			,"Tamanho máximo de string excedido." },
        { "3010"			,"O evento não é um diretório." },
        { "3011"			,"Usuário não encontrado em tabelas de usuários." },
        { "3012"			,"O registro de job fixit já existe." },
        { "3013"			,"Fixit solicitado e job não programados." },
        { "3014"			,"Intervalo muito curto." },
        { "3015"			,"Conexão falhou." },
        { "3016"			,"Erro de inicialização da chave de criptografia." },
        { "3017"      			,"Falha na operação de criptografia." },
        { "4001"			,"Não foi possível resolver o Endereço IP do host local." },
        { "4002"   			,"Exceção de gateway desconhecida {0}" },
        { "4003"                       	,"Erro Java" },
        { "4004"	 		,"Muitos argumentos" },
        { "4005"              		,"Nó não existe - nome do nó inválido"},
        { "4006"            		,"Falha ao fazer listening." },
        { "4007"			,"O nó já existe." },
        { "4008"			,"Tarefa nula" },
        { "4009"			,"Não é possível contactar o agente no nó. "+
                                                 "O agente pode estar desativado ou a comunicação da rede com o nó falhou." },
        { "4010"        		,"Falha de RPC. Tente novamente." },
        { "4011"			,"Erro interno de RPC" },
        { "4012" 			,"VniTestInfo.depTestI não suportado" },
        { "4013" 			,"Erro de SQL em smp_vdg.get_all_nodes." },
        { "4014" 			,"Erro de SQL em smp_vdg.add_gateway_node." },
        { "4015" 			,"Erro de SQL em smp_vdg.add_agent_node." },
        { "4016" 			,"O job fixit associado a este evento não está sendo submetido no momento \n"+
                                                 "para o destino {0}. Verifique a definição do evento e o painel \n"+
                                                 "do job ativo para certificar-se de que o job fixit é válido." },
        { "4017" 			,"Instrução de controlador vni incorreta" },
        { "4018" 			,"As entradas no adaptador são inválidas." },
        { "4019" 			,"Nenhum slot de conexão livre está disponível." },
        { "4020"			,"Não foi possível desativar a conexão." },
        { "4021"			,"Classe de detalhes de programação não reconhecido no token." },
        { "4022"			,"String de programação V1 incorreta" },
        { "4023" 			,"Falha na operação de armazenamento persistente (bd)." },
        { "4024" 			,"Falha no registro de teste de evento." },
        { "4025" 			,"A tarefa não retornou nenhuma saída." },
        { "4026" 			,"Descoberta falhou : {0}" },
        { "4027" 			,"O parâmetro de destinatário para divulgar tarefa não é aceito por este agente." },
        { "4028"			, "Erro ao acessar Registro de gateway : {0}"},
        { "4029"			, "Nome de tarefa inválido : {0}"},
        { "4030"			, "Tarefa inválida : {0}"},
        { "4031"			, "Nome de listener inválido"},
        { "4032" 			,"Erro ao bloquear o agente : {0}"},
        { "4033" 	 		, "Erro ao acessar o repositório : {0}"},
        { "4034"			, "Não são permitidos testes de eventos duplicados.\n {0} é um "+
                                                "teste de evento duplicado."},
        { "4035" 			, "O teste de evento {0} já foi registrado por um usuário do EM"+
                                                " em relação ao mesmo destino."},
        { "4036"			, "O teste de evento {0} já foi registrado com os \n"+
                                                "mesmos valores de parâmetro por um usuário do EM em relação"+
                                                " ao mesmo destino."},
        { "4037"			, "Registro do teste de evento falhou.\nNome do Teste de Evento: {0}\n"+
                                                "Motivo : {1}"},
        { "4038"			,"Memória insuficiente! Saídas de jobs grandes podem ser a causa."},
        { "4039"			,"Saída truncada devido a Memória Insuficiente! Saídas de jobs grandes podem ser a causa."},
        { "4040"			, "O Oracle Management Server não está sincronizado com o Agente ({0}) ou sua comunicação com o Agente ({0}) está suspensa."},
        { "4041"			, "Não é possível recuperar a versão do agente : {0}" },
        { "4042"                   	, "Falha de comunicação segura com o agente. \n"+
                                                       "O OMS está operando no modo seguro.\n "+
                                                        "Execute o OMS no modo não-seguro ou atualize o seu agente "+
                                                        "para a versão que aceite comunicação segura" },
         { "4043"         		, "Um nó com o mesmo nome do host já foi descoberto como {0}.\n"+
                                                "Os nomes do host devem ser globalmente exclusivos em todos os domínios de rede."},
         { "4044"              		, "Não é possível contactar o agente. O nó pode estar desativado, "+
                                                "ou a rede pode estar fora do ar ou lenta." },
         { "4045"                                , "Não é possível contactar o agente, o qual não está sendo executado no nó." },
         { "4048"          		, "Erro interno do agente (ex.: Memória insuficiente, Erro do sistema operacional)" },
         { "4049"   			, "Erro interno de gateway do agente {0}" },
         { "4050"           		, "O agente está sendo executado, mas a versão não é compatível" },
        { "4051"      			,"O registro de evento falhou.\n" +
                                                "Este é um evento migrado e contém testes de eventos duplicados.\n" +
                                                "Cancele o registro e registre-se novamente" },
        { "4052"  			, "Destino ou tipo de destino inválido" },
        { "4053"               		, "O registro do teste de evento {0} não é\n aceito nos agentes {1}. Atualize o agente para a versão {2} ou mais recente" },
        { "4054"                	, "O Oracle Management Server não está sincronizado com o Agente ({0})."}
    };

    /**
     * Tells whether msgID is one of the keys in this Portuguese table, without looking at parent
     * bundles. For example, "4054" gives true and "4046" gives false. A null argument gives false,
     * since equals never matches null.
     */
    public static boolean isValidMessage(String msgID)
    {
      // Walks the rows in source order. With the bound cached once, each call costs at most one
      // comparison per row, which is about eighty here.
      for (int i=0,length = contents.length; i<length; ++i)
          {
          // The cast assumes a String key in every row. Comparing through the stored key's equals
          // keeps the check exact and case-sensitive, so "4010" matches but "4010 " with a
          // trailing space does not.
          if (((String)contents[i][0]).equals(msgID))
              {
              // Stops at the first key equal to msgID. A key such as "2001" is found on the first
              // comparison.
              return true;
              }
          }

      // Only reached after every row has been compared without a match.
      return false;

    }//isValidMessage

}//VniMsg_pt_BR
