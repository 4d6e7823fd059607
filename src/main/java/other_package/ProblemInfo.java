/*
 * Holds one problem record as a plain serializable bean with getters and setters and no logic of
 * its own; dates are kept both as Date values and as separate strings, and nothing here keeps the
 * two in step.
 */
package other_package;

import java.io.Serializable;
import java.util.Date;

public class ProblemInfo implements Serializable {

    /**
     * All text attributes of a record; problemDateStr and solvedDateStr are set independently of
     * problemDate and solvedDate, so whoever fills the bean must set both forms if a page shows
     * both.
     */
    String problemId,problemType, problemDesc, compNo, image1Path, problemDateStr,
            solvedDateStr, status, userId, solvedDesc,problemRegBy;
    Date solvedDate, problemDate;
    /**
     * Defaults to 0 until a caller assigns it; nothing in the class derives it from the other
     * fields.
     */
    int sno;
    /**
     * Defaults to false; the bean only stores the flag and exposes it through isDisEdit, the
     * boolean getter form that expression languages resolve for a property named disEdit.
     */
    boolean disEdit;

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public String getProblemDesc() {
        return problemDesc;
    }

    public void setProblemDesc(String problemDesc) {
        this.problemDesc = problemDesc;
    }

    public String getCompNo() {
        return compNo;
    }

    public void setCompNo(String compNo) {
        this.compNo = compNo;
    }

    public String getImage1Path() {
        return image1Path;
    }

    public void setImage1Path(String image1Path) {
        this.image1Path = image1Path;
    }

    public String getSolvedDateStr() {
        return solvedDateStr;
    }

    public void setSolvedDateStr(String solvedDateStr) {
        this.solvedDateStr = solvedDateStr;
    }

    public String getProblemDateStr() {
        return problemDateStr;
    }

    public void setProblemDateStr(String problemDateStr) {
        this.problemDateStr = problemDateStr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getProblemDate() {
        return problemDate;
    }

    public void setProblemDate(Date problemDate) {
        this.problemDate = problemDate;
    }

    public Date getSolvedDate() {
        return solvedDate;
    }

    public void setSolvedDate(Date solvedDate) {
        this.solvedDate = solvedDate;
    }

    public String getProblemId() {
        return problemId;
    }

    public void setProblemId(String problemId) {
        this.problemId = problemId;
    }

    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public String getSolvedDesc() {
        return solvedDesc;
    }

    public void setSolvedDesc(String solvedDesc) {
        this.solvedDesc = solvedDesc;
    }

    public boolean isDisEdit() {
        return disEdit;
    }

    public void setDisEdit(boolean disEdit) {
        this.disEdit = disEdit;
    }

    public String getProblemRegBy() {
        return problemRegBy;
    }

    public void setProblemRegBy(String problemRegBy) {
        this.problemRegBy = problemRegBy;
    }
    
    
}
