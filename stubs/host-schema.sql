-- Stand-in for the host platform: the host's own tables, which its core services read.
CREATE TABLE CONCERNROLE (
  concernRoleID BIGINT NOT NULL PRIMARY KEY,
  primaryAlternateID VARCHAR(64) NOT NULL UNIQUE,
  forename VARCHAR(256) NOT NULL,
  surname VARCHAR(256) NOT NULL,
  dateOfBirth DATE,
  gender VARCHAR(10),
  address VARCHAR(256),
  prospectPersonInd BOOLEAN DEFAULT FALSE NOT NULL,
  restrictedInd BOOLEAN DEFAULT FALSE NOT NULL,
  hasImage BOOLEAN DEFAULT FALSE NOT NULL
);

CREATE TABLE CASEHEADER (
  caseID BIGINT NOT NULL PRIMARY KEY,
  caseReference VARCHAR(18) NOT NULL UNIQUE,
  caseTypeCode VARCHAR(10) NOT NULL,
  statusCode VARCHAR(10) NOT NULL,
  productType VARCHAR(64)
);

CREATE TABLE CASEPARTICIPANTROLE (
  caseID BIGINT NOT NULL,
  participantRoleID BIGINT NOT NULL
);
