/*
 * Serializable holder for one cash-count row, with int fields for note type, note count, amount
 * and sno, each read and written by its own getter and setter.
 */
package main_package;

import java.io.Serializable;

public class DailyCashInfo implements Serializable
{
	int noteType;
	int noOfNote;
	int amount;
	int sno;
	public int getNoteType() {
		return noteType;
	}
	public void setNoteType(int noteType) {
		this.noteType = noteType;
	}
	public int getNoOfNote() {
		return noOfNote;
	}
	public void setNoOfNote(int noOfNote) {
		this.noOfNote = noOfNote;
	}
	public int getAmount() {
		return amount;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public int getSno() {
		return sno;
	}
	public void setSno(int sno) {
		this.sno = sno;
	}
	
}
