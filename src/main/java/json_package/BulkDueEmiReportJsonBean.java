/*
 * Builds a JSON report of accounts with overdue installments for one branch when the view-scoped
 * bean is created. The branch, scheme type, agent code and frequency come from request parameters.
 * The constructor calls search, which walks each account's installment schedule and counts
 * installments that are unpaid and already past due. Every account with at least one such
 * installment becomes one summary row. The constructor serialises those rows under the "track" key
 * into json, which renderJson later writes to the response unchanged.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.InstallmentInfo;
import main_package.LoanInfo;
import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name="bulkDueEmiReportJson")
@ViewScoped
public class BulkDueEmiReportJsonBean implements Serializable {

	String json;
	DataBaseMethods obj=new DataBaseMethods();
	ArrayList<String> list,dueDateList,dateList;
	ArrayList<InstallmentInfo> dueList,pdueList;
	ArrayList<LoanInfo> pendingLoanList,dueLoanList;
	/**
	 * labelForDepositNo is set to "Deposit" for dd/rd schemes and to "Loan" for loan schemes that
	 * return accounts.
	 */
	String dateValues,schemeType,labelForDepositNo,frequency,dsaCode;
	InstallmentInfo selected;
	Boolean tblrndr,showBtn,disDsa,showCenter;
	UserInfo uInfo = null;
	LoanInfo lInfo=null;
	int count,pendingCount;

	int npaEmi;

	double grandTotalOfEmiAmount, grandTotalOfDueAmount;

	DataBaseMethods db = new DataBaseMethods();
	ArrayList<SelectItem> freqList;
	ArrayList<SelectItem> dsaList;

	public BulkDueEmiReportJsonBean() throws ParseException {
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();

		String schemeType = params.get("schemeType");
		String dsaCode = params.get("dsaCode");
		String frequency = params.get("frequency");
		String branchStr = params.get("branchId");
		// A missing or non-numeric branchId makes Integer.valueOf throw, so the bean is never
		// created.
		int branchId = Integer.valueOf(branchStr);

		this.schemeType = schemeType;
		this.dsaCode = dsaCode;
		this.frequency = frequency;

		JSONObject mainobj=new JSONObject();
		JSONArray arr=new JSONArray();

		// search assigns pdueList itself and returns that same list, so the field and the local
		// result are one object.
		pdueList = search(branchId);

		if(pdueList.size()>0){
			for(InstallmentInfo uu:pdueList)
			{
				JSONObject obj=new JSONObject();
				obj.put("sno",uu.getSno());
				obj.put("loanRdNo",uu.getUser_no());
				obj.put("shareHolderNo",uu.getShareHolderNo());
				obj.put("name",uu.getName());
				obj.put("contactNo",uu.getContactNo());
				// centerName is read from status, which search fills only for group loans.
				obj.put("centerName",uu.getStatus());
				obj.put("emiAmount",uu.getEmiAmount());
				obj.put("noOfEmiDue",uu.getCount());
				// dueAmount is taken from paidAmount because search stores each account's summed
				// overdue amount there.
				obj.put("dueAmount",uu.getPaidAmount());

				arr.add(obj);
			}
		}

		mainobj.put("track",arr);

		json=mainobj.toJSONString();
	}

	public ArrayList<InstallmentInfo> search(int branchId) 
	{
		// Totals are reset so that calling search again does not add to the previous run's sums.
		grandTotalOfDueAmount = 0;
		grandTotalOfEmiAmount = 0;

		// One connection is shared by every lookup in both branches and closed once at the end.
		Connection conn = DataBaseConnection.JAVAConnection();

		tblrndr=true;

		list = new ArrayList<String>();
		dueList = new ArrayList<InstallmentInfo>();
		pdueList=new ArrayList<InstallmentInfo>();
		dueDateList=new ArrayList<String>();
		// Only dd and rd, in any case, take the deposit path; every other scheme type is treated
		// as a loan.
		if(schemeType.equalsIgnoreCase("dd") || schemeType.equalsIgnoreCase("rd"))
		{
			labelForDepositNo="Deposit";
			list=db.listDueRd(schemeType, dsaCode, branchId, conn);

			int sn=1;
			for(int i=0;i<list.size();i++)
			{
				count=0;
				// dueAmt sums the due amounts of this account's overdue installments only.
				int dueAmt=0;
				dueList = db.showInstallment(list.get(i), conn);
				for(int l=0;l<dueList.size();l++)
				{
					Date dt=new Date();
					// skip paid installments and those not yet overdue
					if(dueList.get(l).getStatus().equals("Paid") || !(dt.after(dueList.get(l).getInstlmntDate()))||new SimpleDateFormat("dd/MM/yyyy").format(dt).equals(dueList.get(l).getIns_date()))
					{

					}
					else
					{
						// Entries read "n - dd/MM/yyyy?accountNo", numbered from 1 per account;
						// dueDateList is not cleared between accounts and is not returned.
						dueDateList.add((count+1)+" - "+new SimpleDateFormat("dd/MM/yyyy").format(dueList.get(l).getInstlmntDate())+"?"+dueList.get(l).getUser_no());
						count++;
						dueAmt+=dueList.get(l).getDueAmount();
					}
					// The summary row is built only after the account's last installment has been
					// checked, and only if any installment was overdue. For example, with 5
					// installments where 2 are paid, 2 are unpaid past dates and 1 is in the
					// future, count is 2 and dueAmt is the sum of those two due amounts. Accounts
					// with nothing overdue add no row, so sn stays consecutive.
					if(l==dueList.size()-1 && count!=0)
					{
						InstallmentInfo cate = new InstallmentInfo();
						cate.setCount(count);

						cate.setSno(sn++);
						cate.setShareHolderNo(db.shareHolderNoByRdFdNo(dueList.get(l).getUser_no()));
						cate.setUser_no(dueList.get(l).getUser_no());
						cate.setName(dueList.get(l).getName());
						cate.setPaidAmount(dueAmt);
						cate.setEmiAmount(dueList.get(l).getInstallment_amount());
						cate.setContactNo(db.applicantContactNoByShareHolderNo(cate.getShareHolderNo(), conn));

						pdueList.add(cate);
					}	
				}
			}
		}
		else
		{
			String[] center=null;
			list=db.loanEmiDueList(branchId, schemeType,frequency, dsaCode, center, conn);
			// An empty loan list only adds a "No Record Found" message, so the JSON still carries
			// an empty "track" array.
			if(list.size()!=0)
			{
				labelForDepositNo="Loan";
				int sn=1;
				for(int i=0;i<list.size();i++)
				{
					count=0;
					double dueAmt=0;
					dueLoanList=db.loanInstallment(schemeType, list.get(i), conn);
					for(int l=0;l<dueLoanList.size();l++)
					{
						Date dt=new Date();
						// The same rule as the deposit path applies: an installment is skipped if
						// it is Paid, not strictly before now, or if its date string equals
						// today's date.
						if(dueLoanList.get(l).getStatus().equals("Paid") || !(dt.after(dueLoanList.get(l).getInstallDate()))||new SimpleDateFormat("dd/MM/yyyy").format(dt).equals(dueLoanList.get(l).getStrInstlmntDate()))
						{
						}
						else
						{
							dueDateList.add((count+1)+" - "+new SimpleDateFormat("dd/MM/yyyy").format(dueLoanList.get(l).getInstallDate())+"?"+list.get(i));
							count++;
							dueAmt+=dueLoanList.get(l).getDueAmount();
						}
						if(l==dueLoanList.size()-1 && count!=0)
						{
							InstallmentInfo cate = new InstallmentInfo();
							cate.setCount(count);
							cate.setSno(sn++);

							cate.setShareHolderNo(db.shareHolderNoByLoanNo(list.get(i)));
							cate.setUser_no(list.get(i));
							cate.setName(db.shareHolderNameByShareHolderNo(cate.getShareHolderNo(), conn));

							// lInfo supplies the EMI amount and, for group loans, the center name
							// for this row.
							lInfo =db.loanInfoByLoanNoLoanType(list.get(i),schemeType,conn);
							cate.setPaidAmount(dueAmt);
							cate.setEmiAmount(lInfo.getInstallAmount());
							cate.setContactNo(db.applicantContactNoByShareHolderNo(cate.getShareHolderNo(), conn));

							if(schemeType.equalsIgnoreCase("grouploan")){
								cate.setStatus(lInfo.getCenterName());
								showCenter = true;
							}else{
								// showCenter is rewritten for every row, so it ends up reflecting
								// the last row built.
								showCenter = false;
							}

							pdueList.add(cate);
						}
					}
				}
			}
			else
			{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found !!"));
			}
		}

		// The grand due total adds up paidAmount, which here holds each row's overdue sum, not an
		// amount paid.
		for(InstallmentInfo ll : pdueList){
			grandTotalOfDueAmount = grandTotalOfDueAmount + ll.getPaidAmount();
			grandTotalOfEmiAmount = grandTotalOfEmiAmount + ll.getEmiAmount();
		}

		// A failure to close is only printed and does not affect the returned list.
		try {conn.close();
		} catch (SQLException e) {e.printStackTrace();}

		return pdueList;
	}

	/**
	 * Writes the JSON built in the constructor and calls responseComplete, so JSF renders no page
	 * after it.
	 */
	public void renderJson() throws IOException{


		FacesContext facesContext = FacesContext.getCurrentInstance();
		ExternalContext externalContext = facesContext.getExternalContext();
		externalContext.setResponseContentType("application/json");
		externalContext.setResponseCharacterEncoding("UTF-8");
		externalContext.getResponseOutputWriter().write(json);
		facesContext.responseComplete();
	}
	public String getJson() {
		return json;
	}
	public void setJson(String json) {
		this.json = json;
	}

}
