// Parser of the Snowflake SQL subset the lineage visitor (SnowflakeParseTreeVisitor) reads:
// queries and CREATE VIEW statements. Rule and label names are the ones the visitor calls.
parser grammar SnowflakeParser;

options { tokenVocab = SnowflakeLexer; }

select_only : query_statement SEMI? EOF ;

create_view_only : create_view SEMI? EOF ;

create_view
    : CREATE (OR REPLACE)? SECURE? RECURSIVE? MATERIALIZED? VIEW (IF NOT EXISTS)? object_name
      view_column_list? view_option* AS query_statement
    ;

view_column_list : LR_BRACKET view_column (COMMA view_column)* RR_BRACKET ;

view_column : id_ (COMMENT string)? ;

view_option : COPY GRANTS | COMMENT EQ? string | WITH? TAG LR_BRACKET tag_assignment (COMMA tag_assignment)* RR_BRACKET ;

tag_assignment : object_name EQ string ;

query_statement : with_expression? select_statement_in_parentheses set_operators* ;

with_expression : WITH RECURSIVE? common_table_expression (COMMA common_table_expression)* ;

common_table_expression : id_ column_list_in_parentheses? AS select_statement_in_parentheses ;

select_statement_in_parentheses
    : LR_BRACKET select_statement_in_parentheses RR_BRACKET
    | select_statement_in_parentheses set_operators
    | select_statement
    ;

set_operators : (UNION ALL? | EXCEPT | MINUS_ | INTERSECT) select_statement_in_parentheses ;

select_statement
    : SELECT (TOP num)? (DISTINCT | ALL)? select_list from_clause? where_clause?
      (group_by_clause | having_clause)? qualify_clause? order_by_clause? limit_clause?
    ;

select_list : select_list_elem (COMMA select_list_elem)* ;

select_list_elem
    : column_elem_star
    | column_elem as_alias?
    | expression_elem as_alias?
    ;

column_elem_star : object_name DOT STAR | alias DOT STAR | STAR ;

column_elem : qualified_column_name ;

qualified_column_name : id_ (DOT id_)* ;

expression_elem : expr ;

as_alias : AS? alias ;

alias : id_ ;

from_clause : FROM table_source (COMMA table_source)* ;

table_source : table_source_item_joined ;

table_source_item_joined
    : object_ref join_clause*
    | LR_BRACKET table_source_item_joined RR_BRACKET join_clause*
    ;

object_ref
    : object_name_or_identifier as_alias?
    | LATERAL? LR_BRACKET subquery RR_BRACKET as_alias?
    | LATERAL? flatten_table as_alias?
    | TABLE LR_BRACKET flatten_table RR_BRACKET as_alias?
    ;

object_name_or_identifier : object_name | IDENTIFIER LR_BRACKET string RR_BRACKET ;

flatten_table : FLATTEN LR_BRACKET (INPUT ARROW)? expr (COMMA flatten_table_option)* RR_BRACKET ;

flatten_table_option : id_ ARROW expr ;

join_clause : (INNER | (LEFT | RIGHT | FULL) OUTER? | NATURAL | CROSS)? JOIN object_ref on_using_clause? ;

on_using_clause : ON search_condition | USING column_list_in_parentheses ;

column_list_in_parentheses : LR_BRACKET column_list RR_BRACKET ;

column_list : column_name (COMMA column_name)* ;

column_name : id_ ;

where_clause : WHERE search_condition ;

group_by_clause : GROUP BY group_by_list having_clause? ;

group_by_list : group_by_elem (COMMA group_by_elem)* ;

group_by_elem : column_elem | expression_elem ;

having_clause : HAVING search_condition ;

qualify_clause : QUALIFY expr ;

order_by_clause : ORDER BY order_item (COMMA order_item)* ;

order_item : (id_ | num | expr) (ASC | DESC)? (NULLS (FIRST | LAST))? ;

limit_clause : LIMIT num (OFFSET num)? ;

search_condition
    : NOT search_condition
    | LR_BRACKET search_condition RR_BRACKET
    | search_condition AND search_condition
    | search_condition OR search_condition
    | predicate
    ;

predicate
    : EXISTS LR_BRACKET subquery RR_BRACKET
    | expr comparison_operator (ALL | SOME | ANY) LR_BRACKET subquery RR_BRACKET
    | expr comparison_operator expr
    | expr
    ;

subquery : query_statement ;

