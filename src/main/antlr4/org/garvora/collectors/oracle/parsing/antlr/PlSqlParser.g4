/*
 * The Oracle SQL subset that view definitions and CREATE TABLE ... AS statements use: queries
 * with WITH, set operators, joins, subqueries, aliases, * and expressions with functions, CASE
 * and analytic clauses. The rule and label names are the ones OracleParseTreeVisitor reads.
 */
parser grammar PlSqlParser;

options { tokenVocab = PlSqlLexer; }

select_only_script
    : select_statement SEMICOLON? EOF
    ;

create_view_script
    : CREATE (OR REPLACE)? (NOT? FORCE)? EDITIONABLE? MATERIALIZED? VIEW tableview_name paren_column_list?
      AS select_statement SEMICOLON? EOF
    ;

create_table_script
    : CREATE TABLE tableview_name paren_column_list? AS select_statement SEMICOLON? EOF
    ;

select_statement
    : select_only_statement
    ;

select_only_statement
    : with_clause? subquery
    ;

with_clause
    : WITH with_factoring_clause (COMMA with_factoring_clause)*
    ;

with_factoring_clause
    : subquery_factoring_clause
    ;

subquery_factoring_clause
    : query_name paren_column_list? AS LEFT_PAREN select_only_statement RIGHT_PAREN
    ;

query_name
    : identifier
    ;

subquery
    : subquery_basic_elements subquery_operation_part*
    ;

subquery_basic_elements
    : query_block
    | LEFT_PAREN subquery RIGHT_PAREN
    ;

subquery_operation_part
    : (UNION ALL? | INTERSECT | MINUS | EXCEPT) subquery_basic_elements
    ;

query_block
    : SELECT (DISTINCT | UNIQUE | ALL)? selected_list into_clause? from_clause where_clause? group_by_clause? order_by_clause?
    ;

selected_list
    : select_list_elements (COMMA select_list_elements)*
    ;

select_list_elements
    : tableview_name PERIOD ASTERISK
    | ASTERISK
    | expression column_alias?
    ;

from_clause
    : FROM table_ref_list
    ;

table_ref_list
    : table_ref (COMMA table_ref)*
    ;

table_ref
    : table_ref_aux join_clause*
    ;

table_ref_aux
    : table_ref_aux_internal table_alias?
    ;

table_ref_aux_internal
    : dml_table_expression_clause               # table_ref_aux_internal_one
    | LEFT_PAREN table_ref RIGHT_PAREN          # table_ref_aux_internal_two
    ;

dml_table_expression_clause
    : LEFT_PAREN select_statement RIGHT_PAREN
    | LATERAL LEFT_PAREN subquery RIGHT_PAREN
    | tableview_name
    ;

join_clause
    : (CROSS | NATURAL)? (INNER | outer_join_type)? JOIN table_ref_aux (join_on_part | join_using_part)*
    ;

outer_join_type
    : (FULL | LEFT | RIGHT) OUTER?
    ;

join_on_part
    : ON condition
    ;

join_using_part
    : USING paren_column_list
    ;

paren_column_list
    : LEFT_PAREN column_list RIGHT_PAREN
    ;

column_list
    : column_name (COMMA column_name)*
    ;

column_name
    : identifier (PERIOD id_expression)*
    ;

table_alias
    : identifier
    | quoted_string
    ;

column_alias
    : AS? (identifier | quoted_string)
    | AS
    ;

where_clause
    : WHERE condition
    ;

group_by_clause
    : GROUP BY group_by_elements (COMMA group_by_elements)* having_clause?
    | having_clause (GROUP BY group_by_elements (COMMA group_by_elements)*)?
    ;

group_by_elements
    : expression
    | LEFT_PAREN RIGHT_PAREN
    ;

having_clause
    : HAVING condition
    ;

order_by_clause
    : ORDER BY order_by_elements (COMMA order_by_elements)*
    ;

order_by_elements
    : expression (ASC | DESC)? (NULLS (FIRST | LAST))?
    ;

condition
    : expression
    | LEFT_PAREN expressions_ RIGHT_PAREN
    ;

