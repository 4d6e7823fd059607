/*
 * Records each paragraph's starting height in startPosition when iText reports the start. On the
 * matching end, it strokes a rectangle beneath the page content if active is set. active is
 * checked only at the end, so the box depends on its value at that moment.
 */
package main_package;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * Page event that draws a box around each paragraph added while it is active, from the left to the
 * right margin and from where the paragraph starts to where it ends.
 */
public class ParagraphBorder extends PdfPageEventHelper {

	boolean active = false;
	float offset = 5;
	float startPosition;

	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public void onParagraph(PdfWriter writer, Document document, float paragraphPosition) {
		this.startPosition = paragraphPosition;
	}

	@Override
	public void onParagraphEnd(PdfWriter writer, Document document, float paragraphPosition) {
		if (active) {
			PdfContentByte cb = writer.getDirectContentUnder();
			// PDF y grows upward, so start minus end gives the height. With offset 5, a paragraph
			// from 700 to 650 is boxed from 645 to 695.
			cb.rectangle(document.left(), paragraphPosition - offset, document.right() - document.left(),
					startPosition - paragraphPosition);
			cb.stroke();
		}
	}
}
