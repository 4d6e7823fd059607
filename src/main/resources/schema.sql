-- Tables and columns that the code's SQL reads and writes (MariaDB). Plainest form: every column nullable.

CREATE TABLE IF NOT EXISTS `add_loan_closer` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount` DOUBLE,
  `cheque_date` DATE,
  `cheque_no` TEXT,
  `discount` INT,
  `discount_chequebounce` DOUBLE,
  `discount_interest` DOUBLE,
  `discount_penalty` DOUBLE,
  `dsa_name` TEXT,
  `foreclosure_charges` DOUBLE,
  `loan_no` TEXT,
  `paid_date` DATE,
  `payment_mode` TEXT,
  `principal_amount_remaining` DOUBLE,
  `receipt_no` TEXT,
  `total_chq_charge_remain` DOUBLE,
  `total_intrest_remain` DOUBLE,
  `total_penalty_remain` DOUBLE,
  `total_remaining` DOUBLE,
  `transfer` TEXT
);
CREATE TABLE IF NOT EXISTS `api_keys` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `authorization` TEXT,
  `callbackUrl` TEXT,
  `keyid` TEXT,
  `keySecret` TEXT,
  `provider_code` TEXT,
  `redirectUrl` TEXT,
  `url` TEXT
);
CREATE TABLE IF NOT EXISTS `attendance_table` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `attendance_date` TEXT,
  `branch_id` INT,
  `end_time` TEXT,
  `latitude_login` TEXT,
  `latitude_logout` TEXT,
  `login_device_name` TEXT,
  `logout_device_name` TEXT,
  `logout_selfie_path` TEXT,
  `longitude_login` TEXT,
  `longitude_logout` TEXT,
  `selfie_path` TEXT,
  `start_time` TEXT,
  `status` TEXT,
  `total` INT,
  `userid` TEXT
);
CREATE TABLE IF NOT EXISTS `balance_sheet` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `assets_head` TEXT,
  `cr_amount` DOUBLE,
  `dr_amount` DOUBLE,
  `financial_year` TEXT,
  `liabilities_head` TEXT
);
CREATE TABLE IF NOT EXISTS `bank` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `totalBankout` TEXT
);
CREATE TABLE IF NOT EXISTS `bank_table` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `acc_no` TEXT,
  `bank_branch` TEXT,
  `bank_name` TEXT
);
CREATE TABLE IF NOT EXISTS `borrower_lender` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `name` TEXT,
  `type` TEXT
);
CREATE TABLE IF NOT EXISTS `borrower_record` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount` TEXT,
  `bank_name` TEXT,
  `borrow_date` DATE,
  `borrower_id` TEXT,
  `branch_id` INT,
  `chequeStatus` TEXT,
  `chq_dd_date` DATE,
  `chq_dd_no` TEXT,
  `description` TEXT,
  `payment_mode` TEXT,
  `status` TEXT,
  `totalAmount` DOUBLE
);
CREATE TABLE IF NOT EXISTS `branch_allocate_table` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `branch_id` INT,
  `branch_name` TEXT,
  `status` TEXT,
  `user_id` TEXT
);
CREATE TABLE IF NOT EXISTS `branch_transfer_customers` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `customer_name` TEXT,
  `new_branch_name` INT,
  `old_branch_name` INT,
  `remarks` TEXT,
  `shareholder_no` TEXT,
  `transfer_date` TEXT
);
CREATE TABLE IF NOT EXISTS `business_loan` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `dsacode` TEXT,
  `emi` TEXT,
  `interest` TEXT,
  `requestDate` DATE,
  `shareholderno` TEXT,
  `status` TEXT,
  `terms` TEXT
);
CREATE TABLE IF NOT EXISTS `cash_transfer_table` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount` DOUBLE,
  `amt` DOUBLE,
  `branch_id` INT,
  `remark` TEXT,
  `status` TEXT,
  `transfer_dt` DATE,
  `transfer_status` TEXT
);
CREATE TABLE IF NOT EXISTS `cashfree_emi_tracking` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `cf_execution_id` TEXT,
  `cf_payment_id` TEXT,
  `cf_subscription_id` TEXT,
  `charge_raised_at` TEXT,
  `due_date` DATE,
  `emi_amount` DOUBLE,
  `emi_approved` TEXT,
  `emi_completed` TEXT,
  `error` TEXT,
  `execution_at` TEXT,
  `execution_id` TEXT,
  `execution_response` TEXT,
  `execution_status` TEXT,
  `failure_reason` TEXT,
  `installment_no` BIGINT,
  `last_action` TEXT,
  `last_error` TEXT,
  `last_retry_at` TEXT,
  `loan_no` TEXT,
  `loan_type` TEXT,
  `notification_at` TEXT,
  `notification_status` TEXT,
  `payment_completed_at` TEXT,
  `payment_group` TEXT,
  `payment_id` TEXT,
  `payment_received` TEXT,
  `payment_received_at` TEXT,
  `payment_status` TEXT,
  `penalty_amount` DOUBLE,
  `raise_response` TEXT,
  `rd_amount` DOUBLE,
  `retry_count` INT,
  `rows` TEXT,
  `status` TEXT,
  `subscription_id` TEXT,
  `total_amount` DOUBLE,
  `updated_at` TEXT,
  `webhook_response` TEXT
);
CREATE TABLE IF NOT EXISTS `cashfree_payment_webhooks` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `cf_payment_id` TEXT,
  `event_type` TEXT,
  `failure_reason` TEXT,
  `order_id` TEXT,
  `payload` TEXT,
  `payment_amount` DOUBLE,
  `payment_id` TEXT,
  `processed` TEXT,
  `rows` TEXT,
  `signature` TEXT,
  `subscription_id` TEXT
);
CREATE TABLE IF NOT EXISTS `cashfree_setting` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `cashfree_bank_id` BIGINT,
  `cashfree_linked_account_bank_id` BIGINT,
  `is_active` INT
);
CREATE TABLE IF NOT EXISTS `cashfree_settlement` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `adjustment` DOUBLE,
  `amount_settled` DOUBLE,
  `bank_transfer_entry_done` TINYINT(1),
  `charges_currency` TEXT,
  `created_at` DATETIME,
  `event_time` DATETIME,
  `event_type` TEXT,
  `expense_entry_done` TINYINT(1),
  `forex_conversion_handling_charge` DOUBLE,
  `forex_conversion_handling_tax` DOUBLE,
  `forex_conversion_rate` DOUBLE,
  `payment_amount` DOUBLE,
  `payment_from` DATETIME,
  `payment_till` DATETIME,
  `raw_response` TEXT,
  `reason` TEXT,
  `remarks` TEXT,
  `service_charge` DOUBLE,
  `service_tax` DOUBLE,
  `settled_on` DATETIME,
  `settlement_amount` DOUBLE,
  `settlement_charge` DOUBLE,
  `settlement_id` BIGINT,
  `settlement_initiated_on` DATETIME,
  `settlement_tax` DOUBLE,
  `settlement_type` TEXT,
  `status` TEXT,
  `updated_at` DATETIME,
  `utr` TEXT
);
CREATE TABLE IF NOT EXISTS `category_table` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `category` TEXT,
  `security_type` TEXT,
  `status` TEXT
);
CREATE TABLE IF NOT EXISTS `center` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `branch_id` INT,
  `center_leader_name` TEXT,
  `centerCode` TEXT,
  `centerName` TEXT,
  `dsacode` TEXT,
  `enter` TEXT
);
CREATE TABLE IF NOT EXISTS `cheque_bounce` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `bounce_charge` DOUBLE
);
CREATE TABLE IF NOT EXISTS `cheque_gl_entry` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `bank_acc_no` TEXT,
  `bank_branch` TEXT,
  `bank_Ifsc` TEXT,
  `bank_name` TEXT,
  `cheque_holder_name` TEXT,
  `cheque_no` TEXT,
  `cheque_type1` TEXT,
  `entry_date` DATE,
  `shareholder_no` TEXT,
  `sub_loan_no` TEXT
);
CREATE TABLE IF NOT EXISTS `cityname` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `branch_id` INT,
  `cityname` TEXT
);
CREATE TABLE IF NOT EXISTS `company_shares` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount_shared` DOUBLE,
  `branch_id` INT,
  `company_capital_amount` DOUBLE,
  `no_of_shares` TEXT,
  `share_amount` DOUBLE,
  `share_amt_member` TEXT,
  `share_check` TEXT,
  `shares_alloted` TEXT,
  `transfer_from` TEXT
);
CREATE TABLE IF NOT EXISTS `customer_deposit` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `account_no` TEXT,
  `amount` DOUBLE,
  `branch_id` INT,
  `cheque_dd_date` DATE,
  `cheque_dd_no` TEXT,
  `chequeStatus` TEXT,
  `date` TEXT,
  `dsa_code` TEXT,
  `from_bank_name` TEXT,
  `payment_mode` TEXT,
  `remark` TEXT,
  `status` TEXT,
  `totalAmount` DOUBLE,
  `totalInterest` DOUBLE,
  `transfer_to_bank` TEXT,
  `type` TEXT
);
CREATE TABLE IF NOT EXISTS `customer_info` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `account_status` TEXT,
  `applicant_fees` DOUBLE,
  `approvalDate` DATE,
  `branch_id` INT,
  `center` TEXT,
  `dsa_code` TEXT,
  `due` TEXT,
  `emi` DOUBLE,
  `emi_due_date` DATE,
  `frequency` TEXT,
  `installment_amount` TEXT,
  `interest` TEXT,
  `loanAmount` TEXT,
  `loanNo` TEXT,
  `maturity_date` TEXT,
  `maturity_value` TEXT,
  `office_application_no` TEXT,
  `office_date` DATE,
  `paid_status` TEXT,
  `plan_no` TEXT,
  `scheme_type` TEXT,
  `shareHolderNo` TEXT,
  `status` TEXT,
  `terms` TEXT,
  `user_no` TEXT
);
CREATE TABLE IF NOT EXISTS `customer_withdrwal` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `account_no` TEXT,
  `amount` DOUBLE,
  `chequeStatus` TEXT,
  `date` DATE,
  `from_bank_name` TEXT,
  `payment_mode` TEXT,
  `status` TEXT,
  `totalAmount` DOUBLE
);
CREATE TABLE IF NOT EXISTS `dealers` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `account_number` TEXT,
  `bank_code` TEXT,
  `email` TEXT,
  `ifsc_code` TEXT,
  `mobile` TEXT,
  `name` TEXT,
  `status` TEXT
);
CREATE TABLE IF NOT EXISTS `debit_current_asset_bank` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `acc_no` TEXT,
  `address` TEXT,
  `amount` DOUBLE,
  `bank_branch` TEXT,
  `bank_name` TEXT,
  `branch_id` INT,
  `chequeDate` DATE,
  `chequeNo` TEXT,
  `date` DATE,
  `description` TEXT,
  `paymentMode` TEXT,
  `transfer_to_bank` TEXT,
  `type` TEXT
);
CREATE TABLE IF NOT EXISTS `debit_loan` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount` TEXT,
  `bankBranch` TEXT,
  `bankName` TEXT,
  `branch_id` INT,
  `chequeDate` DATE,
  `chequeNo` TEXT,
  `date` DATE,
  `dsacode` TEXT,
  `loanNo` TEXT,
  `loanType` TEXT,
  `paymentMode` TEXT,
  `remark` TEXT,
  `shareholderNo` TEXT,
  `status` TEXT,
  `sub_loan_no` TEXT,
  `umrn_no` TEXT
);
CREATE TABLE IF NOT EXISTS `depreciation` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `dep_value` INT,
  `dep_year` TEXT,
  `fa_purchase_id` TEXT
);
CREATE TABLE IF NOT EXISTS `dsa` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `branch_id` INT,
  `code` TEXT,
  `mobile` TEXT,
  `name` TEXT,
  `status` TEXT
);
CREATE TABLE IF NOT EXISTS `emp_adv_salary_pay` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `adv_salary_status` TEXT,
  `amount` DOUBLE,
  `bank_branch` TEXT,
  `bank_name` TEXT,
  `branch_id` INT,
  `chq_date` DATE,
  `chq_no` TEXT,
  `description` TEXT,
  `empId` TEXT,
  `month` TEXT,
  `payDate` DATE,
  `payMode` TEXT,
  `totalAmount` DOUBLE,
  `year` TEXT
);
CREATE TABLE IF NOT EXISTS `employee` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `accountNo` TEXT,
  `address` TEXT,
  `bank_account_no` TEXT,
  `bank_branch` TEXT,
  `bank_ifsc` TEXT,
  `bank_name` TEXT,
  `branch_id` INT,
  `city` TEXT,
  `contact` TEXT,
  `contact1` TEXT,
  `department` TEXT,
  `designation` TEXT,
  `dob` DATE,
  `doj` TEXT,
  `dsacode` TEXT,
  `email_id` TEXT,
  `emp_status` TEXT,
  `endTime` TIME,
  `entry_back_days` INT,
  `fname` TEXT,
  `joiningDate` DATETIME,
  `mobile` TEXT,
  `name` TEXT,
  `other_photo` TEXT,
  `pan_card` TEXT,
  `pf_acc` TEXT,
  `profile` TEXT,
  `salary` TEXT,
  `securityAmt` DOUBLE,
  `startTime` TIME,
  `status` TEXT,
  `t` TEXT,
  `transfer_date` DATE,
  `type` TEXT,
  `uan` TEXT,
  `uname` TEXT,
  `userName` TEXT
);
CREATE TABLE IF NOT EXISTS `employee_target` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `db_amount` DOUBLE,
  `db_files` DOUBLE,
  `incentive` DOUBLE,
  `status` TEXT,
  `uname` TEXT,
  `user_id` TEXT
);
CREATE TABLE IF NOT EXISTS `expense_table` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount` DOUBLE,
  `bank_branch` TEXT,
  `bank_name` TEXT,
  `branch_id` INT,
  `branchId` TEXT,
  `category` TEXT,
  `chequeStatus` TEXT,
  `chq_dd_date` DATE,
  `chq_dd_no` TEXT,
  `description` TEXT,
  `endDate` DATE,
  `entry_date` TEXT,
  `expense_date` DATE,
  `item` TEXT,
  `item_rate` DOUBLE,
  `loan_no` TEXT,
  `loan_type` TEXT,
  `no_of_item` TEXT,
  `other_table_id` TEXT,
  `payment_mode` TEXT,
  `searchCategory` TEXT,
  `searchType` TEXT,
  `startDate` DATE,
  `status` TEXT,
  `total` DOUBLE,
  `voucher_no` TEXT
);
CREATE TABLE IF NOT EXISTS `fdr_interest` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `branch_id` INT,
  `date` DATE,
  `fdr` TEXT,
  `interest` TEXT,
  `paymentMode` TEXT,
  `status` TEXT
);
CREATE TABLE IF NOT EXISTS `firm_detail` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `address1` TEXT,
  `address2` TEXT,
  `address3` TEXT,
  `address4` TEXT,
  `app_link` TEXT,
  `branch_code` TEXT,
  `branch_name` TEXT,
  `branch_start` TEXT,
  `check_mobile_duplicacy` TEXT,
  `dealer_percent` TEXT,
  `director_f_name` TEXT,
  `director_name` TEXT,
  `director_photo_path` TEXT,
  `file_upload_path` TEXT,
  `file_view_path` TEXT,
  `logo` TEXT,
  `member_age_limit` INT,
  `mobile_no` TEXT,
  `mobile_no_three` TEXT,
  `mobile_no_two` TEXT,
  `name` TEXT,
  `scheme_start` TEXT,
  `sent_by` TEXT,
  `software_validity` TEXT
);
-- The fixed-asset items of each branch: the items of its fixed-asset purchases (expense_table, Fixed_Asset_Dr).
CREATE OR REPLACE VIEW `fixed_assets_items` AS SELECT item AS `name`, branch_id FROM expense_table WHERE category='Fixed_Asset_Dr' GROUP BY item, branch_id;
CREATE TABLE IF NOT EXISTS `fixed_deposit_expense` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `account_no` TEXT,
  `address` TEXT,
  `amount` DOUBLE,
  `bank` TEXT,
  `bankBranch` TEXT,
  `bankName` TEXT,
  `branch_id` INT,
  `chequeDate` DATE,
  `chequeNo` TEXT,
  `chequeStatus` TEXT,
  `date` DATE,
  `fdr_no` TEXT,
  `paymentMode` TEXT,
  `rate` TEXT,
  `status` TEXT,
  `time` TEXT
);
CREATE TABLE IF NOT EXISTS `fixed_deposit_income` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `account_no` TEXT,
  `address` TEXT,
  `amount` DOUBLE,
  `bank` TEXT,
  `bankBranch` TEXT,
  `bankName` TEXT,
  `branch_id` INT,
  `chequeDate` DATE,
  `chequeNo` TEXT,
  `chequeStatus` TEXT,
  `date` DATE,
  `fdr_no` TEXT,
  `old_amount` DOUBLE,
  `paymentMode` TEXT,
  `rate` TEXT,
  `time` TEXT,
  `transfer_to_bank` TEXT
);
CREATE TABLE IF NOT EXISTS `fy_setting` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `branch_id` INT,
  `data_freeze_status` TEXT,
  `financial_year` TEXT,
  `fy_end_date` TEXT,
  `fy_start_date` TEXT,
  `status` TEXT
);
CREATE TABLE IF NOT EXISTS `gps_tracking` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `branch_id` INT,
  `latitude` TEXT,
  `longitude` TEXT,
  `tracking_date` DATE,
  `user_id` TEXT
);
CREATE TABLE IF NOT EXISTS `group_head` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `group_head_name` TEXT,
  `group_head_type` TEXT,
  `group_type` TEXT
);
CREATE TABLE IF NOT EXISTS `grouploan` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `app_acc_no` TEXT,
  `app_bank_ifsc` TEXT,
  `app_bank_name` TEXT,
  `approvalDate` DATE,
  `branch_id` INT,
  `center` TEXT,
  `discount` DOUBLE,
  `dsacode` TEXT,
  `emi` DOUBLE,
  `emi_due_date` DATE,
  `emi_mode` TEXT,
  `emiType` TEXT,
  `filecharge` INT,
  `frequency` INT,
  `insurance_fee` INT,
  `interest` TEXT,
  `loan_category` TEXT,
  `loan_cycle` TEXT,
  `loan_purpose` TEXT,
  `loanAmount` DOUBLE,
  `loanNo` TEXT,
  `paidStatus` TEXT,
  `repayment_frequency` TEXT,
  `requestDate` DATE,
  `shareholderno` TEXT,
  `status` TEXT,
  `sub_loan_no` TEXT,
  `teamLeader` TEXT,
  `terms` DOUBLE
);
CREATE TABLE IF NOT EXISTS `grouploan_emi` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `sub_loan_no` TEXT
);
CREATE TABLE IF NOT EXISTS `hdfc_emandates` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `account_type` TEXT,
  `bank_code` TEXT,
  `branch_id` TEXT,
  `channel` TEXT,
  `checksum` TEXT,
  `created_at` TEXT,
  `customer_account_no` TEXT,
  `customer_email` TEXT,
  `customer_id` TEXT,
  `customer_mobile` TEXT,
  `customer_name` TEXT,
  `debit_amount` DOUBLE,
  `enc_customer_account_no` TEXT,
  `enc_customer_email` TEXT,
  `enc_customer_mobile` TEXT,
  `enc_customer_name` TEXT,
  `enc_short_code` TEXT,
  `enc_util_code` TEXT,
  `error_code` TEXT,
  `error_message` TEXT,
  `expiry_date` TEXT,
  `frequency` TEXT,
  `ifsc_code` TEXT,
  `loan_no` TEXT,
  `mandate_type` TEXT,
  `max_amount` DOUBLE,
  `msg_id` TEXT,
  `operation_type` TEXT,
  `raw_response` TEXT,
  `ref_id` TEXT,
  `sequence_type` TEXT,
  `start_date` TEXT,
  `status` TEXT,
  `umrn` TEXT,
  `updated_at` TEXT,
  `user_id` TEXT
);
CREATE TABLE IF NOT EXISTS `high_mark_table` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `column_label` TEXT,
  `column_type` TEXT,
  `column_value` TEXT
);
CREATE TABLE IF NOT EXISTS `holiday_table` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `holiday_date` DATETIME,
  `remark` TEXT
);
CREATE TABLE IF NOT EXISTS `hrm_basic` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `group_name` TEXT,
  `name` TEXT
);
CREATE TABLE IF NOT EXISTS `income_expanse_category` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `category_name` TEXT,
  `type` TEXT
);
CREATE TABLE IF NOT EXISTS `income_table` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount` TEXT,
  `bank_branch` TEXT,
  `bank_name` TEXT,
  `branch_id` INT,
  `category` TEXT,
  `chequeStatus` TEXT,
  `chq_dd_date` DATE,
  `chq_dd_no` TEXT,
  `description` TEXT,
  `discount` DOUBLE,
  `dsa_code` TEXT,
  `entry_date` TEXT,
  `fa_purchase_id` TEXT,
  `income_date` TEXT,
  `item` TEXT,
  `item_rate` DOUBLE,
  `loan_no` TEXT,
  `loan_type` TEXT,
  `no_of_item` INT,
  `old_amount` DOUBLE,
  `payment_mode` TEXT,
  `status` TEXT,
  `total` DOUBLE,
  `totalAmount` DOUBLE,
  `transfer_to_bank` TEXT,
  `voucher_no` TEXT
);
CREATE TABLE IF NOT EXISTS `l` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `branch_id` INT,
  `dsacode` TEXT,
  `loanNo` TEXT
);
CREATE TABLE IF NOT EXISTS `lender_record` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount` TEXT,
  `bank_name` TEXT,
  `chequeStatus` TEXT,
  `chq_dd_date` DATE,
  `chq_dd_no` TEXT,
  `lender_date` DATE,
  `lender_id` TEXT,
  `payment_mode` TEXT,
  `status` TEXT
);
CREATE TABLE IF NOT EXISTS `loan_payment_from_app` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount` TEXT,
  `attendance` TEXT,
  `branch_id` INT,
  `employee` TEXT,
  `entry_date` TEXT,
  `loan_no` TEXT,
  `loan_type` TEXT,
  `number` TEXT,
  `pay_date` DATE,
  `pay_mode` TEXT,
  `payment_proof` TEXT,
  `payment_source` TEXT,
  `response` TEXT,
  `saving_type` TEXT,
  `status` TEXT,
  `transaction_id` TEXT,
  `umrn_no` TEXT
);
CREATE TABLE IF NOT EXISTS `loan_request_from_app` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount` DOUBLE,
  `branch_id` INT,
  `frequency` INT,
  `loan_type` TEXT,
  `request_date` DATE,
  `share_holder_no` TEXT,
  `status` TEXT,
  `terms` INT
);
CREATE TABLE IF NOT EXISTS `loanpayment` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount` DOUBLE,
  `approvalDate` DATE,
  `bank_name` TEXT,
  `branch_id` INT,
  `chequeStatus` TEXT,
  `chq_date` DATE,
  `chq_no` TEXT,
  `dsa_code` TEXT,
  `emi` DOUBLE,
  `emi_no` TEXT,
  `emiAmount` DOUBLE,
  `entry_date` TEXT,
  `interestAmount` DOUBLE,
  `loanAmount` TEXT,
  `loanNo` TEXT,
  `loanType` TEXT,
  `paidStatus` TEXT,
  `pay_date` TEXT,
  `pay_mode` TEXT,
  `penalty` DOUBLE,
  `receipt_no` TEXT,
  `receipt_status` TEXT,
  `remark` TEXT,
  `requestDate` DATE,
  `restructure` TEXT,
  `shareHolderNo` TEXT,
  `sub_loan_no` TEXT,
  `teamLeader` TEXT,
  `total` DOUBLE,
  `total_amount` DOUBLE,
  `total_interestAmount` DOUBLE,
  `transfer_to_bank` TEXT,
  `user_id` TEXT
);
CREATE TABLE IF NOT EXISTS `log_table` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `login_time` TEXT,
  `logout_time` TEXT,
  `user_name` TEXT
);
CREATE TABLE IF NOT EXISTS `login` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `branch_id` INT,
  `message` TEXT,
  `mobile_no` TEXT,
  `password` TEXT,
  `provided` TEXT,
  `result` TEXT,
  `return` TEXT,
  `status` TEXT,
  `type` TEXT,
  `userid` TEXT
);
CREATE TABLE IF NOT EXISTS `manual_charges` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount` DOUBLE,
  `approvalDate` DATE,
  `date` DATE,
  `dsacode` TEXT,
  `emi` DOUBLE,
  `emi_due_date` DATE,
  `entry_date` DATE,
  `frequency` INT,
  `loan_no` TEXT,
  `loan_type` TEXT,
  `loanAmount` TEXT,
  `loanNo` TEXT,
  `paidStatus` TEXT,
  `remark` TEXT,
  `requestDate` DATE,
  `restructure_status` TEXT,
  `shareholderno` TEXT,
  `status` TEXT,
  `sub_loan_no` TEXT,
  `teamLeader` TEXT,
  `terms` DOUBLE,
  `total_amount` TEXT
);
CREATE TABLE IF NOT EXISTS `master_setting` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `account_initial` TEXT,
  `account_length` TEXT,
  `account_type` TEXT,
  `branch_id` TEXT
);
CREATE TABLE IF NOT EXISTS `message_api` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `show_deposit` TINYINT(1)
);
CREATE TABLE IF NOT EXISTS `nach_mandate_request` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `account_number` TEXT,
  `auth_type` TEXT,
  `bank_code` TEXT,
  `callback_url` TEXT,
  `collection_amount` DOUBLE,
  `customer_name` TEXT,
  `email` TEXT,
  `end_date` TEXT,
  `entry_date` DATE,
  `frequency` TEXT,
  `ifsc` TEXT,
  `loan_no` TEXT,
  `mandate_amount` DOUBLE,
  `merchant_trxn_ref_id` TEXT,
  `mobile` TEXT,
  `rd_connected` INT,
  `rd_number` TEXT,
  `redirect_url` TEXT,
  `start_date` TEXT,
  `status` TEXT,
  `umrn` TEXT,
  `updated_at` TEXT,
  `user_id` TEXT
);
CREATE TABLE IF NOT EXISTS `nach_payments` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount` DOUBLE,
  `callback_type` TEXT,
  `code` TEXT,
  `description` TEXT,
  `loan_no` TEXT,
  `merchant_trxn_ref_id` TEXT,
  `received_at` TEXT,
  `status` TEXT,
  `umrn` TEXT
);
CREATE TABLE IF NOT EXISTS `nach_plans` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `plan_currency` TEXT,
  `plan_id` TEXT,
  `plan_interval_type` TEXT,
  `plan_intervals` INT,
  `plan_max_amount` DOUBLE,
  `plan_max_cycles` INT,
  `plan_name` TEXT,
  `plan_note` TEXT,
  `plan_recurring_amount` DOUBLE,
  `plan_status` TEXT,
  `plan_type` TEXT
);
CREATE TABLE IF NOT EXISTS `od_application` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `aadhar_no` TEXT,
  `aadhar_verified` TINYINT(1),
  `account_no` TEXT,
  `address` TEXT,
  `application_date` DATE,
  `application_status` TEXT,
  `bank_ifsc` TEXT,
  `bank_name` TEXT,
  `branch_id` INT,
  `customer_id` TEXT,
  `dob` DATE,
  `email` TEXT,
  `emp_type` TEXT,
  `gender` TEXT,
  `mobile` TEXT,
  `monthly_income` DOUBLE,
  `name` TEXT,
  `org_name` TEXT,
  `pan_no` TEXT,
  `pan_verified` TINYINT(1),
  `photo` TEXT,
  `pin_code` TEXT,
  `status` TEXT
);
CREATE TABLE IF NOT EXISTS `od_loan` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `bank_name` TEXT,
  `branch_id` INT,
  `chq_date` DATE,
  `chq_no` TEXT,
  `od_loan_no` TEXT,
  `od_return_amount` DOUBLE,
  `od_return_date` DATE,
  `od_return_interest` DOUBLE,
  `paymentmode` TEXT,
  `share_holder_no` TEXT,
  `status` TEXT
);
CREATE TABLE IF NOT EXISTS `od_loan_return` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `bank_name` TEXT,
  `chq_date` DATE,
  `chq_no` TEXT,
  `od_loan_no` TEXT,
  `od_return_amount` DOUBLE,
  `od_return_date` DATE,
  `od_return_interest` DOUBLE,
  `paymentmode` TEXT,
  `share_holder_no` TEXT,
  `status` TEXT
);
CREATE TABLE IF NOT EXISTS `odloan_payment` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `balance` TEXT,
  `branch_id` INT,
  `charges` TEXT,
  `customer_id` TEXT,
  `discount` TEXT,
  `due_date` TEXT,
  `emi_amount` DOUBLE,
  `from_bank` TEXT,
  `installment_no` INT,
  `interest` DOUBLE,
  `loan_no` TEXT,
  `paid_amount` DOUBLE,
  `pay_mode` TEXT,
  `penalty_amount` DOUBLE,
  `principal` DOUBLE,
  `receipt_no` INT,
  `remarks` TEXT,
  `status` TEXT,
  `submit_bank` TEXT,
  `total` DOUBLE,
  `total_amount` DOUBLE,
  `txn_date` DATE,
  `txn_no` TEXT
);
CREATE TABLE IF NOT EXISTS `overdue_loan` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `branch_id` INT,
  `customer_id` TEXT,
  `days` INT,
  `fees` DOUBLE,
  `frequency` INT,
  `interest_due` DOUBLE,
  `interest_rate` INT,
  `loan_no` TEXT,
  `pay_mode` TEXT,
  `sanction_limit` DOUBLE,
  `status` TEXT,
  `term` INT,
  `txn_date` DATE,
  `txn_no` TEXT,
  `utilized_amount` DOUBLE
);
CREATE TABLE IF NOT EXISTS `p` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `emi` TEXT,
  `emi_due_date` DATE,
  `frequency` TEXT,
  `interest` TEXT,
  `loanAmount` DOUBLE,
  `loanNo` TEXT,
  `paidStatus` TEXT,
  `shareholderno` TEXT,
  `status` TEXT,
  `terms` TEXT
);
CREATE TABLE IF NOT EXISTS `payment_receipt` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount` DOUBLE,
  `bank_name` TEXT,
  `branch_id` INT,
  `cheque_date` DATE,
  `cheque_no` TEXT,
  `chequeStatus` TEXT,
  `date` TEXT,
  `dsa_code` TEXT,
  `entry_date` TEXT,
  `installment_count` DOUBLE,
  `payment_mode` TEXT,
  `penalty` DOUBLE,
  `receipt_no` TEXT,
  `receipt_status` TEXT,
  `scheme_type` TEXT,
  `total_amount` DOUBLE,
  `transfer_to_bank` TEXT,
  `user_id` TEXT,
  `user_no` TEXT
);
CREATE TABLE IF NOT EXISTS `personalloan` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `app_acc_no` TEXT,
  `app_bank_ifsc` TEXT,
  `app_bank_name` TEXT,
  `approvalDate` TEXT,
  `branch_id` INT,
  `dsacode` TEXT,
  `emi` DOUBLE,
  `emi_due_date` DATE,
  `fileCharge` TEXT,
  `frequency` TEXT,
  `idproof` TEXT,
  `insurance_fee` TEXT,
  `interest` TEXT,
  `loanAmount` TEXT,
  `loanNo` TEXT,
  `paidStatus` TEXT,
  `requestDate` DATE,
  `shareholderNo` TEXT,
  `status` TEXT,
  `terms` INT
);
CREATE TABLE IF NOT EXISTS `products` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `brand` TEXT,
  `category_id` TEXT,
  `model` TEXT,
  `name` TEXT,
  `status` TEXT
);
CREATE TABLE IF NOT EXISTS `promotors` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount` DOUBLE,
  `branch_id` INT,
  `interest` DOUBLE,
  `mobile` TEXT,
  `name` TEXT,
  `open_date` DATE,
  `status` TEXT
);
CREATE TABLE IF NOT EXISTS `promotors_capital` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount` DOUBLE,
  `bank_branch` TEXT,
  `bank_name` TEXT,
  `branch_id` INT,
  `category` TEXT,
  `chequeStatus` TEXT,
  `chq_dd_date` DATE,
  `chq_dd_no` TEXT,
  `description` TEXT,
  `income_date` DATE,
  `payment_mode` TEXT,
  `promotor_id` TEXT,
  `status` TEXT,
  `totalAmount` DOUBLE,
  `transfer_to_bank` TEXT,
  `type` TEXT
);
CREATE TABLE IF NOT EXISTS `propertyloan` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `approvalDate` DATE,
  `emi` TEXT,
  `fileCharge` TEXT,
  `insurance_fee` TEXT,
  `interest` TEXT,
  `loanAmount` DOUBLE,
  `loanNo` TEXT,
  `requestDate` DATE,
  `shareholderNo` TEXT,
  `status` TEXT,
  `terms` TEXT
);
CREATE TABLE IF NOT EXISTS `ptp_records` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `branch_id` INT,
  `created_by` TEXT,
  `emi_amt` DOUBLE,
  `emi_no` TEXT,
  `new_ptp_created` TEXT,
  `new_ptp_date` DATE,
  `old_ptp_date` DATE,
  `previous_ptp_id` TEXT,
  `ptp_amount` DOUBLE,
  `ptp_loan_no` TEXT,
  `ptp_remarks` TEXT,
  `ptp_shareholder_no` TEXT,
  `status` TEXT
);
CREATE TABLE IF NOT EXISTS `ptp_table` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `actual_paid_amount` DOUBLE,
  `actual_payment_date` DATE,
  `branch_id` INT,
  `created_by` TEXT,
  `emi_amt` DOUBLE,
  `emi_no` TEXT,
  `loan_no` TEXT,
  `ptp_amount` DOUBLE,
  `ptp_created` TEXT,
  `ptp_date` DATE,
  `remarks` TEXT,
  `shareholder_no` TEXT,
  `status` TEXT
);
CREATE TABLE IF NOT EXISTS `query_table` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `query` TEXT,
  `query_time` TEXT,
  `user_id` TEXT
);
CREATE TABLE IF NOT EXISTS `reg_table` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `bride_address` TEXT,
  `bride_business` TEXT,
  `bride_business_place` TEXT,
  `bride_fhname` TEXT,
  `bride_mname` TEXT,
  `bride_mobile_no` TEXT,
  `bride_remark` TEXT,
  `emi` TEXT,
  `first_emi_date` DATE,
  `frequency` TEXT,
  `loan_amount` DOUBLE,
  `loan_date` DATE,
  `loan_remark` TEXT,
  `terms` TEXT
);
CREATE TABLE IF NOT EXISTS `reg_update_table` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `entry_date` TEXT,
  `latitude` TEXT,
  `longitude` TEXT,
  `photo` TEXT,
  `share_holder_no` TEXT,
  `status` TEXT,
  `user_id` TEXT
);
CREATE TABLE IF NOT EXISTS `return_dsa` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount` DOUBLE,
  `bank_name` TEXT,
  `branch_id` INT,
  `chequeStatus` TEXT,
  `chq_dd_date` DATE,
  `chq_dd_no` TEXT,
  `code` TEXT,
  `pay_date` DATE,
  `payment_mode` TEXT
);
CREATE TABLE IF NOT EXISTS `return_promotors_capital` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount` DOUBLE,
  `bank_branch` TEXT,
  `bank_name` TEXT,
  `branch_id` INT,
  `category` TEXT,
  `chequeStatus` TEXT,
  `chq_dd_date` DATE,
  `chq_dd_no` TEXT,
  `description` TEXT,
  `income_date` DATE,
  `payment_mode` TEXT,
  `promotor_id` TEXT,
  `status` TEXT,
  `totalAmount` DOUBLE,
  `transfer_to_bank` TEXT
);
CREATE TABLE IF NOT EXISTS `returned_amount_info` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `bankName` TEXT,
  `branch_id` INT,
  `chequeDate` DATE,
  `chequeNo` TEXT,
  `chequeStatus` TEXT,
  `date` DATE,
  `maturity_value` DOUBLE,
  `other_charge` DOUBLE,
  `paymentMode` TEXT,
  `pre_maturity_charge` DOUBLE,
  `stationary_charge` DOUBLE,
  `user_no` TEXT
);
CREATE TABLE IF NOT EXISTS `salary_auto` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `branch_id` INT,
  `business` DOUBLE,
  `deduction` DOUBLE,
  `final_salary` DOUBLE,
  `gross_salary` DOUBLE,
  `incentive` DOUBLE,
  `month` TEXT,
  `rate` DOUBLE,
  `reason` TEXT,
  `uname` TEXT,
  `year` TEXT
);
CREATE TABLE IF NOT EXISTS `salary_ledger` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount` DOUBLE,
  `bank_name` TEXT,
  `branch_id` INT,
  `chequeStatus` TEXT,
  `chq_dd_date` DATE,
  `chq_dd_no` TEXT,
  `description` TEXT,
  `empId` TEXT,
  `expenseId` TEXT,
  `month` INT,
  `payDate` DATE,
  `payment_mode` TEXT,
  `total` DOUBLE,
  `type` TEXT,
  `year` INT
);
CREATE TABLE IF NOT EXISTS `salary_table` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `absent` DOUBLE,
  `absentPenalty` DOUBLE,
  `allowance` DOUBLE,
  `branch_id` INT,
  `comment` TEXT,
  `empId` TEXT,
  `empSalary` DOUBLE,
  `esi` DOUBLE,
  `extraWork` DOUBLE,
  `finalDays` DOUBLE,
  `fullDay` DOUBLE,
  `halfDay` DOUBLE,
  `holiday` DOUBLE,
  `leaveAllowed` DOUBLE,
  `leaveTaken` DOUBLE,
  `lmlf` DOUBLE,
  `month` TEXT,
  `nmlf` DOUBLE,
  `p_f_day` DOUBLE,
  `pf` DOUBLE,
  `relaxation` DOUBLE,
  `salaryAmount` DOUBLE,
  `status` TEXT,
  `sudden` DOUBLE,
  `suddenPenalty` DOUBLE,
  `tds` DOUBLE,
  `year` TEXT
);
CREATE TABLE IF NOT EXISTS `sample` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `contacts` TEXT,
  `format` TEXT,
  `key` TEXT,
  `msg` TEXT,
  `routeid` TEXT,
  `senderid` TEXT
);
CREATE TABLE IF NOT EXISTS `savingaccount` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `accountNo` TEXT,
  `accountStatus` TEXT,
  `amount` DOUBLE,
  `branch_id` INT,
  `center` TEXT,
  `interest` DOUBLE,
  `openDate` DATE,
  `paidAmount` DOUBLE,
  `shareHolderNo` TEXT,
  `updateDate` DATE
);
CREATE TABLE IF NOT EXISTS `secure_loan` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `approvalDate` DATE,
  `branch_id` INT,
  `branch_name` TEXT,
  `branchName` TEXT,
  `dsacode` TEXT,
  `emi` TEXT,
  `emi_due_date` DATE,
  `firstguarantor` TEXT,
  `interest` TEXT,
  `loanAmount` TEXT,
  `loanNo` TEXT,
  `mob_dealer` TEXT,
  `mob_down_payment` TEXT,
  `mob_imei_no_1` TEXT,
  `mob_imei_no_2` TEXT,
  `mob_product` TEXT,
  `requestDate` DATE,
  `security_type` TEXT,
  `shareholderno` TEXT,
  `status` TEXT,
  `terms` TEXT
);
CREATE TABLE IF NOT EXISTS `secure_loan_other` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `loan_no` TEXT,
  `v_chesisno` TEXT,
  `v_company` TEXT,
  `v_engineno` TEXT,
  `v_marketvalue` TEXT,
  `v_model` TEXT,
  `v_regno` TEXT
);
CREATE TABLE IF NOT EXISTS `secure_type_table` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `security_type` TEXT
);
CREATE TABLE IF NOT EXISTS `share_info` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `account_status` TEXT,
  `address` TEXT,
  `amount` DOUBLE,
  `applicant_photo` TEXT,
  `bank_accountNo` TEXT,
  `bank_name` TEXT,
  `bank_name_cheque` TEXT,
  `branch` TEXT,
  `branch_id` INT,
  `category` TEXT,
  `cheque_no` TEXT,
  `cheque_status` TEXT,
  `crNo` TEXT,
  `dob` DATE,
  `father_husband_name` TEXT,
  `first_applicantName` TEXT,
  `formPhoto` TEXT,
  `guardian_name` TEXT,
  `guardian_relation` TEXT,
  `mobile` TEXT,
  `nominee_address` TEXT,
  `nominee_dob` DATE,
  `nominee_name` TEXT,
  `nominee_relation` TEXT,
  `noofShare` DOUBLE,
  `office_application_no` TEXT,
  `office_date` DATE,
  `pay_mode` TEXT,
  `perAddress` TEXT,
  `shareAmount` DOUBLE,
  `shareholderno` TEXT,
  `signPhoto` TEXT,
  `status` TEXT,
  `totalAmount` DOUBLE,
  `transfer_from` TEXT,
  `transfer_to_bank` TEXT
);
CREATE TABLE IF NOT EXISTS `share_return` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `crno` TEXT,
  `noofshare` DOUBLE,
  `return_date` DATE,
  `transfer_from` TEXT,
  `transfer_to` TEXT
);
CREATE TABLE IF NOT EXISTS `shareholder_info` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `account_status` TEXT,
  `activeMember` INT,
  `address` TEXT,
  `alt_mobile_no` TEXT,
  `amount` DOUBLE,
  `app_acc_no` TEXT,
  `app_bank_name` TEXT,
  `app_cheque` TEXT,
  `applicant_photo` TEXT,
  `approvalDate` TEXT,
  `bank_accountNo` TEXT,
  `bank_ifsc` TEXT,
  `bank_name` TEXT,
  `bank_name_cheque` TEXT,
  `branch` TEXT,
  `branch_id` INT,
  `bride_address` TEXT,
  `bride_fhname` TEXT,
  `bride_mname` TEXT,
  `category` TEXT,
  `center` TEXT,
  `cheque_no` TEXT,
  `cheque_status` TEXT,
  `city` TEXT,
  `credit_limit` DOUBLE,
  `crNo` TEXT,
  `discount` INT,
  `dl_no` TEXT,
  `dob` DATE,
  `dsacode` TEXT,
  `elect_bill` TEXT,
  `email` TEXT,
  `emi` DOUBLE,
  `emi_due_date` DATE,
  `entry_date` TEXT,
  `father_husband_name` TEXT,
  `first_applicantName` TEXT,
  `formPhoto` TEXT,
  `frequency` INT,
  `g_cheque` TEXT,
  `gender` TEXT,
  `guardian_name` TEXT,
  `guardian_relation` TEXT,
  `inactiveMember` INT,
  `insurance_fee` TEXT,
  `issue_share` DOUBLE,
  `key_person_name` TEXT,
  `key_person_relation` TEXT,
  `latitude` TEXT,
  `loanAmount` DOUBLE,
  `loanNo` TEXT,
  `longitude` TEXT,
  `marital_status` TEXT,
  `mobile` TEXT,
  `mobile_no` TEXT,
  `monthly_income` TEXT,
  `no_of_dependent` INT,
  `nom_aadhar` TEXT,
  `nom_gender` TEXT,
  `nom_pan` TEXT,
  `nom_title` TEXT,
  `nominee_address` TEXT,
  `nominee_dob` DATE,
  `nominee_name` TEXT,
  `nominee_relation` TEXT,
  `noofShare` DOUBLE,
  `occupation` TEXT,
  `office_application_no` TEXT,
  `office_date` DATE,
  `paidStatus` TEXT,
  `pan` TEXT,
  `pay_mode` TEXT,
  `perAddress` TEXT,
  `pin_code` TEXT,
  `qualification` TEXT,
  `ration_no` TEXT,
  `reference_by` TEXT,
  `relation` TEXT,
  `religion` TEXT,
  `remark` TEXT,
  `requestDate` DATE,
  `res_cert` TEXT,
  `restructure_status` TEXT,
  `shareAmount` DOUBLE,
  `shareholder_id` INT,
  `shareholder_name` TEXT,
  `shareholder_no` TEXT,
  `shareholderno` TEXT,
  `signPhoto` TEXT,
  `state_code` TEXT,
  `status` TEXT,
  `sub_loan_no` TEXT,
  `t_bill` TEXT,
  `teamLeader` TEXT,
  `telephone_indicator` TEXT,
  `terms` DOUBLE,
  `title` TEXT,
  `total` INT,
  `totalAmount` DOUBLE,
  `totalMember` INT,
  `transfer_from` TEXT,
  `transfer_to_bank` TEXT,
  `unique_id` TEXT,
  `user_id` TEXT,
  `userid` TEXT,
  `voter_id` TEXT
);
CREATE TABLE IF NOT EXISTS `subscriptions_overview` (
  `id` BIGINT AUTO_INCREMENT PRIMARY KEY,
  `authorization_amount` DOUBLE,
  `authorization_amount_refund` DOUBLE,
  `authorization_reference` TEXT,
  `authorization_status` TEXT,
  `authorization_time` TEXT,
  `cf_subscription_id` TEXT,
  `created_at` DATETIME DEFAULT CURRENT_TIMESTAMP,
  `customer_email` TEXT,
  `customer_name` TEXT,
  `customer_phone` TEXT,
  `error` TEXT,
  `loan_no` TEXT,
  `next_schedule_date` DATE,
  `payment_group` TEXT,
  `payment_id` TEXT,
  `payment_mode` TEXT,
  `plan_currency` TEXT,
  `plan_id` TEXT,
  `plan_interval_type` TEXT,
  `plan_intervals` TEXT,
  `plan_max_amount` DOUBLE,
  `plan_max_cycles` TEXT,
  `plan_name` TEXT,
  `plan_recurring_amount` DOUBLE,
  `plan_type` TEXT,
  `psp_note` TEXT,
  `rd_connected` TINYINT(1),
  `rd_number` TEXT,
  `subscription_expiry_time` TEXT,
  `subscription_first_charge_time` TEXT,
  `subscription_id` TEXT,
  `subscription_session_id` TEXT,
  `subscription_status` TEXT,
  `updated_at` DATETIME DEFAULT CURRENT_TIMESTAMP,
  `user_id` TEXT
);
CREATE TABLE IF NOT EXISTS `tds_deduction` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `tds_amount` DOUBLE,
  `tds_date` DATE,
  `user_no` TEXT
);
CREATE TABLE IF NOT EXISTS `tds_submission` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `amount` DOUBLE,
  `bank_name` TEXT,
  `category` TEXT,
  `chequeStatus` TEXT,
  `chq_dd_date` DATE,
  `chq_dd_no` TEXT,
  `expense_date` DATE,
  `payment_mode` TEXT,
  `status` TEXT
);
CREATE TABLE IF NOT EXISTS `vechicleloan` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `approvalDate` DATE,
  `emi` TEXT,
  `fileCharge` TEXT,
  `insurance_fee` TEXT,
  `interest` TEXT,
  `loanAmount` DOUBLE,
  `loanNo` TEXT,
  `requestDate` DATE,
  `shareholderNo` TEXT,
  `status` TEXT,
  `terms` TEXT
);
CREATE TABLE IF NOT EXISTS `where` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `branch_id` INT,
  `loanNo` TEXT,
  `status` TEXT
);
-- Start: login, settings, permissions, menu look-ups.
ALTER TABLE firm_detail MODIFY software_validity DATE;
ALTER TABLE firm_detail ADD COLUMN IF NOT EXISTS company_type TEXT;
ALTER TABLE log_table ADD COLUMN IF NOT EXISTS branch_id INT;
ALTER TABLE message_api ADD COLUMN IF NOT EXISTS sms_url TEXT, ADD COLUMN IF NOT EXISTS dlt_status TEXT, ADD COLUMN IF NOT EXISTS software_type TEXT, ADD COLUMN IF NOT EXISTS crif_no TEXT, ADD COLUMN IF NOT EXISTS employee_attendance TEXT, ADD COLUMN IF NOT EXISTS balance_url TEXT;
-- The Experian and Equifax membership numbers of the credit-bureau data, beside CRIF's crif_no (CibilReportBean.searchReport).
ALTER TABLE message_api ADD COLUMN IF NOT EXISTS experial_no TEXT, ADD COLUMN IF NOT EXISTS equifax_no TEXT;
CREATE TABLE IF NOT EXISTS message_setting (id INT AUTO_INCREMENT PRIMARY KEY, module_name TEXT, status TEXT);
CREATE TABLE IF NOT EXISTS message_report (id INT AUTO_INCREMENT PRIMARY KEY, mobile_no TEXT, message TEXT, template_id TEXT, response TEXT, sent_at DATETIME);
CREATE TABLE IF NOT EXISTS dlt_template (id INT AUTO_INCREMENT PRIMARY KEY, purpose TEXT, template_id TEXT, template_text TEXT);
CREATE TABLE IF NOT EXISTS page_permission (id INT AUTO_INCREMENT PRIMARY KEY, user_id TEXT, page_name TEXT, permission TEXT);
CREATE TABLE IF NOT EXISTS extra_permission (id INT AUTO_INCREMENT PRIMARY KEY, user_id TEXT, page_name TEXT, edit_value TEXT, delete_value TEXT);
CREATE TABLE IF NOT EXISTS tds_setting (id INT AUTO_INCREMENT PRIMARY KEY, tds_basis TEXT, branch_id INT);
CREATE TABLE IF NOT EXISTS loan_type (id INT AUTO_INCREMENT PRIMARY KEY, loan_type TEXT, loan_name TEXT, status TEXT);
CREATE TABLE IF NOT EXISTS bank_name (id INT AUTO_INCREMENT PRIMARY KEY, bank_name TEXT);
CREATE TABLE IF NOT EXISTS payment_mode (id INT AUTO_INCREMENT PRIMARY KEY, mode_name TEXT, status TEXT);
CREATE TABLE IF NOT EXISTS plan (id INT AUTO_INCREMENT PRIMARY KEY, branch_id INT);
ALTER TABLE lender_record ADD COLUMN IF NOT EXISTS branch_id INT;
ALTER TABLE tds_submission ADD COLUMN IF NOT EXISTS branch_id INT;
ALTER TABLE customer_withdrwal ADD COLUMN IF NOT EXISTS branch_id INT, ADD COLUMN IF NOT EXISTS cheque_dd_no TEXT, ADD COLUMN IF NOT EXISTS cheque_dd_date DATE;
-- Report look-ups: company bank address, center details, plan name and penalty, loans' plan, NACH mandate registrations.
ALTER TABLE bank_table ADD COLUMN IF NOT EXISTS address TEXT;
ALTER TABLE center ADD COLUMN IF NOT EXISTS description TEXT, ADD COLUMN IF NOT EXISTS center_time TEXT;
ALTER TABLE plan ADD COLUMN IF NOT EXISTS plan_name TEXT, ADD COLUMN IF NOT EXISTS penalty_annual DOUBLE, ADD COLUMN IF NOT EXISTS penalty_basis TEXT;
ALTER TABLE business_loan ADD COLUMN IF NOT EXISTS loanNo TEXT;
ALTER TABLE personalloan ADD COLUMN IF NOT EXISTS plan_no TEXT;
ALTER TABLE grouploan ADD COLUMN IF NOT EXISTS plan_no TEXT;
ALTER TABLE propertyloan ADD COLUMN IF NOT EXISTS plan_no TEXT;
ALTER TABLE vechicleloan ADD COLUMN IF NOT EXISTS plan_no TEXT;
ALTER TABLE business_loan ADD COLUMN IF NOT EXISTS plan_no TEXT;
ALTER TABLE secure_loan ADD COLUMN IF NOT EXISTS plan_no TEXT;
CREATE TABLE IF NOT EXISTS nach_mandate_reg_detail (id INT AUTO_INCREMENT PRIMARY KEY, shareholder_no TEXT, utility_code TEXT, umrn_no TEXT, bank_name TEXT, branch_id INT);
-- Report look-ups: fixed-asset depreciation by branch, employee gender (loan officer title), cheque-bounce charge booked on a loan receipt.
ALTER TABLE depreciation ADD COLUMN IF NOT EXISTS branch_id INT;
ALTER TABLE employee ADD COLUMN IF NOT EXISTS gender TEXT;
ALTER TABLE loanpayment ADD COLUMN IF NOT EXISTS cheque_bounce_charge DOUBLE;
-- Loan origination: the columns that every loan table shares (the loan request, its guarantors, cheques, plan and schedule).
ALTER TABLE personalloan ADD COLUMN IF NOT EXISTS shareholderno TEXT, ADD COLUMN IF NOT EXISTS loanNo TEXT, ADD COLUMN IF NOT EXISTS idproof TEXT, ADD COLUMN IF NOT EXISTS fileCharge TEXT, ADD COLUMN IF NOT EXISTS loanAmount DOUBLE, ADD COLUMN IF NOT EXISTS interest TEXT, ADD COLUMN IF NOT EXISTS terms INT, ADD COLUMN IF NOT EXISTS frequency INT, ADD COLUMN IF NOT EXISTS emi DOUBLE, ADD COLUMN IF NOT EXISTS firstguarantor TEXT, ADD COLUMN IF NOT EXISTS secondguarantor TEXT, ADD COLUMN IF NOT EXISTS requestDate DATE, ADD COLUMN IF NOT EXISTS status TEXT, ADD COLUMN IF NOT EXISTS approvalDate DATE, ADD COLUMN IF NOT EXISTS reason TEXT, ADD COLUMN IF NOT EXISTS RD_FD_no TEXT, ADD COLUMN IF NOT EXISTS paidStatus TEXT, ADD COLUMN IF NOT EXISTS discount DOUBLE, ADD COLUMN IF NOT EXISTS emiType TEXT, ADD COLUMN IF NOT EXISTS emi_due_date DATE, ADD COLUMN IF NOT EXISTS app_chq_no TEXT, ADD COLUMN IF NOT EXISTS app_acc_no TEXT, ADD COLUMN IF NOT EXISTS app_bank_name TEXT, ADD COLUMN IF NOT EXISTS app_bank_branch TEXT, ADD COLUMN IF NOT EXISTS app_bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS g1_chq_no TEXT, ADD COLUMN IF NOT EXISTS g1_acc_no TEXT, ADD COLUMN IF NOT EXISTS g1_bank_name TEXT, ADD COLUMN IF NOT EXISTS g1_bank_branch TEXT, ADD COLUMN IF NOT EXISTS g1_bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS g2_chq_no TEXT, ADD COLUMN IF NOT EXISTS g2_acc_no TEXT, ADD COLUMN IF NOT EXISTS g2_bank_name TEXT, ADD COLUMN IF NOT EXISTS g2_bank_branch TEXT, ADD COLUMN IF NOT EXISTS g2_bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS dsacode TEXT, ADD COLUMN IF NOT EXISTS commission DOUBLE, ADD COLUMN IF NOT EXISTS increase_amount DOUBLE, ADD COLUMN IF NOT EXISTS insurance_fee TEXT, ADD COLUMN IF NOT EXISTS user_id TEXT, ADD COLUMN IF NOT EXISTS restructure_status TEXT, ADD COLUMN IF NOT EXISTS plan_no TEXT, ADD COLUMN IF NOT EXISTS center TEXT, ADD COLUMN IF NOT EXISTS emi_mode TEXT, ADD COLUMN IF NOT EXISTS extra_amount DOUBLE, ADD COLUMN IF NOT EXISTS entry_date TEXT, ADD COLUMN IF NOT EXISTS remark TEXT, ADD COLUMN IF NOT EXISTS branch_id INT;
ALTER TABLE grouploan ADD COLUMN IF NOT EXISTS shareholderno TEXT, ADD COLUMN IF NOT EXISTS loanNo TEXT, ADD COLUMN IF NOT EXISTS idproof TEXT, ADD COLUMN IF NOT EXISTS fileCharge TEXT, ADD COLUMN IF NOT EXISTS loanAmount DOUBLE, ADD COLUMN IF NOT EXISTS interest TEXT, ADD COLUMN IF NOT EXISTS terms INT, ADD COLUMN IF NOT EXISTS frequency INT, ADD COLUMN IF NOT EXISTS emi DOUBLE, ADD COLUMN IF NOT EXISTS firstguarantor TEXT, ADD COLUMN IF NOT EXISTS secondguarantor TEXT, ADD COLUMN IF NOT EXISTS requestDate DATE, ADD COLUMN IF NOT EXISTS status TEXT, ADD COLUMN IF NOT EXISTS approvalDate DATE, ADD COLUMN IF NOT EXISTS reason TEXT, ADD COLUMN IF NOT EXISTS RD_FD_no TEXT, ADD COLUMN IF NOT EXISTS paidStatus TEXT, ADD COLUMN IF NOT EXISTS discount DOUBLE, ADD COLUMN IF NOT EXISTS emiType TEXT, ADD COLUMN IF NOT EXISTS emi_due_date DATE, ADD COLUMN IF NOT EXISTS app_chq_no TEXT, ADD COLUMN IF NOT EXISTS app_acc_no TEXT, ADD COLUMN IF NOT EXISTS app_bank_name TEXT, ADD COLUMN IF NOT EXISTS app_bank_branch TEXT, ADD COLUMN IF NOT EXISTS app_bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS g1_chq_no TEXT, ADD COLUMN IF NOT EXISTS g1_acc_no TEXT, ADD COLUMN IF NOT EXISTS g1_bank_name TEXT, ADD COLUMN IF NOT EXISTS g1_bank_branch TEXT, ADD COLUMN IF NOT EXISTS g1_bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS g2_chq_no TEXT, ADD COLUMN IF NOT EXISTS g2_acc_no TEXT, ADD COLUMN IF NOT EXISTS g2_bank_name TEXT, ADD COLUMN IF NOT EXISTS g2_bank_branch TEXT, ADD COLUMN IF NOT EXISTS g2_bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS dsacode TEXT, ADD COLUMN IF NOT EXISTS commission DOUBLE, ADD COLUMN IF NOT EXISTS increase_amount DOUBLE, ADD COLUMN IF NOT EXISTS insurance_fee TEXT, ADD COLUMN IF NOT EXISTS user_id TEXT, ADD COLUMN IF NOT EXISTS restructure_status TEXT, ADD COLUMN IF NOT EXISTS plan_no TEXT, ADD COLUMN IF NOT EXISTS center TEXT, ADD COLUMN IF NOT EXISTS emi_mode TEXT, ADD COLUMN IF NOT EXISTS extra_amount DOUBLE, ADD COLUMN IF NOT EXISTS entry_date TEXT, ADD COLUMN IF NOT EXISTS remark TEXT, ADD COLUMN IF NOT EXISTS branch_id INT;
ALTER TABLE propertyloan ADD COLUMN IF NOT EXISTS shareholderno TEXT, ADD COLUMN IF NOT EXISTS loanNo TEXT, ADD COLUMN IF NOT EXISTS idproof TEXT, ADD COLUMN IF NOT EXISTS fileCharge TEXT, ADD COLUMN IF NOT EXISTS loanAmount DOUBLE, ADD COLUMN IF NOT EXISTS interest TEXT, ADD COLUMN IF NOT EXISTS terms INT, ADD COLUMN IF NOT EXISTS frequency INT, ADD COLUMN IF NOT EXISTS emi DOUBLE, ADD COLUMN IF NOT EXISTS firstguarantor TEXT, ADD COLUMN IF NOT EXISTS secondguarantor TEXT, ADD COLUMN IF NOT EXISTS requestDate DATE, ADD COLUMN IF NOT EXISTS status TEXT, ADD COLUMN IF NOT EXISTS approvalDate DATE, ADD COLUMN IF NOT EXISTS reason TEXT, ADD COLUMN IF NOT EXISTS RD_FD_no TEXT, ADD COLUMN IF NOT EXISTS paidStatus TEXT, ADD COLUMN IF NOT EXISTS discount DOUBLE, ADD COLUMN IF NOT EXISTS emiType TEXT, ADD COLUMN IF NOT EXISTS emi_due_date DATE, ADD COLUMN IF NOT EXISTS app_chq_no TEXT, ADD COLUMN IF NOT EXISTS app_acc_no TEXT, ADD COLUMN IF NOT EXISTS app_bank_name TEXT, ADD COLUMN IF NOT EXISTS app_bank_branch TEXT, ADD COLUMN IF NOT EXISTS app_bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS g1_chq_no TEXT, ADD COLUMN IF NOT EXISTS g1_acc_no TEXT, ADD COLUMN IF NOT EXISTS g1_bank_name TEXT, ADD COLUMN IF NOT EXISTS g1_bank_branch TEXT, ADD COLUMN IF NOT EXISTS g1_bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS g2_chq_no TEXT, ADD COLUMN IF NOT EXISTS g2_acc_no TEXT, ADD COLUMN IF NOT EXISTS g2_bank_name TEXT, ADD COLUMN IF NOT EXISTS g2_bank_branch TEXT, ADD COLUMN IF NOT EXISTS g2_bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS dsacode TEXT, ADD COLUMN IF NOT EXISTS commission DOUBLE, ADD COLUMN IF NOT EXISTS increase_amount DOUBLE, ADD COLUMN IF NOT EXISTS insurance_fee TEXT, ADD COLUMN IF NOT EXISTS user_id TEXT, ADD COLUMN IF NOT EXISTS restructure_status TEXT, ADD COLUMN IF NOT EXISTS plan_no TEXT, ADD COLUMN IF NOT EXISTS center TEXT, ADD COLUMN IF NOT EXISTS emi_mode TEXT, ADD COLUMN IF NOT EXISTS extra_amount DOUBLE, ADD COLUMN IF NOT EXISTS entry_date TEXT, ADD COLUMN IF NOT EXISTS remark TEXT, ADD COLUMN IF NOT EXISTS branch_id INT;
ALTER TABLE vechicleloan ADD COLUMN IF NOT EXISTS shareholderno TEXT, ADD COLUMN IF NOT EXISTS loanNo TEXT, ADD COLUMN IF NOT EXISTS idproof TEXT, ADD COLUMN IF NOT EXISTS fileCharge TEXT, ADD COLUMN IF NOT EXISTS loanAmount DOUBLE, ADD COLUMN IF NOT EXISTS interest TEXT, ADD COLUMN IF NOT EXISTS terms INT, ADD COLUMN IF NOT EXISTS frequency INT, ADD COLUMN IF NOT EXISTS emi DOUBLE, ADD COLUMN IF NOT EXISTS firstguarantor TEXT, ADD COLUMN IF NOT EXISTS secondguarantor TEXT, ADD COLUMN IF NOT EXISTS requestDate DATE, ADD COLUMN IF NOT EXISTS status TEXT, ADD COLUMN IF NOT EXISTS approvalDate DATE, ADD COLUMN IF NOT EXISTS reason TEXT, ADD COLUMN IF NOT EXISTS RD_FD_no TEXT, ADD COLUMN IF NOT EXISTS paidStatus TEXT, ADD COLUMN IF NOT EXISTS discount DOUBLE, ADD COLUMN IF NOT EXISTS emiType TEXT, ADD COLUMN IF NOT EXISTS emi_due_date DATE, ADD COLUMN IF NOT EXISTS app_chq_no TEXT, ADD COLUMN IF NOT EXISTS app_acc_no TEXT, ADD COLUMN IF NOT EXISTS app_bank_name TEXT, ADD COLUMN IF NOT EXISTS app_bank_branch TEXT, ADD COLUMN IF NOT EXISTS app_bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS g1_chq_no TEXT, ADD COLUMN IF NOT EXISTS g1_acc_no TEXT, ADD COLUMN IF NOT EXISTS g1_bank_name TEXT, ADD COLUMN IF NOT EXISTS g1_bank_branch TEXT, ADD COLUMN IF NOT EXISTS g1_bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS g2_chq_no TEXT, ADD COLUMN IF NOT EXISTS g2_acc_no TEXT, ADD COLUMN IF NOT EXISTS g2_bank_name TEXT, ADD COLUMN IF NOT EXISTS g2_bank_branch TEXT, ADD COLUMN IF NOT EXISTS g2_bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS dsacode TEXT, ADD COLUMN IF NOT EXISTS commission DOUBLE, ADD COLUMN IF NOT EXISTS increase_amount DOUBLE, ADD COLUMN IF NOT EXISTS insurance_fee TEXT, ADD COLUMN IF NOT EXISTS user_id TEXT, ADD COLUMN IF NOT EXISTS restructure_status TEXT, ADD COLUMN IF NOT EXISTS plan_no TEXT, ADD COLUMN IF NOT EXISTS center TEXT, ADD COLUMN IF NOT EXISTS emi_mode TEXT, ADD COLUMN IF NOT EXISTS extra_amount DOUBLE, ADD COLUMN IF NOT EXISTS entry_date TEXT, ADD COLUMN IF NOT EXISTS remark TEXT, ADD COLUMN IF NOT EXISTS branch_id INT;
ALTER TABLE secure_loan ADD COLUMN IF NOT EXISTS shareholderno TEXT, ADD COLUMN IF NOT EXISTS loanNo TEXT, ADD COLUMN IF NOT EXISTS idproof TEXT, ADD COLUMN IF NOT EXISTS fileCharge TEXT, ADD COLUMN IF NOT EXISTS loanAmount DOUBLE, ADD COLUMN IF NOT EXISTS interest TEXT, ADD COLUMN IF NOT EXISTS terms INT, ADD COLUMN IF NOT EXISTS frequency INT, ADD COLUMN IF NOT EXISTS emi DOUBLE, ADD COLUMN IF NOT EXISTS firstguarantor TEXT, ADD COLUMN IF NOT EXISTS secondguarantor TEXT, ADD COLUMN IF NOT EXISTS requestDate DATE, ADD COLUMN IF NOT EXISTS status TEXT, ADD COLUMN IF NOT EXISTS approvalDate DATE, ADD COLUMN IF NOT EXISTS reason TEXT, ADD COLUMN IF NOT EXISTS RD_FD_no TEXT, ADD COLUMN IF NOT EXISTS paidStatus TEXT, ADD COLUMN IF NOT EXISTS discount DOUBLE, ADD COLUMN IF NOT EXISTS emiType TEXT, ADD COLUMN IF NOT EXISTS emi_due_date DATE, ADD COLUMN IF NOT EXISTS app_chq_no TEXT, ADD COLUMN IF NOT EXISTS app_acc_no TEXT, ADD COLUMN IF NOT EXISTS app_bank_name TEXT, ADD COLUMN IF NOT EXISTS app_bank_branch TEXT, ADD COLUMN IF NOT EXISTS app_bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS g1_chq_no TEXT, ADD COLUMN IF NOT EXISTS g1_acc_no TEXT, ADD COLUMN IF NOT EXISTS g1_bank_name TEXT, ADD COLUMN IF NOT EXISTS g1_bank_branch TEXT, ADD COLUMN IF NOT EXISTS g1_bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS g2_chq_no TEXT, ADD COLUMN IF NOT EXISTS g2_acc_no TEXT, ADD COLUMN IF NOT EXISTS g2_bank_name TEXT, ADD COLUMN IF NOT EXISTS g2_bank_branch TEXT, ADD COLUMN IF NOT EXISTS g2_bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS dsacode TEXT, ADD COLUMN IF NOT EXISTS commission DOUBLE, ADD COLUMN IF NOT EXISTS increase_amount DOUBLE, ADD COLUMN IF NOT EXISTS insurance_fee TEXT, ADD COLUMN IF NOT EXISTS user_id TEXT, ADD COLUMN IF NOT EXISTS restructure_status TEXT, ADD COLUMN IF NOT EXISTS plan_no TEXT, ADD COLUMN IF NOT EXISTS center TEXT, ADD COLUMN IF NOT EXISTS emi_mode TEXT, ADD COLUMN IF NOT EXISTS extra_amount DOUBLE, ADD COLUMN IF NOT EXISTS entry_date TEXT, ADD COLUMN IF NOT EXISTS remark TEXT, ADD COLUMN IF NOT EXISTS branch_id INT;
ALTER TABLE business_loan ADD COLUMN IF NOT EXISTS shareholderno TEXT, ADD COLUMN IF NOT EXISTS loanNo TEXT, ADD COLUMN IF NOT EXISTS idproof TEXT, ADD COLUMN IF NOT EXISTS fileCharge TEXT, ADD COLUMN IF NOT EXISTS loanAmount DOUBLE, ADD COLUMN IF NOT EXISTS interest TEXT, ADD COLUMN IF NOT EXISTS terms INT, ADD COLUMN IF NOT EXISTS frequency INT, ADD COLUMN IF NOT EXISTS emi DOUBLE, ADD COLUMN IF NOT EXISTS firstguarantor TEXT, ADD COLUMN IF NOT EXISTS secondguarantor TEXT, ADD COLUMN IF NOT EXISTS requestDate DATE, ADD COLUMN IF NOT EXISTS status TEXT, ADD COLUMN IF NOT EXISTS approvalDate DATE, ADD COLUMN IF NOT EXISTS reason TEXT, ADD COLUMN IF NOT EXISTS RD_FD_no TEXT, ADD COLUMN IF NOT EXISTS paidStatus TEXT, ADD COLUMN IF NOT EXISTS discount DOUBLE, ADD COLUMN IF NOT EXISTS emiType TEXT, ADD COLUMN IF NOT EXISTS emi_due_date DATE, ADD COLUMN IF NOT EXISTS app_chq_no TEXT, ADD COLUMN IF NOT EXISTS app_acc_no TEXT, ADD COLUMN IF NOT EXISTS app_bank_name TEXT, ADD COLUMN IF NOT EXISTS app_bank_branch TEXT, ADD COLUMN IF NOT EXISTS app_bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS g1_chq_no TEXT, ADD COLUMN IF NOT EXISTS g1_acc_no TEXT, ADD COLUMN IF NOT EXISTS g1_bank_name TEXT, ADD COLUMN IF NOT EXISTS g1_bank_branch TEXT, ADD COLUMN IF NOT EXISTS g1_bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS g2_chq_no TEXT, ADD COLUMN IF NOT EXISTS g2_acc_no TEXT, ADD COLUMN IF NOT EXISTS g2_bank_name TEXT, ADD COLUMN IF NOT EXISTS g2_bank_branch TEXT, ADD COLUMN IF NOT EXISTS g2_bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS dsacode TEXT, ADD COLUMN IF NOT EXISTS commission DOUBLE, ADD COLUMN IF NOT EXISTS increase_amount DOUBLE, ADD COLUMN IF NOT EXISTS insurance_fee TEXT, ADD COLUMN IF NOT EXISTS user_id TEXT, ADD COLUMN IF NOT EXISTS restructure_status TEXT, ADD COLUMN IF NOT EXISTS plan_no TEXT, ADD COLUMN IF NOT EXISTS center TEXT, ADD COLUMN IF NOT EXISTS emi_mode TEXT, ADD COLUMN IF NOT EXISTS extra_amount DOUBLE, ADD COLUMN IF NOT EXISTS entry_date TEXT, ADD COLUMN IF NOT EXISTS remark TEXT, ADD COLUMN IF NOT EXISTS branch_id INT;
-- Accounts: bank balances, the status that the income/expense/promoter inserts leave to the default, journal, TDS rates, daily cash count.
ALTER TABLE bank_table ADD COLUMN IF NOT EXISTS balance DOUBLE;
-- Admin: charge and last-entry settings, automatic reminders, app slider, page catalog of the permission pages.
CREATE TABLE IF NOT EXISTS master_setting_new (id INT AUTO_INCREMENT PRIMARY KEY, module_name TEXT, status TEXT, branch_id INT);
CREATE TABLE IF NOT EXISTS last_entry_setting (id INT AUTO_INCREMENT PRIMARY KEY, module_name TEXT, status TEXT, branch_id INT);
CREATE TABLE IF NOT EXISTS auto_message_setting (id INT AUTO_INCREMENT PRIMARY KEY, module_type TEXT, frequency INT, day_before INT, status TEXT);
CREATE TABLE IF NOT EXISTS app_slider (id INT AUTO_INCREMENT PRIMARY KEY, slide_no INT, image_path TEXT);
CREATE TABLE IF NOT EXISTS page_list (id INT AUTO_INCREMENT PRIMARY KEY, module_name TEXT, page_name VARCHAR(100) UNIQUE, page_label TEXT);
ALTER TABLE master_setting ADD COLUMN IF NOT EXISTS br_code TEXT;
ALTER TABLE firm_detail ADD COLUMN IF NOT EXISTS qr_photo_path TEXT;
INSERT INTO message_setting(module_name,status) SELECT m,'inactive' FROM (SELECT 'Due Emi' m UNION SELECT 'Loan Approve' UNION SELECT 'Loan Disburse'
UNION SELECT 'Maturity Module' UNION SELECT 'Message Module' UNION SELECT 'Multiple Loan Emi' UNION SELECT 'OTP Login' UNION SELECT 'Pay DD Emi'
UNION SELECT 'Pay Deposit Emi By App' UNION SELECT 'Pay FD Emi' UNION SELECT 'Pay Loan Emi' UNION SELECT 'Pay Loan Emi By App' UNION SELECT 'Pay RD Emi'
UNION SELECT 'Policy Registration' UNION SELECT 'Saving Deposit' UNION SELECT 'Saving Withdraw' UNION SELECT 'Share Holder' UNION SELECT 'Upcoming Emi') t
WHERE NOT EXISTS (SELECT 1 FROM message_setting s WHERE s.module_name=t.m);
INSERT INTO auto_message_setting(module_type,frequency,day_before,status) SELECT m,f,1,'inactive' FROM (SELECT 'Loan' m,12 f UNION SELECT 'Loan',52
UNION SELECT 'Loan',365 UNION SELECT 'RD',12) t WHERE NOT EXISTS (SELECT 1 FROM auto_message_setting s WHERE s.module_type=t.m AND s.frequency=t.f);
INSERT IGNORE INTO page_list(module_name,page_name,page_label) VALUES
('Bank Module','manageBankName.xhtml','Manage Bank Name'),
('HRM Module','advanceSalaryPay.xhtml','Advance Salary Pay'),
('Master Settings','addCityName.xhtml','Add City Name'),
('Bank Module','addCreditCurrentAssetBank.xhtml','Add Credit Current Asset Bank'),
('Bank Module','addDebitCurrentAssetBank.xhtml','Add Debit Current Asset Bank'),
('DSA Module','addDsaCommision.xhtml','Add Dsa Commision'),
('HRM Module','addEmployee.xhtml','Add Employee'),
('Income/Expense','addExpense.xhtml','Add Expense'),
('Income/Expense','addIncome.xhtml','Add Income'),
('Promotors Module','addPromotorsCapital.xhtml','Add Promotors Capital'),
('App Module','allAppActiveUser.xhtml','All App Active User'),
('Report Module','allDueEmiReport.xhtml','All Due Emi Report'),
('Message Module','autoMessageSetting.xhtml','Auto Message Setting'),
('Accounts Report','balanceSheet.xhtml','Balance Sheet'),
('HRM Module','renderedHRM','Rendered HRM'),
('Report Module','businessReport.xhtml','Business Report'),
('Report Module','businessPerformanceReport.xhtml','Business Performance Report'),
('Report Module','branchReport.xhtml','Branch Report'),
('Report Module','branchAnalysisReport.xhtml','Branch Analysis Report'),
('Report Module','combineCdsReport.xhtml','Combine Cds Report'),
('Report Module','centerMeetingReport.xhtml','Center Meeting Report'),
('Report Module','centerWiseCollectionReport.xhtml','Center Wise Collection Report'),
('Loan Module','centerWiseCollectionAnalysis.xhtml','Center Wise Collection Analysis'),
('Report Module','centerWiseLoanReport.xhtml','Center Wise Loan Report'),
('Report Module','moneyLendingQuatarlyReport.xhtml','Money Lending Quatarly Report'),
('Master Settings','basicSetting.xhtml','Basic Setting'),
('Master Settings','branchPerformanceData.xhtml','Branch Performance Data'),
('HRM Module','employeePerformanceData.xhtml','Employee Performance Data'),
('DD/RD/FD Module','calculateParticularDateMaturityValue.xhtml','Calculate Particular Date Maturity Value'),
('Accounts Report','cashBookDoubleColumn.xhtml','Cash Book Double Column'),
('Report Module','cashFlowReport.xhtml','Cash Flow Report'),
('Accounts Report','cashInOutFlow.xhtml','Cash In Out Flow'),
('Master Settings','changePassword.xhtml','Change Password'),
('Master Settings','checkLiabilities.xhtml','Check Liabilities'),
('Loan Module','checkLoanRequest.xhtml','Check Loan Request'),
('Report Module','chequeBounceReport.xhtml','Cheque Bounce Report'),
('DD/RD/FD Module','closeSchemePage.xhtml','Close Scheme Page'),
('Loan Module','collectionAnalysis.xhtml','Collection Analysis'),
('Report Module','completeLoanReport.xhtml','Complete Loan Report'),
('Report Module','currentDepositReport.xhtml','Current Deposit Report'),
('Report Module','currentLoanReport.xhtml','Current Loan Report'),
('Report Module','dailyCollectionReport.xhtml','Daily Collection Report'),
('Report Module','ddReport.xhtml','Dd Report'),
('Loan Module','debitLoan.xhtml','Debit Loan'),
('Report Module','deleteReports.xhtml','Delete Reports'),
('Report Module','depositsReport.xhtml','Deposits Report'),
('Master Settings','depreciation.xhtml','Depreciation'),
('Report Module','depreciationReport.xhtml','Depreciation Report'),
('DD/RD/FD Module','directBankDeposit.xhtml','Direct Bank Deposit'),
('Ledger Report','dsaLedger.xhtml','Dsa Ledger'),
('Report Module','dsaWiseCollectionReport.xhtml','Dsa Wise Collection Report'),
('Report Module','dsaWiseCommissionReport.xhtml','Dsa Wise Commission Report'),
('Cheque Clearance','dueChequeDebit.xhtml','Due Cheque Debit'),
('Report Module','dueRDReport.xhtml','Due RDReport'),
('DD/RD/FD Module','editLoanPaymentReceipt.xhtml','Edit Loan Payment Receipt'),
('DD/RD/FD Module','editPaymentReceipt.xhtml','Edit Payment Receipt'),
('Loan Module','editPersonalLoan.xhtml','Edit Personal Loan'),
('Loan Module','editPropertyLoan.xhtml','Edit Property Loan'),
('Member Module','manageMember.xhtml','Manage Member'),
('Master Settings','editUserInfo.xhtml','Edit User Info'),
('Loan Module','editVehicleLoan.xhtml','Edit Vehicle Loan'),
('Bank Module','manageCompanyBank.xhtml','Manage Company Bank'),
('Loan Module','manageCenter.xhtml','Manage Center'),
('HRM Module','manageEmployee.xhtml','Manage Employee'),
('Loan Module','manageLoanEmi.xhtml','Manage Loan Emi'),
('DD/RD/FD Module','manageDepositEmi.xhtml','Manage Deposit Emi'),
('Saving A/C Module','editViewDeleteSavingAccount.xhtml','Edit View Delete Saving Account'),
('DD/RD/FD Module','editViewDeleteUser.xhtml','Edit View Delete User'),
('Loan Module','editViewGroupLoan.xhtml','Edit View Group Loan'),
('Loan Module','managePersonalLoan.xhtml','Manage Personal Loan'),
('Loan Module','editViewPropertyLoan.xhtml','Edit View Property Loan'),
('Loan Module','editViewVechileLoan.xhtml','Edit View Vechile Loan'),
('Report Module','employeeMonthlyDeductionReport.xhtml','Employee Monthly Deduction Report'),
('HRM Module','employeePayDeductSubmission.xhtml','Employee Pay Deduct Submission'),
('Ledger Report','employeeSalaryLedger.xhtml','Employee Salary Ledger'),
('HRM Module','employeeSalaryPayout.xhtml','Employee Salary Payout'),
('Master Settings','excelImport.xhtml','Excel Import'),
('Report Module','fdDdReportAll.xhtml','Fd Dd Report All'),
('Report Module','fileChargeReport.xhtml','File Charge Report'),
('Master Settings','fixedAssetSale.xhtml','Fixed Asset Sale'),
('Report Module','fixedAssetsReport.xhtml','Fixed Assets Report'),
('Report Module','fixedAssetsSaleReport.xhtml','Fixed Assets Sale Report'),
('Loan Module','groupLoan.xhtml','Group Loan'),
('Report Module','idAddressProffReport.xhtml','Id Address Proff Report'),
('Ledger Report','incomeExpenseLedger.xhtml','Income Expense Ledger'),
('Report Module','incomeExpenseReport.xhtml','Income Expense Report'),
('Instant Loan/Borrow','instantBorrow.xhtml','Instant Borrow'),
('Report Module','instantBorrowReport.xhtml','Instant Borrow Report'),
('Instant Loan/Borrow','instantLoan.xhtml','Instant Loan'),
('Report Module','instantLoanReport.xhtml','Instant Loan Report'),
('Loan Module','loanCalculator.xhtml','Loan Calculator'),
('Loan Module','loanCloser.xhtml','Loan Closer'),
('Report Module','loanIncomeExpenseReport.xhtml','Loan Income Expense Report'),
('Report Module','loanPaymentReleaseReport.xhtml','Loan Payment Release Report'),
('Report Module','loanPaymentReport.xhtml','Loan Payment Report'),
('Loan Module','loanPayReceipt.xhtml','Loan Pay Receipt'),
('Report Module','loanReport.xhtml','Loan Report'),
('Report Module','loanReportParticular.xhtml','Loan Report Particular'),
('Report Module','loanReportRequestByApp.xhtml','Loan Report Request By App'),
('Loan Module','loanRestructure.xhtml','Loan Restructure'),
('Loan Module','loanStatementForSurya.xhtml','Loan Statement For Surya'),
('Report Module','loanSummaryReport.xhtml','Loan Summary Report'),
('Master Settings','logDetail.xhtml','Log Detail'),
('Dashboard Module','mainDashBoard.xhtml','Main Dash Board'),
('Master Settings','masterSetting.xhtml','Master Setting'),
('Report Module','matureDdReport.xhtml','Mature Dd Report'),
('Report Module','maturedRD_FD_Report.xhtml','Matured RD FD Report'),
('DD/RD/FD Module','maturedRD.xhtml','Matured RD'),
('Member Module','memberIdcardPrint.xhtml','Member Idcard Print'),
('Member Report','membersOutstandingReport.xhtml','Members Outstanding Report'),
('Message Module','messageSetting.xhtml','Message Setting'),
('Saving A/C Module','miniStatement.xhtml','Mini Statement'),
('Master Settings','newPrintFormat.xhtml','New Print Format'),
('Loan Module','odLoan.xhtml','Od Loan'),
('Report Module','odLoanReport.xhtml','Od Loan Report'),
('Loan Module','odLoanReturn.xhtml','Od Loan Return'),
('Loan Module','particularLoan.xhtml','Particular Loan'),
('DD/RD/FD Module','particularRD_FD.xhtml','Particular RD FD'),
('Saving A/C Module','particularSaveAccount.xhtml','Particular Save Account'),
('Loan Module','payLoanEMI.xhtml','Pay Loan EMI'),
('DD/RD/FD Module','paymentReceipt.xhtml','Payment Receipt'),
('DD/RD/FD Module','payMultipleDDEmi.xhtml','Pay Multiple DDEmi'),
('Loan Module','payMultipleLoanEmi.xhtml','Pay Multiple Loan Emi'),
('Report Module','penaltyReport.xhtml','Penalty Report'),
('Loan Module','pendingLoanDisburseList.xhtml','Pending Loan Disburse List'),
('Loan Module','pendingPersonalLoan.xhtml','Pending Personal Loan'),
('Master Settings','pendingTransaction.xhtml','Pending Transaction'),
('Master Settings','permissionManage.xhtml','Permission Manage'),
('Loan Module','personalLoan.xhtml','Personal Loan'),
('Loan Module','manageSecureLoan.xhtml','Manage Secure Loan'),
('Loan Module','secureLoan.xhtml','Secure Loan'),
('DD/RD/FD Module','prematurityStatement.xhtml','Prematurity Statement'),
('Accounts Report','profitAndLossAccount.xhtml','Profit And Loss Account'),
('Loan Module','PropertyLoan.xhtml','Property Loan'),
('Report Module','rd_fd_ReportParticular.xhtml','Rd fd Report Particular'),
('Company FDR','rd_fdReceipt.xhtml','Rd fd Receipt'),
('Report Module','rdFdIncomeExpenseReport.xhtml','Rd Fd Income Expense Report'),
('Report Module','rdFdReport.xhtml','Rd Fd Report'),
('Report Module','rdFdSavingUrgentReport.xhtml','Rd Fd Saving Urgent Report'),
('Report Module','reportForROC.xhtml','Report For ROC'),
('Report Module','returnDdReport.xhtml','Return Dd Report'),
('DSA Module','returnDSAComm.xhtml','Return DSAComm'),
('Instant Loan/Borrow','returnInstantBorrow.xhtml','Return Instant Borrow'),
('Instant Loan/Borrow','returnInstantLoan.xhtml','Return Instant Loan'),
('DD/RD/FD Module','returnMaturedAmount.xhtml','Return Matured Amount'),
('HRM Module','salaryFormation.xhtml','Salary Formation'),
('Saving A/C Module','savingAccount.xhtml','Saving Account'),
('Report Module','savingAccountIncomeExpenseReport.xhtml','Saving Account Income Expense Report'),
('Report Module','savingAccountReport.xhtml','Saving Account Report'),
('Master Settings','selectedAcccount.xhtml','Selected Acccount'),
('Master Settings','selectSession.xhtml','Select Session'),
('Message Module','sendMessage.xhtml','Send Message'),
('Report Module','sendMessageReport.xhtml','Send Message Report'),
('Member Module','shareHolderDashboard.xhtml','Share Holder Dashboard'),
('Member Module','memberRegistration.xhtml','Member Registration'),
('Member Report','shareHolderReport.xhtml','Share Holder Report'),
('Member Report','shareReturnReport.xhtml','Share Return Report'),
('Member Report','shareTransferReport.xhtml','Share Transfer Report'),
('Accounts Report','trialBalance.xhtml','Trial Balance'),
('Loan Module','upcomingEmiOfAll.xhtml','Upcoming Emi Of All'),
('Master Settings','updateCheckBounceCharge.xhtml','Update Check Bounce Charge'),
('Loan Module','updateEmiPenalty.xhtml','Update Emi Penalty'),
('DD/RD/FD Module','userDeposit.xhtml','User Deposit'),
('App Module','userLoanRequestFromApp.xhtml','User Loan Request From App'),
('DD/RD/FD Module','userRegistration.xhtml','User Registration'),
('Saving A/C Module','userWithdrawl.xhtml','User Withdrawl'),
('Dashboard Module','mainDashBoard2.xhtml','Main Dash Board2'),
('Report Module','employeeWiseCollectionReportByApp.xhtml','Employee Wise Collection Report By App'),
('App Module','memberRegListByApp.xhtml','Member Reg List By App'),
('Report Module','dltMessageReport.xhtml','Dlt Message Report'),
('Report Module','preEMIChargeReport.xhtml','Pre EMICharge Report'),
('Report Module','ptpEmiReport.xhtml','Ptp Emi Report'),
('Loan Module','ptpHistory.xhtml','Ptp History'),
('Master Settings','viewCompleteDetails.xhtml','View Complete Details'),
('Bank Module','viewDeleteBankCompanyTransaction.xhtml','View Delete Bank Company Transaction'),
('Master Settings','viewDeleteDep.xhtml','View Delete Dep'),
('Income/Expense','viewDeleteFixedDepositExpense.xhtml','View Delete Fixed Deposit Expense'),
('Income/Expense','viewDeleteFixedDepositIncome.xhtml','View Delete Fixed Deposit Income'),
('Instant Loan/Borrow','viewDeleteInstantBorrow.xhtml','View Delete Instant Borrow'),
('Instant Loan/Borrow','viewDeleteInstantLoan.xhtml','View Delete Instant Loan'),
('Loan Module','viewDeleteOfOdLoan.xhtml','View Delete Of Od Loan'),
('Promotors Module','viewDeletePromotorsCapital.xhtml','View Delete Promotors Capital'),
('DSA Module','manageDsa.xhtml','Manage Dsa'),
('Income/Expense','viewEditDeleteExpense.xhtml','View Edit Delete Expense'),
('Income/Expense','viewEditDeleteIncome.xhtml','View Edit Delete Income'),
('Promotors Module','viewEditDeletePromotors.xhtml','View Edit Delete Promotors'),
('Report Module','emiCollectionReportBySystem.xhtml','Emi Collection Report By System'),
('Report Module','checkCollectionDueAmountReport.xhtml','Check Collection Due Amount Report'),
('Master Settings','products.xhtml','Products'),
('Master Settings','addCategory.xhtml','Add Category'),
('Master Settings','dealers.xhtml','Dealers'),
('Member Module','branchToBranchMemberTransfer.xhtml','Branch To Branch Member Transfer');
ALTER TABLE secure_loan_other ADD COLUMN IF NOT EXISTS v_type TEXT, ADD COLUMN IF NOT EXISTS v_regowner TEXT;
-- Report look-ups: the installment dates moved for a loan or deposit (grouploan_emi keeps one row an installment).
ALTER TABLE grouploan_emi ADD COLUMN IF NOT EXISTS emi_no INT, ADD COLUMN IF NOT EXISTS emi_date DATE;
ALTER TABLE expense_table ALTER COLUMN status SET DEFAULT 'active';
ALTER TABLE promotors_capital ALTER COLUMN status SET DEFAULT 'active';
ALTER TABLE return_promotors_capital ALTER COLUMN status SET DEFAULT 'active';
ALTER TABLE tds_submission ALTER COLUMN status SET DEFAULT 'active';
ALTER TABLE promotors ALTER COLUMN status SET DEFAULT 'active';
ALTER TABLE cash_transfer_table ALTER COLUMN status SET DEFAULT 'active';
CREATE TABLE IF NOT EXISTS journal_entry (id INT AUTO_INCREMENT PRIMARY KEY, branch_id INT, book_date DATE, trans_type TEXT, ledger_name TEXT, amount DOUBLE, remark TEXT, status TEXT, paid_date DATE);
CREATE TABLE IF NOT EXISTS daily_cash_detail (id INT AUTO_INCREMENT PRIMARY KEY, branch_id INT, submit_date DATE, note_type INT, no_of_note INT, amount INT);
ALTER TABLE tds_setting ADD COLUMN IF NOT EXISTS pan_card TEXT, ADD COLUMN IF NOT EXISTS tds_percent DOUBLE;
ALTER TABLE tds_deduction ADD COLUMN IF NOT EXISTS type TEXT, ADD COLUMN IF NOT EXISTS year INT, ADD COLUMN IF NOT EXISTS tds_percent DOUBLE, ADD COLUMN IF NOT EXISTS branch_id INT;
ALTER TABLE depreciation ADD COLUMN IF NOT EXISTS dep_type TEXT;
ALTER TABLE propertyloan ADD COLUMN IF NOT EXISTS category TEXT, ADD COLUMN IF NOT EXISTS registryNo TEXT, ADD COLUMN IF NOT EXISTS verified TEXT, ADD COLUMN IF NOT EXISTS jamabandi TEXT, ADD COLUMN IF NOT EXISTS patta TEXT, ADD COLUMN IF NOT EXISTS authorityPatta TEXT;
ALTER TABLE vechicleloan ADD COLUMN IF NOT EXISTS category TEXT, ADD COLUMN IF NOT EXISTS vechiclename TEXT, ADD COLUMN IF NOT EXISTS vechilemodel TEXT, ADD COLUMN IF NOT EXISTS engineno TEXT, ADD COLUMN IF NOT EXISTS macno TEXT;
ALTER TABLE plan ADD COLUMN IF NOT EXISTS type TEXT, ADD COLUMN IF NOT EXISTS interest TEXT, ADD COLUMN IF NOT EXISTS file_charge DOUBLE, ADD COLUMN IF NOT EXISTS insurance_fee DOUBLE, ADD COLUMN IF NOT EXISTS loan_amount INT, ADD COLUMN IF NOT EXISTS terms INT, ADD COLUMN IF NOT EXISTS emi INT, ADD COLUMN IF NOT EXISTS frequency INT, ADD COLUMN IF NOT EXISTS emi_type TEXT, ADD COLUMN IF NOT EXISTS processing_charge DOUBLE;
ALTER TABLE dsa ADD COLUMN IF NOT EXISTS address TEXT, ADD COLUMN IF NOT EXISTS type TEXT, ADD COLUMN IF NOT EXISTS commission_type TEXT, ADD COLUMN IF NOT EXISTS commission_value DOUBLE;
-- Members: registration's documents, nominee's family and bank, bride's business, credit score; app registrations; the KYC service's address; saving account rules.
ALTER TABLE shareholder_info ADD COLUMN IF NOT EXISTS doc1 TEXT, ADD COLUMN IF NOT EXISTS doc2 TEXT, ADD COLUMN IF NOT EXISTS doc3 TEXT, ADD COLUMN IF NOT EXISTS doc4 TEXT, ADD COLUMN IF NOT EXISTS doc5 TEXT, ADD COLUMN IF NOT EXISTS doc6 TEXT, ADD COLUMN IF NOT EXISTS doc7 TEXT, ADD COLUMN IF NOT EXISTS doc8 TEXT, ADD COLUMN IF NOT EXISTS doc9 TEXT, ADD COLUMN IF NOT EXISTS doc10 TEXT, ADD COLUMN IF NOT EXISTS nom_father_name TEXT, ADD COLUMN IF NOT EXISTS nom_mother_name TEXT, ADD COLUMN IF NOT EXISTS nom_bank_name TEXT, ADD COLUMN IF NOT EXISTS nom_bank_branch TEXT, ADD COLUMN IF NOT EXISTS nom_acc_no TEXT, ADD COLUMN IF NOT EXISTS nom_ifsc TEXT, ADD COLUMN IF NOT EXISTS nom_voter_id TEXT, ADD COLUMN IF NOT EXISTS nom_mobile_no TEXT, ADD COLUMN IF NOT EXISTS bride_business TEXT, ADD COLUMN IF NOT EXISTS bride_business_place TEXT, ADD COLUMN IF NOT EXISTS bride_mobile_no TEXT, ADD COLUMN IF NOT EXISTS bride_remark TEXT, ADD COLUMN IF NOT EXISTS cibil_score TEXT, ADD COLUMN IF NOT EXISTS cibil_report_path TEXT;
ALTER TABLE reg_table ADD COLUMN IF NOT EXISTS branch_id INT, ADD COLUMN IF NOT EXISTS reg_date DATE, ADD COLUMN IF NOT EXISTS name TEXT, ADD COLUMN IF NOT EXISTS father_name TEXT, ADD COLUMN IF NOT EXISTS relation TEXT, ADD COLUMN IF NOT EXISTS dob DATE, ADD COLUMN IF NOT EXISTS mobile_no TEXT, ADD COLUMN IF NOT EXISTS address TEXT, ADD COLUMN IF NOT EXISTS nominee_name TEXT, ADD COLUMN IF NOT EXISTS nominee_relation TEXT, ADD COLUMN IF NOT EXISTS member_photo TEXT, ADD COLUMN IF NOT EXISTS sign_photo TEXT, ADD COLUMN IF NOT EXISTS form_photo TEXT, ADD COLUMN IF NOT EXISTS doc1 TEXT, ADD COLUMN IF NOT EXISTS doc2 TEXT, ADD COLUMN IF NOT EXISTS doc3 TEXT, ADD COLUMN IF NOT EXISTS doc4 TEXT, ADD COLUMN IF NOT EXISTS doc5 TEXT, ADD COLUMN IF NOT EXISTS doc6 TEXT, ADD COLUMN IF NOT EXISTS doc7 TEXT, ADD COLUMN IF NOT EXISTS doc8 TEXT, ADD COLUMN IF NOT EXISTS doc9 TEXT, ADD COLUMN IF NOT EXISTS doc10 TEXT, ADD COLUMN IF NOT EXISTS user_id TEXT, ADD COLUMN IF NOT EXISTS gender TEXT, ADD COLUMN IF NOT EXISTS unique_id TEXT, ADD COLUMN IF NOT EXISTS voter_id TEXT, ADD COLUMN IF NOT EXISTS marital_status TEXT, ADD COLUMN IF NOT EXISTS membership_fees TEXT, ADD COLUMN IF NOT EXISTS pan_no TEXT, ADD COLUMN IF NOT EXISTS ration_no TEXT, ADD COLUMN IF NOT EXISTS center TEXT, ADD COLUMN IF NOT EXISTS latitude TEXT, ADD COLUMN IF NOT EXISTS longitude TEXT, ADD COLUMN IF NOT EXISTS area TEXT, ADD COLUMN IF NOT EXISTS business TEXT, ADD COLUMN IF NOT EXISTS business_place TEXT, ADD COLUMN IF NOT EXISTS caste TEXT, ADD COLUMN IF NOT EXISTS bank_name TEXT, ADD COLUMN IF NOT EXISTS bank_account_no TEXT, ADD COLUMN IF NOT EXISTS bank_branch TEXT, ADD COLUMN IF NOT EXISTS bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS status TEXT;
ALTER TABLE message_api ADD COLUMN IF NOT EXISTS kyc_url TEXT;
ALTER TABLE savingaccount ADD COLUMN IF NOT EXISTS minBal DOUBLE, ADD COLUMN IF NOT EXISTS minDayForClose INT, ADD COLUMN IF NOT EXISTS accCloseCharge DOUBLE, ADD COLUMN IF NOT EXISTS dsacode TEXT;
-- Deposits: saving account settings and DSA, saving movements, receipts, maturity payouts, plan commission, DSA commission, interest setting, rescheduled RD instalments, overdrafts against a deposit.
ALTER TABLE savingaccount ADD COLUMN IF NOT EXISTS dsacode TEXT, ADD COLUMN IF NOT EXISTS accCloseCharge DOUBLE, ADD COLUMN IF NOT EXISTS minBal DOUBLE, ADD COLUMN IF NOT EXISTS minDayForClose INT;
ALTER TABLE customer_deposit MODIFY date DATE;
ALTER TABLE customer_withdrwal ADD COLUMN IF NOT EXISTS remark TEXT, ADD COLUMN IF NOT EXISTS bank_branch TEXT, ADD COLUMN IF NOT EXISTS dsa_code TEXT;
ALTER TABLE payment_receipt MODIFY date DATE;
ALTER TABLE payment_receipt ADD COLUMN IF NOT EXISTS saving_account_no TEXT, ADD COLUMN IF NOT EXISTS mis_interest DOUBLE;
ALTER TABLE returned_amount_info ADD COLUMN IF NOT EXISTS bank_branch TEXT, ADD COLUMN IF NOT EXISTS saving_account_no TEXT;
CREATE TABLE IF NOT EXISTS plan_commission (id INT AUTO_INCREMENT PRIMARY KEY, plan_id INT, type TEXT, commission_type TEXT, commission_value DOUBLE, commission_base TEXT, emi_no INT, branch_id INT);
CREATE TABLE IF NOT EXISTS dsa_commission (id INT AUTO_INCREMENT PRIMARY KEY, branch_id INT, loan_type TEXT, loan_no TEXT, dsa_code TEXT, amount DOUBLE, date DATE, emi_no TEXT, status TEXT);
CREATE TABLE IF NOT EXISTS deposit_setting (id INT AUTO_INCREMENT PRIMARY KEY, deposit_type TEXT, interest_type TEXT);
CREATE TABLE IF NOT EXISTS rd_emi_schedule (id INT AUTO_INCREMENT PRIMARY KEY, user_no TEXT, emi_no INT, emi_date DATE, remark TEXT);
ALTER TABLE od_loan ADD COLUMN IF NOT EXISTS deposit_no TEXT;
ALTER TABLE message_api ADD COLUMN IF NOT EXISTS employee_wise_data TEXT;
-- Messages and scheduled jobs: whether the jobs send messages, the WhatsApp gateway, interest booked as receivable.
ALTER TABLE message_api ADD COLUMN IF NOT EXISTS status TEXT, ADD COLUMN IF NOT EXISTS whatsapp_url TEXT;
-- The messages' on/off switch of all modules (SelectBooleanView, on the Message Setting page) reopens where it was left.
ALTER TABLE message_api ADD COLUMN IF NOT EXISTS message_status TEXT;
CREATE TABLE IF NOT EXISTS income_booking (id INT AUTO_INCREMENT PRIMARY KEY, branch_id INT, voucher_no TEXT, loan_no TEXT, loan_type TEXT, emi_no INT, instalment_date DATE, booking_date DATE, amount DOUBLE, type TEXT, particular TEXT);
-- Mobile app: the calls left on the verification APIs and the app's key, employees' app password and CIBIL permission, saving transfers made in the app, the time of a GPS point.
CREATE TABLE IF NOT EXISTS api_balance (id INT AUTO_INCREMENT PRIMARY KEY, api_name TEXT, balance INT);
ALTER TABLE message_api ADD COLUMN IF NOT EXISTS api_key TEXT;
ALTER TABLE employee ADD COLUMN IF NOT EXISTS password TEXT, ADD COLUMN IF NOT EXISTS cibil_status TEXT;
CREATE TABLE IF NOT EXISTS saving_app_transfer (id INT AUTO_INCREMENT PRIMARY KEY, branch_id INT, from_account_no TEXT, search_no TEXT, to_share_holder_no TEXT, to_account_no TEXT, amount DOUBLE, entry_date DATETIME);
ALTER TABLE gps_tracking MODIFY tracking_date DATETIME;
-- HR: salary sheets (emp_salary), PF/ESIC settings, pay-deduction submissions, DSA commission returns and salary payouts.
CREATE TABLE IF NOT EXISTS emp_salary (id INT AUTO_INCREMENT PRIMARY KEY, employee_code TEXT, emp_id TEXT, funtion TEXT, desination TEXT, pf_number TEXT, uan_no TEXT, state TEXT, esic_no TEXT, bank_name TEXT, total_days INT, bank_account_no TEXT, working_days INT, date_of_joining TEXT, lop_days INT, basic_month DOUBLE, house_rent_allowance DOUBLE, special_allowance DOUBLE, other_allowance DOUBLE, gross_salary DOUBLE, employer_esic_contribution DOUBLE, employer_pf_contribution DOUBLE, total_fixed_pay DOUBLE, total_pf_deduction DOUBLE, total_esic_deduction DOUBLE, net_cash_in_hand DOUBLE, payment_mode TEXT, cheque_date DATETIME, cheque_no TEXT, from_bank TEXT, description TEXT, pay_date DATETIME, salary_year TEXT, salary_month TEXT, branch_id INT, pan_number TEXT, designation TEXT, incentive DOUBLE, arrear_incentive DOUBLE, arrear_salary DOUBLE, grand_total DOUBLE, other_deduction DOUBLE, salary_from_date DATE, salary_to_date DATE, fuel_amount DOUBLE, advance_amount DOUBLE, salary_status TEXT, pay_status TEXT, paid_amount DOUBLE, paid_date DATE, paid_mode TEXT, paid_cheque_no TEXT, paid_cheque_date DATE, paid_bank TEXT, paid_bank_branch TEXT, paid_description TEXT);
CREATE TABLE IF NOT EXISTS pf_esic_setting (id INT AUTO_INCREMENT PRIMARY KEY, employee_pf_rate DOUBLE, employer_pf_rate DOUBLE, employee_esic_rate DOUBLE, employer_esic_rate DOUBLE, esic_limit DOUBLE, pf_wage_limit DOUBLE, pf_applicable BOOLEAN, pf_limit_apply BOOLEAN, branch_id INT, basic_per DOUBLE, hra_per DOUBLE, special_per DOUBLE);
CREATE TABLE IF NOT EXISTS emp_pay_deduct_submission (id INT AUTO_INCREMENT PRIMARY KEY, pay_date DATE, category TEXT, payment_mode TEXT, amount DOUBLE, chq_dd_no TEXT, bank_branch TEXT, bank_name TEXT, chq_dd_date DATE, description TEXT, emp_id TEXT, branch_id INT, chequeStatus TEXT);
ALTER TABLE return_dsa ADD COLUMN IF NOT EXISTS description TEXT, ADD COLUMN IF NOT EXISTS bank_branch TEXT;
ALTER TABLE salary_ledger ADD COLUMN IF NOT EXISTS bank_branch TEXT;
ALTER TABLE message_api ADD COLUMN IF NOT EXISTS admin_app TEXT, ADD COLUMN IF NOT EXISTS employee_app TEXT, ADD COLUMN IF NOT EXISTS user_app TEXT, ADD COLUMN IF NOT EXISTS gps_tracking TEXT;
-- Instant loans and borrowing, OD loans: names by branch, the bank branch and description of a record, an OD loan's date, amount, rate, plan, deposit and banks; new OD applications wait as pending.
ALTER TABLE borrower_lender ADD COLUMN IF NOT EXISTS branch_id INT;
ALTER TABLE borrower_record ADD COLUMN IF NOT EXISTS bank_branch TEXT;
ALTER TABLE lender_record ADD COLUMN IF NOT EXISTS bank_branch TEXT, ADD COLUMN IF NOT EXISTS description TEXT;
ALTER TABLE od_loan ADD COLUMN IF NOT EXISTS od_loan_date DATE, ADD COLUMN IF NOT EXISTS od_amount DOUBLE, ADD COLUMN IF NOT EXISTS od_interest DOUBLE, ADD COLUMN IF NOT EXISTS deposit_type TEXT, ADD COLUMN IF NOT EXISTS od_scheme TEXT, ADD COLUMN IF NOT EXISTS saving_account_no TEXT, ADD COLUMN IF NOT EXISTS submitted_bank TEXT;
ALTER TABLE od_loan_return ADD COLUMN IF NOT EXISTS branch_id INT, ADD COLUMN IF NOT EXISTS deposit_no TEXT, ADD COLUMN IF NOT EXISTS deposit_type TEXT, ADD COLUMN IF NOT EXISTS od_scheme TEXT, ADD COLUMN IF NOT EXISTS saving_account_no TEXT, ADD COLUMN IF NOT EXISTS submitted_bank TEXT;
ALTER TABLE od_application ALTER application_status SET DEFAULT 'pending', ALTER status SET DEFAULT 'active';
ALTER TABLE overdue_loan ALTER status SET DEFAULT 'active';
-- NACH: a member's mandate registration form (approved with its UMRN or rejected with a remark); one row a debit callback.
ALTER TABLE nach_mandate_reg_detail ADD COLUMN IF NOT EXISTS mandate_type TEXT, ADD COLUMN IF NOT EXISTS mandate_date DATE, ADD COLUMN IF NOT EXISTS account_no TEXT, ADD COLUMN IF NOT EXISTS account_type TEXT, ADD COLUMN IF NOT EXISTS ifsc_code TEXT, ADD COLUMN IF NOT EXISTS collection_type TEXT, ADD COLUMN IF NOT EXISTS amount INT, ADD COLUMN IF NOT EXISTS reference1 TEXT, ADD COLUMN IF NOT EXISTS reference2 TEXT, ADD COLUMN IF NOT EXISTS frequency TEXT, ADD COLUMN IF NOT EXISTS debit_start_date DATE, ADD COLUMN IF NOT EXISTS debit_end_date DATE, ADD COLUMN IF NOT EXISTS untill_cancel TEXT, ADD COLUMN IF NOT EXISTS name TEXT, ADD COLUMN IF NOT EXISTS phone_no TEXT, ADD COLUMN IF NOT EXISTS mobile_no TEXT, ADD COLUMN IF NOT EXISTS mail_id TEXT, ADD COLUMN IF NOT EXISTS user_id TEXT, ADD COLUMN IF NOT EXISTS status TEXT, ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE nach_payments ADD UNIQUE INDEX IF NOT EXISTS nach_payments_ref (merchant_trxn_ref_id(100));

-- collection: EMI receipts name the attendance of a group meeting
ALTER TABLE loanpayment ADD COLUMN IF NOT EXISTS attendance TEXT, ADD COLUMN IF NOT EXISTS discount DOUBLE;
-- collection: what a loan closure records besides its amounts
ALTER TABLE add_loan_closer ADD COLUMN IF NOT EXISTS branch_id INT, ADD COLUMN IF NOT EXISTS rating TEXT, ADD COLUMN IF NOT EXISTS remark TEXT, ADD COLUMN IF NOT EXISTS interest_after_tenure DOUBLE, ADD COLUMN IF NOT EXISTS discount_interest_after_tenure DOUBLE;
-- shareholder_info holds no loan number (no SQL writes one); the column made the loan reports' "order by loanNo" over a join with it ambiguous.
ALTER TABLE shareholder_info DROP COLUMN IF EXISTS loanNo;
-- Settings: the NACH reference number of the mandate form; the payment gateway, e-NACH bank list and HDFC verification addresses.
ALTER TABLE message_api ADD COLUMN IF NOT EXISTS nach_no TEXT, ADD COLUMN IF NOT EXISTS cashfree_url TEXT, ADD COLUMN IF NOT EXISTS cashfree_sandbox_url TEXT, ADD COLUMN IF NOT EXISTS enach_bank_url TEXT, ADD COLUMN IF NOT EXISTS enach_bank_uat_url TEXT, ADD COLUMN IF NOT EXISTS hdfc_verify_url TEXT;
-- The OD loan return books its interest income with no item count (''), as the expense table already allows.
ALTER TABLE income_table MODIFY no_of_item TEXT;
-- borrower_record's totalAmount is only the alias of sum(amount) in the borrow-interest query, where a real column of that name hid the sum.
ALTER TABLE borrower_record DROP COLUMN IF EXISTS totalAmount;
ALTER TABLE nach_plans ADD COLUMN IF NOT EXISTS created_at DATETIME DEFAULT CURRENT_TIMESTAMP;
CREATE TABLE IF NOT EXISTS problem_table (id INT AUTO_INCREMENT PRIMARY KEY, branch_id INT, status TEXT);
ALTER TABLE customer_info ADD COLUMN IF NOT EXISTS application_rupees DOUBLE;
ALTER TABLE customer_info ADD COLUMN IF NOT EXISTS dsa_commission DOUBLE;
-- Balances kept by hand for the trial balance, one row a head of a category (e.g. Investment, Advance) and financial year.
CREATE TABLE IF NOT EXISTS `trial_balance` (
  `id` INT AUTO_INCREMENT PRIMARY KEY,
  `branch_id` INT,
  `financial_year` TEXT,
  `category` TEXT,
  `particular` TEXT,
  `dr_amount` DOUBLE,
  `cr_amount` DOUBLE
);
-- Collection: the moved installment dates' branch and remark; the gold and property items pledged for a secured loan.
ALTER TABLE grouploan_emi ADD COLUMN IF NOT EXISTS branch_id INT, ADD COLUMN IF NOT EXISTS remark TEXT;
ALTER TABLE secure_loan_other ADD COLUMN IF NOT EXISTS sec_sub_type TEXT, ADD COLUMN IF NOT EXISTS g_item_name TEXT, ADD COLUMN IF NOT EXISTS g_gross_weight TEXT, ADD COLUMN IF NOT EXISTS g_net_weight TEXT, ADD COLUMN IF NOT EXISTS g_purity_weight TEXT, ADD COLUMN IF NOT EXISTS g_qty TEXT, ADD COLUMN IF NOT EXISTS g_market_value TEXT, ADD COLUMN IF NOT EXISTS g_remark TEXT, ADD COLUMN IF NOT EXISTS gold_image_path TEXT, ADD COLUMN IF NOT EXISTS p_item_name TEXT, ADD COLUMN IF NOT EXISTS p_area TEXT, ADD COLUMN IF NOT EXISTS p_market_value TEXT, ADD COLUMN IF NOT EXISTS p_remark TEXT;
-- Shares issued through share_info (DataBaseFinalAccountMethod.shareExtraAmountBetweenDates) and the MIS interest credited with a receipt (paidMISInterestBetweenDates).
ALTER TABLE share_info ADD COLUMN IF NOT EXISTS issue_share DOUBLE;
ALTER TABLE payment_receipt ADD COLUMN IF NOT EXISTS credit_amount DOUBLE;
-- The messages sent: the purpose of the DLT template (null for a plain message), the branch and the user they were sent for (message reports).
ALTER TABLE message_report ADD COLUMN IF NOT EXISTS purpose TEXT, ADD COLUMN IF NOT EXISTS branch_id INT, ADD COLUMN IF NOT EXISTS user_id TEXT;
-- Loan origination (requests, approval, disbursement): a personal loan's nominee bank and advance EMIs, the charges of every loan, a group loan's application and members (and the fewest members a group needs, in the settings row), a secured loan's financed item.
ALTER TABLE personalloan ADD COLUMN IF NOT EXISTS nom_chq_no TEXT, ADD COLUMN IF NOT EXISTS nom_acc_no TEXT, ADD COLUMN IF NOT EXISTS nom_bank_name TEXT, ADD COLUMN IF NOT EXISTS nom_bank_branch TEXT, ADD COLUMN IF NOT EXISTS nom_bank_ifsc TEXT, ADD COLUMN IF NOT EXISTS processing_charge DOUBLE, ADD COLUMN IF NOT EXISTS stamp DOUBLE, ADD COLUMN IF NOT EXISTS advance_term INT, ADD COLUMN IF NOT EXISTS total_advance_emi_amount DOUBLE;
ALTER TABLE grouploan ADD COLUMN IF NOT EXISTS app_type TEXT, ADD COLUMN IF NOT EXISTS group_type TEXT, ADD COLUMN IF NOT EXISTS processing_charge DOUBLE;
ALTER TABLE secure_loan ADD COLUMN IF NOT EXISTS mob_bill_amount DOUBLE, ADD COLUMN IF NOT EXISTS dpt_charge DOUBLE, ADD COLUMN IF NOT EXISTS card_fee DOUBLE, ADD COLUMN IF NOT EXISTS category TEXT, ADD COLUMN IF NOT EXISTS processing_charge DOUBLE;
ALTER TABLE message_api ADD COLUMN IF NOT EXISTS group_loan_limit INT;
-- Loan edit and manage pages: a personal loan's ten uploaded documents; the fewest members a group loan needs (0 or none: no minimum).
ALTER TABLE personalloan ADD COLUMN IF NOT EXISTS doc1 TEXT, ADD COLUMN IF NOT EXISTS doc2 TEXT, ADD COLUMN IF NOT EXISTS doc3 TEXT, ADD COLUMN IF NOT EXISTS doc4 TEXT, ADD COLUMN IF NOT EXISTS doc5 TEXT, ADD COLUMN IF NOT EXISTS doc6 TEXT, ADD COLUMN IF NOT EXISTS doc7 TEXT, ADD COLUMN IF NOT EXISTS doc8 TEXT, ADD COLUMN IF NOT EXISTS doc9 TEXT, ADD COLUMN IF NOT EXISTS doc10 TEXT;
ALTER TABLE message_api ADD COLUMN IF NOT EXISTS group_loan_limit INT;
ALTER TABLE dealers ADD COLUMN IF NOT EXISTS address TEXT;
-- The guarantors, co-applicants and nominees kept for a loan (loanOtherDetails.xhtml); user_type tells which, each column named as the form's field.
CREATE TABLE IF NOT EXISTS `loan_coapplicant` (`id` INT AUTO_INCREMENT PRIMARY KEY, `branch_id` INT, `loan_no` TEXT, `user_type` TEXT, `office_application_no` TEXT, `office_date` DATE, `shareNo` TEXT, `first_applicantName` TEXT, `dob` DATE, `father_husband_name` TEXT, `guardian_name` TEXT, `guardian_relation` TEXT, `status` TEXT, `PAN` TEXT, `bank_accountNo` TEXT, `bank_name` TEXT, `branch` TEXT, `address` TEXT, `mobile` TEXT, `nominee_name` TEXT, `nominee_relation` TEXT, `nominee_dob` DATE, `nominee_address` TEXT, `applicant_photoPath` TEXT, `perAddress` TEXT, `signPath` TEXT, `formPath` TEXT, `category` TEXT, `crNo` TEXT, `votrId` TEXT, `uniqueId` TEXT, `rationNo` TEXT, `dlNo` TEXT, `electBill` TEXT, `resCert` TEXT, `appCheque` TEXT, `gCheque` TEXT, `submittedBankName` TEXT, `tBill` TEXT, `paymentMode` TEXT, `bankNameCheque` TEXT, `chequeNo` TEXT, `doc1Path` TEXT, `doc2Path` TEXT, `doc3Path` TEXT, `doc4Path` TEXT, `doc5Path` TEXT, `doc6Path` TEXT, `doc7Path` TEXT, `doc8Path` TEXT, `cityName` TEXT, `relation` TEXT, `gender` TEXT, `maritalStatus` TEXT, `keyPersonName` TEXT, `keyPersonRelation` TEXT, `telephoneIndicator` TEXT, `religion` TEXT, `stateCode` TEXT, `pinCode` TEXT, `dsaCode` TEXT, `email` TEXT, `qualification` TEXT, `occupation` TEXT, `bankIfsc` TEXT, `referenceBy` TEXT, `remark` TEXT, `title` TEXT, `monthlyIncome` TEXT);
-- The interest rate (percent a year) of the saving account that member registration opens on its own (MemberRegistrationBean).
ALTER TABLE message_api ADD COLUMN IF NOT EXISTS saving_percent TEXT;
-- Members have no frequency of their own: the loan's and the deposit's frequency columns are read unqualified in joins with shareholder_info.
ALTER TABLE shareholder_info DROP COLUMN IF EXISTS frequency;
-- A payment sent from the app (DatabaseMethods1.paymentRequest, DataBaseMethodsRavi.paymentRequest2) waits as pending until the office posts it (active) or deletes it.
ALTER TABLE loan_payment_from_app ALTER COLUMN status SET DEFAULT 'pending';
-- Deposit accounts have no center of their own: the center is the group loan's, read unqualified in joins with customer_info (DataBaseReportMethods.rdAmountCenterWise).
ALTER TABLE customer_info DROP COLUMN IF EXISTS center;
-- shareholder_info holds no sub loan number either (no SQL writes one); the column made the app's group loan look-up (DataBaseAutoCompAndDuplicate.showLoanNoByLoanTypeForApp) ambiguous.
ALTER TABLE shareholder_info DROP COLUMN IF EXISTS sub_loan_no;
ALTER TABLE income_table MODIFY income_date DATE;
-- The group's members, as the group loan requests write them and the first commit's reports read them (DataBaseReportMethods.groupLoanListOfCenter, DataBaseMethodsOther).
ALTER TABLE grouploan ADD COLUMN IF NOT EXISTS members TEXT;
-- A member's row holds none of a loan's columns (no SQL reads or writes them in shareholder_info); they made the joins with the loan tables ambiguous (Loan Closer's paidStatus and restructure_status, the group loans' credit data approvalDate).
ALTER TABLE shareholder_info DROP COLUMN IF EXISTS approvalDate, DROP COLUMN IF EXISTS paidStatus, DROP COLUMN IF EXISTS restructure_status, DROP COLUMN IF EXISTS requestDate, DROP COLUMN IF EXISTS teamLeader, DROP COLUMN IF EXISTS loanAmount, DROP COLUMN IF EXISTS terms, DROP COLUMN IF EXISTS emi, DROP COLUMN IF EXISTS emi_due_date, DROP COLUMN IF EXISTS discount, DROP COLUMN IF EXISTS insurance_fee, DROP COLUMN IF EXISTS app_acc_no, DROP COLUMN IF EXISTS app_bank_name;