expressions_
    : expression (COMMA expression)*
    ;

expression
    : cursor_expression
    | logical_expression
    ;

cursor_expression
    : CURSOR LEFT_PAREN subquery RIGHT_PAREN
    ;

logical_expression
    : unary_logical_expression
    | logical_expression AND logical_expression
    | logical_expression OR logical_expression
    ;

unary_logical_expression
    : NOT? multiset_expression unary_logical_operation*
    ;

unary_logical_operation
    : IS NOT? NULL_
    ;

multiset_expression
    : relational_expression
    | multiset_expression (MEMBER | SUBMULTISET) OF? concatenation
    ;

relational_expression
    : relational_expression relational_operator relational_expression
    | LEFT_PAREN expressions_ RIGHT_PAREN NOT? IN in_elements
    | compound_expression
    ;

relational_operator
    : EQUALS_OP | NOT_EQUAL_OP | LESS_THAN_OP | GREATER_THAN_OP | LESS_EQUAL | GREATER_EQUAL
    ;

compound_expression
    : concatenation (NOT? (IN in_elements
                          | BETWEEN concatenation AND concatenation
                          | (LIKE | LIKEC | LIKE2 | LIKE4) concatenation (ESCAPE concatenation)?))?
    ;

in_elements
    : LEFT_PAREN subquery RIGHT_PAREN
    | LEFT_PAREN concatenation (COMMA concatenation)* RIGHT_PAREN
    | bind_variable
    ;

concatenation
    : model_expression
    | concatenation (ASTERISK | SOLIDUS | MOD) concatenation
    | concatenation (PLUS_SIGN | MINUS_SIGN) concatenation
    | concatenation CONCAT concatenation
    | concatenation interval_expression
    ;

interval_expression
    : DAY (LEFT_PAREN concatenation RIGHT_PAREN)? TO SECOND (LEFT_PAREN concatenation RIGHT_PAREN)?
    | YEAR (LEFT_PAREN concatenation RIGHT_PAREN)? TO MONTH
    ;

model_expression
    : unary_expression (LEFT_BRACKET model_expression_element RIGHT_BRACKET)?
    ;

model_expression_element
    : expression (COMMA expression)*
    | single_column_for_loop (COMMA single_column_for_loop)*
    | multi_column_for_loop
    ;

single_column_for_loop
    : FOR column_name FROM expression TO expression
    ;

multi_column_for_loop
    : FOR paren_column_list IN LEFT_PAREN (subquery | LEFT_PAREN expressions_ RIGHT_PAREN) RIGHT_PAREN
    ;

unary_expression
    : (MINUS_SIGN | PLUS_SIGN) unary_expression
    | PRIOR unary_expression
    | CONNECT_BY_ROOT unary_expression
    | case_expression
    | quantified_expression
    | standard_function
    | atom
    ;

case_expression
    : searched_case_expression
    | simple_case_expression
    ;

simple_case_expression
    : CASE expression case_when_part_expression+ case_else_part_expression? END
    ;

searched_case_expression
    : CASE case_when_part_expression+ case_else_part_expression? END
    ;

case_when_part_expression
    : WHEN expression THEN expression
    ;

case_else_part_expression
    : ELSE expression
    ;

quantified_expression
    : (SOME | EXISTS | ALL | ANY) (LEFT_PAREN select_only_statement RIGHT_PAREN
                                  | LEFT_PAREN expression (COMMA expression)* RIGHT_PAREN)
    ;

standard_function
    : numeric_function_wrapper
    | other_function
    ;

numeric_function_wrapper
    : numeric_function
    ;

numeric_function
    : SUM LEFT_PAREN (DISTINCT | ALL)? expression RIGHT_PAREN over_clause?
    | COUNT LEFT_PAREN (ASTERISK | (DISTINCT | UNIQUE | ALL)? concatenation) RIGHT_PAREN over_clause?
    | ROUND LEFT_PAREN expression (COMMA UNSIGNED_INTEGER)? RIGHT_PAREN
    | AVG LEFT_PAREN (DISTINCT | ALL)? expression RIGHT_PAREN over_clause?
    | MAX LEFT_PAREN (DISTINCT | ALL)? expression RIGHT_PAREN over_clause?
    | MIN LEFT_PAREN (DISTINCT | ALL)? expression RIGHT_PAREN over_clause?
    | LEAST LEFT_PAREN expressions_ RIGHT_PAREN
    | GREATEST LEFT_PAREN expressions_ RIGHT_PAREN
    ;

