/*
 * Tokens of the Oracle SQL subset that the view and CREATE TABLE ... AS lineage parser reads
 * (PlSqlParser.g4). Keywords are case-insensitive.
 */
lexer grammar PlSqlLexer;



fragment A: [aA]; fragment B: [bB]; fragment C: [cC]; fragment D: [dD]; fragment E: [eE];
fragment F: [fF]; fragment G: [gG]; fragment H: [hH]; fragment I: [iI]; fragment J: [jJ];
fragment K: [kK]; fragment L: [lL]; fragment M: [mM]; fragment N: [nN]; fragment O: [oO];
fragment P: [pP]; fragment Q: [qQ]; fragment R: [rR]; fragment S: [sS]; fragment T: [tT];
fragment U: [uU]; fragment V: [vV]; fragment W: [wW]; fragment X: [xX]; fragment Y: [yY];
fragment Z: [zZ];

ALL: A L L; AND: A N D; ANY: A N Y; AS: A S; ASC: A S C; AVG: A V G; BETWEEN: B E T W E E N;
BOTH: B O T H; BY: B Y; CASE: C A S E; CAST: C A S T; COALESCE: C O A L E S C E;
CONNECT_BY_ROOT: C O N N E C T '_' B Y '_' R O O T; COUNT: C O U N T; CREATE: C R E A T E;
CROSS: C R O S S; CURSOR: C U R S O R; DAY: D A Y; DENSE_RANK: D E N S E '_' R A N K; DESC: D E S C;
DISTINCT: D I S T I N C T; EDITIONABLE: E D I T I O N A B L E; ELSE: E L S E; END: E N D;
ESCAPE: E S C A P E; EXCEPT: E X C E P T; EXISTS: E X I S T S; EXTRACT: E X T R A C T;
FIRST: F I R S T; FOR: F O R; FORCE: F O R C E; FROM: F R O M; FULL: F U L L;
GREATEST: G R E A T E S T; GROUP: G R O U P; HAVING: H A V I N G; IN: I N; INNER: I N N E R;
INTERSECT: I N T E R S E C T; INTO: I N T O; INTERVAL: I N T E R V A L; IS: I S; JOIN: J O I N; LAG: L A G;
LAST: L A S T; LATERAL: L A T E R A L; LEAD: L E A D; LEADING: L E A D I N G; LEAST: L E A S T;
LEFT: L E F T; LIKE: L I K E; LIKE2: L I K E '2'; LIKE4: L I K E '4'; LIKEC: L I K E C;
MATERIALIZED: M A T E R I A L I Z E D; MAX: M A X; MEMBER: M E M B E R; MIN: M I N; MINUS: M I N U S;
MOD: M O D; MONTH: M O N T H; MULTISET: M U L T I S E T; NATURAL: N A T U R A L; NOT: N O T;
NULL_: N U L L; NULLIF: N U L L I F; NULLS: N U L L S; OF: O F; ON: O N; OR: O R; ORDER: O R D E R;
OUTER: O U T E R; OVER: O V E R; PARTITION: P A R T I T I O N; PRIOR: P R I O R; RANK: R A N K;
REPLACE: R E P L A C E; RIGHT: R I G H T; ROUND: R O U N D; ROW_NUMBER: R O W '_' N U M B E R;
SECOND: S E C O N D; SELECT: S E L E C T; SOME: S O M E; SUBMULTISET: S U B M U L T I S E T;
SUM: S U M; TABLE: T A B L E; THEN: T H E N; TO: T O; TRAILING: T R A I L I N G; TRIM: T R I M;
UNION: U N I O N; UNIQUE: U N I Q U E; USING: U S I N G; VIEW: V I E W; WHEN: W H E N;
WHERE: W H E R E; WITH: W I T H; YEAR: Y E A R;

NATIONAL_CHAR_STRING_LIT: N '\'' (~'\'' | '\'\'')* '\'';
CHAR_STRING: '\'' (~'\'' | '\'\'')* '\'';
UNSIGNED_INTEGER: [0-9]+;
APPROXIMATE_NUM_LIT: ([0-9]+ '.' [0-9]* | '.' [0-9]+) ([eE] [+-]? [0-9]+)? | [0-9]+ [eE] [+-]? [0-9]+;
DELIMITED_ID: '"' (~'"' | '""')+ '"';
INQUIRY_DIRECTIVE: '$$' [a-zA-Z_] [a-zA-Z0-9_$#]*;
BINDVAR: ':' [a-zA-Z0-9_]+ | '?';

CONCAT: '||';
ASSOC: '=>';
NOT_EQUAL_OP: '!=' | '<>' | '^=' | '~=';
LESS_EQUAL: '<=';
GREATER_EQUAL: '>=';
EQUALS_OP: '=';
LESS_THAN_OP: '<';
GREATER_THAN_OP: '>';
ASTERISK: '*';
SOLIDUS: '/';
PLUS_SIGN: '+';
MINUS_SIGN: '-';
PERIOD: '.';
COMMA: ',';
SEMICOLON: ';';
LEFT_PAREN: '(';
RIGHT_PAREN: ')';
LEFT_BRACKET: '[';
RIGHT_BRACKET: ']';
AT_SIGN: '@';

REGULAR_ID: [a-zA-Z] [a-zA-Z0-9_$#]*;

SINGLE_LINE_COMMENT: '--' ~[\r\n]* -> channel(HIDDEN);
MULTI_LINE_COMMENT: '/*' .*? '*/' -> channel(HIDDEN);
SPACES: [ \t\r\n]+ -> channel(HIDDEN);
