/*
 * Writes a sample invoice PDF with iText to a fixed Windows path. createPdf() adds a centred
 * title, a company block and a client block on an A4 page, switching the ParagraphBorder page
 * event on only while each block is added. It then hands the open document to createSamplePDF()
 * for a header table and a body table.
 */
package main_package;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.FileOutputStream;
import java.io.IOException;

public class Test 
{
	public static final String OUTCOME= "D:\\Testtt.pdf";
	public static void main(String[] args) throws DocumentException, IOException 
	{
		new Test().createPdf(OUTCOME);	
	}
	public void createPdf(String filename) throws DocumentException , IOException
	{
		Document doc=new Document(PageSize.A4);
		PdfWriter writer=PdfWriter.getInstance(doc, new FileOutputStream(filename));
		ParagraphBorder border=new ParagraphBorder();
		writer.setPageEvent(border);
		doc.open();
		
		Font ff= new Font();
		ff.setStyle(Font.BOLD);
		ff.setSize(18);
		
		Font fo= new Font();
		fo.setStyle(Font.BOLD);
		fo.setSize(12);
		
		Font fe= new Font();
		fe.setSize(12);
		
		
		Paragraph paraCenter=new Paragraph();
		paraCenter.setAlignment(Element.ALIGN_CENTER);
		paraCenter.setFont(ff);
		paraCenter.add("\nINVOICE\n");
		
		border.setActive(true);
		doc.add(paraCenter);
		border.setActive(false);
		
		Paragraph paraRight=new Paragraph();
		paraRight.setAlignment(Element.ALIGN_CENTER);
		paraRight.setFont(ff);
		paraRight.add("\nEXAMPLE SOFTWARE COMPANY");
		// setFont only affects text added after it, so one paragraph mixes the 18-point bold name
		// with the 12-point plain address.
		paraRight.setFont(fe);
		paraRight.add("\n\n12-A, SAMPLE STREET, Sampletown (Exampleshire)");
		
		border.setActive(true);
		doc.add(paraRight);
		border.setActive(false);
		
		Paragraph paraa=new Paragraph();
		paraa.setAlignment(Element.ALIGN_LEFT);
		paraa.setFont(fo);
		paraa.add("\nClient Name :");
		paraa.setFont(fe);
		paraa.add("SAMPLE CLIENT \nORGANISATION");
		paraa.setFont(fo);
		paraa.add("Invoice No :");
		paraa.setFont(fe);
		paraa.add(" M-1606012\n"
				+"sgfshagshags\n"
				+"sdfsdhsdjs\n"
				+"sdgvshdsdjshdsjd\n"
				+"shdshdgsdhsdhsjd\n"
				+"dsjhsdjshd\n"
				);
		
		border.setActive(true);
		doc.add(paraa);
		border.setActive(false);
		
		// The rotated page size and margins (left, right, top, bottom, in points) take effect from
		// the next page iText starts, not the one in progress.
		doc.setPageSize(PageSize.A4.rotate());
		doc.setMargins(70, 70, 175, 175);
		try 
		{
			createSamplePDF(new String[]{"Sno.","Description","Quantity","Rate","Amount"}, new String[][]{{"rw11","rw12","rw13","rw14","rw15"},
					{"rw21","rw22","rw23","rw24","rw25"},
					{"rw31","rw32","rw33","rw34","rw35"},
					{"rw41","rw42","rw43","rw44","rw45"}},doc,border);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		doc.close();
	}
	/**
	 * Builds two tables with one column per header: a bold Times header row on light gray, then
	 * the body in Courier. Body cells are filled row by row, so each inner array becomes one table
	 * row when its length matches the header count. It ends by closing the document, so nothing
	 * can be added after it returns.
	 */
	public static void createSamplePDF(String []Header,String[][] body,Document doc,ParagraphBorder border) throws Exception 
	{
		Paragraph para = new Paragraph();
		Font fontHeader = new Font(Font.FontFamily.TIMES_ROMAN,12f,Font.BOLD);
		Font fontBody = new Font(Font.FontFamily.COURIER,12f,Font.NORMAL);
		PdfPTable cabetabla = new PdfPTable(Header.length);
		cabetabla.setSpacingBefore(5.5f);
		cabetabla.setWidthPercentage(100f);
		
		for (int j = 0; j < Header.length; j++) 
		{
			Phrase frase = new Phrase(Header[j],fontHeader);
			PdfPCell cell = new PdfPCell(frase);
			// AWT's packed ARGB light gray is passed straight to BaseColor.
			cell.setBackgroundColor(new BaseColor(Color.lightGray.getRGB()));
			cabetabla.addCell(cell);
		}
		doc.add(cabetabla);
		
		PdfPTable tabla = new PdfPTable(Header.length);
		tabla.setWidthPercentage(100f);
		
		int i=0,j;
		for(i=0;i<body.length;i++)
		{
			for(j=0;j<body[i].length;j++)
			{
				tabla.addCell(new Phrase(body[i][j],fontBody));
			}
		}
		
		// Only the body table is added with the border event active; the header table is not.
		border.setActive(true);
		doc.add(tabla);
		border.setActive(false);
		doc.close();
	}
}