other_function
    : over_clause_keyword function_argument_analytic over_clause?
    | CAST LEFT_PAREN (MULTISET LEFT_PAREN subquery RIGHT_PAREN | concatenation) AS type_spec RIGHT_PAREN
    | COALESCE LEFT_PAREN expressions_ RIGHT_PAREN
    | NULLIF LEFT_PAREN expression COMMA expression RIGHT_PAREN
    | EXTRACT LEFT_PAREN regular_id FROM concatenation RIGHT_PAREN
    | TRIM LEFT_PAREN ((LEADING | TRAILING | BOTH)? concatenation? FROM)? concatenation RIGHT_PAREN
    | COUNT LEFT_PAREN ASTERISK RIGHT_PAREN over_clause
    ;

over_clause_keyword
    : ROW_NUMBER | RANK | DENSE_RANK | LAG | LEAD
    ;

function_argument_analytic
    : LEFT_PAREN (argument (COMMA argument)*)? RIGHT_PAREN
    ;

over_clause
    : OVER LEFT_PAREN query_partition_clause? order_by_clause? RIGHT_PAREN
    ;

query_partition_clause
    : PARTITION BY (LEFT_PAREN subquery RIGHT_PAREN | expressions_)
    ;

type_spec
    : regular_id (LEFT_PAREN UNSIGNED_INTEGER (COMMA UNSIGNED_INTEGER)? RIGHT_PAREN)?
    ;

atom
    : bind_variable
    | constant
    | general_element outer_join_sign
    | general_element
    | LEFT_PAREN subquery RIGHT_PAREN subquery_operation_part*
    | LEFT_PAREN expressions_ RIGHT_PAREN
    | inquiry_directive
    ;

general_element
    : general_element_part
    | general_element (PERIOD general_element_part)+
    | LEFT_PAREN general_element RIGHT_PAREN
    ;

general_element_part
    : id_expression (AT_SIGN link_name)? function_argument*
    ;

function_argument
    : LEFT_PAREN (argument (COMMA argument)*)? RIGHT_PAREN
    ;

argument
    : (identifier ASSOC)? expression
    ;

outer_join_sign
    : LEFT_PAREN PLUS_SIGN RIGHT_PAREN
    ;

bind_variable
    : BINDVAR
    ;

inquiry_directive
    : INQUIRY_DIRECTIVE
    ;

constant
    : UNSIGNED_INTEGER
    | APPROXIMATE_NUM_LIT
    | quoted_string
    | NULL_
    | INTERVAL quoted_string (DAY | MONTH | YEAR | SECOND)
    ;

quoted_string
    : CHAR_STRING
    | NATIONAL_CHAR_STRING_LIT
    ;

tableview_name
    : identifier (PERIOD id_expression)? (AT_SIGN link_name)?
    ;

link_name
    : identifier (PERIOD identifier)*
    ;

identifier
    : id_expression
    ;

id_expression
    : regular_id
    | DELIMITED_ID
    ;

regular_id
    : REGULAR_ID
    | ASC | AVG | BOTH | CAST | COALESCE | COUNT | DAY | DENSE_RANK | DESC | EDITIONABLE | EXTRACT
    | FIRST | FORCE | GREATEST | LAG | LAST | LEAD | LEADING | LEAST | LIKE2 | LIKE4 | LIKEC
    | MATERIALIZED | MAX | MEMBER | MIN | MOD | MONTH | MULTISET | NULLIF | NULLS | RANK | REPLACE
    | ROUND | ROW_NUMBER | SECOND | SUBMULTISET | SUM | TRAILING | TRIM | VIEW | YEAR
    ;

into_clause
    : INTO general_element (COMMA general_element)*
    ;
