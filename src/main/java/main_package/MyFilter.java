/*
 * Puts a session login check in front of the web application's pages. doFilter takes the servlet
 * path of each request. If the path contains any of the listed page names or the faces resource
 * prefix, the request goes on untouched. Any other path needs a "username" attribute in the
 * session: with it the request continues down the chain, without it the client is redirected to
 * the login page. The filter keeps no state between requests, and init and destroy do nothing.
 */
package main_package;

import java.io.IOException;
import java.io.Serializable;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * There are no instance fields, so a single filter instance can serve concurrent requests without
 * sharing any per-request data.
 */
public class MyFilter implements Filter, Serializable  {

	 

	/**
	 * Nothing is acquired in init, so there is nothing to release here.
	 */
	public void destroy() { }

	
	/**
	 * Both casts below assume an HTTP request, so a non-HTTP request would fail with a
	 * ClassCastException before any path check is made.
	 */
	@Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		
		
 		

 		HttpServletRequest req = (HttpServletRequest) request;
		HttpServletResponse res = (HttpServletResponse) response;
		
		// The servlet path is relative to the context root, for example "/loginPage.xhtml" when
		// the app is deployed under "/app".
		String url = req.getServletPath();
		
		//is  login Url dhound raha ha url. If login Url is in request then it's redirect to next filter else it's check for user 
		if(!(url.contains("loginPage.xhtml")) 
			
				&& !(url.contains("myNidhiLoginJson.xhtml")) &&  !(url.contains("/javax.faces.resource")) && !(url.contains("myNidhiChangePasswordJson.xhtml")) &&
				!(url.contains("myNidhiDailyCollectionJson.xhtml")) &&  !(url.contains("myNidhiDepositNoDetailJson.xhtml")) && !(url.contains("myNidhiDepositNoListJson.xhtml")) &&
				!(url.contains("myNidhiDueEmiJson.xhtml")) &&  !(url.contains("myNidhiEmiDetailJson.xhtml")) && !(url.contains("myNidhiEmpEmiLedgerListJson.xhtml")) &&
				!(url.contains("myNidhiLoanNoDetailJson.xhtml")) &&  !(url.contains("myNidhiLoanNoListJson.xhtml")) && !(url.contains("myNidhiPayDepositEmiJson.xhtml")) &&
				!(url.contains("myNidhiLoanRequestFromAppJson.xhtml")) &&  !(url.contains("myNidhiLoanTypeListJson.xhtml")) && !(url.contains("myNidhiPayLoanEmiJson.xhtml")) &&
				!(url.contains("myNidhiUserEmiLedgerJson.xhtml")) &&  !(url.contains("myNidhiSavingAccLedgerJson.xhtml")) && !(url.contains("myNidhiProfileJson.xhtml")) &&
				!(url.contains("myNidhiUserRdFdLedgerJson.xhtml")) &&  !(url.contains("myNidhiSavingAccDetailJson.xhtml")) && !(url.contains("myNidhiRdFdDetailJson.xhtml")) &&
				!(url.contains("myNidhiRegRequestFromAppJson.xhtml")) &&  !(url.contains("myNidhiFirmDetailJson.xhtml")) && !(url.contains("myNidhiUpcomingEmiJson.xhtml")) &&
				!(url.contains("myNidhiFirstJson.xhtml")) &&  !(url.contains("myNidhiLoanCalculatorJson.xhtml")) && !(url.contains("myNidhiRdFdCalculatorJson.xhtml")) &&
				!(url.contains("myNidhiEmpEmiPayJson.xhtml")) &&  !(url.contains("myNidhiUserNotificationJson.xhtml")) && !(url.contains("myNidhiEmpAttendanceJson.xhtml")) &&
				!(url.contains("myNidhiSavingNoListJson.xhtml")) &&  !(url.contains("myNidhiSavingNoDetailJson.xhtml")) && !(url.contains("myNidhiEmpAttendancePreJson.xhtml")) &&
				!(url.contains("myNidhiViewEmpAttendanceJson.xhtml")) &&  !(url.contains("myNidhiSavingAccVerifyJson.xhtml")) && !(url.contains("myNidhiSavingToSavingTransferJson.xhtml")) &&
				!(url.contains("myNidhiSavingTransferList.xhtml")) &&  !(url.contains("myNidhiEmpListJson.xhtml")) && !(url.contains("myNidhiViewAdminAttendanceJson.xhtml")) &&
				!(url.contains("myNidhiShareHolderDocJson.xhtml")) &&  !(url.contains("myNidhiViewRegJson.xhtml")) && !(url.contains("myNidhiGpsTrackingJson.xhtml")) &&
				!(url.contains("myNidhiViewGpsTrackingJson.xhtml")) &&  !(url.contains("myNidhiEmpRdLedgerListJson.xhtml")) && !(url.contains("myNidhiBulkDueEmiReportJson.xhtml")) &&
				!(url.contains("myNidhiFreqListJson.xhtml")) &&  !(url.contains("myNidhiCenterWiseCollectionReportJson.xhtml")) && !(url.contains("myNidhiCenterListJson.xhtml")) &&
				!(url.contains("myNidhiBulkEmiDetailJson.xhtml")) &&  !(url.contains("myNidhiBulkPayLoanEmiJson.xhtml")) && !(url.contains("myNidhiDashBoardJson.xhtml")) &&
				!(url.contains("basicSetupDashboard.xhtml")) &&  !(url.contains("myNidhiSavingStatementJson.xhtml")) && !(url.contains("myNidhiBranchListJson.xhtml")) &&
				!(url.contains("myNidhiSlideJson.xhtml")) &&  !(url.contains("myNidhiBulkPayDepositEmiJson.xhtml")) && !(url.contains("myNidhiBulkDepositDetailJson.xhtml")) &&
				!(url.contains("myNidhiCompanyBankDetailJson.xhtml")) &&  !(url.contains("myNidhiDirectorDetailJson.xhtml")) && !(url.contains("myNidhiAddCenterJson.xhtml")) &&
				!(url.contains("myNidhiCenterSelectItemListJson.xhtml")) &&  !(url.contains("myNidhiViewCenterDetailListJson.xhtml")) && !(url.contains("myNidhiCenterWiseAppMemberListJson.xhtml")) &&
				!(url.contains("myNidhiBrideSideDetailJson.xhtml")) &&  !(url.contains("myNidhiLoanDetailJson.xhtml")) && !(url.contains("myNidhiBankSelectItemJson.xhtml")) &&
				!(url.contains("myNidhiOtpSendJson.xhtml")) &&  !(url.contains("myNidhiDeleteUserJson.xhtml")) && !(url.contains("myNidhiMemberNoListJson.xhtml")) &&
				!(url.contains("myNidhiMemberNoDetailJson.xhtml")) &&  !(url.contains("myNidhiMemberDetailUpdateJson.xhtml")) && !(url.contains("myNidhiApiHitJson.xhtml")) &&
				!(url.contains("myNidhiLoanPenaltyJson.xhtml")) && !(url.contains("myNidhiJsonFinanceCard.xhtml")) && !(url.contains("myNidhiJsonFinanceCardLoanRequest.xhtml")) && !(url.contains("myNidhiFinanceCardLoanView.xhtml")) && !(url.contains("myNidhiFetchLoanDueAmount.xhtml")) &&
				!(url.contains("myNidhiLoanPenaltyJson.xhtml")) &&  !(url.contains("myNidhiCollection.xhtml")) && !(url.contains("myNidhiDsaListJson.xhtml")) &&
				!(url.contains("myNidhiShareholderCount.xhtml")) && !(url.contains("myNidhiShareholderList.xhtml"))&& !(url.contains("myNidhiShareholderData.xhtml")) && 
				
				!(url.contains("myNidhiDailyDemandPaymentReportJson.xhtml")) && !(url.contains("myNidhiPayLoanEmiReceiptJson.xhtml")) &&
				!(url.contains("myNidhiCollectEmiDetailJson.xhtml")) && !(url.contains("myNidhiNoOfLoansByShareholderNoJson.xhtml")) &&
				!(url.contains("myNidhiPayLoanEmiByCustomerJson.xhtml")) && !(url.contains("myNidhiActiveLoanMember.xhtml")) &&
				!(url.contains("myNidhiActiveLoanListByLoanType.xhtml")) && !(url.contains("myNidhiLogoJson.xhtml")) &&
				!(url.contains("myNidhiEmpAttendanceGetJson.xhtml")) && !(url.contains("myNidhiAllDueEmiReportJson.xhtml"))
				
				
				) {
			
				
			// getSession() with no argument creates a session when none exists, so an anonymous
			// request gets a fresh session whose "username" is null. The attribute must be a
			// String, or the cast throws.
			String username = (String) req.getSession().getAttribute("username");
			
			//if user is not null then send to next filter else go to loginPage.xhtml page
			if(username != null)
			{
				System.out.println (username +"===="+request  +"===="+ response);

				// A logged-in user's request continues to the next filter or to the page itself.
				chain.doFilter(request, response);
			}
			else {
				// The context path is prefixed so the redirect works under any deployment root,
				// for example "/app" plus "/loginPage.xhtml". Because the login page is in the
				// exempt list, this redirect cannot loop back into the check.
				res.sendRedirect(req.getContextPath() + "/loginPage.xhtml");
			}
			
		}else{
			// Exempt paths, such as the login page, the listed JSON pages and JSF resources like
			// scripts and stylesheets, are passed on without a session check. A new page that must
			// be reachable without logging in has to be added to the condition above.
			chain.doFilter(request, response);
		}
	}


	/**
	 * No init parameters are read, so the filter needs no configuration in the deployment
	 * descriptor.
	 */
	public void init(FilterConfig config) throws ServletException {
 
	}

}
