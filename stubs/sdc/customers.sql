-- Data script for the Oracle stand-in (stubs/oracle/OracleStandIn): schema CRM with one table
-- holding e-mail addresses, card-like numbers and plain text, for sensitive data classification.
CREATE SCHEMA CRM;
CREATE TABLE CRM.CONTACTS(CONTACT_ID INT PRIMARY KEY, EMAIL VARCHAR(80), CARD_NO VARCHAR(20), NOTE VARCHAR(200));
INSERT INTO CRM.CONTACTS VALUES (1, 'ada@example.com', '4111 1111 1111 1111', 'Prefers calls in the morning'),
  (2, 'bob.smith@mail.example.org', '4012-8888-8888-1881', 'Met at the spring fair'),
  (3, 'carla_r@example.net', '3782 822463 10005', 'Asked for the yearly catalogue'),
  (4, 'dan@example.com', '4222222222222', 'No notes yet');
