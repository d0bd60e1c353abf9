/*
 * Supplies Brazilian Portuguese display texts as a list resource bundle that maps numeric string
 * keys to labels, units, status names and confirmation messages for editing tablespaces, data
 * files, rollback segments, redo log groups, control files and archive logs. The standard
 * ResourceBundle lookup picks this class by its pt_BR suffix for that locale. It then calls
 * getContents once and builds its key map from the shared contents array. Keys in the 2000 range
 * hold error and confirmation sentences, and keys from 3001 upward hold field labels, column
 * headers and unit names.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * getContents hands back the static array itself rather than a copy, so every lookup through this
 * bundle reads the same table. ListResourceBundle requires each key to be a non-null String and
 * each value to be non-null, or building its map fails. A key absent here falls through the parent
 * bundle chain, and getString throws MissingResourceException if no bundle in that chain has it.
 */
public class VtogMsg_pt_BR extends ListResourceBundle implements VtogMsgID {public Object[][] getContents(){return contents;}
  /**
   * Lookup is by key, not by position, so the entries may appear out of numeric order (3026
   * follows 3015) without effect. Several keys carry identical text, such as 3019, 3072 and 3083
   * all reading On-line, so each screen position keeps its own key and can be retranslated alone.
   * Whitespace inside values is returned exactly as written. 3121 begins with a space, 3206 and
   * 3207 end with one, and 2011 embeds two newline escapes that put a blank line before its
   * closing question. Each value is a String, and a non-String value would make getString throw
   * ClassCastException for that key.
   */
  static final Object[][] contents = { 
  { "3005", "Tablespace" }, { "3006", "Arquivo de Dados" }, { "3007", "Segmento de Rollback" }, { "3008", "Geral" }, 
  { "3009", "Armazenamento" }, { "3010", "Armazenamento" }, { "3011", "Expande automaticamente o arquivo de dados quando cheio (AUTOEXTEND)" }, { "3012", "Incremento:" }, 
  { "3013", "Tamanho Máximo" }, { "3014", "Ilimitado" }, { "3015", "Valor" }, { "3026", "Arquivo de Dados:" }, 
  { "3016", "Nome:" }, { "3017", "Tablespace:" }, { "3210", "Grupo de Discos:" }, { "3211", "Gabarito:" }, 
  { "3212", "Apelido:" }, { "3018", "Status" }, { "3019", "On-line" }, { "3020", "Off-line" }, 
  { "3021", "Tamanho:" }, { "3022", "Tamanho do Arq.:" }, { "3023", "Reutilizar Arquivo Existente" }, { "3024", "Ok" }, 
  { "3025", "Cancelar" }, { "3027", "Sobregravar Valores de Extensão Default" }, { "3028", "Tamanho Inicial:" }, { "3029", "Próximo Tamanho:" }, 
  { "3030", "Incrementar Tamanho Em:" }, { "3031", "Número Mínimo:" }, { "3032", "Número Máximo:" }, { "3059", "Membro" }, 
  { "3033", "Nome do Arquivo" }, { "3035", "Tamanho" }, { "3036", "Usado" }, { "3038", "Somente Leitura" }, 
  { "3039", "Arquivos de Dados" }, { "3040", "Arquivos temporários" }, { "3041", "Permanente" }, { "3042", "Temporário" }, 
  { "3043", "Novo" }, { "3044", "Editar..." }, { "3049", "Adicionar..." }, { "3045", "Remover" }, 
  { "3046", "Tamanho Ideal:" }, { "3047", "Tamanho Ideal" }, { "3048", "Compactar Segmento de Rollback" }, { "3052", "Tipo" }, 
  { "3053", "Tamanho Mínimo:" }, { "3054", "Normal" }, { "3055", "Temporário" }, { "3056", "Imediato" }, 
  { "3057", "Para Recuperação" }, { "3058", "Nº do Grupo:" }, { "3061", "Grupo de Redo Log" }, { "3062", "Thread nº:" }, 
  { "3063", "Reutilizar?" }, { "3064", "Membros do Redo Log:" }, { "3065", "Remover" }, { "3066", "Gerenciamento de Extensões:" }, 
  { "3067", "Gerenciado localmente" }, { "3068", "Gerenciado no dicionário" }, { "3069", "Alocação Automática" }, { "3070", "Alocação Uniforme" }, 
  { "3080", "Diretório do Arquivo" }, { "3213", "Grupo de Discos" }, { "3214", "Gabarito" }, { "3215", "Apelido" }, 
  { "3081", "Remover Arquivo de Dados" }, { "3082", "Editar Arquivo de Dados" }, { "3083", "On-line" }, { "3084", "Off-line" }, 
  { "3085", "Necessita de Recuperação" }, { "3086", "Remover Arquivo de Log" }, { "3087", "Arquivo de controle" }, { "3088", "Imagens Espelhadas do Arquivo de Controle:" }, 
  { "3089", "Informações do Arquivo de Controle" }, { "3090", "ID do BD:" }, { "3091", "Tipo de Arquivo de Controle:" }, { "3092", "Data da Criação do Arquivo de Controle:" }, 
  { "3093", "Núm. Seqüência Arquivo Controle:" }, { "3094", "Núm. Última Alteração:" }, { "3095", "Data Última Modific.:" }, { "3096", "Seção de Registro" }, 
  { "3097", "Tipo" }, { "3098", "Tamanho do Registro" }, { "3099", "Total de Registros" }, { "3100", "Registros Utilizados" }, 
  { "3101", "Informações da Seção de Registro do Arquivo de Controle:" }, { "3102", "Log de Arquivamento" }, { "3103", "Nome:" }, { "3104", "Nº de Seqüência:" }, 
  { "3105", "Tamanho (K Bytes):" }, { "3106", "Horário de Arquivamento:" }, { "3107", "Registro" }, { "3108", "Primeira Alteração" }, 
  { "3109", "Número:" }, { "3110", "Horário:" }, { "3111", "Última Alteração" }, { "3112", "Válido" }, 
  { "3113", "Inválido" }, { "3114", "Off-line (Necessita de Recuperação)" }, { "3115", "Off-line (Parcialmente Disponível)" }, { "3116", "Off-line (Inválido)" }, 
  { "3117", "Descrição" }, { "3118", "Mostrar Descrição" }, { "3119", "Ocultar Descrição" }, { "3120", "% cheio" }, 
  { "3121", " com extensão automática" }, 
  { "2000", "tamanho inválido. Informe um valor correto." }, { "2001", "erro ao remover o arquivo de dados. O Oracle não permite remover arquivos de dados." }, { "2010", "o objeto foi inicializado de forma incorreta. Desconecte-se e tente novamente." }, { "2002", "não é possível eliminar um arquivo de dados" }, 
  { "2005", "Isto criará o segmento de rollback no tablespace SYSTEM. Tem certeza de que deseja usar o tablespace SYSTEM em vez de um tablespace para dados de rollback dedicado?" }, 
  { "2007", "Um arquivo com o mesmo nome já existe. Deseja reutilizar esse arquivo?" }, 
  { "2008", "Um ou mais arquivos de dados do tablespace já existem. Deseja reutilizar os arquivos de dados que já existem?" }, 
  { "2009", "Um ou mais arquivos de log do grupo de redo log já existem. Deseja reutilizar os arquivos de log que já existem?" }, 
  { "2011", "O banco de dados está no modo 'sem log de arquivamento'. A definição do arquivo off-line também eliminará o arquivo. A operação não é recuperável e o tablespace poderá ser inutilizado.\n\nTem certeza de que deseja eliminar o arquivo?" }, 
  { "3001", "<Default>" }, { "3002", "Bytes" }, { "3003", "KBytes" }, { "3004", "M Bytes" }, 
  { "3071", "Público" }, { "3072", "On-line" }, { "3073", "Off-line" }, { "3074", "Armazenamento" }, 
  { "3075", "Extensões" }, { "3076", "Tamanho Inicial:" }, { "3077", "Próximo Tamanho:" }, { "3122", "Ativar log" }, 
  { "3123", "Sim - Gera redo logs e é recuperável" }, { "3124", "Não - Atualizações mais rápidas, nenhum redo log é gerado e não é recuperável" }, { "3125", "B" }, { "3126", "KB" }, 
  { "3127", "MB" }, 
  { "3200", "Tamanho do Bloco:" }, { "3201", "Bytes" }, { "3150", "Desfazer" }, { "3151", "Definir como Tablespace Temporário Default" }, { "3202", "Fechar" }, 
  { "3203", "Gerenciamento de Espaço do Segmento" }, { "3204", "Automático" }, { "3205", "Manual" }, { "3206", "Os objetos do tablespace gerenciam automaticamente seu espaço livre. Esse recurso oferece alto desempenho para o gerenciamento do espaço livre. " }, 
  { "3207", "Os objetos do tablespace gerenciarão automaticamente seu espaço livre usando listas livres. Esse recurso é fornecido para fins de retrocompatibilidade. " }, 
  { "3216", "Utilizar tablespace para arquivo grande" } };
}
