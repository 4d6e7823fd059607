-- What the start and the pages need: the firm row of branch 1, the branch allotted to the admin login,
-- one financial-year session, one admin login and branch 1's settings. No software validity date is stored here.
INSERT INTO firm_detail(id, name, logo, address1, address2, mobile_no, branch_code, branch_name, member_age_limit)
VALUES (1, 'DEMO NIDHI LIMITED', 'logo.png', 'Main Road', 'Demo City', '9000000000', 'BR001', 'Head Office', 65);
INSERT INTO login(id, userid, password, type, status, mobile_no, branch_id) VALUES (1, 'admin', 'admin', 'admin', 'active', '9000000000', 1);
INSERT INTO branch_allocate_table(branch_id, branch_name, user_id, status) VALUES (1, 'Head Office', '1', 'active');
INSERT INTO fy_setting(financial_year, fy_start_date, fy_end_date, data_freeze_status, status, branch_id)
VALUES ('2026-2027', '2026-04-01', '2027-03-31', 'inactive', 'active', 1);
-- The share and cash row that a new branch gets (DataBaseMethodRahul.companyShare), for branch 1; share_check 'yes': members buy shares when they register.
INSERT INTO company_shares(no_of_shares, share_amount, shares_alloted, company_capital_amount, amount_shared, share_amt_member, share_check, branch_id, transfer_from)
VALUES ('10000', 10, '0.0', 0, 0, 'no', 'yes', 1, '');
-- The admin login may open every page of the menu (the menu flags read page_permission).
INSERT INTO page_permission(user_id, page_name, permission) SELECT 'admin', page_name, 'true' FROM page_list;
-- The settings row (message_api): the SMS, WhatsApp and KYC/credit-bureau services are the stand-ins of stubs/StandIns.java on its default port.
INSERT INTO message_api(sms_url, balance_url, whatsapp_url, kyc_url, status, dlt_status)
VALUES ('http://127.0.0.1:8099/sms', 'http://127.0.0.1:8099/sms/balance', 'http://127.0.0.1:8099/whatsapp', 'http://127.0.0.1:8099/kyc', 'active', 'inactive');
-- The payment gateway, the e-NACH bank list and the HDFC mandate verification are stand-ins of stubs/StandIns.java too.
UPDATE message_api SET cashfree_url='http://127.0.0.1:8099/cashfree', cashfree_sandbox_url='http://127.0.0.1:8099/cashfree', enach_bank_url='http://127.0.0.1:8099/enach/banks', enach_bank_uat_url='http://127.0.0.1:8099/enach/banks', hdfc_verify_url='http://127.0.0.1:8099/hdfc/verify';
-- The module switches: the interest of the saving account opened with each member, the RD/FD/DD module, the CRIF (Experian, Equifax)
-- membership number of the credit-bureau data and the three mobile apps on; the gateway's key pair (any key pair passes the stand-in).
UPDATE message_api SET saving_percent='4', show_deposit=1, crif_no='NBF0000001', experial_no='EXP0000001', equifax_no='EQF0000001', admin_app='active', employee_app='active', user_app='active';
INSERT INTO api_keys(provider_code, keyid, keySecret) VALUES ('cashfree-enatch', 'STANDIN-KEY-ID', 'STANDIN-KEY-SECRET');
-- The e-NACH mandate gateway of the e-mandate page (GenerateMandateBean reads row 1): the stand-in's address and a token it takes; the gateway calls
-- back the program's webhook (UnifiedCallbackServlet, callbackType MANDATE) and sends the customer back to the page of mandate requests.
UPDATE api_keys SET url='http://127.0.0.1:8099/enach/mandate', callbackUrl='http://localhost:8080/UnifiedCallbackServlet',
redirectUrl='http://localhost:8080/manageMandate.xhtml', `authorization`='STANDIN-AUTHORIZATION' WHERE id=1;
-- The e-NACH mandate cancel gateway of the page of mandate requests (manageMandate reads row 2, and posts to url + the mandate's reference).
INSERT INTO api_keys(id, url, callbackUrl, redirectUrl, `authorization`, keyid, keySecret) VALUES (2, 'http://127.0.0.1:8099/enach/mandate/cancel/',
'http://localhost:8080/UnifiedCallbackServlet', 'http://localhost:8080/manageMandate.xhtml', 'STANDIN-AUTHORIZATION', 'STANDIN-KEY-ID', 'STANDIN-KEY-SECRET');
-- The master rows that no page writes: the company's bank account, a DSA agent, an employee (its login 'employee', password
-- 'employee', the DSA's code as its own, its branch allotted) and a promoter.
INSERT INTO bank_table(id, bank_name, bank_branch, acc_no, address, balance) VALUES (1, 'DEMO BANK', 'Main Road', '100000000001', 'Main Road, Demo City', 0);
INSERT INTO dsa(code, name, mobile, address, commission_type, commission_value, branch_id, status) VALUES ('1', 'DEMO AGENT', '9000000002', 'Main Road', 'percent', 1, 1, 'active');
INSERT INTO login(id, userid, password, type, status, mobile_no, branch_id) VALUES (2, 'employee', 'employee', 'employee', 'active', '9000000003', 1);
INSERT INTO branch_allocate_table(branch_id, branch_name, user_id, status) VALUES (1, 'Head Office', '2', 'active');
INSERT INTO employee(uname, userName, name, mobile, address, dob, joiningDate, doj, salary, dsacode, startTime, endTime, emp_status, status, branch_id)
VALUES ('employee', 'employee', 'DEMO EMPLOYEE', '9000000003', 'Main Road', '1990-01-01', '2026-04-01', '2026-04-01', '15000', '1', '10:00:00', '18:00:00', 'active', 'active', 1);
INSERT INTO promotors(name, mobile, amount, interest, open_date, branch_id, status) VALUES ('DEMO PROMOTER', '9000000004', 0, 0, '2026-04-01', 1, 'active');
-- How branch 1 numbers its members and deposit accounts (master_setting); a new branch copies these rows
-- (DataBaseMethodRahul.masterSettingEntry): the first, numeric initial goes up by one, the others keep their letters before '-' and take that number.
INSERT INTO master_setting(account_initial, account_length, account_type, branch_id) VALUES ('1', '4', 'Share Holder', '1'), ('RD-1', '4', 'RD', '1'),
('FD-1', '4', 'FD', '1'), ('DD-1', '4', 'DD', '1'), ('MIS-1', '4', 'MIS', '1');
-- The modules whose new entries may not be dated before the last one (off), and the step at which each loan charge is booked.
INSERT INTO last_entry_setting(module_name, status, branch_id) VALUES ('Deposit', 'inactive', 1), ('Share Holder', 'inactive', 1), ('Personal Loan', 'inactive', 1);
INSERT INTO master_setting_new(module_name, status, branch_id) VALUES ('File Charge', 'loan_request', 1), ('Insurance Fee', 'loan_request', 1),
('Processing Charge', 'loan_request', 1), ('Stamp Fee', 'loan_request', 1);
-- The two security types of the category page (DataBaseMethodsRaviK.secureLoanTypeListr): 14 mobiles, 15 consumer durables.
INSERT INTO secure_type_table(id, security_type) VALUES (14, 'Mobile'), (15, 'Consumer Durable');
-- The loan types: each value is the table of its loans.
INSERT INTO loan_type(loan_type, loan_name, status) VALUES ('personalloan', 'Personal Loan', 'active'), ('grouploan', 'Group Loan', 'active'),
('business_loan', 'Business Loan', 'active'), ('propertyloan', 'Property Loan', 'active'), ('vechicleloan', 'Vehicle Loan', 'active'), ('secure_loan', 'Secure Loan', 'active');
-- The code lists of the member and group loan menus (high_mark_table), read back into the credit-bureau data: the bureau's codes
-- as values (the relations' K codes that DbYashwant and the bureau reports look up), Qualification and Occupation by their names.
INSERT INTO high_mark_table(column_type, column_value, column_label) VALUES ('Loan Category', 'T01', 'JLG Group'), ('Loan Category', 'T02', 'JLG Individual'),
('Loan Category', 'T03', 'Individual'), ('Repayment Frequency', 'F01', 'Weekly'), ('Repayment Frequency', 'F02', 'Fortnightly'), ('Repayment Frequency', 'F03', 'Monthly'),
('Repayment Frequency', 'F04', 'Bi-Monthly'), ('Repayment Frequency', 'F05', 'Quarterly'), ('Repayment Frequency', 'F06', 'Semi-Annually'), ('Repayment Frequency', 'F07', 'Annually'),
('Repayment Frequency', 'F08', 'Single Payment'), ('Repayment Frequency', 'F10', 'Other'),
('Marital Status', 'M01', 'Married'), ('Marital Status', 'M02', 'Separated'), ('Marital Status', 'M03', 'Divorced'), ('Marital Status', 'M04', 'Widowed'),
('Marital Status', 'M05', 'Unmarried'), ('Marital Status', 'M06', 'Untagged'),
('Relationship', 'K01', 'Father'), ('Relationship', 'K02', 'Husband'), ('Relationship', 'K03', 'Mother'), ('Relationship', 'K04', 'Son'), ('Relationship', 'K05', 'Daughter'),
('Relationship', 'K06', 'Wife'), ('Relationship', 'K07', 'Brother'), ('Relationship', 'K08', 'Mother-In-Law'), ('Relationship', 'K09', 'Father-In-Law'),
('Relationship', 'K10', 'Daughter-In-Law'), ('Relationship', 'K11', 'Sister-In-Law'), ('Relationship', 'K12', 'Son-In-Law'), ('Relationship', 'K13', 'Brother-In-Law'),
('Relationship', 'K15', 'Other'),
('Religion', 'R01', 'Hindu'), ('Religion', 'R02', 'Muslim'), ('Religion', 'R03', 'Christian'), ('Religion', 'R04', 'Sikh'), ('Religion', 'R05', 'Buddhist'),
('Religion', 'R06', 'Jain'), ('Religion', 'R07', 'Bahai'), ('Religion', 'R08', 'Others'), ('Religion', 'R09', 'Religion Not Stated'),
('Telephone Indicator', 'P01', 'Residence'), ('Telephone Indicator', 'P02', 'Company'), ('Telephone Indicator', 'P03', 'Mobile'), ('Telephone Indicator', 'P04', 'Permanent'),
('Telephone Indicator', 'P07', 'Other'), ('Telephone Indicator', 'P08', 'Untagged'),
('State Code', 'AN', 'Andaman and Nicobar Islands'), ('State Code', 'AP', 'Andhra Pradesh'), ('State Code', 'AR', 'Arunachal Pradesh'), ('State Code', 'AS', 'Assam'),
('State Code', 'BR', 'Bihar'), ('State Code', 'CH', 'Chandigarh'), ('State Code', 'CG', 'Chhattisgarh'), ('State Code', 'DN', 'Dadra and Nagar Haveli'),
('State Code', 'DD', 'Daman and Diu'), ('State Code', 'DL', 'Delhi'), ('State Code', 'GA', 'Goa'), ('State Code', 'GJ', 'Gujarat'), ('State Code', 'HR', 'Haryana'),
('State Code', 'HP', 'Himachal Pradesh'), ('State Code', 'JK', 'Jammu and Kashmir'), ('State Code', 'JH', 'Jharkhand'), ('State Code', 'KA', 'Karnataka'),
('State Code', 'KL', 'Kerala'), ('State Code', 'LA', 'Ladakh'), ('State Code', 'LD', 'Lakshadweep'), ('State Code', 'MP', 'Madhya Pradesh'), ('State Code', 'MH', 'Maharashtra'),
('State Code', 'MN', 'Manipur'), ('State Code', 'ML', 'Meghalaya'), ('State Code', 'MZ', 'Mizoram'), ('State Code', 'NL', 'Nagaland'), ('State Code', 'OR', 'Odisha'),
('State Code', 'PY', 'Puducherry'), ('State Code', 'PB', 'Punjab'), ('State Code', 'RJ', 'Rajasthan'), ('State Code', 'SK', 'Sikkim'), ('State Code', 'TN', 'Tamil Nadu'),
('State Code', 'TG', 'Telangana'), ('State Code', 'TR', 'Tripura'), ('State Code', 'UP', 'Uttar Pradesh'), ('State Code', 'UK', 'Uttarakhand'), ('State Code', 'WB', 'West Bengal'),
('Qualification', 'Illiterate', 'Illiterate'), ('Qualification', 'Below 10th', 'Below 10th'), ('Qualification', '10th', '10th'), ('Qualification', '12th', '12th'),
('Qualification', 'Graduate', 'Graduate'), ('Qualification', 'Post Graduate', 'Post Graduate'),
('Occupation', 'Agriculture', 'Agriculture'), ('Occupation', 'Business', 'Business'), ('Occupation', 'Salaried', 'Salaried'), ('Occupation', 'Labour', 'Labour'),
('Occupation', 'Housewife', 'Housewife'), ('Occupation', 'Other', 'Other');
-- Uploaded files go to the web application's folder of `mvn jetty:run` (started from the project's root), which serves them from '/'.
UPDATE firm_detail SET file_upload_path='src/main/webapp/', file_view_path='/' WHERE id=1;
