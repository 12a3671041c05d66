-- Stand-in for the host platform: sample rows of its tables for the example, people and cases.
INSERT INTO CONCERNROLE (concernRoleID, primaryAlternateID, forename, surname, dateOfBirth,
  gender, address, prospectPersonInd, restrictedInd, hasImage) VALUES
  (101, '2001', 'James', 'Smith', DATE '1980-02-14', 'M', '1 High Street, Springfield', FALSE, FALSE, TRUE),
  (102, '2002', 'James', 'Smith', DATE '1975-07-01', 'M', '9 Mill Lane, Shelbyville', FALSE, FALSE, FALSE),
  (103, '2003', 'Mary', 'Jones', DATE '1990-05-20', 'F', '4 Station Road, Springfield', TRUE, FALSE, FALSE),
  (104, '2004', 'Anne', 'Brown', DATE '1985-11-03', 'F', '7 Church Way, Ogdenville', FALSE, TRUE, FALSE);

INSERT INTO CASEHEADER (caseID, caseReference, caseTypeCode, statusCode, productType) VALUES
  (5001, '7001', 'IC', 'OPEN', 'Income Support'),
  (5002, '7002', 'PD', 'OPEN', 'Child Benefit'),
  (5003, '7003', 'INV', 'OPEN', 'Fraud Investigation'),
  (5004, '7004', 'PD', 'CANCELED', 'Housing Benefit'),
  (5005, '7005', 'PDC', 'OPEN', 'Participant Data'),
  (5006, '7006', 'LIA', 'OPEN', 'Overpayment'),
  (5007, '7007', 'APP', 'OPEN', 'Application');

INSERT INTO CASEPARTICIPANTROLE (caseID, participantRoleID) VALUES
  (5001, 101), (5002, 101), (5003, 101), (5004, 101), (5005, 101), (5006, 102), (5007, 103);