expr
    : primitive_expression
    | function_call
    | case_expression
    | iff_expr
    | cast_expr
    | try_cast_expr
    | trim_expression
    | LR_BRACKET subquery RR_BRACKET
    | bracket_expression
    | EXISTS LR_BRACKET subquery RR_BRACKET
    | expr COLON_COLON data_type
    | expr COLON id_
    | expr LSB expr RSB
    | expr over_clause
    | (PLUS | MINUS) expr
    | expr (STAR | DIVIDE | MODULE) expr
    | expr (PLUS | MINUS | PIPE_PIPE) expr
    | expr comparison_operator expr
    | expr NOT? IN LR_BRACKET (subquery | expr_list) RR_BRACKET
    | expr NOT? BETWEEN expr AND expr
    | expr NOT? (LIKE | ILIKE | RLIKE) expr (ESCAPE expr)?
    | expr IS NOT? NULL_
    | expr IS NOT? DISTINCT FROM expr
    | NOT expr
    | expr AND expr
    | expr OR expr
    ;

comparison_operator : EQ | NE | LT | GT | LE | GE ;

primitive_expression : literal | id_ (DOT id_)* ;

literal : string | num | TRUE | FALSE | NULL_ ;

bracket_expression : LR_BRACKET expr_list RR_BRACKET ;

expr_list : expr (COMMA expr)* ;

expr_list_sorted : expr (ASC | DESC)? (NULLS (FIRST | LAST))? (COMMA expr (ASC | DESC)? (NULLS (FIRST | LAST))?)* ;

case_expression
    : CASE expr switch_section+ (ELSE expr)? END
    | CASE switch_search_condition_section+ (ELSE expr)? END
    ;

switch_section : WHEN expr THEN expr ;

switch_search_condition_section : WHEN search_condition THEN expr ;

iff_expr : IFF LR_BRACKET search_condition COMMA expr COMMA expr RR_BRACKET ;

cast_expr : CAST LR_BRACKET expr AS data_type RR_BRACKET ;

try_cast_expr : TRY_CAST LR_BRACKET expr AS data_type RR_BRACKET ;

trim_expression : (TRIM | LTRIM | RTRIM) LR_BRACKET expr (COMMA string)? RR_BRACKET ;

data_type : id_ (LR_BRACKET num (COMMA num)? RR_BRACKET)? ;

function_call
    : ranking_windowed_function
    | aggregate_function
    | object_name LR_BRACKET expr IN expr RR_BRACKET
    | object_name LR_BRACKET id_ FROM expr RR_BRACKET
    | (object_name | LEFT | RIGHT | REPLACE) LR_BRACKET expr_list? RR_BRACKET (WITHIN GROUP LR_BRACKET order_by_clause RR_BRACKET)?
    ;

aggregate_function
    : id_ LR_BRACKET STAR RR_BRACKET
    | id_ LR_BRACKET DISTINCT expr_list RR_BRACKET
    ;

ranking_windowed_function
    : (RANK | DENSE_RANK | ROW_NUMBER | NTILE | LAG | LEAD | FIRST_VALUE | LAST_VALUE)
      LR_BRACKET (expr (COMMA expr)*)? RR_BRACKET over_clause
    ;

over_clause : OVER LR_BRACKET partition_by? order_by_expr? window_frame? RR_BRACKET ;

partition_by : PARTITION BY expr_list ;

order_by_expr : ORDER BY expr_list_sorted ;

window_frame : (ROWS | RANGE) (BETWEEN frame_bound AND frame_bound | frame_bound) ;

frame_bound : UNBOUNDED (PRECEDING | FOLLOWING) | num (PRECEDING | FOLLOWING) | CURRENT ROW ;

object_name
    : d = id_ DOT s = id_ DOT o = id_
    | d = id_ DOT DOT o = id_
    | s = id_ DOT o = id_
    | o = id_
    ;

id_
    : ID
    | DOUBLE_QUOTE_ID
    | REPLACE | SECURE | MATERIALIZED | VIEW | IF | NULLS | FIRST | LAST | ROWS | RANGE | UNBOUNDED
    | PRECEDING | FOLLOWING | CURRENT | ROW | COMMENT | COPY | GRANTS | RECURSIVE | INPUT | FLATTEN
    | IDENTIFIER | TOP | OFFSET | TRIM | LTRIM | RTRIM | IFF | CAST | TRY_CAST | WITHIN | RANK
    | DENSE_RANK | ROW_NUMBER | NTILE | LAG | LEAD | FIRST_VALUE | LAST_VALUE | TAG
    ;

string : STRING ;

num : DECIMAL ;
